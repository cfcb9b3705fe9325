/*
 * Exercises the app's network clients against a ReplacementServer that the fragments package
 * helpers start before and stop after each test. Calls go through ApiClient.createService or
 * Retrofits.getClient with base URLs from ServerInfo. Prayer, calendar and qibla answers are
 * compared with published or fixed values. Other tests cover form posts the server records,
 * requests built without sending, mosque results in a set order, the internet check turning false
 * once the server stops, and cached answers while offline.
 */
package com.melnovex.waqt_al_salaah.api_services

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.melnovex.waqt_al_salaah.models.FCMReqBody
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.NoConnectivityException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.melnovex.waqt_al_salaah.fragments.startServer
import com.melnovex.waqt_al_salaah.fragments.stopServer
import stubserver.ReplacementServer
import kotlin.math.abs

/** The app's network jobs against the replacement server, started here on a free loopback port. */
@RunWith(RobolectricTestRunner::class)
class ApiServicesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: ReplacementServer

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() {
        stopServer(server)
    }

    /**
     * Proxy service built with the application context, used by the prayer, calendar, qibla and
     * offline tests.
     */
    private fun proxy() = ApiClient.createService(app, ApiInterface::class.java, ServerInfo.getPROXY_ALADHAN_BASE_URL())

    /**
     * Minutes since midnight, read from the first five characters as HH:mm; anything after them is
     * ignored, so "05:17" gives 317.
     */
    private fun minutes(time: String) = time.substring(0, 2).toInt() * 60 + time.substring(3, 5).toInt()

    /**
     * Passes when the served and published times differ by at most 2 minutes, so 317 against 319
     * passes and 317 against 320 fails.
     */
    private fun assertNear(published: String, served: String) =
        assertTrue("$served vs published $published", abs(minutes(published) - minutes(served)) <= 2)

    @Test
    fun prayerTimesAgreeWithPublishedTimetables() {
        // Islamic Foundation Bangladesh, Dhaka, 23 Dec 2024 (Hanafi Asr)
        val dhaka = proxy().getPrayerTimes(mapOf("latitude" to "23.8103", "longitude" to "90.4125",
            "method" to "101", "school" to "1", "date" to "23-12-2024", "timezonestring" to "Asia/Dhaka"))
            .execute().body()!!.data
        with(dhaka[0].timings) {
            assertNear("05:17", fajr); assertNear("06:37", sunrise); assertNear("15:40", asr)
            assertNear("17:18", sunset); assertNear("18:39", isha)
        }
        // The response holds more than the requested day: its second entry carries the next date.
        assertEquals("24-12-2024", dhaka[1].date.gregorian.date)
        // Diyanet, Istanbul, 5 Mar 2025 (Imsak there is the 18 degree dawn)
        val istanbul = proxy().getPrayerTimes(mapOf("latitude" to "41.0082", "longitude" to "28.9784",
            "method" to "13", "school" to "0", "date" to "05-03-2025", "timezonestring" to "Europe/Istanbul"))
            .execute().body()!!.data[0]
        assertNear("06:01", istanbul.timings.fajr)
        assertNear("20:25", istanbul.timings.isha)
        assertEquals("05 Mar 2025", istanbul.date.readable)
        // Hijri date in day-month-year form.
        assertEquals("05-09-1446", istanbul.date.hijri.date)
    }

    @Test
    fun sehriIftarMonthTimetable() {
        val month = proxy().getSehriIftarTimesResponse("calendar", mapOf("latitude" to "23.8103", "longitude" to "90.4125",
            "method" to "101", "school" to "1", "month" to "2", "year" to "2025")).execute().body()!!.data
        // A calendar request with month "2" and year "2025" is expected to return 31 entries
        // starting at 01 Mar 2025, whose Hijri day is 01.
        assertEquals(31, month.size)
        assertEquals("01 Mar 2025", month[0].date.readable)
        assertEquals("01", month[0].date.hijri.day)
        // Sunset and maghrib must be the same time.
        assertEquals(month[0].timings.sunset, month[0].timings.maghrib)
    }

    @Test
    fun qiblaBearingFromLondon() {
        val heading = proxy().getQiblaLocationValue("51.5074", "-0.1278").execute().body()!!.data.qibla_heading
        // The Qibla heading from London must be 119 degrees, within half a degree.
        assertEquals(119.0, heading, 0.5)
    }

    @Test
    fun faqsAndHijriSettingFromTheBackend() {
        // The backend client comes from Retrofits rather than ApiClient.
        val backend = Retrofits.getClient(ServerInfo.getBASE_URL())!!
        val faqs = backend.create(ApiInterface::class.java).getFAQ("bn").execute().body()!!.payload
        assertTrue(faqs.isNotEmpty() && faqs.all { it.question.isNotBlank() && it.answer.isNotBlank() })
        val adjust = backend.create(HijriApiInterface::class.java)
            .getAdjustDate(mapOf("key" to "android_hijri_date_diff")).execute().body()!!
        // The backend's Hijri adjustment setting must be 0.
        assertEquals(0, adjust.data.value)
    }

    @Test
    fun feedbackAndDeviceInfoPostsAreKept() {
        val api = ApiClient.createService(app, ApiInterface::class.java, ServerInfo.getBASE_URL())
        assertTrue(api.submitContactApi("waqt_al_salaah", "Android", "1.0", "Amina", "", "amina@example.org",
            "Salam").execute().isSuccessful)
        // server.feedback() returns the posted forms, so the message field of the last one must be
        // the message just sent.
        assertEquals("Salam", server.feedback().last()["message"])
        val device = FCMReqBody("device-1", null, "Waqt Al Salaah", "1.0", "Android", "15", null, null, null,
            "token-1", arrayListOf("all"), null)
        assertTrue(Retrofits.getClient(ServerInfo.getBASE_URL())!!.create(ApiInterface::class.java)
            .fcmTokenRegistration(device).execute().isSuccessful)
    }

    @Test
    fun loginAndRegistrationBuildTheirFormPosts() {
        val api = ApiClient.createService(app, ApiInterface::class.java, ServerInfo.getBASE_URL())
        // request() builds the call without sending it, so only the path and method are checked.
        val login = api.login("amina@example.org", "secret").request()
        assertEquals("/demo/login.php", login.url().encodedPath())
        val registration = api.registration("Amina", "amina@example.org", "secret", "email").request()
        assertEquals("POST /retrofit/register.php", registration.method() + " " + registration.url().encodedPath())
    }

    @Test
    fun nearbyMosquesNearestFirstWithinTheRadius() {
        // The base URL comes from ServerInfo.at, and the whole query travels in the relative URL
        // passed to getNearbyMosque.
        val places = Retrofits.getClient(ServerInfo.at("https://maps.googleapis.com/"))!!.create(ApiInterface::class.java)
            .getNearbyMosque("maps/api/place/nearbysearch/json?location=23.7160,90.4000&radius=2000&types=mosque&sensor=true&rankBy=distance&key=k")
            .execute().body()!!.results
        // Names are compared in the order returned, nearest first.
        assertEquals(listOf("Star Mosque", "Chawkbazar Shahi Mosque", "Khan Mohammad Mridha Mosque", "Baitul Mukarram National Mosque"),
            places.map { it.name })
    }

    @Test
    fun internetCheckDialsTheServerAndFailsWhenItIsDown() {
        assertTrue(internet())
        // With the server stopped, the same check must report no connection.
        server.stop()
        assertFalse(internet())
    }

    /**
     * Starts AppUtils.InternetCheck, which answers through a callback, then idles the main looper
     * for up to 10 seconds waiting for the answer. If none comes, the final !! throws.
     */
    private fun internet(): Boolean {
        var result: Boolean? = null
        AppUtils.InternetCheck { result = it }
        val end = System.currentTimeMillis() + 10000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!
    }

    @Test
    fun offlineAnswersComeFromTheCacheElseNoConnectivity() {
        // This first, online answer must be stored by the client's cache for the check below.
        val online = proxy().getQiblaLocationValue("23.8103", "90.4125").execute().body()!!.data.qibla_heading
        server.stop()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With the server stopped and no active network, only cached answers remain available.
        shadowOf(cm).setActiveNetworkInfo(null)
        // The identical request is answered from the cache, with the same heading.
        val cached = proxy().getQiblaLocationValue("23.8103", "90.4125").execute()
        assertNotNull(cached.raw().cacheResponse())
        assertEquals(online, cached.body()!!.data.qibla_heading, 0.0)
        try {
            // A request never made before has no cached answer, so NoConnectivityException must be
            // thrown; reaching the next line fails the test.
            proxy().getQiblaLocationValue("21.0", "90.0").execute()
            throw AssertionError("no NoConnectivityException")
        } catch (expected: NoConnectivityException) {
        }
    }
}
