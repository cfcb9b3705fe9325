/*
 * Runs the location service's work once against a simulated GPS fix and an app-wide fake Geocoder.
 * It then checks the city name saved to preferences and the device-info post that reaches the
 * ReplacementServer. startServer and stopServer bracket each test so the service's network calls
 * land on that server, whose deviceInfo() lists what was posted. The FCM token and the permissions
 * are set before the work runs, because the post is expected to carry that token.
 */
package com.melnovex.waqt_al_salaah.services

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.melnovex.waqt_al_salaah.fragments.startServer
import com.melnovex.waqt_al_salaah.fragments.stopServer
import stubserver.ReplacementServer
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WaqtAlSalaahLocationServiceTest.GazipurGeocoder::class])
class WaqtAlSalaahLocationServiceTest {

    /** Robolectric's geocoder answers only the instance a test holds: this one answers the app's. */
    @Implements(Geocoder::class)
    class GazipurGeocoder {
        /**
         * Ignores the coordinates and maxResults, so every lookup gets this one address whatever
         * the fix.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.ENGLISH).apply {
                // The assertions expect city_name "Gazipur" and a "Dhaka" topic, which the app can
                // only derive from these fields; changing them changes what the test must expect.
                countryName = "Bangladesh"; countryCode = "BD"; adminArea = "Dhaka Division"; subAdminArea = "Gazipur District"
            })
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ReplacementServer

    @Before
    fun setUp() {
        // Runs Firebase's init provider as the app would at start-up, so FirebaseApp is
        // initialised before the service uses Firebase.
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = startServer()
    }

    @After
    fun tearDown() {
        stopServer(server)
    }

    @Test
    fun reportsTheLocationAndPostsDeviceInfoWithTheStoredToken() {
        PersistData.setStringData(app, AppUtils.FCM_REGISTRATION_TOKEN, "stored-token")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 23.99; longitude = 90.42; time = System.currentTimeMillis()
            // time is set to now because getLastLocation in the FusedLocationProviderClient under
            // stubs keeps the fix with the latest getTime().
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)

        val service = Robolectric.setupService(WaqtAlSalaahLocationService::class.java)
        // JobIntentService hands the work to a background thread, which has no looper
        Thread { service.onHandleWork(Intent()) }.apply { start(); join() }
        // Advances the shadow clock three seconds, so main-looper tasks queued by the work,
        // delayed ones included, get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val deadline = System.currentTimeMillis() + 10_000
        // The post may still arrive on another thread after that, so the test polls for up to ten
        // seconds; single() then fails on zero posts or on several.
        while (server.deviceInfo().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }

        assertEquals("Gazipur", PersistData.getStringData(app, "city_name"))
        val posted = server.deviceInfo().single().asJsonObject
        assertEquals("stored-token", posted["fcm_token"].asString)
        assertTrue(posted["topic_list"].asJsonArray.any { it.asString == "Dhaka" })
    }
}
