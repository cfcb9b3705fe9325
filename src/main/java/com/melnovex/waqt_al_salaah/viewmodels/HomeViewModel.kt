/*
 * Holds home-screen state: the city name, prayer times for a day and the next day from
 * PrayerTimesRepository, and alarms from AlarmDatabase. init(context) must run first, since it
 * creates the repository, database and LiveData fields; before it, getAlarms throws and
 * getNextDayPrayerTimesApi does nothing. Network loads run on coroutineIOScope, which onCleared
 * cancels.
 */
package com.melnovex.waqt_al_salaah.viewmodels

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melnovex.waqt_al_salaah.database.AlarmDatabase
import com.melnovex.waqt_al_salaah.database.table.Alarm
import com.melnovex.waqt_al_salaah.models_prayer_response.ResponsePrayerTimes
import com.melnovex.waqt_al_salaah.repositories.PrayerTimesRepository
import com.melnovex.waqt_al_salaah.utils.PersistData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.loadPrayerTimesCoroutine

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    var prayerTimesRepository: PrayerTimesRepository? = null
    private var mText: MutableLiveData<String>? = null
    val text: LiveData<String>?
        get() = mText
    var responsePrayerTimesLiveData: LiveData<ResponsePrayerTimes?>? = null
        private set
    var nextDayResponsePrayerTimesLiveData: LiveData<ResponsePrayerTimes?>? = null
        private set
    var database: AlarmDatabase? = null
    var alarmsData: LiveData<List<Alarm>?>? = null
        private set

    /**
     * onCleared cancels only coroutineIOScope, so work started here keeps running after the model
     * is cleared.
     */
    val coroutineMainScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob())


    val coroutineIOScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun getAlarms(): LiveData<List<Alarm>?>? {
        // Replaces alarmsData with a fresh query LiveData on each call.
        alarmsData = database!!.alarmDao().getAlarms()
        return alarmsData
    }


    fun getNextDayPrayerTimesApi(context: Context?, date_or_timestamp: String?) {
        coroutineIOScope.launch {
            prayerTimesRepository?.getNextDayPrayerTimesApiCall(context, date_or_timestamp)
        }
    }

    fun getPrayerTimesApi(context: Context, date_or_timestamp: String) {
        coroutineIOScope.launch {
            // Calls the top-level loader rather than the repository, so this path does not need
            // init to have run.
            loadPrayerTimesCoroutine(context, date_or_timestamp)
        }
    }



    fun init(context: Context?) {
        prayerTimesRepository = PrayerTimesRepository(context)
        responsePrayerTimesLiveData = prayerTimesRepository!!.prayerTimesLiveData
        mText = MutableLiveData()
        // Sets the value with setValue, so init must be called on the main thread.
        mText!!.value = PersistData.getStringData(context, "city_name")
        // Opens the database with the Application rather than the passed context.
        database = AlarmDatabase.getDatabase(getApplication())
        nextDayResponsePrayerTimesLiveData = prayerTimesRepository!!.nextDayPrayerTimesLiveData
    }

    override fun onCleared() {
        super.onCleared()
        coroutineIOScope.cancel()
    }
}
