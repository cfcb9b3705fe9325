/*
 * Redraws every placed instance of the three prayer-time widget providers on demand. For each
 * provider in turn (V1, then V2, then V3), it asks AppWidgetManager for that provider's widget
 * ids. It then calls onUpdate on a newly built provider object, so the work runs on the caller's
 * thread rather than through a system broadcast. The three blocks share no state, but an exception
 * escaping one onUpdate would skip the blocks after it.
 */
package com.melnovex.waqt_al_salaah.widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV1
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV2
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV3

object WidgetUpdate {

    fun updateWidget(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, AppPrayerTimeWidgetV1::class.java)
        // getAppWidgetIds returns only the ids bound to this exact provider class. When no such
        // widget is placed, the array is empty and the onUpdate loop does nothing.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

        val prayerTimeWidgetV1=AppPrayerTimeWidgetV1()
        prayerTimeWidgetV1.onUpdate(
            context,
            AppWidgetManager.getInstance(context),
            appWidgetIds
        )



        val appWidgetManager2 = AppWidgetManager.getInstance(context)
        val componentName2 = ComponentName(context, AppPrayerTimeWidgetV2::class.java)
        val appWidgetIds2 = appWidgetManager2.getAppWidgetIds(componentName2)

        val prayerTimeWidgetV2=AppPrayerTimeWidgetV2()
        prayerTimeWidgetV2.onUpdate(
            context,
           AppWidgetManager.getInstance(context),
            appWidgetIds2
        )

        val appWidgetManager3 = AppWidgetManager.getInstance(context)
        val componentName3 = ComponentName(context, AppPrayerTimeWidgetV3::class.java)
        val appWidgetIds3 = appWidgetManager3.getAppWidgetIds(componentName3)

        val prayerTimeWidgetV3=AppPrayerTimeWidgetV3()
        prayerTimeWidgetV3.onUpdate(
            context,
            AppWidgetManager.getInstance(context),
            appWidgetIds3
        )
    }


}
