/*
 * Delivers prayer times for a date to the repository's LiveData. It tries the response held in
 * MainActivity's shared fields first, then a cached database row, and only after both miss does it
 * launch a fetch. The memory and cache paths also refresh MainActivity.responsePrayerTimes and
 * dateOrTimestamp, so later calls for the same date hit memory.
 */
package unnamed

import android.content.Context
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.melnovex.waqt_al_salaah.models_prayer_response.ResponsePrayerTimes
import com.melnovex.waqt_al_salaah.utils.VariousTask
import com.melnovex.waqt_al_salaah.viewmodels.HomeViewModel
import kotlinx.coroutines.launch

suspend fun HomeViewModel.loadPrayerTimesCoroutine(context: Context, date: String) {
    // A memory hit needs both a stored response and a matching date; a response kept for another
    // date falls through to the cache.
    if (MainActivity.responsePrayerTimes != null && MainActivity.dateOrTimestamp == date) {
        // postValue hands the value to observers on the main thread later, so it can be called
        // from whatever thread this suspend function runs on.
        prayerTimesRepository!!.responsePrayerTimesMutableLiveData.postValue(MainActivity.responsePrayerTimes)
        return
    }
    // A cached row's JSON replaces the shared response's data, and the response object is created
    // first if it is absent.
    database!!.cacheDataDao().getCacheDateWise(date)?.apply {
        val parseDataModel = VariousTask.parseDataModel("$jsonData")
        if (MainActivity.responsePrayerTimes == null) {
            MainActivity.responsePrayerTimes = ResponsePrayerTimes()
        }
        MainActivity.responsePrayerTimes!!.data = parseDataModel
        prayerTimesRepository!!.responsePrayerTimesMutableLiveData.postValue(MainActivity.responsePrayerTimes)
        MainActivity.dateOrTimestamp = date
        return
    }

    // Nothing cached for this date: load it in the main scope
    coroutineMainScope.launch {
        // launch does not suspend this function, so it returns before fetchPrayerTimes has
        // finished.
        fetchPrayerTimes(context, this@loadPrayerTimesCoroutine, date)
    }
}
