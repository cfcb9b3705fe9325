/*
 * Loads today's prayer-time record for a home-screen widget and stores its display strings in
 * PersistData under fixed widget keys. update formats the device date as dd-MM-yyyy and asks
 * CommonPrayerTimes for that day. It then writes the Hijri date line, the localized readable date,
 * five prayer times and a midnight time, and sets sunrise and sunset on AppPrayerTimeWidgetV2's
 * shared fields. The callback runs only after those writes, and only when a record was found.
 */
package com.melnovex.waqt_al_salaah.widgets.prayer_time

import android.content.Context
import android.util.Log
import com.melnovex.waqt_al_salaah.models_prayer_response.Data
import com.melnovex.waqt_al_salaah.repositories.CommonPrayerTimes
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WidgetDataUpdater(
    private val context: Context,
    private val widgetType: Int,
    private val onDataLoaded: (Data?) -> Unit
) {
    suspend fun update() {
        // A fixed locale keeps the date string independent of the device's language setting.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val currentDate = sdf.format(Calendar.getInstance().time)
        // A null response, null data or an empty list all give null; in that case nothing is
        // stored and onDataLoaded is not called.
        val widgetData = CommonPrayerTimes.getData(context, currentDate)?.data?.firstOrNull()
        Log.e("getWidgetData", "$widgetData")
        if (widgetData != null) {
            val langSelect = AppUtils.SELECTED_LANGUAGE
            // Month name in the language saved under the selected-language key, taken from the
            // Hijri month number, with the English name passed alongside.
            val arabicMonth = AppUtils.getArabicMonthNameV4(
                PersistData.getStringData(context, langSelect),
                "${widgetData.date.hijri.month.number}",
                widgetData.date.hijri.month.en
            )
            // Widget type 2 shows the weekday in front of the Hijri date, under its own key
            if (widgetType == 2) {
                val getWeekDay =
                    AppUtils.getWeekDayLocal(context, widgetData.date.gregorian.weekday.en)
                PersistData.setStringData(
                    context,
                    "widget_hijri_date_v2",
                    "$getWeekDay, ${widgetData.date.hijri.day} $arabicMonth ${widgetData.date.hijri.year}")
            } else {
                // Other widget types store the day, month name and year without the weekday.
                PersistData.setStringData(
                    context,
                    "widget_hijri_date",
                    "${widgetData.date.hijri.day} $arabicMonth ${widgetData.date.hijri.year}")
            }
            // The readable date from the response, rewritten for the app's current language.
            PersistData.setStringData(
                context,
                "widget_date",
                AppUtils.getDateAsLanguage(
                    context,
                    AppUtils.getApplicationCurrentLanguage(context),
                    widgetData.date?.readable))
            // Times are stored exactly as the response gives them, without reformatting.
            PersistData.setStringData(
                context,
                "widget_fajr",
                widgetData.timings.fajr
            )
            PersistData.setStringData(
                context,
                "widget_dhr",
                widgetData.timings.dhuhr
            )
            PersistData.setStringData(
                context,
                "widget_asr",
                widgetData.timings.asr
            )
            PersistData.setStringData(
                context,
                "widget_magrib",
                widgetData.timings.maghrib
            )
            PersistData.setStringData(
                context,
                "widget_isha",
                widgetData.timings.isha
            )
            // Midnight is derived from the timings by calculatedMidNight rather than read from the
            // response.
            PersistData.setStringData(context,
                                      "widget_hijri_mid_night",
                                      widgetData.timings.calculatedMidNight())
            // These are shared fields, so each update overwrites whatever any widget instance last
            // set.
            AppPrayerTimeWidgetV2.sunRiseTime = widgetData.timings.sunrise
            AppPrayerTimeWidgetV2.sunSetTime = widgetData.timings.sunset
            // Runs after all values are saved, so a callback that redraws the widget can read them
            // back from PersistData.
            onDataLoaded(widgetData)
        }
        return
    }

    companion object {
        /** What WidgetsAPITask runs: the update for this widget type, handing the day on to onDone. */
        suspend fun getWidgetStringWithMinutes(context: Context, widgetType: Int, onDone: (Data) -> Unit) =
            WidgetDataUpdater(context, widgetType) { it?.let(onDone) }.update()
    }
}
