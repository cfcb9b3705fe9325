package com.melnovex.waqt_al_salaah.widgets.prayer_time

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.util.Log

import com.melnovex.waqt_al_salaah.utils.VariousTask

import unnamed.WidgetDataCallback

/**
 * Implementation of App Widget functionality.
 */
class AppPrayerTimeWidgetV1 : AppWidgetProvider() {
    /**
     * Must equal the action passed to getPendingSelfIntent for the sync button, otherwise taps on
     * it are not recognised here.
     */
    val SYNC_CLICKED = "automaticWidgetSyncButtonClick"
    override fun onReceive(context: Context?, intent: Intent?) {
        // Runs first so standard widget broadcasts still reach onUpdate before the sync action is
        // checked.
        super.onReceive(context, intent)
        if (SYNC_CLICKED == intent!!.action) {
            VariousTask.showToast(context!!, "SYNC_CLICKED")
            updateHomeWidgetV2(context)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        // Each instance is drawn at once from stored values with null data, then
        // WidgetsAPITask is asked for type 1 data with a callback holding this id. An
        // exception for one id is logged and the remaining ids are still updated.
        for (appWidgetId in appWidgetIds) {
            try {
                updateAppPrayerTimeWidgetV1(context, appWidgetManager, appWidgetId,null)
                Log.e("appWidgetId",""+appWidgetId)
                WidgetDataCallback(context,appWidgetManager,appWidgetId,defaultRequestCode).also {
                    WidgetsAPITask.getWidgetData(context, 1, it)
                }
            }catch (ex:Exception){
                Log.e("appWidgetId", "Widget update failed for $appWidgetId", ex)
            }
        }

    }
    companion object {
        /**
         * Request code handed to the callback; V2 passes 1 instead.
         */
        const val defaultRequestCode = 0
    }
    override fun onEnabled(context: Context) {

    }



    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }


}
