package com.melnovex.waqt_al_salaah.widgets.prayer_time

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.util.Log

import unnamed.WidgetDataCallback

/**
 * These values live in the companion, so all V2 instances in the process share them.
 */
class AppPrayerTimeWidgetV2 : AppWidgetProvider() {
    companion object {
        var sunRiseTime = ""
        var sunSetTime = ""
    }

    /**
     * Same two-step flow as V1: draw each instance with null data, then request type 2 data with
     * request code 1. Any exception silently drops the remaining ids.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        try {
            for (appWidgetId in appWidgetIds) {
                updateAppPrayerTimeWidgetV2(context, appWidgetManager, appWidgetId,null)
                Log.e("appWidgetId",""+appWidgetId)
                WidgetDataCallback(context,appWidgetManager,appWidgetId,1).also {
                    WidgetsAPITask.getWidgetData(context, 2, it)
                }
            }
        }catch (ex:Exception){

        }

    }

    override fun onEnabled(context: Context) {

    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
