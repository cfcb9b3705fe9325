/*
 * Checks the home screen against the ReplacementServer. It covers the next prayer's name and time,
 * the place, the Hijri year and the countdown, then the same time again from the database cache
 * once the server has stopped. Each test starts the server with a saved place and clears saved
 * responses first, and the server is stopped afterwards. Expected values come from
 * CommonPrayerTimes.getData for today rather than fixed text, so they hold on any day. A further
 * test feeds a GPS fix to the shadow LocationManager and checks that the coordinates land under
 * the keys getParams reads.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.melnovex.waqt_al_salaah.database.AlarmDatabase
import com.melnovex.waqt_al_salaah.databinding.FragmentHomeV3Binding
import com.melnovex.waqt_al_salaah.repositories.CommonPrayerTimes
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.VariousTask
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
import stubserver.ReplacementServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class HomeFragmentV3Test {
    /**
     * A getter, so each use asks Robolectric for the running test's application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ReplacementServer

    @Before
    fun setUp() {
        server = startServerWithPlace(context)
        // Removes responses saved before this test so the first screen cannot be filled from them.
        VariousTask.deleteSavedResponses(context)
    }

    @After
    fun tearDown() = stopServer(server)

    private fun showHome(): FragmentHomeV3Binding {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = HomeFragmentV3()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // bind wraps the fragment's existing view, so the test reads the same views the fragment
        // fills.
        return FragmentHomeV3Binding.bind(fragment.requireView())
    }

    @Test
    fun showsTodaysTimesFromTheServerThenFromTheCache() {
        val today = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())
        val day = CommonPrayerTimes.getData(context, today)!!.data[0]
        val now = SimpleDateFormat("HH:mm", Locale.US).format(Date())
        // The next prayer is the first whose HH:mm text sorts after now, which works because
        // zero-padded times compare like strings. After isha it wraps to fajr, e.g. at 21:30 with
        // isha at 19:40 the next is fajr.
        val next = listOf(R.string.fajr to day.timings.fajr, R.string.duhr to day.timings.dhuhr,
            R.string.asr to day.timings.asr, R.string.magrib to day.timings.maghrib, R.string.isha to day.timings.isha)
            .firstOrNull { it.second > now } ?: (R.string.fajr to day.timings.fajr)
        // Spaces are stripped on both sides so the comparison does not depend on how the AM/PM
        // part is spaced.
        val nextTime = AppUtils.getTimeWithAmPm(context, AppUtils.formatedTime(next.second)).replace(" ", "")

        val home = showHome()
        idleUntil { home.tvNextPrayerNameTxt.text.isNotEmpty() }
        assertEquals(context.getString(next.first), home.tvNextPrayerNameTxt.text.toString())
        assertEquals(nextTime, home.tvNextPrayerApiTime.text.toString().replace(" ", ""))
        assertEquals("Dhaka", home.tvLocation.text.toString())
        assertTrue(home.tvHijriDate.text.toString().endsWith(day.date.hijri.year))
        // Lets the countdown tick, after which the remaining time is expected as a negative
        // hh:mm:ss text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(home.tvNextRemainingPrayerTime.text.toString().matches(Regex("-\\d\\d:\\d\\d:\\d\\d")))

        // Offline, with nothing in memory, the day comes back from the cache.
        val cache = AlarmDatabase.getDatabase(context).cacheDataDao()
        // Waits until today's row is in the cache before stopping the server; otherwise the
        // offline screen would have nothing to read.
        idleUntil { AlarmDatabase.executor.submit(Callable { cache.getCacheDateWise(today) }).get() != null }
        server.stop()
        // Clears the response held on MainActivity's companion so the second screen cannot reuse
        // it and has to go to the cache.
        MainActivity.responsePrayerTimes = null
        val offline = showHome()
        idleUntil { offline.tvNextPrayerNameTxt.text.isNotEmpty() }
        assertEquals(nextTime, offline.tvNextPrayerApiTime.text.toString().replace(" ", ""))
    }

    @Test
    fun offlineWithNothingSavedShowsTheNotice() {
        server.stop()
        val notice = showHome().lInternetConnectionView.llInternetConnection
        // Hidden at first; it is expected to appear only after the failed request has been
        // handled.
        assertFalse(notice.isShown)
        idleUntil { notice.isShown }
    }

    @Test
    fun locationFixIsSavedUnderTheKeysTheRequestsRead() {
        // Sets the automatic-location flag; with permissions granted, location on and GPS enabled,
        // the screen is expected to ask for fixes.
        PersistData.setBooleanData(context, "Automatic_location", true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = context.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        showHome()

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 21.4225; longitude = 39.8262; time = System.currentTimeMillis()
            // Stamped with the current wall time and elapsed realtime so the fix is current.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(locationManager).simulateLocation(fix)
        idleUntil { PersistData.getStringData(context, "longitude") == "39.8262" }
        // The saved latitude must appear in the request parameters getParams builds from saved
        // data.
        val params = CommonPrayerTimes.getParams(context, "01-01-2025")
        assertEquals("21.4225", params["latitude"])
    }
}
