/*
 * Hand-written binding for the simple_report layout: setDetails stores a MatchSimpleReport and
 * executePendingBindings writes its points and conclusion into two text views. Setting details
 * alone changes nothing on screen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.midanor.samvat.dorrotec.data.network.models.response.MatchSimpleReport;
import com.samvatcalendar.bengali.R;

/**
 * Views of simple_report.xml; executePendingBindings() writes the bound values into its text views.
 */
public class SimpleReportBinding {
  private final View root;
  /**
   * Toggled by the fragment; executePendingBindings never touches it.
   */
  public final ProgressBar loader;
  private final TextView reportPoints;
  private final TextView reportConclusion;
  private MatchSimpleReport details;

  private SimpleReportBinding(View root) {
    this.root = root;
    loader = root.findViewById(R.id.loader);
    reportPoints = root.findViewById(R.id.reportPoints);
    reportConclusion = root.findViewById(R.id.reportConclusion);
  }

  public static SimpleReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new SimpleReportBinding(inflater.inflate(R.layout.simple_report, parent, attachToParent));
  }

  public View getRoot() {
    return root;
  }

  public void setDetails(MatchSimpleReport details) {
    this.details = details;
  }

  public void executePendingBindings() {
    // Points are converted with String.valueOf, so 24 points show as 24; null details clears both
    // texts and leaves the loader as it is.
    reportPoints.setText(details == null ? null : String.valueOf(details.getPoints()));
    reportConclusion.setText(details == null ? null : details.getConclusion());
  }
}
