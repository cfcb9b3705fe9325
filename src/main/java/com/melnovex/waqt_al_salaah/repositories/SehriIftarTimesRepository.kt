package com.melnovex.waqt_al_salaah.repositories

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.kizitonwose.calendarview.utils.Preferences
import com.melnovex.waqt_al_salaah.api_services.ApiClient
import com.melnovex.waqt_al_salaah.api_services.ApiInterface
import com.melnovex.waqt_al_salaah.api_services.ServerInfo
import com.melnovex.waqt_al_salaah.database.AlarmDatabase
import com.melnovex.waqt_al_salaah.models_prayer_response.ResponseShuhoorIftar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import unnamed.storeLocalDataCoroutine

/**
 * Sehri/Iftar times of a month for the saved place, cached in Room under the Hijri month
 * (cacheKey) together with the Hijri adjustment they were loaded under.
 */
class SehriIftarTimesRepository(context: Context, var database: AlarmDatabase?) {

    val prayerTimesLiveData = MutableLiveData<ResponseShuhoorIftar>()

    val apiInterface: ApiInterface =
        ApiClient.createService(context, ApiInterface::class.java, ServerInfo.getPROXY_ALADHAN_BASE_URL())

    private val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        var responseShuhoorIftar = ResponseShuhoorIftar()
    }

    /** The Hijri adjustment in force: the server's plus the user's, as the screens apply it. */
    private fun hijriAdjustment(context: Context): Int {
        val preferences = Preferences(context)
        return preferences.hijriDateAdjustment + preferences.hijriAdjustByUser
    }

    /** Cached times when they match today's adjustment, else the server's; off the main thread. */
    fun checkSuhoorDataToLocal(context: Context, cacheKey: Int, month: Int, year: Int) {
        val hijriAdjust = Ref.IntRef()
        hijriAdjust.element = hijriAdjustment(context)
        scope.launch {
            SuhoorIftarCacheLoader(this@SehriIftarTimesRepository, cacheKey, hijriAdjust, context, month, year).load()
        }
    }

    /**
     * Blocking: the month (counted from 0, as the screen passes it) of year from the server, with
     * the Hijri dates shifted by the adjustment. Kept under cacheKey and posted; null on failure.
     */
    fun getSehriIftarTimesApiCallEngBased(context: Context, cacheKey: Int, month: Int, year: Int) {
        val adjustment = hijriAdjustment(context)
        val params = HashMap(CommonPrayerTimes.getParams(context, ""))
        params["month"] = "$month"
        params["year"] = "$year"
        params["adjustment"] = "$adjustment"
        val response = try {
            apiInterface.getSehriIftarTimesResponse("calendar", params).execute().body()
        } catch (e: Exception) {
            null
        }
        if (response?.data != null) {
            response.hijriAdjustValue = adjustment
            responseShuhoorIftar = response
            scope.launch {
                // The new times take the place of the key's older row, which the loader reads first.
                database?.cacheDataDao()?.getCacheTitleWise("$cacheKey")?.let { database?.cacheDataDao()?.deleteCache(it) }
                storeLocalDataCoroutine("$cacheKey", response)
            }
        }
        prayerTimesLiveData.postValue(response)
    }
}
