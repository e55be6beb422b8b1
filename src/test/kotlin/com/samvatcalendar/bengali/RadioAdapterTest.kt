/*
 * Binds two stations through RadioAdapter in a real RecyclerView and checks the second row's
 * texts, its image and the position its click reports to the listener.
 */
package com.samvatcalendar.bengali

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midanor.samvat.radio.data.JsonRadioData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import radio.RadioAdapter

@RunWith(RobolectricTestRunner::class)
class RadioAdapterTest {
    @Test
    fun rowsShowTheStationsAndReportTheTappedPosition() {
        val clicks = mutableListOf<Int>()
        val stations = listOf(
            JsonRadioData("Radio Mirchi", "98.3 FM", "station_placeholder"),
            JsonRadioData("Akashvani", "107 FM", "station_placeholder")
        )
        val list = RecyclerView(app())
        list.layoutManager = LinearLayoutManager(app())
        list.adapter = RadioAdapter(stations, object : RadioAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                clicks.add(position)
            }
        })
        // RecyclerView creates and binds its rows only during layout, so without measuring and
        // laying it out, getChildAt(1) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        val second = list.getChildAt(1)
        val texts = listOf(R.id.fmName, R.id.channelName, R.id.place).map { second.findViewById<TextView>(it).text.toString() }
        // BENGALI is not one of the station's fields, so the row supplies it for every station.
        assertEquals(listOf("Akashvani", "107 FM", "BENGALI"), texts)
        assertTrue(second.findViewById<ImageView>(R.id.ivImage).drawable is BitmapDrawable)
        // Clicking the row's linMain reports adapter position 1, the second station.
        second.findViewById<View>(R.id.linMain).performClick()
        assertEquals(listOf(1), clicks)
    }
}
