package com.melnovex.waqt_al_salaah.repositories

import android.content.Context
import com.melnovex.waqt_al_salaah.api_services.ApiClient
import com.melnovex.waqt_al_salaah.api_services.ApiInterface
import com.melnovex.waqt_al_salaah.api_services.ServerInfo
import com.melnovex.waqt_al_salaah.models_prayer_response.BasePrayerData
import com.melnovex.waqt_al_salaah.utils.PersistData
import java.util.TimeZone

/**
 * The prayer-times request for the saved place, calculation method and madhab, shared by the
 * prayer-times repository, the widgets and the daily alarm sync.
 */
object CommonPrayerTimes {

    fun getApiService(context: Context): ApiInterface =
        ApiClient.createService(context, ApiInterface::class.java, ServerInfo.getPROXY_ALADHAN_BASE_URL())

    /**
     * Query of prayer-times for the day given as dd-MM-yyyy, in the device's time zone. A setting
     * not saved yet is left out, so the server's default applies.
     */
    fun getParams(context: Context, date: String): Map<String, String> {
        val values = mapOf(
            "latitude" to PersistData.getStringData(context, "latitude"),
            "longitude" to PersistData.getStringData(context, "longitude"),
            "method" to PersistData.getStringData(context, "calculation_method_id"),
            "school" to PersistData.getStringData(context, "mahdab_or_school_id"),
            "date" to date,
            "timezonestring" to TimeZone.getDefault().id
        )
        val params = HashMap<String, String>()
        for ((key, value) in values) {
            if (!value.isNullOrBlank()) params[key] = value.trim()
        }
        return params
    }

    /** Blocking: the days from date on, or null when the call fails. Call it off the main thread. */
    fun getData(context: Context, date: String): BasePrayerData? {
        return try {
            getApiService(context).getPrayerTimes(getParams(context, date)).execute().body()
        } catch (e: Exception) {
            null
        }
    }
}
