/*
 * Looks up the alarm whose ID comes in the intent's ALARM_ID extra and starts the receiver's alarm
 * service only when the repository finds it.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import com.melnovex.waqt_al_salaah.database.PrayerAlarmRepository
import com.melnovex.waqt_al_salaah.receiver.CustomAlarmBroadcastReceiver

fun alarmExistenceCheck(
    intent: Intent?,
    context: Context,
    receiver: CustomAlarmBroadcastReceiver
) {
    val alarmID = intent?.getIntExtra("ALARM_ID", 0)
    val repository = PrayerAlarmRepository(context.applicationContext as Application)
    // A missing extra gives ID 0, while a null intent makes alarmID null so the !! throws before
    // any lookup or log.
    val alarm = repository.isAlarmExist(alarmID!!)
    if (alarm != null) {
        receiver.startAlarmService(context, intent)
    }
    Log.d("isExist", "$alarmID - $alarm")
}
