/*
 * A hand-written binding for the gem details layout. inflate finds the views once, and setDetails
 * only stores the model. Nothing reaches the screen until executePendingBindings copies name,
 * finger and metal into the text views. loader is public so the caller shows and hides the
 * progress bar itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.midanor.samvat.dorrotec.data.network.models.response.BasicGemDetails;
import com.samvatcalendar.bengali.R;

/**
 * Views of gem_details.xml; executePendingBindings() writes the bound values into its text views.
 */
public class GemDetailsBinding {
  private final View root;
  public final ProgressBar loader;
  private final TextView gemName;
  private final TextView gemFinger;
  private final TextView gemMetal;
  private BasicGemDetails details;

  private GemDetailsBinding(View root) {
    this.root = root;
    loader = root.findViewById(R.id.loader);
    gemName = root.findViewById(R.id.gemName);
    gemFinger = root.findViewById(R.id.gemFinger);
    gemMetal = root.findViewById(R.id.gemMetal);
  }

  public static GemDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new GemDetailsBinding(inflater.inflate(R.layout.gem_details, parent, attachToParent));
  }

  public View getRoot() {
    return root;
  }

  /**
   * Only stores the model. Without a following executePendingBindings, the text views keep their
   * previous values.
   */
  public void setDetails(BasicGemDetails details) {
    this.details = details;
  }

  public void executePendingBindings() {
    // A null details clears all three texts rather than leaving an earlier gem's values.
    gemName.setText(details == null ? null : details.getName());
    gemFinger.setText(details == null ? null : details.getFinger());
    gemMetal.setText(details == null ? null : details.getMetal());
  }
}
