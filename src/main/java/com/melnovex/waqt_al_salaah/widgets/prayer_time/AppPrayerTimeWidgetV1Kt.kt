/*
 * Builds and pushes the RemoteViews for the AppPrayerTimeWidgetV1 widget.
 * updateAppPrayerTimeWidgetV1 fills the city, Hijri date, prayer names and prayer times from
 * PersistData in the selected language and wires two tap targets. When a Data response is given,
 * it clears row backgrounds so that only the current period's row keeps the background it has in
 * the layout. getPendingSelfIntent builds the sync-button broadcast that
 * AppPrayerTimeWidgetV1.onReceive matches, and updateHomeWidgetV2 answers that broadcast by
 * rerunning onUpdate for every placed V1 widget. The JvmName fixes the Java class name as
 * AppPrayerTimeWidgetV1Kt.
 */
@file:JvmName("AppPrayerTimeWidgetV1Kt")

package com.melnovex.waqt_al_salaah.widgets.prayer_time

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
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

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private var wifiStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.e("appWidgetId","wifiStateReceiver")
    }
}

/**
 * Called from AppPrayerTimeWidgetV1.onReceive when the sync action arrives. A fresh provider
 * object's onUpdate first draws each id from stored values and then requests type 1 data for it.
 */
internal fun updateHomeWidgetV2(context: Context) {
    val appWidgetManager = AppWidgetManager.getInstance(context)
    val componentName = ComponentName(context, AppPrayerTimeWidgetV1::class.java)
    val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
    val prayerTimeWidget = AppPrayerTimeWidgetV1()
    prayerTimeWidget.onUpdate(
        context,
        AppWidgetManager.getInstance(context),
        appWidgetIds
    )
}

/**
 * The intent targets AppPrayerTimeWidgetV1 with the given action, so a tap comes back to that
 * provider's onReceive, which compares the action with its SYNC_CLICKED string. Because of request
 * code 0 and FLAG_UPDATE_CURRENT, calls with the same action get back one shared PendingIntent,
 * updated in place. FLAG_IMMUTABLE stops the sender from filling in the intent.
 */
fun getPendingSelfIntent(context: Context?, action: String?): PendingIntent? {
    val intent = Intent(context, AppPrayerTimeWidgetV1::class.java)
    intent.action = action
    return PendingIntent.getBroadcast(
        context,
        0,
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}

/**
 * Every call rebuilds the whole view from the layout and stored strings and hands it to
 * updateAppWidget, which replaces the earlier view, so nothing set by a previous call survives.
 * With null data the period highlighting is skipped and all rows show their layout backgrounds;
 * onUpdate always draws this way first.
 */
@SuppressLint("UnspecifiedImmutableFlag")
fun updateAppPrayerTimeWidgetV1(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int, data: Data?
) {
    val widgetText = context.getString(R.string.appwidget_text)
    // Construct the RemoteViews object
    val widgetViews = RemoteViews(context.packageName, R.layout.app_prayer_time_widget_v1)
    val language = PersistData.getStringData(context, AppUtils.SELECTED_LANGUAGE)

    val countryName = PersistData.getStringData(context, "country_name")
    val cityName = PersistData.getStringData(context, "city_name")


    // City and country come from two separate keys joined with ", ". For example, a stored city
    // "Cairo" and country "Egypt" display as "Cairo, Egypt".
    widgetViews.setTextViewText(R.id.tvWidgetCityName, "$cityName, $countryName")
    // This widget reads the key "widget_hijri_date"; the V2 widget fills the same view id from
    // "widget_hijri_date_v2".
    widgetViews.setTextViewText(
        R.id.tvWidgetDate,
        AppUtils.getDigitAsLanguageV2(language, PersistData.getStringData(context, "widget_hijri_date"))
    )


    //below shit added to change text language accordingly selected language
    widgetViews.setTextViewText(
        R.id.tvFajorTime,
        AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(PersistData.getStringData(context, "widget_fajr")))
    )
    // Each stored time goes through formatedTime and then the language-aware AM/PM conversion. The
    // keys are spelled "widget_dhr" and "widget_magrib", and V2 reads the same keys, so both
    // widgets show the same stored times.
    widgetViews.setTextViewText(
        R.id.tvDhuhrTime,
        AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(PersistData.getStringData(context, "widget_dhr")))
    )
    widgetViews.setTextViewText(
        R.id.tvAsrTime,
        AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(PersistData.getStringData(context, "widget_asr")))
    )
    widgetViews.setTextViewText(
        R.id.tvMagribTime,
        AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(PersistData.getStringData(context, "widget_magrib")))
    )
    widgetViews.setTextViewText(
        R.id.tvIshaTime,
        AppUtils.getTimeWithAmPmWithLn(language, AppUtils.formatedTime(PersistData.getStringData(context, "widget_isha")))
    )

    // If no language is stored, language!! throws here. The exception reaches onUpdate's catch,
    // which logs it, so updateAppWidget is never called for that id. The number passed with each
    // label runs 1 to 5 in row order.
    widgetViews.setTextViewText(
        R.id.tvFajor,
        VariousTask.getLocalizedText(language!!, 1, context.getString(R.string.fajr))
    )
    widgetViews.setTextViewText(
        R.id.tvDhuhr,
        VariousTask.getLocalizedText(language, 2, context.getString(R.string.duhr))
    )
    widgetViews.setTextViewText(
        R.id.tvAsr,
        VariousTask.getLocalizedText(language, 3, context.getString(R.string.asr))
    )
    widgetViews.setTextViewText(
        R.id.tvMagrib,
        VariousTask.getLocalizedText(language, 4, context.getString(R.string.magrib))
    )
    widgetViews.setTextViewText(
        R.id.tvIsha,
        VariousTask.getLocalizedText(language, 5, context.getString(R.string.isha))
    )

    // The AM/PM label is the result of getDayOfWeek called with the pattern "aa", converted for
    // the language in the same way as the times.
    widgetViews.setTextViewText(R.id.textClockAmPm,
        AppUtils.getTimeWithAmPmWithLn(language, VariousTask.getDayOfWeek("aa")))
    // Link button click to intent
    widgetViews.setOnClickPendingIntent(
        R.id.btnExp, getPendingSelfIntent(
            context, "automaticWidgetSyncButtonClick"
        )
    )
    // Tapping layWidgetMain opens StarterActivity. The V2 widget uses the same request code 12,
    // intent and flag, so both widgets resolve to one PendingIntent.
    val commLauncherActivity = Intent(context, StarterActivity::class.java)
    widgetViews.setOnClickPendingIntent(
        R.id.layWidgetMain,
        PendingIntent.getActivity(context, 12, commLauncherActivity, PendingIntent.FLAG_MUTABLE)
    )

    // Highlighting needs a Data response. The current clock time is cut to "HH:mm" and passed
    // through the same stringToDateWidget helper as the timings, so the comparisons work at minute
    // precision.
    if(data!=null) {
                val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(
                    Calendar.getInstance().time
                )

                val currentTimeDate: Date = VariousTask.stringToDateWidget(time)
                val fajrTimeDate: Date = VariousTask.stringToDateWidget(data.timings.fajr)
                val sunriseTimeDate: Date = VariousTask.stringToDateWidget(data.timings.sunrise)
                val duhrTimeDate: Date = VariousTask.stringToDateWidget(data.timings.dhuhr)
                val asrTimeDate: Date = VariousTask.stringToDateWidget(data.timings.asr)
                val magribTimeDate: Date = VariousTask.stringToDateWidget(data.timings.maghrib)
                val ishaTimeDate: Date = VariousTask.stringToDateWidget(data.timings.isha)
                // "23:59" is the upper bound of the Isha period. A clock string cut to hours and
                // minutes can never exceed it.
                val nightTimeDate: Date = VariousTask.stringToDateWidget("23:59")

                // The branches are tested top to bottom, so each later branch only sees times the
                // earlier ones left. Take fajr 04:30, sunrise 06:00, dhuhr 12:00, asr 15:30,
                // maghrib 18:30 and isha 20:00: at 05:00 this branch clears the other four rows,
                // so the Fajr row keeps its background. A background resource of 0 removes a
                // view's background.
                if (currentTimeDate.time < sunriseTimeDate.time && currentTimeDate.time >= fajrTimeDate.time) {

                    //FAJAR
                    widgetViews.setInt(
                        R.id.layDuhrPray,
                        "setBackgroundResource",
                        0
                    )
                    widgetViews.setInt(
                        R.id.layAsrPray,
                        "setBackgroundResource",
                        0
                    )
                    widgetViews.setInt(
                        R.id.layMagribPray,
                        "setBackgroundResource",
                        0
                    )
                    widgetViews.setInt(
                        R.id.layIshaPray,
                        "setBackgroundResource",
                        0
                    )
                } else if (currentTimeDate.time < duhrTimeDate.time && currentTimeDate.time >= fajrTimeDate.time) {

                    //SUNRISE
                    widgetViews.setInt(
                        R.id.layFjrPray,
                        "setBackgroundResource",
                        0
                    )
                    // This branch covers sunrise up to dhuhr, such as 09:00, because the first
                    // branch already took fajr to sunrise. All five prayer rows are cleared, so
                    // none stands out.
                    widgetViews.setInt(
                        R.id.layDuhrPray,
                        "setBackgroundResource",
                        0
                    )

                    widgetViews.setInt(
                        R.id.layAsrPray,
                        "setBackgroundResource",
                        0
                    )
                    widgetViews.setInt(
                        R.id.layMagribPray,
                        "setBackgroundResource",
                        0
                    )
                    widgetViews.setInt(
                        R.id.layIshaPray,
                        "setBackgroundResource",
                        0
                    )
                } else if (currentTimeDate.time < asrTimeDate.time && currentTimeDate.time >= duhrTimeDate.time) {

                    //Duhr
                    widgetViews.setInt(
                        R.id.layFjrPray,
                        "setBackgroundResource",
                        0
                    )
                    // Dhuhr period: at 13:00 with the example times, every row except the Dhuhr
                    // row is cleared.
                    widgetViews.setInt(
                        R.id.layAsrPray,
                        "setBackgroundResource",
                        0
                    )
                    widgetViews.setInt(
                        R.id.layMagribPray,
                        "setBackgroundResource",
                        0
                    )
                    widgetViews.setInt(
                        R.id.layIshaPray,
                        "setBackgroundResource",
                        0
                    )
                    Log.e("widgetViews", "duhr")

                } else if (currentTimeDate.time < magribTimeDate.time && currentTimeDate.time >= asrTimeDate.time) {

                    //ASR
                    widgetViews.setInt(
                        R.id.layFjrPray,
                        "setBackgroundResource",
                        0
                    )
                    // Asr period, such as 16:00 when asr is 15:30 and maghrib is 18:30; only the
                    // Asr row keeps its background.
                    widgetViews.setInt(
                        R.id.layDuhrPray,
                        "setBackgroundResource",
                        0
                    )
                    widgetViews.setInt(
                        R.id.layMagribPray,
                        "setBackgroundResource",
                        0
                    )
                    widgetViews.setInt(
                        R.id.layIshaPray,
                        "setBackgroundResource",
                        0
                    )

                } else if (currentTimeDate.time < ishaTimeDate.time && currentTimeDate.time >= magribTimeDate.time) {


                    //MAGRIB
                    widgetViews.setInt(
                        R.id.layFjrPray,
                        "setBackgroundResource",
                        0
                    )
                    // From maghrib until isha, only the Magrib row is left untouched.
                    widgetViews.setInt(
                        R.id.layDuhrPray,
                        "setBackgroundResource",
                        0
                    )
                    widgetViews.setInt(
                        R.id.layAsrPray,
                        "setBackgroundResource",
                        0
                    )

                    widgetViews.setInt(
                        R.id.layIshaPray,
                        "setBackgroundResource",
                        0
                    )
                } else if (currentTimeDate.time <= nightTimeDate.time && currentTimeDate.time >= ishaTimeDate.time) {


                    //ISHA
                    widgetViews.setInt(
                        R.id.layFjrPray,
                        "setBackgroundResource",
                        0
                    )
                    // From isha through 23:59 the Isha row keeps its background. After midnight,
                    // the time falls to the before-fajr branch instead.
                    widgetViews.setInt(
                        R.id.layDuhrPray,
                        "setBackgroundResource",
                        0
                    )
                    widgetViews.setInt(
                        R.id.layAsrPray,
                        "setBackgroundResource",
                        0
                    )
                    widgetViews.setInt(
                        R.id.layMagribPray,
                        "setBackgroundResource",
                        0
                    )

                } else if (currentTimeDate.time < fajrTimeDate.time) {
                    // Before fajr, such as 02:00, all five rows are cleared, so the late-night
                    // hours show no highlighted prayer.
                    widgetViews.setInt(
                        R.id.layFjrPray,
                        "setBackgroundResource",
                        0
                    )
                    widgetViews.setInt(
                        R.id.layDuhrPray,
                        "setBackgroundResource",
                        0
                    )
                    widgetViews.setInt(
                        R.id.layAsrPray,
                        "setBackgroundResource",
                        0
                    )
                    widgetViews.setInt(
                        R.id.layMagribPray,
                        "setBackgroundResource",
                        0
                    )
                    widgetViews.setInt(
                        R.id.layIshaPray,
                        "setBackgroundResource",
                        0
                    )
                }


    }



        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, widgetViews)


    // Runs after the view has been pushed, so this read does not affect what the widget shows.
    Log.e("COUNTRY_NAME",""+PersistData.getStringData(context, "country_name"))
}
