/*
 * Shows a list of strings in a RecyclerView, one platform simple_list_item_1 row each.
 * getItemCount and onBindViewHolder both read the list last passed to setItems.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One row per suggested pooja. */
class PoojaSuggestionAdapter : RecyclerView.Adapter<PoojaSuggestionAdapter.ViewHolder>() {
    private var items: List<String> = emptyList()

    fun setItems(items: List<String>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = items[position]
    }

    override fun getItemCount() = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * text1 is the TextView inside simple_list_item_1; swapping the layout in
         * onCreateViewHolder requires one that keeps that id.
         */
        val text: TextView = view.findViewById(android.R.id.text1)
    }
}
