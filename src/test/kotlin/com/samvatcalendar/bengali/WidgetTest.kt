/*
 * Tests GridCustomWidgetProvider on a Robolectric widget host. RecordingAppWidgetManager replaces
 * the shadow of AppWidgetManager to log the layout of each update, and each test runs WorkManager
 * on the calling thread so that redraws happen inline. Tests move the month with taps or
 * broadcasts, then read the month_label of the rendered widget or the month and year the provider
 * keeps in default preferences.
 */
package com.samvatcalendar.bengali

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.preference.PreferenceManager
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.midanor.samvat.GridCustomWidgetProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import java.util.Calendar
import java.util.concurrent.Executor

/** Records the layout of every widget update, so that the progress layout is seen before the month. */
@Implements(AppWidgetManager::class)
class RecordingAppWidgetManager : ShadowAppWidgetManager() {
    @Implementation
    override fun updateAppWidget(appWidgetId: Int, views: RemoteViews) {
        // layouts lives in the companion and so outlasts a single test; the test clears it before
        // the step it records.
        layouts.add(views.layoutId)
        super.updateAppWidget(appWidgetId, views)
    }

    companion object {
        val layouts = mutableListOf<Int>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingAppWidgetManager::class])
class WidgetTest {
    private val manager = AppWidgetManager.getInstance(app())
    private var widgetId = 0

    @Before
    fun addWidget() {
        // An executor that runs each task on the calling thread makes queued work finish before
        // the enqueuing call returns.
        val sync = Executor { it.run() }
        val config = Configuration.Builder().setExecutor(sync).setTaskExecutor(sync).build()
        // WorkManager.getInstance returns this delegate until it is cleared after the test.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app(), config, WorkManagerTaskExecutor(sync), true))
        // The widget starts on the progress_bar layout, which has no month_label, so shown() waits
        // for the month layout.
        widgetId = shadowOf(manager).createWidget(GridCustomWidgetProvider::class.java, R.layout.progress_bar)
    }

    @After
    fun stopWorkManager() {
        WorkManagerImpl.setDelegate(null)
    }

    private fun view() = shadowOf(manager).getViewFor(widgetId)

    private fun shown(): String {
        waitUntil { view().findViewById<View>(R.id.month_label) != null }
        return view().findViewById<TextView>(R.id.month_label).text.toString()
    }

    /**
     * monthsFromNow counts from this month. For example, -1 in January gives December of the
     * previous year.
     */
    private fun month(monthsFromNow: Int) =
        DateFormat.format("MMMM yyyy", Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, monthsFromNow) }).toString()

    private fun tap(id: Int) {
        view().findViewById<View>(id).performClick()
    }

    @Test
    fun showsTodaysMonthAndItsButtonsMoveIt() {
        assertEquals(month(0), shown())
        RecordingAppWidgetManager.layouts.clear()
        tap(R.id.next_month_button)
        waitUntil { shown() == month(1) }
        // every redraw shows the progress layout first, then the month
        assertEquals(setOf(listOf(R.layout.progress_bar, R.layout.widget_grid)), RecordingAppWidgetManager.layouts.chunked(2).toSet())
        tap(R.id.prev_month_button)
        tap(R.id.prev_month_button)
        // Two steps back from next month land on last month.
        waitUntil { shown() == month(-1) }
        tap(R.id.month_label)
        waitUntil { shown() == month(0) }
        val weeks = view().findViewById<ViewGroup>(R.id.calendar)
        // The first row of the calendar grid must hold seven cells.
        assertEquals(7, (weeks.getChildAt(0) as ViewGroup).childCount)
    }

    private val preferences = PreferenceManager.getDefaultSharedPreferences(app())

    private fun showMonth(month: Int, year: Int) {
        // Months are stored from 0, so 11 is December, as the step from 11 to January 2025 shows.
        preferences.edit().putInt("month", month).putInt("year", year).commit()
    }

    private fun stored() = preferences.getInt("month", -1) to preferences.getInt("year", -1)

    private fun send(action: String) {
        GridCustomWidgetProvider().onReceive(app(), Intent(action))
    }

    @Test
    fun stepsWrapTheYearAndStopAtTheBounds() {
        showMonth(11, 2024)
        send(GridCustomWidgetProvider.NEXT_MONTH_ACTION)
        waitUntil { shown() == "January 2025" }
        showMonth(0, 2024)
        // A step back from January 2024 or forward from December 2025 leaves the stored month
        // unchanged; the test expects these two months as the widget's bounds.
        send(GridCustomWidgetProvider.PREVIOUS_MONTH_ACTION)
        assertEquals(0 to 2024, stored())
        showMonth(11, 2025)
        send(GridCustomWidgetProvider.NEXT_MONTH_ACTION)
        assertEquals(11 to 2025, stored())
        send(GridCustomWidgetProvider.PREVIOUS_MONTH_ACTION)
        waitUntil { shown() == "November 2025" }
        // A date change brings the widget back to the current month.
        send(Intent.ACTION_DATE_CHANGED)
        waitUntil { shown() == month(0) }
    }

    @Test
    fun enablingTheWidgetSchedulesThePeriodicRedraw() {
        send(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
        // Enabling the widget leaves exactly one entry of unique work named grid_widget_update, in
        // the ENQUEUED state.
        val work = WorkManager.getInstance(app()).getWorkInfosForUniqueWork("grid_widget_update").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }
}
