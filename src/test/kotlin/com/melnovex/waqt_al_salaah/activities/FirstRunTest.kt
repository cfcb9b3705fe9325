/*
 * Walks the app's first run under Robolectric, from the splash through the location, language,
 * permission and place screens to MainActivity, then checks the preferences saved on the way. Each
 * next screen is built by next from the intent the previous one started, so extras pass along
 * between screens. A second test shadows Geocoder to answer with a fixed Makkah address and feeds
 * a simulated GPS fix. It checks that the automatic-location path fills in the place and saves the
 * fix's coordinates.
 */
package com.melnovex.waqt_al_salaah.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.fragments.pick
import com.melnovex.waqt_al_salaah.utils.PersistData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screen [from] opened, built as the system would, after checking it is [cls]. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Takes the intent the screen last started, consuming it from the shadow's queue.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        // Building with that intent lets the new screen read the extras the previous one put in
        // it; idle runs work posted during setup.
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun saved(key: String) = PersistData.getStringData(app, key)

    @Test
    fun firstRunGoesScreenToScreenAndSetsUpTheApp() {
        // Both location permissions are granted before any screen runs, so no step of the flow
        // finds them missing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper's clock by 1.5 seconds so the splash's delayed work runs and
        // starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

        val location = next(splash, LocationSelectionActivityV2::class.java)
        pick(location.binding!!.tieCountry, "Bangladesh")
        pick(location.binding!!.tieCity, "Sylhet")
        location.binding!!.btnConfirmLocation.performClick()
        val language = next(location, LanguageSelectionActivityV2::class.java)
        language.findViewById<View>(R.id.btnNext).performClick()
        val permission = next(language, LocationPermissionActivity::class.java)
        // The permission screen is never tapped, because by the time it is set up it has already
        // started the place screen.
        val madhab = next(permission, LocationAndMadhapActivity::class.java)
        // The city picked here, Dhaka, replaces Sylhet from the first screen, so the saved values
        // below are Dhaka's.
        pick(madhab.findViewById(R.id.tieCity), "Dhaka")
        madhab.findViewById<View>(R.id.btnNext).performClick()

        assertEquals(MainActivity::class.java.name, shadowOf(madhab).nextStartedActivity.component!!.className)
        assertTrue(PersistData.getBooleanData(app, "is_app_initialized"))
        // Expected values in key order: Bangladesh's code and name, Dhaka with its coordinates,
        // and method and school ids both "1".
        assertEquals(listOf("BD", "Bangladesh", "Dhaka", "23.8103", "90.4125", "1", "1"),
            listOf("country_code", "country_name", "city_name", "latitude", "longitude", "calculation_method_id", "mahdab_or_school_id").map(::saved))
    }

    /** The device's geocoder: the place of the fix used below. */
    @Implements(Geocoder::class)
    class MakkahGeocoder {
        /**
         * Replaces Geocoder.getFromLocation wherever this shadow is installed. Any coordinates
         * yield one English Address in Saudi Arabia with subAdminArea Makkah.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.ENGLISH).apply { countryName = "Saudi Arabia"; countryCode = "SA"; subAdminArea = "Makkah" })
    }

    /**
     * Installs MakkahGeocoder for this test only, so the reverse lookup of the fix below has a
     * fixed answer.
     */
    @Test
    @Config(shadows = [MakkahGeocoder::class])
    fun automaticLocationFillsThePlaceFromAFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = Robolectric.buildActivity(LocationAndMadhapActivity::class.java).setup().get()
        idle()
        // Turns on automatic location; the following idle runs what the switch posted before the
        // fix is sent.
        screen.findViewById<View>(R.id.sbAutoLocation).performClick()
        idle()

        // A GPS fix at the test's Makkah coordinates, stamped with the current wall-clock and
        // elapsed-realtime times.
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 21.4225; longitude = 39.8262; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        // Delivers the fix through the shadowed LocationManager to whatever listeners the screen
        // registered.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        val info = screen.findViewById<TextView>(R.id.tvLocationInfo)
        // Polls up to 5 seconds for the text, expected as the address's country name and
        // subAdminArea joined by a comma. On timeout the assert below shows the last value.
        val deadline = System.currentTimeMillis() + 5000
        while (info.text.toString() != "Saudi Arabia, Makkah" && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle()
        }
        assertEquals("Saudi Arabia, Makkah", info.text.toString())

        screen.findViewById<View>(R.id.btnNext).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Latitude and longitude come from the fix, while the country code and city come from the
        // shadow's address.
        assertEquals(listOf("SA", "Makkah", "21.4225", "39.8262"),
            listOf("country_code", "city_name", "latitude", "longitude").map(::saved))
        assertTrue(PersistData.getBooleanData(app, "Automatic_location"))
    }
}
