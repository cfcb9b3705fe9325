/*
 * Maps prayer-alarm ids to times taken from a fetched Data response and rewrites stored alarms to
 * match them. getAlarmTime turns an alarm id into a colon-separated time string from data.timings.
 * updateAlarmIfNeeded passes each Alarm in a list through it, saves the new hour and minute
 * through the AlarmDatabase DAO and reschedules the alarm. getPrayersTime schedules one fixed
 * alarm and starts a background prayer-time sync.
 */
package com.melnovex.waqt_al_salaah.widgets.prayer_time

import android.content.Context
import android.util.Log

import com.melnovex.waqt_al_salaah.database.AlarmDatabase
import com.melnovex.waqt_al_salaah.database.table.Alarm
import com.melnovex.waqt_al_salaah.models_prayer_response.Data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.prayerTimesAlarmSync

object AlarmUpdate {
    /**
     * Ids 1 to 7 select fajr, sunrise, dhuhr, asr, maghrib, isha and the computed midnight, and
     * they are checked only after 101 and 102. Both 5 and 102 give maghrib, and any other id
     * returns null. For example, getAlarmTime(3, d) returns d.timings.dhuhr.
     */
    fun getAlarmTime(id: Int, mData:Data): String? {
        var time: String? = null
        // ids 101 and 102 map to the imsak and maghrib times
        if (id == 101) {
            time = mData.timings.imsak
        } else if (id == 102) {
            time = mData.timings.maghrib
        } else {
            when (id) {
                1 -> {
                    time = mData.timings.fajr
                }
                2 -> {
                    time = mData.timings.sunrise
                }
                3 -> {
                    time = mData.timings.dhuhr
                }
                4 -> {
                    time = mData.timings.asr
                }
                5 -> {
                    time = mData.timings.maghrib
                }
                6 -> {
                    time = mData.timings.isha
                }
                7 -> {
                    time = mData.timings.calculatedMidNight()
                }
                else -> {}
            }
        }
        return time

    }

    /**
     * Every alarm whose id maps to a time is overwritten, whether or not its hour and minute
     * already match; ids with no time are skipped. The try wraps the whole loop, so the first
     * exception ends it and the later alarms in the list stay unchanged.
     */
    fun updateAlarmIfNeeded(
        list: List<Alarm>,
        data: Data,
        database: AlarmDatabase,
        context: Context
    ): Boolean {
        try {
            for (i in 0 until list.size) {
                val time = getAlarmTime(list[i].alarmId, data)
                if (time != null) {
                    // "HH:mm" split into hour and minute
                    val parts = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // A time without a colon leaves parts with one element, so parts[1] throws and
                    // the catch ends the loop. A time of "05:12" gives 5 and 12.
                    val newHour = parts[0].toInt()
                    val newMinute = parts[1].toInt()
                    val hour = list[i].hour
                    val minute = list[i].minute
                    // The padded text is used only in the log line: stored hour 7 and minute 5
                    // print as "07:05".
                    var hourText = "" + hour
                    var minuteText = "" + minute
                    if (hour < 10) {
                        hourText = "0$hour"
                    }
                    if (minute < 10) {
                        minuteText = "0$minuteText"
                    }
                    Log.e("dataResU", "date not equal $hourText:$minuteText - $time updating alarm: $time")
                    // The new Alarm keeps the old id and title and takes the current time in
                    // milliseconds and the flags true, false, true.
                    val alarm = Alarm(
                        list[i].alarmId,
                        newHour,
                        newMinute,
                        list[i].title,
                        System.currentTimeMillis(),
                        true,
                        false,
                        true
                    )
                    // The row is written before updateSchedule runs, and both calls receive the
                    // same Alarm object.
                    database.alarmDao().update(alarm)
                    alarm.updateSchedule(context, false)
                }
            }
        } catch (e: Exception) {
            Log.e("exception", e.toString())
        }
        // Returns false on every path, even after alarms were updated.
        return false
    }

    /**
     * Schedules alarm id 123 for hour 1, minute 5, then starts prayerTimesAlarmSync on the IO
     * dispatcher without waiting for it. The new scope is not kept, so nothing here can cancel
     * that sync.
     */
    fun getPrayersTime(context: Context) {
        // scheduling alarms
        val alarmModel = Alarm(
            123,
            1,
            5,
            "AlarmUpdate",
            System.currentTimeMillis(),
            true,
            false,
            true
        )
        alarmModel.schedule(context, false)
        CoroutineScope(Dispatchers.IO).launch {
            prayerTimesAlarmSync(context)
        }
    }
}
