package com.melnovex.waqt_al_salaah.repositories

import android.content.Context
import com.melnovex.waqt_al_salaah.api_services.ApiClient
import com.melnovex.waqt_al_salaah.api_services.ApiInterface
import com.melnovex.waqt_al_salaah.api_services.ServerInfo
import com.melnovex.waqt_al_salaah.models_prayer_response.BasePrayerData
import com.melnovex.waqt_al_salaah.utils.PersistData
import java.util.TimeZone

/**
 * The prayer-times request for the saved place, method and school: the date asked for and the
 * days after it.
 */
object CommonPrayerTimes {

    fun getApiService(context: Context): ApiInterface =
        ApiClient.createService(context, ApiInterface::class.java, ServerInfo.getPROXY_ALADHAN_BASE_URL())

    /** Query of prayer-times for [date] (dd-MM-yyyy), read from the saved settings. */
    fun getParams(context: Context, date: String): Map<String, String> {
        val params = HashMap<String, String>()
        params["latitude"] = PersistData.getStringData(context, "latitude").trim()
        params["longitude"] = PersistData.getStringData(context, "longitude").trim()
        params["method"] = PersistData.getStringData(context, "calculation_method_id")
        params["school"] = PersistData.getStringData(context, "mahdab_or_school_id")
        params["date"] = date
        params["timezonestring"] = TimeZone.getDefault().id
        return params
    }

    /** The same request, answered on the calling thread; null when it fails. */
    fun getData(context: Context, date: String): BasePrayerData? =
        try {
            getApiService(context).getPrayerTimes(getParams(context, date)).execute().body()
        } catch (e: Exception) {
            null
        }
}
