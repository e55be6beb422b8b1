/*
 * Looks up the row views of a radio item once, when the holder is created, so RadioAdapter's
 * binding can set text, image and click handling without repeated findViewById calls.
 */
package radio

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samvatcalendar.bengali.R

class RadioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val fmName: TextView = itemView.findViewById(R.id.fmName)
    val channelName: TextView = itemView.findViewById(R.id.channelName)
    val place: TextView = itemView.findViewById(R.id.place)
    val linMain: LinearLayout = itemView.findViewById(R.id.linMain)
    val imageView: ImageView = itemView.findViewById(R.id.ivImage)
}
