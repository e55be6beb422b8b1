/*
 * Drives a month-calendar home-screen widget. It reacts to widget lifecycle callbacks, to its own
 * previous, next and reset broadcasts, and to system time, date and timezone changes. The
 * navigation state is a month and year pair kept in default shared preferences; onReceive moves
 * that pair and then redraws. Most redraws go through WorkManager, as one-time
 * GridWidgetUpdateWorker requests and a three-hour periodic request. onEnabled also draws directly
 * through GridWidgetUtills.drawWidget, handing each resulting RemoteViews to AppWidgetManager.
 */
package com.midanor.samvat

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.widget.RemoteViews
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.midanor.samvat.utills.GridWidgetUtills
import java.util.Calendar
import java.util.Objects
import java.util.concurrent.TimeUnit

class GridCustomWidgetProvider : AppWidgetProvider() {
    private val TAG = "GridCustomWidgetProvider"

    // GridWidgetUtills.drawWidget sends these from the widget's buttons and title.
    companion object {
        const val PREVIOUS_MONTH_ACTION =
            "com.example.android.monthcalendarwidget.action.PREVIOUS_MONTH"
        const val NEXT_MONTH_ACTION = "com.example.android.monthcalendarwidget.action.NEXT_MONTH"
        const val RESET_MONTH_ACTION = "com.example.android.monthcalendarwidget.action.RESET_MONTH"
    }

    /**
     * These hold the zero-based Calendar.MONTH value (0 is January) and the four-digit year;
     * onReceive falls back to the current month when either key is absent.
     */
    private val MONTH_KEY = "month"
    private val YEAR_KEY = "year"
    /**
     * Both arguments are ignored and a one-time update is only enqueued, so calling this once per
     * widget id queues one worker run per widget, and each run redraws every widget.
     */
    private fun drawWidget(context: Context, widgetId: Int) {
        Log.d("Draw issue", "draw widget before utills")
        enqueueUpdateWork()
    }

    private fun schedulePeriodicUpdate() {
        val workRequestBuilder: PeriodicWorkRequest.Builder
        val constraintsBuilder: Constraints.Builder
        // Both branches build the same request: a three-hour period with a five-second delay
        // before the first run.
        workRequestBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PeriodicWorkRequest.Builder(GridWidgetUpdateWorker::class.java, 3, TimeUnit.HOURS)
                .setInitialDelay(5000, TimeUnit.MILLISECONDS)
        } else {
            PeriodicWorkRequest.Builder(GridWidgetUpdateWorker::class.java, 3, TimeUnit.HOURS)
                .setInitialDelay(5000, TimeUnit.MILLISECONDS)
        }
        // setRequiresDeviceIdle exists only from API 23 (M), so older devices get plain
        // constraints; every constraint set below is explicitly switched off.
        constraintsBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Constraints.Builder().setRequiresDeviceIdle(false)
        } else {
            Constraints.Builder()
        }
        val updateWork = workRequestBuilder
            .setConstraints(
                constraintsBuilder.setRequiresBatteryNotLow(false)
                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .setRequiresCharging(false)
                    .setRequiresStorageNotLow(false)
                    .build()
            )
            .addTag("grid_widget_update")
            .build()
        // KEEP leaves an existing schedule under the same unique name untouched, so repeated calls
        // from onEnabled neither duplicate nor restart the three-hour cycle.
        WorkManager.getInstance(CalendarApplication.getContext())
            .enqueueUniquePeriodicWork(
                "grid_widget_update",
                ExistingPeriodicWorkPolicy.KEEP,
                updateWork
            )
    }

    private fun refreshWidgets(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context, GridCustomWidgetProvider::class.java)
        )
        for (widgetId in widgetIds) {
            drawWidget(context, widgetId)
        }
    }

    /**
     * Draws each widget synchronously instead of through WorkManager; context must be non-null or
     * the !! below throws.
     */
    private fun redrawAllWidgets(context: Context?) {
        AppLog.log(TAG, "widget remote_config_updated from worker...")
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context!!, GridCustomWidgetProvider::class.java)
        )
        for (widgetId in widgetIds) {
            // The callback receives the finished RemoteViews for this widget id and pushes it to
            // the home screen.
            GridWidgetUtills.drawWidget(context, widgetId) { remoteViews: RemoteViews ->
                updateWidgetViews(
                    appWidgetManager,
                    widgetId,
                    remoteViews
                )
            }
        }
    }

    private fun updateWidgetViews(
        appWidgetManager: AppWidgetManager,
        widgetId: Int,
        remoteViews: RemoteViews
    ) {
        appWidgetManager.updateAppWidget(widgetId, remoteViews)
    }

    /**
     * A plain enqueue is not unique, so each call adds another worker run next to the periodic
     * one; both share the same tag.
     */
    private fun enqueueUpdateWork() {
        val inputData = Data.Builder()
        inputData.putBoolean("grid_update_widget", true)
        val updateWork = OneTimeWorkRequest.Builder(
            GridWidgetUpdateWorker::class.java
        )
            .addTag("grid_widget_update")
            .setInputData(inputData.build())
            .build()
        WorkManager.getInstance(CalendarApplication.getContext()).enqueue(updateWork)
    }

    fun startWorkManager() {
        try {
            // Any exception from scheduling is printed and swallowed, so onEnabled still goes on
            // to redraw.
            schedulePeriodicUpdate()
            AppLog.log(TAG, "work manager initialized ..")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?, appWidgetManager: AppWidgetManager?,
        appWidgetId: Int, newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // This fires when the widget is resized; the redraw is queued rather than done here.
        drawWidget(context!!, appWidgetId)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // This runs when the first instance is placed: the schedule is made first, then the
        // widgets are drawn at once instead of waiting out the worker's five-second initial delay.
        startWorkManager()
        redrawAllWidgets(context)
    }

    override fun onReceive(context: Context?, intent: Intent) {
        // super dispatches standard widget broadcasts such as APPWIDGET_UPDATE to onUpdate and the
        // other callbacks; the branches below handle only the custom and time-change actions.
        super.onReceive(context, intent)
        // A broadcast without an action throws NullPointerException here.
        Objects.requireNonNull<String>(intent.action)
        AppLog.log(TAG, "widget update request..." + intent.action)
        val action = intent.action
        if (action == PREVIOUS_MONTH_ACTION) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val cal = Calendar.getInstance()
            val month = prefs.getInt(MONTH_KEY, cal[Calendar.MONTH])
            val year = prefs.getInt(YEAR_KEY, cal[Calendar.YEAR])
            // The day is set to 1 before the stored month is applied so that a long day cannot
            // roll over. On 31 January, setting month 1 without this would give February 31, which
            // the lenient Calendar turns into early March.
            cal[Calendar.DAY_OF_MONTH] = 1
            cal[Calendar.MONTH] = month
            cal[Calendar.YEAR] = year
            // Example: stored month 0 with year 2024 becomes December 2023, which hits the lower
            // bound and returns with nothing saved and no redraw.
            cal.add(Calendar.MONTH, -1)
            // Do not go back past January 2024
            if ((cal[Calendar.YEAR] == 2023) && (cal[Calendar.MONTH] == Calendar.DECEMBER)) {
                return
            }
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so later reads already see the new month.
            prefs.edit()
                .putInt(MONTH_KEY, cal[Calendar.MONTH])
                .putInt(YEAR_KEY, cal[Calendar.YEAR])
                .apply()
            // This logs the year and the zero-based month run together, e.g. "20243" for April
            // 2024.
            Log.d(
                "caldateyear",
                "" + cal[Calendar.YEAR].toString() + cal[Calendar.MONTH]
            )
        } else if (action == NEXT_MONTH_ACTION) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val cal = Calendar.getInstance()
            val month = prefs.getInt(MONTH_KEY, cal[Calendar.MONTH])
            val year = prefs.getInt(YEAR_KEY, cal[Calendar.YEAR])
            cal[Calendar.DAY_OF_MONTH] = 1
            cal[Calendar.MONTH] = month
            cal[Calendar.YEAR] = year
            // Example: stored month 11 with year 2025 becomes January 2026, which hits the upper
            // bound and returns unchanged.
            cal.add(Calendar.MONTH, 1)
            // Do not go forward past December 2025
            if ((cal[Calendar.YEAR] == 2026) && (cal[Calendar.MONTH] == Calendar.JANUARY)) {
                return
            }
            prefs.edit()
                .putInt(MONTH_KEY, cal[Calendar.MONTH])
                .putInt(YEAR_KEY, cal[Calendar.YEAR])
                .apply()
            Log.d(
                "caldateyear",
                "" + cal[Calendar.YEAR].toString() + cal[Calendar.MONTH]
            )
        } else {

            if (action == RESET_MONTH_ACTION) {
                // Removing both keys makes later reads fall back to the current month.
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .remove(MONTH_KEY).remove(YEAR_KEY).apply()
            } else if (action != null && ((action == Intent.ACTION_TIMEZONE_CHANGED ||
                        action == Intent.ACTION_DATE_CHANGED || action == Intent.ACTION_TIME_CHANGED))
            ) {
                // Jump back to the current month
                val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                val cal = Calendar.getInstance()
                cal[Calendar.DAY_OF_MONTH] = 1
                prefs.edit()
                    .putInt(MONTH_KEY, cal[Calendar.MONTH])
                    .putInt(YEAR_KEY, cal[Calendar.YEAR])
                    .apply()
            } else {
                // Any other action, including ones super already handled, ends here without a
                // redraw.
                return
            }
        }
        // This is reached only when an action changed or cleared the stored month.
        refreshWidgets(context!!)
    }

    override fun onUpdate(
        context: Context?, appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        AppLog.log(TAG, "widget update method called")
        // Each system update request queues one worker run, which redraws all widgets rather than
        // only appWidgetIds.
        enqueueUpdateWork()
    }
}
