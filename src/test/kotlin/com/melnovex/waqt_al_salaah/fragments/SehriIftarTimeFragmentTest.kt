package com.melnovex.waqt_al_salaah.fragments

import androidx.navigation.fragment.NavHostFragment
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.melnovex.waqt_al_salaah.database.AlarmDatabase
import com.melnovex.waqt_al_salaah.models_prayer_response.Data
import com.melnovex.waqt_al_salaah.utils.VariousTask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Sehri/Iftar screen, opened in MainActivity, lists the month from the replacement server with today marked. */
@RunWith(RobolectricTestRunner::class)
class SehriIftarTimeFragmentTest {
    @Test
    fun showsTheMonthWithTodayMarked() {
        val server = startServerWithPlace(RuntimeEnvironment.getApplication())
        AlarmDatabase.instance = null
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = screen.get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
            host.navController.navigate(R.id.nav_suhoor_iftar)
            idleUntil { (host.childFragmentManager.primaryNavigationFragment as? SehriIftarTimeFragment)?.adapter != null }
            val fragment = host.childFragmentManager.primaryNavigationFragment as SehriIftarTimeFragment
            // The list is laid out by hand, tall enough for every row
            fragment.binding.rvNaflPrayerList.apply { measure(0, 0); layout(0, 0, 1080, 20000) }
            val today = VariousTask.getDateToday("dd MMM yyyy")
            val dates = fragment.timeItems.map { (it as Data).date.readable }
            assertEquals("01 " + VariousTask.getDateToday("MMM yyyy"), dates[0])
            assertEquals(dates.indexOf(today), fragment.adapter.highlightedPos)
            assertEquals(today, fragment.prayerData.date.readable)
        } finally {
            // MainActivity observes a LiveData of its companion, which the next test's instance observes again
            screen.pause().stop().destroy()
            stopServer(server)
        }
    }
}
