/*
 * Builds and pushes the RemoteViews for the second prayer-time widget, which adds sunrise, sunset
 * and midnight to the five prayers. AppPrayerTimeWidgetV2.onUpdate drives it once per widget id,
 * drawing with null data first and then requesting type 2 data. updateAppPrayerTimeWidgetV2 fills
 * its texts from PersistData but reads sunrise and sunset from the provider's companion fields,
 * which are process-wide mutable values read on every draw. With a Data response, it clears row
 * backgrounds so that only the current period's row keeps its layout background.
 */
package com.melnovex.waqt_al_salaah.widgets.prayer_time

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.util.Log
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Intent
import android.widget.RemoteViews
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.StarterActivity
import com.melnovex.waqt_al_salaah.models_prayer_response.Data
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.VariousTask
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import unnamed.WidgetDataCallback

class AppPrayerTimeWidgetV2 : AppWidgetProvider() {
    /**
     * These are static strings shared by every provider instance and every call, and they start
     * empty. Whatever they hold at draw time is shown in the sunrise and sunset rows, and they
     * return to empty if the process restarts.
     */
    companion object {
        var sunRiseTime = ""
        var sunSetTime = ""
    }

    /**
     * Same two-step flow as V1: draw each instance with null data, then request type 2 data with
     * request code 1. An exception for one id is logged and the remaining ids still run.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            try {
                updateAppPrayerTimeWidgetV2(context, appWidgetManager, appWidgetId,null)
            }catch (ex:Exception){
                Log.e("appWidgetId", "draw failed for $appWidgetId", ex)
            }
            // The draw and the data request are in separate try blocks. A failed draw, for example
            // when no language is stored, still lets the data request go out.
            try {
                Log.e("appWidgetId",""+appWidgetId)
                // This widget passes request code 1 and data type 2, where V1 passes 0 and 1.
                WidgetDataCallback(context,appWidgetManager,appWidgetId,1).also {
                    WidgetsAPITask.getWidgetData(context, 2, it)
                }
            }catch (ex:Exception){
                Log.e("appWidgetId", "data request failed for $appWidgetId", ex)
            }
        }

    }

    override fun onEnabled(context: Context) {

    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}

/**
 * Private to this file, so it does not clash with the receiver of the same name in
 * AppPrayerTimeWidgetV1Kt.kt.
 */
private val wifiStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.e("appWidgetId", "wifiStateReceiver")
    }
}

/**
 * Unlike V1, this sets no city text and no sync button; it adds the midnight, sunrise and sunset
 * rows. Each call rebuilds the full view and replaces the previous one.
 */
internal fun updateAppPrayerTimeWidgetV2(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, data: Data?) {
    val widgetText = context.getString(R.string.appwidget_text)

    val views = RemoteViews(context.packageName, R.layout.app_prayer_time_widget_v2)

    val language = PersistData.getStringData(context, AppUtils.SELECTED_LANGUAGE)
    // The date key ends in "_v2" and differs from V1's, but the prayer-time keys below are the
    // same ones V1 reads.
    views.setTextViewText(R.id.tvWidgetDate, AppUtils.getDigitAsLanguageV2(language, PersistData.getStringData(context, "widget_hijri_date_v2")))

    // Midnight comes from the stored key "widget_hijri_mid_night", not from a Data response, so it
    // shows even when data is null.
    views.setTextViewText(R.id.tvMidNightTime, AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(PersistData.getStringData(context, "widget_hijri_mid_night"))))
    views.setTextViewText(R.id.tvFajorTime, AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(PersistData.getStringData(context, "widget_fajr"))))
    views.setTextViewText(R.id.tvDhuhrTime, AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(PersistData.getStringData(context, "widget_dhr"))))
    views.setTextViewText(R.id.tvAsrTime, AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(PersistData.getStringData(context, "widget_asr"))))
    views.setTextViewText(R.id.tvMagribTime, AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(PersistData.getStringData(context, "widget_magrib"))))
    views.setTextViewText(R.id.tvIshaTime, AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(PersistData.getStringData(context, "widget_isha"))))


    // If no language is stored this throws. onUpdate's first catch logs it, and this widget gets
    // no new view from that call.
    views.setTextViewText(R.id.tvFajor, VariousTask.getLocalizedText(language!!, 1, context.getString(R.string.fajr)))
    views.setTextViewText(R.id.tvDhuhr, VariousTask.getLocalizedText(language, 2, context.getString(R.string.duhr)))
    views.setTextViewText(R.id.tvAsr, VariousTask.getLocalizedText(language, 3, context.getString(R.string.asr)))
    views.setTextViewText(R.id.tvMagrib, VariousTask.getLocalizedText(language, 4, context.getString(R.string.magrib)))
    views.setTextViewText(R.id.tvIsha, VariousTask.getLocalizedText(language, 5, context.getString(R.string.isha)))
    // Labels 6 to 8 continue the numbering used for the five prayer labels.
    views.setTextViewText(R.id.tvSunriseTxt, VariousTask.getLocalizedText(language, 6, context.getString(R.string.sunrise)))
    views.setTextViewText(R.id.tvSunsetTxt, VariousTask.getLocalizedText(language, 7, context.getString(R.string.sunset)))
    views.setTextViewText(R.id.tvMidNightTxt, VariousTask.getLocalizedText(language, 8, context.getString(R.string.mid_night_txt)))
    views.setTextViewText(R.id.textClockAmPm, AppUtils.getTimeWithAmPmWithLn(language, VariousTask.getDayOfWeek("aa")))

    // Sunrise and sunset are the only times read from the companion fields instead of PersistData.
    // While those fields are still empty, formatedTime receives an empty string.
    views.setTextViewText(R.id.tvSunrise, AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(AppPrayerTimeWidgetV2.sunRiseTime)))
    views.setTextViewText(R.id.tvSunset, AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(AppPrayerTimeWidgetV2.sunSetTime)))

    val intent: Intent = Intent(context, StarterActivity::class.java)
    val pendingIntent = PendingIntent.getActivity(context, 12, intent, PendingIntent.FLAG_MUTABLE)


    views.setOnClickPendingIntent(R.id.layWidgetMain, pendingIntent)

    // Highlighting runs only when Data is non-null. Dates are compared with compareTo, which gives
    // the same order as V1's .time comparison, and each condition parses its timing again.
    data?.let {
        val currentTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Calendar.getInstance().time)
        val formatedCurrentTime = VariousTask.stringToDateWidget(currentTime)
        // The branches follow the same order as V1. With fajr 04:30, sunrise 06:00 and dhuhr
        // 12:00, a time of 05:00 leaves only layFjr with its background. The sunrise, sunset and
        // midnight rows are never cleared here.
        if (formatedCurrentTime < VariousTask.stringToDateWidget(it.timings.sunrise) && formatedCurrentTime >= VariousTask.stringToDateWidget(it.timings.fajr)) {

            views.setInt(R.id.layDuhr, "setBackgroundResource", 0)
            views.setInt(R.id.layAsr, "setBackgroundResource", 0)
            views.setInt(R.id.layMagrib, "setBackgroundResource", 0)
            views.setInt(R.id.layIsha, "setBackgroundResource", 0)

        } else if (formatedCurrentTime < VariousTask.stringToDateWidget(it.timings.dhuhr) && formatedCurrentTime >= VariousTask.stringToDateWidget(it.timings.fajr)) {

            // From sunrise until dhuhr, all five prayer rows are cleared.
            views.setInt(R.id.layFjr, "setBackgroundResource", 0)
            views.setInt(R.id.layDuhr, "setBackgroundResource", 0)
            views.setInt(R.id.layAsr, "setBackgroundResource", 0)
            views.setInt(R.id.layMagrib, "setBackgroundResource", 0)
            views.setInt(R.id.layIsha, "setBackgroundResource", 0)

        } else if (formatedCurrentTime < VariousTask.stringToDateWidget(it.timings.asr) && formatedCurrentTime >= VariousTask.stringToDateWidget(it.timings.dhuhr)) {

            // Dhuhr period: layDuhr is the only row not cleared.
            views.setInt(R.id.layFjr, "setBackgroundResource", 0)
            views.setInt(R.id.layAsr, "setBackgroundResource", 0)
            views.setInt(R.id.layMagrib, "setBackgroundResource", 0)
            views.setInt(R.id.layIsha, "setBackgroundResource", 0)
            Log.e("widgetViews", "duhr")
        } else if (formatedCurrentTime < VariousTask.stringToDateWidget(it.timings.maghrib) && formatedCurrentTime >= VariousTask.stringToDateWidget(it.timings.asr)) {

            // Asr period, such as 16:00 when asr is 15:30 and maghrib is 18:30.
            views.setInt(R.id.layFjr, "setBackgroundResource", 0)
            views.setInt(R.id.layDuhr, "setBackgroundResource", 0)
            views.setInt(R.id.layMagrib, "setBackgroundResource", 0)
            views.setInt(R.id.layIsha, "setBackgroundResource", 0)

        } else if (formatedCurrentTime < VariousTask.stringToDateWidget(it.timings.isha) && formatedCurrentTime >= VariousTask.stringToDateWidget(it.timings.maghrib)) {

            // From maghrib until isha, only layMagrib keeps its background.
            views.setInt(R.id.layFjr, "setBackgroundResource", 0)
            views.setInt(R.id.layDuhr, "setBackgroundResource", 0)
            views.setInt(R.id.layAsr, "setBackgroundResource", 0)
            views.setInt(R.id.layIsha, "setBackgroundResource", 0)

        } else if (formatedCurrentTime <= VariousTask.stringToDateWidget("23:59") && formatedCurrentTime >= VariousTask.stringToDateWidget(it.timings.isha)) {

            // From isha through 23:59, only layIsha keeps its background.
            views.setInt(R.id.layFjr, "setBackgroundResource", 0)
            views.setInt(R.id.layDuhr, "setBackgroundResource", 0)
            views.setInt(R.id.layAsr, "setBackgroundResource", 0)
            views.setInt(R.id.layMagrib, "setBackgroundResource", 0)

        } else if (formatedCurrentTime < VariousTask.stringToDateWidget(it.timings.fajr)) {

            // After midnight and before fajr, such as 02:00, every prayer row is cleared.
            views.setInt(R.id.layFjr, "setBackgroundResource", 0)
            views.setInt(R.id.layDuhr, "setBackgroundResource", 0)
            views.setInt(R.id.layAsr, "setBackgroundResource", 0)
            views.setInt(R.id.layMagrib, "setBackgroundResource", 0)
            views.setInt(R.id.layIsha, "setBackgroundResource", 0)
        }
    }


    // Instruct the widget manager to update the widget
    appWidgetManager.updateAppWidget(appWidgetId, views)

    // Runs after the view has been pushed, so it does not affect the widget.
    Log.e("COUNTRY_NAME", "" + PersistData.getStringData(context, "country_name"))
}
