/*
 * Opens the nearby-mosques screen from MainActivity's drawer with location permissions granted.
 * One test feeds a GPS fix and checks the listed mosques, their distances, the map markers and the
 * directions intent. The other leaves location off and checks that a settings resolution is
 * requested. The server is started before each test and stopped after it, and the activity is
 * taken down so nothing it registered carries into the next test.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubserver.ReplacementServer

/** The nearby-mosques screen, with a location set on Robolectric's LocationManager and the replacement server. */
@RunWith(RobolectricTestRunner::class)
class NearbyMosqueFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private lateinit var server: ReplacementServer
    /**
     * Kept so stop can take the activity through pause, stop and destroy; it stays null if a test
     * fails before open.
     */
    private var screen: ActivityController<MainActivity>? = null

    @Before
    fun start() {
        server = startServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun stop() {
        // MainActivity observes a LiveData of its companion, which the next test's instance observes again
        screen?.pause()?.stop()?.destroy()
        stopServer(server)
    }

    /** MainActivity, in a window, opens the screen from its drawer. */
    private fun open(): Pair<MainActivity, NearbyMosqueFragment> {
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen!!.get()
        // The click only starts navigation; idling lets it commit so the fragment exists when it
        // is looked up.
        activity.binding!!.navigationView.findViewById<View>(R.id.layFindNearbyMosque).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        // The nav host's primary navigation fragment is the destination just opened.
        return activity to host.childFragmentManager.primaryNavigationFragment as NearbyMosqueFragment
    }

    @Test
    fun listsTheMosquesAroundTheFixNearestFirstAndGivesDirections() {
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val (activity, fragment) = open()
        // Old Dhaka, between the Star and Chawkbazar mosques
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 23.7170; longitude = 90.3990
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvMosqueInfo)
        // Waits for the server's answer to reach the adapter, then measures and lays the list out
        // at 1080 by 5000 pixels so its rows exist as child views.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val names = rows.map { it.findViewById<TextView>(R.id.tvName).text.toString() }
        assertEquals(listOf("Star Mosque", "Chawkbazar Shahi Mosque", "Khan Mohammad Mridha Mosque",
            "Baitul Mukarram National Mosque"), names)
        // Distance text is a number of metres followed by "m "; the numbers must be in ascending
        // order, with the nearest between 200 and 400.
        val metres = rows.map { it.findViewById<TextView>(R.id.tvDistance).text.toString().removeSuffix("m ").toInt() }
        assertEquals(metres.sorted(), metres)
        assertTrue(metres[0] in 200..400)

        // the fix's own marker, then one per mosque
        val map = fragment.googleMap!!
        assertEquals(5, map.markers.size)
        // drop(1) skips the fix's marker, and titles are compared as sets, so marker order after
        // the first is not checked.
        assertEquals(names.toSet(), map.markers.drop(1).map { it.title }.toSet())

        rows[0].performClick()
        // Tapping a row is expected to add that mosque's marker last, with its distance in the
        // snippet.
        val selected = map.markers.last()
        assertEquals("Distance from your Location: ${metres[0]}m ", selected.snippet)
        // the info window the map shows for the chosen mosque; tapping it asks for directions
        val window = (fragment.childFragmentManager.findFragmentById(R.id.myMap)!!.view as ViewGroup).getChildAt(0)
        assertEquals("Star Mosque", window.findViewById<TextView>(R.id.tvPlaceName).text.toString())
        window.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The origin is the fix printed as a Double, so 23.7170 becomes 23.717; the destination is
        // the chosen mosque, and dirflg=w asks Google Maps for walking directions.
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=23.717,90.399&destination=23.7158,90.4011&dirflg=w",
            intent.dataString)
    }

    @Test
    fun withLocationOffAsksForTheLocationSettings() {
        shadowOf(locationManager).setLocationEnabled(false)
        val (activity, _) = open()
        // the settings check fails and its resolution (the location settings) is started
        val request = shadowOf(activity).lastIntentSenderRequest
        assertNotNull(request)
    }
}
