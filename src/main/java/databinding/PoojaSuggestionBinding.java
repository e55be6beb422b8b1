/*
 * A binding for the pooja suggestion layout. inflate looks up the progress bar and the
 * RecyclerView, and both are public, so the caller toggles loading and sets the list's adapter
 * itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.midanor.samvat.dorrotec.data.network.models.response.PoojaSuggesion;
import com.samvatcalendar.bengali.R;

/**
 * Views of pooja_suggestion.xml; the fragment shows the suggestion's list through the adapter.
 */
public class PoojaSuggestionBinding {
  private final View root;
  public final ProgressBar loader;
  public final RecyclerView list;
  private PoojaSuggesion suggestion;

  private PoojaSuggestionBinding(View root) {
    this.root = root;
    loader = root.findViewById(R.id.loader);
    list = root.findViewById(R.id.list);
  }

  public static PoojaSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent goes straight to LayoutInflater.inflate. When it is true the returned root is
    // parent, not the layout, and the view lookups run on parent.
    return new PoojaSuggestionBinding(inflater.inflate(R.layout.pooja_suggestion, parent, attachToParent));
  }

  public View getRoot() {
    return root;
  }

  public void setSuggestion(PoojaSuggesion suggestion) {
    this.suggestion = suggestion;
  }
}
