/*
 * Renders the month-grid widget into RemoteViews from the month and year saved in the default
 * preferences. Each call rebuilds the whole grid and wires the arrows and the title as broadcasts
 * back to GridCustomWidgetProvider. The finished views reach the caller only through the callback.
 */
package com.midanor.samvat.utills

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.text.format.DateFormat
import android.widget.RemoteViews
import com.midanor.samvat.GridCustomWidgetProvider
import com.samvatcalendar.bengali.R
import java.util.Calendar

object GridWidgetUtills {
    /**
     * Builds the month named by the month and year default preferences (today's month when they
     * are unset): its title, a week per row of seven days from Sunday, and the previous, next and
     * reset (title) actions; then hands the views to the callback.
     */
    fun drawWidget(context: Context, widgetId: Int, callback: (RemoteViews) -> Unit) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val cal = Calendar.getInstance()
        // Day 1 is set before the month and year so the day of week read below is the first's. It
        // also stops the 31st from rolling into the next month when the saved month is shorter.
        cal[Calendar.DAY_OF_MONTH] = 1
        cal[Calendar.MONTH] = prefs.getInt("month", cal[Calendar.MONTH])
        cal[Calendar.YEAR] = prefs.getInt("year", cal[Calendar.YEAR])
        val packageName = context.packageName
        val views = RemoteViews(packageName, R.layout.widget_grid)
        views.setTextViewText(R.id.month_label, DateFormat.format("MMMM yyyy", cal))
        // Empties the calendar container before rows are appended, so only the rows built here are
        // shown.
        views.removeAllViews(R.id.calendar)
        // Blank cells before the 1st, for example a month starting on Wednesday gives 4 - 1 = 3.
        val leading = cal[Calendar.DAY_OF_WEEK] - Calendar.SUNDAY
        val days = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Rows are the ceiling of (leading + days) / 7. For example, leading 3 and 31 days give (3
        // + 31 + 6) / 7 = 5 rows.
        for (week in 0 until (leading + days + 6) / 7) {
            val row = RemoteViews(packageName, R.layout.widget_row)
            for (weekday in 0 until 7) {
                // Cells before the 1st or past the month's end get empty text, so every row keeps
                // seven cells.
                val day = week * 7 + weekday - leading + 1
                val cell = RemoteViews(packageName, R.layout.widget_cell)
                cell.setTextViewText(R.id.day, if (day in 1..days) day.toString() else "")
                row.addView(R.id.row, cell)
            }
            views.addView(R.id.calendar, row)
        }
        views.setOnClickPendingIntent(R.id.prev_month_button, broadcast(context, GridCustomWidgetProvider.PREVIOUS_MONTH_ACTION))
        views.setOnClickPendingIntent(R.id.next_month_button, broadcast(context, GridCustomWidgetProvider.NEXT_MONTH_ACTION))
        views.setOnClickPendingIntent(R.id.month_label, broadcast(context, GridCustomWidgetProvider.RESET_MONTH_ACTION))
        callback(views)
    }

    /**
     * All three share request code 0 and differ only in action, which keeps their PendingIntents
     * distinct. FLAG_UPDATE_CURRENT refreshes an existing one in place.
     */
    private fun broadcast(context: Context, action: String): PendingIntent = PendingIntent.getBroadcast(
        context, 0, Intent(context, GridCustomWidgetProvider::class.java).setAction(action),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
