/*
 * Checks alarm scheduling against Robolectric's shadow AlarmManager and checks the alarm broadcast
 * path. One test schedules an alarm an hour ahead, reads its trigger time and PendingIntent back,
 * then cancels it. The other stores one alarm and fires the receiver for an unknown id and for the
 * stored id, expecting the service to start only for the stored one. The database singleton is
 * closed and cleared after each test.
 */
package com.melnovex.waqt_al_salaah.database.table

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.melnovex.waqt_al_salaah.database.AlarmDatabase
import com.melnovex.waqt_al_salaah.receiver.CustomAlarmBroadcastReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlarmTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val alarmManager = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @After
    fun close() {
        AlarmDatabase.instance?.close()
        AlarmDatabase.instance = null
    }

    @Test
    fun scheduleSetsTheNextOccurrenceAndCancelRemovesIt() {
        // Hour and minute one hour from now, so the next occurrence falls later today or just
        // after midnight; either way the trigger must lie in the future.
        val inOneHour = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }
        val alarm = Alarm(4, inOneHour.get(Calendar.HOUR_OF_DAY), inOneHour.get(Calendar.MINUTE), "Asr", 1L, false, false, true)

        alarm.schedule(app, false)

        val scheduled = alarmManager.nextScheduledAlarm!!
        val trigger = Calendar.getInstance().apply { timeInMillis = scheduled.triggerAtTime }
        assertEquals(alarm.hour, trigger.get(Calendar.HOUR_OF_DAY))
        assertEquals(alarm.minute, trigger.get(Calendar.MINUTE))
        assertTrue(trigger.timeInMillis > System.currentTimeMillis())
        val intent = shadowOf(scheduled.operation).savedIntent
        assertEquals(CustomAlarmBroadcastReceiver::class.java.name, intent.component!!.className)
        assertEquals(4, intent.getIntExtra("ALARM_ID", 0))

        alarm.cancelAlarm(app)
        assertNull(alarmManager.nextScheduledAlarm)
    }

    @Test
    fun firedAlarmStartsTheServiceOnlyWhileItIsStored() {
        val dao = AlarmDatabase.getDatabase(app).alarmDao()
        AlarmDatabase.executor.submit { dao.insert(Alarm(6, 19, 45, "Isha", 1L, true, false, true)) }.get()

        // Id 7 is never stored and is sent first; if it started the service, the first started
        // intent would carry 7 instead of 6.
        for (id in listOf(7, 6)) {
            app.sendBroadcast(Intent(app, CustomAlarmBroadcastReceiver::class.java)
                .setAction("ACTION_NOTIFY_ALARM").putExtra("ALARM_ID", id).putExtra("TITLE", "Isha"))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val end = System.currentTimeMillis() + 5000
        var started: Intent? = null
        // The service start may come after the broadcast has returned, so this polls for up to
        // five seconds.
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            started = shadowOf(app).nextStartedService
        }
        assertEquals("com.melnovex.waqt_al_salaah.services.CustomAlarmService", started!!.component!!.className)
        assertEquals(6, started.getIntExtra("ALARM_ID", 0))
        // No second start: the broadcast for the unknown id 7 produced none.
        assertNull(shadowOf(app).nextStartedService)
    }
}
