/*
 * Hand-written binding for the birth_details layout of a match: names come from the two bound
 * profiles and moon signs from the bound MatchBirthDetails. The three setters only store values;
 * executePendingBindings copies them into the views, so it must run after whichever setters
 * changed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.midanor.samvat.dorrotec.data.local.models.Profile;
import com.midanor.samvat.dorrotec.data.network.models.response.MatchBirthDetails;
import com.samvatcalendar.bengali.R;

/**
 * Views of birth_details.xml; executePendingBindings() writes the bound values into its text views.
 */
public class BirthDetailsBinding {
  private final View root;
  /**
   * Public so the hosting fragment can show or hide it around the request.
   */
  public final ProgressBar loader;
  private final TextView maleName;
  private final TextView maleMoonSign;
  private final TextView femaleName;
  private final TextView femaleMoonSign;
  private MatchBirthDetails details;
  private Profile maleProfile;
  private Profile femaleProfile;

  private BirthDetailsBinding(View root) {
    this.root = root;
    loader = root.findViewById(R.id.loader);
    maleName = root.findViewById(R.id.maleName);
    maleMoonSign = root.findViewById(R.id.maleMoonSign);
    femaleName = root.findViewById(R.id.femaleName);
    femaleMoonSign = root.findViewById(R.id.femaleMoonSign);
  }

  public static BirthDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new BirthDetailsBinding(inflater.inflate(R.layout.birth_details, parent, attachToParent));
  }

  public View getRoot() {
    return root;
  }

  public void setDetails(MatchBirthDetails details) {
    this.details = details;
  }

  public void setMaleProfile(Profile maleProfile) {
    this.maleProfile = maleProfile;
  }

  public void setFemaleProfile(Profile femaleProfile) {
    this.femaleProfile = femaleProfile;
  }

  /**
   * Each text has its own null check, so profiles bound before the details arrive already show
   * both names while the moon signs stay empty; running this again after setDetails fills them in.
   */
  public void executePendingBindings() {
    maleName.setText(maleProfile == null ? null : maleProfile.getName());
    maleMoonSign.setText(details == null ? null : details.getMaleMoonSign());
    femaleName.setText(femaleProfile == null ? null : femaleProfile.getName());
    femaleMoonSign.setText(details == null ? null : details.getFemaleMoonSign());
  }
}
