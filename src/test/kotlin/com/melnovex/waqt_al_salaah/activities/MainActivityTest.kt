package com.melnovex.waqt_al_salaah.activities

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.fragments.HomeFragmentV3
import com.melnovex.waqt_al_salaah.fragments.PrayerTimeFragment
import com.melnovex.waqt_al_salaah.fragments.idleUntil
import com.melnovex.waqt_al_salaah.fragments.startServerWithPlace
import com.melnovex.waqt_al_salaah.fragments.stopServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun opensOnHomeAndItsDrawerRowsAndTabsOpenTheirScreens() {
        val context = RuntimeEnvironment.getApplication()
        val server = startServerWithPlace(context)
        try {
            val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = screen.get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
            idleUntil { activity.findViewById<TextView>(R.id.tvNextPrayerNameTxt)?.text?.isNotEmpty() == true }
            assertEquals(HomeFragmentV3::class.java, host.childFragmentManager.primaryNavigationFragment!!.javaClass)

            activity.findViewById<View>(R.id.layLocationAndMadhab).performClick()
            assertEquals(LocationAndMadhapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            activity.bottomNavView!!.selectedItemId = R.id.navigation_prayer_time
            idleUntil { host.childFragmentManager.primaryNavigationFragment is PrayerTimeFragment }
            // Its companion's LiveData outlives it: the next test's MainActivity observes it again.
            screen.pause().stop().destroy()
        } finally {
            stopServer(server)
        }
    }
}
