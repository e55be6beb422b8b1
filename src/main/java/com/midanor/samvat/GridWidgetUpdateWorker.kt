/*
 * A background WorkManager job that redraws every grid calendar widget. doWork first pushes a
 * progress_bar layout to all widget ids. It then asks GridWidgetUtills.drawWidget for each id and
 * hands the RemoteViews it returns to AppWidgetManager, so the loading view stays until that
 * widget's callback replaces it.
 */
package com.midanor.samvat

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.util.Log
import android.widget.RemoteViews
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.midanor.samvat.utills.GridWidgetUtills
import com.samvatcalendar.bengali.R

class GridWidgetUpdateWorker(private var context: Context, workerParams: WorkerParameters) : Worker(
    context, workerParams
) {
    private val TAG = "widgetupdateworker"


    private fun showProgressBars() {
        val packageName = context.packageName
        // Construct the RemoteViews object
        val remoteViews = RemoteViews(packageName, R.layout.progress_bar)
        // Clear the click handlers of the navigation buttons while loading
        remoteViews.setOnClickPendingIntent(R.id.prev_month_button, null)
        remoteViews.setOnClickPendingIntent(R.id.next_month_button, null)
        AppLog.log(TAG, "widget remote_config_updated from worker...")
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(
                context, GridCustomWidgetProvider::class.java
            )
        )
        // The same RemoteViews instance is applied to every widget id.
        for (widgetId in widgetIds) {
            appWidgetManager.updateAppWidget(widgetId, remoteViews)
        }
    }

    private fun refreshAllWidgets() {
        // The progress view must be pushed before drawing starts, or it could overwrite a widget
        // that has already been drawn.
        showProgressBars()
        AppLog.log(TAG, "widget remote_config_updated from worker...")
        val appWidgetManager = AppWidgetManager.getInstance(context)
        Log.d("check", "3")
        val widgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context, GridCustomWidgetProvider::class.java)
        )
        for (widgetId in widgetIds) {
            // When the callback fires, it replaces the progress view for this widget id only.
            GridWidgetUtills.drawWidget(context, widgetId) { remoteViews: RemoteViews ->
                updateWidget(
                    appWidgetManager,
                    widgetId,
                    remoteViews
                )
            }
        }
    }

    private fun updateWidget(
        appWidgetManager: AppWidgetManager,
        widgetId: Int,
        remoteViews: RemoteViews
    ) {
        appWidgetManager.updateAppWidget(widgetId, remoteViews)
    }

    /**
     * This runs on WorkManager's background executor and returns success unless the refresh
     * throws, so no retry is ever requested.
     */
    override fun doWork(): Result {
        Log.d("check", "1")
        refreshAllWidgets()
        Log.d("check", "2")
        return Result.success()
    }
}
