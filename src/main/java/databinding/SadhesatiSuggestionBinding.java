/*
 * A binding for the sadhesati suggestion layout. The progress bar and ListView are public for the
 * caller. executePendingBindings fills only the moon-sign text from the stored suggestion.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.midanor.samvat.dorrotec.data.network.models.response.SadhesatiSuggestion;
import com.samvatcalendar.bengali.R;

/**
 * Views of sadhesati_suggestion.xml; executePendingBindings() writes the bound values into its text views.
 */
public class SadhesatiSuggestionBinding {
  private final View root;
  public final ProgressBar loader;
  /**
   * executePendingBindings never touches this list, so what it shows is up to the caller.
   */
  public final ListView list;
  private final TextView sadhesatiMoonSign;
  private SadhesatiSuggestion suggestion;

  private SadhesatiSuggestionBinding(View root) {
    this.root = root;
    loader = root.findViewById(R.id.loader);
    list = root.findViewById(R.id.list);
    sadhesatiMoonSign = root.findViewById(R.id.sadhesatiMoonSign);
  }

  public static SadhesatiSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new SadhesatiSuggestionBinding(inflater.inflate(R.layout.sadhesati_suggestion, parent, attachToParent));
  }

  public View getRoot() {
    return root;
  }

  public void setSuggestion(SadhesatiSuggestion suggestion) {
    this.suggestion = suggestion;
  }

  public void executePendingBindings() {
    // A null suggestion clears the moon sign instead of keeping the one shown before.
    sadhesatiMoonSign.setText(suggestion == null ? null : suggestion.getMoonSign());
  }
}
