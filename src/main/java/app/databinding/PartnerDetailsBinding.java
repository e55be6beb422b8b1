/*
 * Hand-written binding for the partner_details layout, showing one report text. setDetails stores
 * the PartnerDetails, getDetails reads it back, and executePendingBindings copies the report into
 * the view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.midanor.samvat.dorrotec.data.network.models.response.PartnerDetails;
import com.samvatcalendar.bengali.R;

/**
 * Views of partner_details.xml; executePendingBindings() writes the bound values into its text views.
 */
public class PartnerDetailsBinding {
  private final View root;
  public final ProgressBar loader;
  private final TextView partnerReport;
  private PartnerDetails details;

  private PartnerDetailsBinding(View root) {
    this.root = root;
    loader = root.findViewById(R.id.loader);
    partnerReport = root.findViewById(R.id.partnerReport);
  }

  public static PartnerDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new PartnerDetailsBinding(inflater.inflate(R.layout.partner_details, parent, attachToParent));
  }

  public View getRoot() {
    return root;
  }

  public void setDetails(PartnerDetails details) {
    this.details = details;
  }

  /**
   * Returns what was last stored, even before executePendingBindings has shown it; null until
   * setDetails runs.
   */
  public PartnerDetails getDetails() {
    return details;
  }

  public void executePendingBindings() {
    // A null details clears the report text.
    partnerReport.setText(details == null ? null : details.getReport());
  }
}
