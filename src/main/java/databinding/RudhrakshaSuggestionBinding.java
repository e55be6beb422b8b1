/*
 * A binding for the rudraksha suggestion layout, following the same flow as GemDetailsBinding.
 * Views are looked up on inflate and setSuggestion stores the model. executePendingBindings then
 * writes name and detail.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.midanor.samvat.dorrotec.data.network.models.response.RudhrakshaSuggestion;
import com.samvatcalendar.bengali.R;

/**
 * Views of rudhraksha_suggestion.xml; executePendingBindings() writes the bound values into its text views.
 */
public class RudhrakshaSuggestionBinding {
  private final View root;
  public final ProgressBar loader;
  private final TextView rudrakshaName;
  private final TextView rudrakshaDetail;
  private RudhrakshaSuggestion suggestion;

  private RudhrakshaSuggestionBinding(View root) {
    this.root = root;
    loader = root.findViewById(R.id.loader);
    rudrakshaName = root.findViewById(R.id.rudrakshaName);
    rudrakshaDetail = root.findViewById(R.id.rudrakshaDetail);
  }

  public static RudhrakshaSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new RudhrakshaSuggestionBinding(inflater.inflate(R.layout.rudhraksha_suggestion, parent, attachToParent));
  }

  public View getRoot() {
    return root;
  }

  /**
   * Storing alone changes nothing on screen. The text views update only at the next
   * executePendingBindings.
   */
  public void setSuggestion(RudhrakshaSuggestion suggestion) {
    this.suggestion = suggestion;
  }

  public void executePendingBindings() {
    // With no suggestion, both texts are cleared to empty rather than keeping a previous result.
    rudrakshaName.setText(suggestion == null ? null : suggestion.getName());
    rudrakshaDetail.setText(suggestion == null ? null : suggestion.getDetail());
  }
}
