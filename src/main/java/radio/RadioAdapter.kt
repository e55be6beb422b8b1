/*
 * Shows a list of radio stations in a RecyclerView and reports taps by position to the given
 * listener. Each row is inflated from fm_item and filled in onBindViewHolder from the matching
 * JsonRadioData.
 */
package radio

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.midanor.samvat.radio.data.JsonRadioData
import com.midanor.samvat.utills.Utility
import com.samvatcalendar.bengali.R

class RadioAdapter(
    private val items: List<JsonRadioData>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RadioViewHolder>() {

    private var context: Context? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.fm_item, parent, false)
        return RadioViewHolder(view)
    }

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        // fmName shows the channel and channelName shows the frequency.
        holder.fmName.text = items[position].channel
        holder.channelName.text = items[position].frequency
        // The place label is the same for every row: the uppercased result of
        // Utility.getLanguageForServer(1).
        holder.place.text =Utility.getLanguageForServer(1).uppercase()
        holder.imageView.setImageDrawable(Utility.getDrawable(items[position].image_name))
        // The listener gets the position passed to this bind.
        holder.linMain.setOnClickListener {
            listener.onItemClick(position)
        }
    }

    override fun getItemCount(): Int = items.size
}
