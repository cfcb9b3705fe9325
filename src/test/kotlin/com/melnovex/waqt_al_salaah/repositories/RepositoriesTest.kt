/*
 * Runs PrayerTimesRepository and SehriIftarTimesRepository against the replacement server and
 * reads their answers from LiveData. Each test fetches first with the server up, then stops it and
 * asks again through a new repository. That last answer can only come from what the earlier calls
 * kept. start resets the database singleton and saves a place before each test, and stop stops the
 * server and repoints waqt.server.
 */
package com.melnovex.waqt_al_salaah.repositories

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.kizitonwose.calendarview.utils.Preferences
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.melnovex.waqt_al_salaah.database.AlarmDatabase
import com.melnovex.waqt_al_salaah.models_prayer_response.ResponseShuhoorIftar
import com.melnovex.waqt_al_salaah.utils.PersistData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.melnovex.waqt_al_salaah.fragments.startServer
import com.melnovex.waqt_al_salaah.fragments.stopServer
import stubserver.ReplacementServer

/** The repositories' jobs against the replacement server, started here on a free loopback port. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: ReplacementServer

    @Before
    fun start() {
        server = startServer()
        // Dropped so getDatabase builds a database for this test's application instead of one kept
        // from an earlier test.
        AlarmDatabase.instance = null
        PersistData.setStringData(app, "latitude", "23.8103 ")
        PersistData.setStringData(app, "longitude", "90.4125")
        PersistData.setStringData(app, "calculation_method_id", "101")
        PersistData.setStringData(app, "mahdab_or_school_id", "1")
    }

    @After
    fun stop() {
        stopServer(server)
    }

    /**
     * Idles the main looper until the LiveData holds a value or 10 seconds pass; on timeout it
     * returns null, so the callers' !! fails.
     */
    private fun <T> await(live: LiveData<T>): T? {
        val end = System.currentTimeMillis() + 10000
        while (live.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return live.value
    }

    @Test
    fun prayerTimesForTheDayAndTheNextThenReusedWithoutTheServer() {
        // Cleared so the first fetch cannot be answered by responses kept from another test.
        MainActivity.responsePrayerTimes = null
        MainActivity.responseNextDayPrayerTimes = null
        val repository = PrayerTimesRepository(app)
        repository.getPrayerTimesApiCall(app, "05-03-2025")
        assertEquals("05-03-2025", await(repository.prayerTimesLiveData)!!.data.date.gregorian.date)
        // Loading is over once the answer has been delivered.
        assertFalse(repository.isLoading)
        // Same base day, and the next-day call answers with the following date.
        repository.getNextDayPrayerTimesApiCall(app, "05-03-2025")
        assertEquals("06-03-2025", await(repository.nextDayPrayerTimesLiveData)!!.data.date.gregorian.date)
        // From here the server no longer answers, so the fresh repository's result must come from
        // what is already kept.
        server.stop()
        val offline = PrayerTimesRepository(app)
        offline.getPrayerTimesApiCall(app, "05-03-2025")
        assertEquals("05-03-2025", await(offline.prayerTimesLiveData)!!.data.date.gregorian.date)
    }

    private fun sehriIftar(): ResponseShuhoorIftar? {
        val repository = SehriIftarTimesRepository(app, AlarmDatabase.getDatabase(app))
        // The screen passes the Hijri month as the key and the month counted from 0: 1 is February.
        repository.checkSuhoorDataToLocal(app, 8, 1, 2025)
        return await(repository.prayerTimesLiveData)
    }

    // The cache row is written in the background.
    private fun awaitCached(adjustment: Int) {
        // Rows live under the key "8", the Hijri month the screen passes.
        val dao = AlarmDatabase.getDatabase(app).cacheDataDao()
        val end = System.currentTimeMillis() + 5000
        // Queries on the database executor until the cached JSON holds "hijriAdjustValue":1 for an
        // adjustment of 1, and so on; after 5 seconds it gives up without failing.
        while (AlarmDatabase.executor.submit<Boolean> {
                dao.getCacheTitleWise("8")?.dateOfData?.contains("\"hijriAdjustValue\":$adjustment") != true
            }.get() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun sehriIftarMonthIsFetchedRefetchedOnANewHijriAdjustmentAndServedFromTheCacheOffline() {
        val first = sehriIftar()!!
        // One row per day of the asked month, starting on its first day.
        assertEquals(28, first.data.size)
        assertEquals("01 Feb 2025", first.data[0].date.readable)
        // Waits for the row cached with adjustment 0 before the setting changes.
        awaitCached(0)
        // A user Hijri adjustment of 1, which differs from the cached row's 0 and so forces a new
        // fetch.
        Preferences(app).hijriAdjustByUser = 1
        val adjusted = sehriIftar()!!
        assertEquals(1, adjusted.hijriAdjustValue)
        // With +1, each Gregorian day takes the Hijri date the next day had before, so the new
        // first day matches the old second.
        assertEquals(first.data[1].date.hijri.date, adjusted.data[0].date.hijri.date)
        awaitCached(1)
        server.stop()
        // Served from the cache with the server down.
        val offline = sehriIftar()!!
        assertEquals(adjusted.data[0].date.hijri.date, offline.data[0].date.hijri.date)
        // Only Hijri dates move with the adjustment, and the day's Imsak time stays as first
        // fetched.
        assertEquals(first.data[5].timings.imsak, offline.data[5].timings.imsak)
    }
}
