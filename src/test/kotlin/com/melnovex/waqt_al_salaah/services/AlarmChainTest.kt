/*
 * Follows the alarm chain under Robolectric. An Alarm row is stored in Room and scheduled with
 * AlarmManager, and the fired alarm makes the receiver start CustomAlarmService, whose foreground
 * notification carries a full-screen AlarmActivity and a snooze action. The tests also cover
 * stopping by a full swipe of the activity's seek bar, the daily resync alarm that moves stored
 * alarms to the server's times, and CustomRescheduleAlarmsService setting every stored alarm
 * again. Room work goes through io on AlarmDatabase.executor, and asynchronous effects are awaited
 * with waitFor, which idles the main looper. reset drops the database singleton, grants
 * notifications and turns the alarm volume up before each test, and close closes that database
 * afterwards.
 */
package com.melnovex.waqt_al_salaah.services

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import com.melnovex.waqt_al_salaah.activities.AlarmActivity
import com.melnovex.waqt_al_salaah.database.AlarmDatabase
import com.melnovex.waqt_al_salaah.database.table.Alarm
import com.melnovex.waqt_al_salaah.repositories.CommonPrayerTimes
import com.melnovex.waqt_al_salaah.utils.PersistData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubserver.ReplacementServer
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Calendar
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class AlarmChainTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The shadow records every alarm set through the application's AlarmManager and can fire them.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Submits block to the database executor and blocks on get; an exception inside comes back
     * wrapped in an ExecutionException.
     */
    private fun <T> io(block: () -> T): T = AlarmDatabase.executor.submit(Callable { block() }).get()

    /**
     * Polls for up to 5 seconds and returns quietly on timeout, leaving the failure to the
     * assertion that follows.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Each read of nextStartedService consumes one recorded start, so successive calls return
     * successive services; if none appears in time, the !! throws.
     */
    private fun nextService(): Intent {
        var started: Intent? = null
        waitFor { started = shadowOf(app).nextStartedService; started != null }
        return started!!
    }

    /**
     * Only the local hour and minute are compared, so an alarm set for tomorrow at 04:30 still
     * gives (4, 30).
     */
    private fun hourMinute(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }
        .let { it.get(Calendar.HOUR_OF_DAY) to it.get(Calendar.MINUTE) }

    /** Stores and schedules the Fajr alarm, fires it and starts the service the receiver asked for. */
    private fun ring(): CustomAlarmService {
        val fajr = Alarm(1, 4, 30, "Fajr", 1L, true, false, true)
        io { AlarmDatabase.getDatabase(app).alarmDao().insert(fajr) }
        fajr.schedule(app, false)
        val scheduled = alarms.peekNextScheduledAlarm()!!
        assertEquals(4 to 30, hourMinute(scheduled.triggerAtTime))
        // Delivers the alarm's PendingIntent, and the receiver then asks for the service.
        alarms.fireAlarm(scheduled)
        val started = nextService()
        assertEquals(CustomAlarmService::class.java.name, started.component!!.className)
        // Created and started with startId 1 from the receiver's intent, as the system would start
        // it.
        return Robolectric.buildService(CustomAlarmService::class.java, started).create().startCommand(0, 1).get()
    }

    @Before
    fun reset() {
        AlarmDatabase.instance = null
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Any sound plays under Robolectric's media player; a ringtone plays only with the alarm
        // volume up.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0)
    }

    @After
    fun close() {
        // instance may already be null if a test never opened the database.
        AlarmDatabase.instance?.close()
        AlarmDatabase.instance = null
    }

    @Test
    fun firedAlarmRingsWithFullScreenAlarmActivityAndSwipeStopsIt() {
        val service = ring()
        val notification = shadowOf(service).lastForegroundNotification
        // The intent the notification would open full screen, reused below to start the activity.
        val screen = shadowOf(notification.fullScreenIntent).savedIntent
        assertEquals(AlarmActivity::class.java.name, screen.component!!.className)
        assertEquals("Fajr Alarm", notification.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(service.ringtone.isPlaying)

        // Started with the notification's intent, as the notification would open it.
        val activity = Robolectric.buildActivity(AlarmActivity::class.java, screen).setup().get()
        assertTrue(activity.binding.tvPrayerName.text.startsWith("Fajr"))
        val bar = activity.binding.seekBar
        // Moving the bar to its end and releasing it stands for a full swipe, which makes the
        // activity send ACTION_STOP to the service.
        bar.progress = bar.max
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        val stop = nextService()
        assertEquals("ACTION_STOP", stop.action)

        // Delivered by hand with startId 2, since Robolectric only records started intents and
        // does not pass them to a running service.
        service.onStartCommand(stop, 0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(activity.isFinishing)
        // stopSelf is only recorded under Robolectric, so onDestroy is called here to let the
        // service release the ringtone.
        service.onDestroy()
        assertFalse(service.ringtone.isPlaying)
        // The stored alarm is set again for its next occurrence.
        waitFor { alarms.peekNextScheduledAlarm() != null }
        assertEquals(4 to 30, hourMinute(alarms.peekNextScheduledAlarm()!!.triggerAtTime))
    }

    @Test
    fun alarmRingsWithoutNotificationPermission() {
        // Without this permission the notification cannot be posted, yet the ringtone must still
        // play.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = ring()
        assertTrue(service.ringtone.isPlaying)
    }

    @Test
    fun snoozeSetsTheAlarmFiveMinutesLater() {
        val service = ring()
        // The second notification action is snooze, and its saved intent is delivered like a
        // started command.
        val snooze = shadowOf(shadowOf(service).lastForegroundNotification.actions[1].actionIntent).savedIntent
        val before = System.currentTimeMillis()
        service.onStartCommand(snooze, 0, 2)
        // Snoozing stops the running service.
        assertEquals(CustomAlarmService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        val next = alarms.peekNextScheduledAlarm()!!
        // Five minutes from just before the command, e.g. 10:58 gives 11:03.
        assertEquals(hourMinute(before + 5 * 60000), hourMinute(next.triggerAtTime))
        // The snooze alarm keeps the Fajr alarm's id.
        assertEquals(1, shadowOf(next.operation).savedIntent.getIntExtra("ALARM_ID", 0))
    }

    @Test
    fun resyncAt0105MovesStoredAlarmsToTheDaysTimesFromTheServer() {
        // This test runs its own server and restores the earlier waqt.server value in finally.
        val server = ReplacementServer(0, Paths.get("stubs/stubserver/data")).start()
        val closedPort = System.getProperty("waqt.server")
        System.setProperty("waqt.server", server.url())
        try {
            PersistData.setStringData(app, "latitude", "23.8103")
            PersistData.setStringData(app, "longitude", "90.4125")
            val dao = AlarmDatabase.getDatabase(app).alarmDao()
            // Stored at 00:00 so the wait below can tell when the resync has rewritten them, since
            // no stored hour is 0 afterwards.
            io { dao.insert(Alarm(1, 0, 0, "Fajr", 1L, true, false, true)) }
            io { dao.insert(Alarm(3, 0, 0, "Dhuhr", 2L, true, false, true)) }
            // The daily alarm as AlarmUpdate.getPrayersTime sets it.
            Alarm(123, 1, 5, "AlarmUpdate", 3L, true, false, true).schedule(app, false)
            val resync = alarms.peekNextScheduledAlarm()!!
            assertEquals(1 to 5, hourMinute(resync.triggerAtTime))
            // Firing the resync alarm starts the work that fetches today's times and reschedules
            // the stored alarms.
            alarms.fireAlarm(resync)

            // Today in the day-month-year form getData takes, for the reference timings.
            val today = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())
            val timings = CommonPrayerTimes.getData(app, today)!!.data[0].timings
            // Three alarms means the two prayers plus the resync alarm, which stays set.
            waitFor { io { dao.getAlarmsV2() }.all { it.hour != 0 } && alarms.scheduledAlarms.size == 3 }
            val stored = io { dao.getAlarmsV2() }.associate { it.alarmId to "%02d:%02d".format(it.hour, it.minute) }
            assertEquals(mapOf(1 to timings.fajr, 3 to timings.dhuhr), stored)
            val set = alarms.scheduledAlarms.associate {
                shadowOf(it.operation).savedIntent.getIntExtra("ALARM_ID", 0) to hourMinute(it.triggerAtTime)
            }
            // Each "HH:mm" becomes an hour and minute pair, e.g. "04:22" to (4, 22), and the
            // resync alarm's (1, 5) is added under id 123.
            assertEquals(stored.mapValues { (_, t) -> t.split(":").let { it[0].toInt() to it[1].toInt() } } + (123 to (1 to 5)), set)
        } finally {
            server.stop()
            System.setProperty("waqt.server", closedPort)
        }
    }

    @Test
    fun rescheduleAfterBootSetsEveryStoredAlarmAgain() {
        val dao = AlarmDatabase.getDatabase(app).alarmDao()
        // Inserted only, not scheduled, so only the service can set them.
        io { dao.insert(Alarm(1, 4, 30, "Fajr", 1L, true, false, true)) }
        io { dao.insert(Alarm(6, 19, 45, "Isha", 2L, true, false, true)) }
        // Started as PrayerAlarmReceiver starts it for BOOT_COMPLETED.
        Robolectric.buildService(CustomRescheduleAlarmsService::class.java, Intent()).create().startCommand(0, 1)
        // Two alarms, one per stored row.
        waitFor { alarms.scheduledAlarms.size == 2 }
        val set = alarms.scheduledAlarms.associate {
            shadowOf(it.operation).savedIntent.getIntExtra("ALARM_ID", 0) to hourMinute(it.triggerAtTime)
        }
        assertEquals(mapOf(1 to (4 to 30), 6 to (19 to 45)), set)
    }

    @Test
    fun rescheduleEntersTheForegroundWithoutNotificationPermissionAndOnStickyRestart() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // With notifications denied the service must still enter the foreground.
        val boot = Robolectric.buildService(CustomRescheduleAlarmsService::class.java, Intent()).create().startCommand(0, 1)
        assertTrue(shadowOf(boot.get()).lastForegroundNotification != null)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A null intent is what the system hands a sticky service it restarts, so onStartCommand
        // is called with null directly.
        val restarted = Robolectric.buildService(CustomRescheduleAlarmsService::class.java, null).create()
        restarted.get().onStartCommand(null, 0, 2)
        assertTrue(shadowOf(restarted.get()).lastForegroundNotification != null)
    }
}
