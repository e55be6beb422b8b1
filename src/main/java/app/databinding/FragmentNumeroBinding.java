/*
 * Hand-written binding for the fragment_numero layout: setTable stores a NumeroTable and
 * executePendingBindings writes its radical number, destiny number and lucky day into the text
 * views. The loader is exposed for the fragment to toggle while the table loads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.midanor.samvat.dorrotec.data.network.models.response.NumeroTable;
import com.samvatcalendar.bengali.R;

/**
 * Views of fragment_numero.xml; executePendingBindings() writes the bound values into its text views.
 */
public class FragmentNumeroBinding {
  private final View root;
  public final ProgressBar loader;
  private final TextView radicalNumber;
  private final TextView destinyNumber;
  private final TextView luckyDay;
  private NumeroTable table;

  private FragmentNumeroBinding(View root) {
    this.root = root;
    loader = root.findViewById(R.id.loader);
    radicalNumber = root.findViewById(R.id.radicalNumber);
    destinyNumber = root.findViewById(R.id.destinyNumber);
    luckyDay = root.findViewById(R.id.luckyDay);
  }

  public static FragmentNumeroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new FragmentNumeroBinding(inflater.inflate(R.layout.fragment_numero, parent, attachToParent));
  }

  public View getRoot() {
    return root;
  }

  public void setTable(NumeroTable table) {
    this.table = table;
  }

  public void executePendingBindings() {
    // The two numbers become text through String.valueOf, so a radical number of 5 shows as 5; a
    // null table clears all three views.
    radicalNumber.setText(table == null ? null : String.valueOf(table.getRadicalNumber()));
    destinyNumber.setText(table == null ? null : String.valueOf(table.getDestinyNumber()));
    luckyDay.setText(table == null ? null : table.getLuckyDay());
  }
}
