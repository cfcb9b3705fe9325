/*
 * Calls CommonPrayerTimes.getData for a saved place against the replacement server and checks that
 * the returned days start with the asked day and the one after it. The server starts when the test
 * instance is built, and the earlier waqt.server value is kept then and put back in stop.
 * pointAtServer aims the app at the new server before each test.
 */
package com.melnovex.waqt_al_salaah.repositories

import android.app.Application
import com.melnovex.waqt_al_salaah.utils.PersistData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ReplacementServer
import java.nio.file.Paths
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CommonPrayerTimesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = ReplacementServer(0, Paths.get("stubs/stubserver/data")).start()
    private val setting = System.getProperty("waqt.server")

    @Before
    fun pointAtServer() {
        System.setProperty("waqt.server", server.url())
    }

    @After
    fun stop() {
        System.setProperty("waqt.server", setting)
        server.stop()
    }

    @Test
    fun getDataReturnsTheAskedDayFirstForTheSavedPlace() {
        PersistData.setStringData(app, "latitude", "23.8103 ")
        PersistData.setStringData(app, "longitude", "90.4125")
        PersistData.setStringData(app, "calculation_method_id", "101")
        PersistData.setStringData(app, "mahdab_or_school_id", "1")

        // getData runs on its own thread while the test blocks on get, so the network call stays
        // off the test's main thread.
        val days = Executors.newSingleThreadExecutor().submit<List<String>> {
            CommonPrayerTimes.getData(app, "05-03-2025")!!.data.map { it.date.gregorian.date }
        }.get()

        // Only the first two days are checked, and the list may hold more.
        assertEquals(listOf("05-03-2025", "06-03-2025"), days.take(2))
    }
}
