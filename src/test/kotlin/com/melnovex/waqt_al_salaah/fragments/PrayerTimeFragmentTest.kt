/*
 * Drives PrayerTimeFragment in a bare AppCompatActivity against the replacement server with a
 * saved place. The first test taps the bell on the first prayer row. It checks that an alarm row
 * lands in Room with the row's time and that exactly one AlarmManager alarm carries its id, then
 * taps again and checks both are gone. The second test turns exact alarms off and checks that
 * requestAlarmPermission refuses and opens the system exact-alarm screen. setUp resets the shared
 * MainActivity.responsePrayerTimes and grants notifications and exact alarms before each test, and
 * tearDown stops the server.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.melnovex.waqt_al_salaah.database.AlarmDatabase
import com.melnovex.waqt_al_salaah.databinding.FragmentPrayerTimeBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import stubserver.ReplacementServer
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class PrayerTimeFragmentTest {
    /**
     * A getter, so each read returns the application Robolectric made for the running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ReplacementServer

    @Before
    fun setUp() {
        server = startServerWithPlace(context)
        MainActivity.responsePrayerTimes = null
        // Exact alarms are allowed by default here, and only the second test turns them off.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = stopServer(server)

    @Test
    fun alarmToggleStoresAndSchedulesThenCancels() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme goes on the activity before setup runs onCreate, so the AppCompat views can
        // inflate.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = PrayerTimeFragment()
        // commitNow attaches the fragment at once, so requireView below already has its view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = FragmentPrayerTimeBinding.bind(fragment.requireView()).rvPrayerList
        // The rows appear only after the server's answer reaches the main looper, hence the wait
        // for all seven.
        idleUntil { list.childCount == 7 }
        val fajr = fragment.prayerTimeRecyclerModelArrayList[0]
        // The view model's application: lifecycle keeps its first factory (and application) for the process.
        val app = fragment.mViewModel!!.getApplication<android.app.Application>()
        val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))
        val dao = AlarmDatabase.getDatabase(context).alarmDao()
        // Runs the query on the database executor and blocks on the result, which keeps Room off
        // the main thread.
        val stored = { AlarmDatabase.executor.submit(Callable { dao.getAlarmsV2()!! }).get() }

        bell(list).performClick()
        // Other tests' alarms may share the process-wide database: only Fajr's (id 1) counts.
        val scheduled = { alarmManager.scheduledAlarms.count { shadowOf(it.operation).savedIntent.getIntExtra("ALARM_ID", 0) == 1 } }
        idleUntil { stored().any { it.alarmId == 1 } }
        val alarm = stored().single { it.alarmId == 1 }
        // The stored hour and minute are zero-padded back into the row's text form, e.g. 4 and 5
        // give "04:05".
        assertEquals(fajr.time, "%02d:%02d".format(alarm.hour, alarm.minute))
        assertEquals(1, scheduled())

        // A second tap on the same bell turns the alarm off again.
        bell(list).performClick()
        idleUntil { stored().none { it.alarmId == 1 } }
        assertEquals(0, scheduled())
    }

    @Test
    fun alarmRequestOpensTheExactAlarmScreenWhileExactAlarmsAreNotAllowed() {
        // The manifest permission reads as granted on a device even when exact alarms are off.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM)
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = PrayerTimeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The screen's own opening of the system screen comes first.
        shadowOf(activity).nextStartedActivity
        // False means the permission was not there, and the next line checks that the settings
        // screen was asked for instead.
        assertFalse(fragment.requestAlarmPermission(activity))
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).nextStartedActivity?.action)
    }

    /**
     * The bell of the first row, whose model is index 0 and whose alarm id is 1.
     */
    private fun bell(list: RecyclerView) = list.getChildAt(0).findViewById<android.view.View>(R.id.ibPrayerNotification)
}
