/*
 * Runs MainActivity against a replacement server seeded with a place, using helpers from the
 * fragments test package. It checks the start destination, a drawer row and a bottom tab, and that
 * a place applied from the drawer replaces the shown prayer times on return. A third test inflates
 * the drawer layout in a night configuration and checks its background and a theme colour. The
 * tests share MainActivity's companion state and a date-keyed saved response, so each destroys its
 * activity and the London test deletes saved responses in finally.
 */
package com.melnovex.waqt_al_salaah.activities

import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.fragments.HomeFragmentV3
import com.melnovex.waqt_al_salaah.fragments.PrayerTimeFragment
import com.melnovex.waqt_al_salaah.fragments.idleUntil
import com.melnovex.waqt_al_salaah.fragments.pick
import com.melnovex.waqt_al_salaah.fragments.startServerWithPlace
import com.melnovex.waqt_al_salaah.fragments.stopServer
import com.melnovex.waqt_al_salaah.repositories.CommonPrayerTimes
import com.melnovex.waqt_al_salaah.utils.VariousTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun opensOnHomeAndItsDrawerRowsAndTabsOpenTheirScreens() {
        val context = RuntimeEnvironment.getApplication()
        // Started before the activity so its first requests are served, and stopped in finally
        // even when an assertion fails.
        val server = startServerWithPlace(context)
        try {
            val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = screen.get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
            // Waits until the next-prayer name is filled, showing that the home screen has loaded
            // its times.
            idleUntil { activity.findViewById<TextView>(R.id.tvNextPrayerNameTxt)?.text?.isNotEmpty() == true }
            // On opening, HomeFragmentV3 must be the nav host's primary navigation fragment.
            assertEquals(HomeFragmentV3::class.java, host.childFragmentManager.primaryNavigationFragment!!.javaClass)

            activity.findViewById<View>(R.id.layLocationAndMadhab).performClick()
            assertEquals(LocationAndMadhapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            // Setting the selected item navigates as tapping the tab would, and the wait below
            // confirms the switch to PrayerTimeFragment.
            activity.bottomNavView!!.selectedItemId = R.id.navigation_prayer_time
            idleUntil { host.childFragmentManager.primaryNavigationFragment is PrayerTimeFragment }
            // Its companion's LiveData outlives it: the next test's MainActivity observes it again.
            screen.pause().stop().destroy()
        } finally {
            stopServer(server)
        }
    }

    @Test
    fun aPlaceAppliedFromTheDrawerShowsItsTimesOnReturn() {
        val context = RuntimeEnvironment.getApplication()
        val server = startServerWithPlace(context)
        try {
            val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
            // Waits for the first times so the later change to London's can be told apart from
            // them.
            idleUntil { MainActivity.responsePrayerTimes != null }
            screen.get().findViewById<View>(R.id.layLocationAndMadhab).performClick()
            // Builds the place screen from the intent the drawer row started.
            val place = Robolectric.buildActivity(LocationAndMadhapActivity::class.java, shadowOf(screen.get()).nextStartedActivity).setup().get()
            pick(place.findViewById(R.id.tieCountry), "United Kingdom")
            pick(place.findViewById(R.id.tieCity), "London")
            // Pausing the main screen before Next and resuming it afterwards mirrors returning to
            // it from the place screen.
            screen.pause()
            place.findViewById<View>(R.id.btnNext).performClick()
            screen.resume()

            // Today's date in the day-month-year form used here as the key for CommonPrayerTimes.
            val today = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())
            val london = CommonPrayerTimes.getData(context, today)!!.data[0].timings
            // London's saved fajr must reach MainActivity's companion response after the resume.
            idleUntil { MainActivity.responsePrayerTimes?.data?.timings?.fajr == london.fajr }
            assertEquals("London", screen.get().findViewById<TextView>(R.id.tvLocation).text.toString())
            screen.pause().stop().destroy()
        } finally {
            // London's day, cached by date, would stand in for the next test's place.
            VariousTask.deleteSavedResponses(context)
            stopServer(server)
        }
    }

    // The drawer and toolbar resources as a night configuration gives them: switching the night mode
    // here would also recreate the activities that earlier tests left open.
    @Test
    @Config(qualifiers = "night")
    fun theDarkThemeShowsTheDarkDrawerAndALightOverflowButton() {
        // Wraps the application in AppTheme so that theme attributes used by the layout resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val drawer = LayoutInflater.from(context).inflate(R.layout.lay_navigation_drawar, null)
        // Its rows lie over navigationView, which MainActivity.onResume gives the dark background.
        assertNull(drawer.findViewById<View>(R.id.navMainLay).background)
        // MainActivity.onCreate tints the toolbar's overflow button with it.
        assertTrue(Color.luminance(ContextCompat.getColor(context, R.color.theme_opposite_txt_color)) > 0.5f)
    }
}
