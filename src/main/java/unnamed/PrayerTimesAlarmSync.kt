/*
 * Gets prayer times for today's date, formatted as dd-MM-yyyy in the US locale, and passes the
 * first day's entry with all stored alarms to AlarmUpdate when both exist, then logs that entry's
 * timestamp and the alarm count.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.melnovex.waqt_al_salaah.database.AlarmDatabase
import com.melnovex.waqt_al_salaah.repositories.CommonPrayerTimes
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AlarmUpdate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun prayerTimesAlarmSync(context: Context) {
    val passDate = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Calendar.getInstance().time)
    val prayerTimes = CommonPrayerTimes.getData(context, passDate)
    // Stays null when the fetch fails or returns no days, and that skips the update.
    val forError = prayerTimes?.data?.getOrNull(0)

    val alarmDB = AlarmDatabase.getDatabase(context)
    // The !! throws if the DAO returns null; an empty list only skips the update.
    val forUpdate = alarmDB.alarmDao().getAlarmsV2()!!
    if (forUpdate.isNotEmpty() && forError != null) {
        AlarmUpdate.updateAlarmIfNeeded(forUpdate, forError, alarmDB, context)
    }

    Log.d("dataResU", "forUpdate${forError?.date?.timestamp}\n${forUpdate.size}")
}
