package com.melnovex.waqt_al_salaah.repositories

import android.content.Context
import android.util.Log
import com.melnovex.waqt_al_salaah.utils.VariousTask
import kotlin.jvm.internal.Ref

/**
 * Serves Suhoor/Iftar times from the cache row titled by cacheKey and posts them to
 * prayerTimesLiveData, falling back to the API call.
 */
class SuhoorIftarCacheLoader(
    val repository: SehriIftarTimesRepository,
    val cacheKey: Int,
    val hijriAdjustRef: Ref.IntRef,
    val context: Context,
    val month: Int,
    val year: Int
) {
    fun load() {
        val cache = repository.database?.cacheDataDao()?.getCacheTitleWise("$cacheKey")
        if (cache != null) {
            val cacheModel = VariousTask.parseShuhoorIftarModel(cache.dateOfData)
            // Cached times are reused only if they were built with the current Hijri adjustment;
            // otherwise they are refetched for the same key, month and year.
            if (hijriAdjustRef.element == cacheModel.hijriAdjustValue) {
                SehriIftarTimesRepository.responseShuhoorIftar = cacheModel
                repository.prayerTimesLiveData.postValue(SehriIftarTimesRepository.responseShuhoorIftar)
            } else repository.getSehriIftarTimesApiCallEngBased(context, cacheKey, month, year)
        } else repository.getSehriIftarTimesApiCallEngBased(context, cacheKey, month, year)
        Log.d("storeDataToLocal", "cacheDataForSuhoor $cache")
    }
}
