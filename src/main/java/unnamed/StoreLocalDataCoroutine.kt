/*
 * Serializes a response to a string and inserts it into the cache table as a new row under key,
 * stamped with the current date and time, then logs the key.
 */
package unnamed

import android.util.Log
import com.melnovex.waqt_al_salaah.database.table.CacheDataModel
import com.melnovex.waqt_al_salaah.models_prayer_response.ResponseShuhoorIftar
import com.melnovex.waqt_al_salaah.repositories.SehriIftarTimesRepository
import com.melnovex.waqt_al_salaah.utils.VariousTask

suspend fun SehriIftarTimesRepository.storeLocalDataCoroutine(
    key: String,
    response: ResponseShuhoorIftar
) {
    database!!.cacheDataDao().addCache(
        CacheDataModel(
            0,
            key,
            VariousTask.parseObjectToString(response),
            "ACME",
            null,
            VariousTask.getDateToday("yyyy-MM-dd-HH:mm:ss")
        )
    )
    // The log line is written only after addCache returns, so a failing insert skips it.
    Log.d("storeDataToLocal", "stored data $key")
}
