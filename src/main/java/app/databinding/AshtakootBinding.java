/*
 * Hand-written view binding for the ashtakoot layout: it finds the views once, holds the
 * AshtakootDetails given to setDetails, and copies them into the text views only when
 * executePendingBindings runs. The loader is public so a fragment can toggle it with
 * BaseFragment.showLoader and hideLoader.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.midanor.samvat.dorrotec.data.network.models.response.AshtakootDetails;
import com.samvatcalendar.bengali.R;

/**
 * Views of ashtakoot.xml; executePendingBindings() writes the bound values into its text views.
 */
public class AshtakootBinding {
  private final View root;
  public final ProgressBar loader;
  private final TextView ashtakootPoints;
  private final TextView ashtakootConclusion;
  private AshtakootDetails details;

  private AshtakootBinding(View root) {
    this.root = root;
    loader = root.findViewById(R.id.loader);
    ashtakootPoints = root.findViewById(R.id.ashtakootPoints);
    ashtakootConclusion = root.findViewById(R.id.ashtakootConclusion);
  }

  public static AshtakootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new AshtakootBinding(inflater.inflate(R.layout.ashtakoot, parent, attachToParent));
  }

  public View getRoot() {
    return root;
  }

  public void setDetails(AshtakootDetails details) {
    this.details = details;
  }

  public void executePendingBindings() {
    // Received and total are joined with a slash, so received 18 and total 36 show as 18 / 36; a
    // null details clears both texts.
    ashtakootPoints.setText(details == null ? null : details.getReceived() + " / " + details.getTotal());
    ashtakootConclusion.setText(details == null ? null : details.getConclusion());
  }
}
