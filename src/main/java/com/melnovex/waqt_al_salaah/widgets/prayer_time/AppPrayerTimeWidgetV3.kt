/*
 * Builds the prayer-time widget from values stored in PersistData: city and country, Hijri date,
 * five prayer times, and their names in the selected language. onUpdate first redraws each widget
 * id from stored values with no Data. It then starts WidgetsAPITask.getWidgetData for widget
 * number 3, with a WidgetUpdateCallback made for that id. When updateAppPrayerTimeWidgetV3 gets
 * Data, it also compares the current time with that Data's timings and clears row backgrounds, so
 * that at most the current prayer's row keeps its layout background. Tapping the widget opens
 * StarterActivity.
 */
package com.melnovex.waqt_al_salaah.widgets.prayer_time

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.StarterActivity
import com.melnovex.waqt_al_salaah.models_prayer_response.Data
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.VariousTask
import unnamed.WidgetUpdateCallback
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AppPrayerTimeWidgetV3 : AppWidgetProvider() {
    /**
     * The widget is drawn from stored values first, so it shows something at once. The fetch then
     * runs on a background coroutine, and this loop does not wait for it.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Each id has its own try, so an exception for one id is logged and the ids after it
        // are still updated.
        // update each of the widgets
        for (appWidgetId in appWidgetIds) {
            try {
                updateAppPrayerTimeWidgetV3(context, appWidgetManager, appWidgetId, null)
                Log.e("appWidgetId", "" + appWidgetId)
                // The callback is built for each id from that id and the manager. The 3 is the
                // widget number handed on to WidgetDataUpdater.
                WidgetsAPITask.getWidgetData(context, 3, WidgetUpdateCallback(context, appWidgetManager, appWidgetId, 2))
            } catch (throwable: Exception) {
                Log.e("appWidgetId", "update failed for " + appWidgetId, throwable)
            }
        }
    }

    override fun onDisabled(context: Context) {
    }

    override fun onEnabled(context: Context) {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

/**
 * Only writes a log line for each broadcast it receives.
 */
private val wifiStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.e("appWidgetId", "wifiStateReceiver")
    }
}

/**
 * Each call builds a new RemoteViews from the layout, so changes from an earlier call, such as
 * cleared backgrounds, are gone and must be applied again. When data is null, only the stored text
 * and the click target are set.
 */
internal fun updateAppPrayerTimeWidgetV3(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, data: Data?) {
    val widgetText = context.getString(R.string.appwidget_text)

    val views = RemoteViews(context.packageName, R.layout.app_prayer_time_widget_v3)

    // Read once and used for digits, time text and prayer names.
    val language = PersistData.getStringData(context, AppUtils.SELECTED_LANGUAGE)
    views.setTextViewText(R.id.tvWidgetCityName, PersistData.getStringData(context, "city_name")+", "+PersistData.getStringData(context, "country_name"))
    views.setTextViewText(R.id.tvWidgetDate, AppUtils.getDigitAsLanguageV2(language, PersistData.getStringData(context, "widget_hijri_date")))

    // Each stored time goes through formatedTime and then getTimeWithAmPmWithLn in the selected
    // language.
    views.setTextViewText(R.id.tvFajorTime, AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(PersistData.getStringData(context, "widget_fajr"))))
    views.setTextViewText(R.id.tvDhuhrTime, AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(PersistData.getStringData(context, "widget_dhr"))))
    views.setTextViewText(R.id.tvAsrTime, AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(PersistData.getStringData(context, "widget_asr"))))
    views.setTextViewText(R.id.tvMagribTime, AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(PersistData.getStringData(context, "widget_magrib"))))
    views.setTextViewText(R.id.tvIshaTime, AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(PersistData.getStringData(context, "widget_isha"))))


    // The !! throws when no language is stored. onUpdate's try catches it, and updateAppWidget is
    // never reached for this id.
    views.setTextViewText(R.id.tvFajor, VariousTask.getLocalizedText(language!!, 1, context.getString(R.string.fajr)))
    views.setTextViewText(R.id.tvDhuhr, VariousTask.getLocalizedText(language, 2, context.getString(R.string.duhr)))
    views.setTextViewText(R.id.tvAsr, VariousTask.getLocalizedText(language, 3, context.getString(R.string.asr)))
    views.setTextViewText(R.id.tvMagrib, VariousTask.getLocalizedText(language, 4, context.getString(R.string.magrib)))
    views.setTextViewText(R.id.tvIsha, VariousTask.getLocalizedText(language, 5, context.getString(R.string.isha)))


    val intent: Intent = Intent(context, StarterActivity::class.java)
    // Every call uses request code 12 with an equal Intent, so repeated calls match the same
    // PendingIntent.
    val pendingIntent = PendingIntent.getActivity(context, 12, intent, PendingIntent.FLAG_MUTABLE)


    views.setOnClickPendingIntent(R.id.layWidgetMain, pendingIntent)

    data?.let {
        // Seconds are dropped, and the time is in 24-hour form, so it goes through the same
        // stringToDateWidget as the timings before comparing.
        val currentTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Calendar.getInstance().time)
        val formatedCurrentTime = VariousTask.stringToDateWidget(currentTime)
        // The branches are tested in order, and each relies on the ones before it. From fajr up to
        // sunrise, every row but Fajr's is cleared. If the timings are out of order and no branch
        // matches, nothing is cleared.
        if (formatedCurrentTime < VariousTask.stringToDateWidget(it.timings.sunrise) && formatedCurrentTime >= VariousTask.stringToDateWidget(it.timings.fajr)) {

            views.setInt(R.id.layDuhrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layAsrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layMagribPray, "setBackgroundResource", 0)
            views.setInt(R.id.layIshaPray, "setBackgroundResource", 0)

        } else if (formatedCurrentTime < VariousTask.stringToDateWidget(it.timings.dhuhr) && formatedCurrentTime >= VariousTask.stringToDateWidget(it.timings.fajr)) {

            // This branch is reached between sunrise and dhuhr, because the branch above already
            // took fajr to sunrise. All five rows are cleared.
            views.setInt(R.id.layFjrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layDuhrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layAsrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layMagribPray, "setBackgroundResource", 0)
            views.setInt(R.id.layIshaPray, "setBackgroundResource", 0)

        } else if (formatedCurrentTime < VariousTask.stringToDateWidget(it.timings.asr) && formatedCurrentTime >= VariousTask.stringToDateWidget(it.timings.dhuhr)) {

            // Example: at 13:30 with sunrise 06:00, dhuhr 12:10 and asr 15:40, the first two tests
            // fail and this one holds. The Duhr row keeps its background.
            views.setInt(R.id.layFjrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layAsrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layMagribPray, "setBackgroundResource", 0)
            views.setInt(R.id.layIshaPray, "setBackgroundResource", 0)
            Log.e("widgetViews", "duhr")
        } else if (formatedCurrentTime < VariousTask.stringToDateWidget(it.timings.maghrib) && formatedCurrentTime >= VariousTask.stringToDateWidget(it.timings.asr)) {

            // From asr up to maghrib, the Asr row keeps its background.
            views.setInt(R.id.layFjrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layDuhrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layMagribPray, "setBackgroundResource", 0)
            views.setInt(R.id.layIshaPray, "setBackgroundResource", 0)

        } else if (formatedCurrentTime < VariousTask.stringToDateWidget(it.timings.isha) && formatedCurrentTime >= VariousTask.stringToDateWidget(it.timings.maghrib)) {

            // From maghrib up to isha, the Magrib row keeps its background.
            views.setInt(R.id.layFjrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layDuhrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layAsrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layIshaPray, "setBackgroundResource", 0)

        } else if (formatedCurrentTime <= VariousTask.stringToDateWidget("23:59") && formatedCurrentTime >= VariousTask.stringToDateWidget(it.timings.isha)) {

            // From isha through 23:59 inclusive, the Isha row keeps its background.
            views.setInt(R.id.layFjrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layDuhrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layAsrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layMagribPray, "setBackgroundResource", 0)

        } else if (formatedCurrentTime < VariousTask.stringToDateWidget(it.timings.fajr)) {

            // After midnight and before fajr, all five rows are cleared.
            views.setInt(R.id.layFjrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layDuhrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layAsrPray, "setBackgroundResource", 0)
            views.setInt(R.id.layMagribPray, "setBackgroundResource", 0)
            views.setInt(R.id.layIshaPray, "setBackgroundResource", 0)
        }

    }


    // Instruct the widget manager to update the widget
    appWidgetManager.updateAppWidget(appWidgetId, views)

    Log.e("COUNTRY_NAME", "" + PersistData.getStringData(context, "country_name"))
}
