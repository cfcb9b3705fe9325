/*
 * Checks the Hijri calendar screen in a Robolectric activity: the month grid's day numbers and
 * paired Gregorian days, paging, tapping a day, switching to the Gregorian view, and a one-day
 * user adjustment that must also reach the home screen. launch zeroes both stored adjustments and
 * the static one on CalendarView before adding the fragment, so every test starts from today's
 * unadjusted month. days reads the visible grid back as text pairs with their cells. background
 * tells cell states apart by the drawable resource each cell was given.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.utils.Preferences
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.calendar.TimeAdjustDialog
import com.melnovex.waqt_al_salaah.utils.PersistData
import java.nio.file.Paths
import java.time.Duration
import java.time.LocalDate
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoField.DAY_OF_MONTH
import java.time.temporal.ChronoField.MONTH_OF_YEAR
import java.time.temporal.ChronoField.YEAR
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class HijriCalenderFragmentV3Test {

    /**
     * Advances the main looper by two seconds so posted and briefly delayed work finishes.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun launch(): HijriCalenderFragmentV3 {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        Preferences(activity).apply { hijriAdjustByUser = 0; hijriDateAdjustment = 0; calenderType = -2 }
        CalendarView.setAdjustByUser(0)
        val fragment = HijriCalenderFragmentV3()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** The day cells of the month in view, as (day, other calendar's day, cell). */
    private fun days(f: HijriCalenderFragmentV3): List<Triple<String, String, View>> {
        // The calendar's children can include neighbouring month pages; the first child whose left
        // edge is not to the left of the screen is taken as the month in view.
        val page = (0 until f.binding.calender.childCount).map { f.binding.calender.getChildAt(it) }.first { it.left >= 0 }
        // Walks the view tree depth-first and keeps each view with id bgColorCard, the root of one
        // day cell, without looking inside it.
        fun cells(v: View): List<View> = if (v.id == R.id.bgColorCard) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cells(g.getChildAt(it)) } } ?: emptyList()
        // Hidden cells are dropped, so index i is expected to hold day i + 1.
        return cells(page).filter { it.visibility == View.VISIBLE }
            .map { Triple(it.findViewById<TextView>(R.id.dayText).text.toString(), it.findViewById<TextView>(R.id.dayText2).text.toString(), it) }
    }

    /**
     * Reads the drawable resource the cell's background was created from; in these tests selector
     * marks today and selected_day marks the tapped day.
     */
    private fun background(cell: View) = shadowOf(cell.background).createdFromResId

    @Test
    fun showsTheHijriMonthWithTodayMarkedBesideItsGregorianDates() {
        val days = days(launch())
        val today = HijrahDate.now()
        assertEquals(today.lengthOfMonth(), days.size)
        // Gregorian date of Hijri day 1; grid index i should show that date plus i days, e.g. if
        // day 1 falls on the 29th of a 30-day month, index 2 shows 1.
        val first = LocalDate.from(today.with(DAY_OF_MONTH, 1))
        days.forEachIndexed { i, (day, gregorian, _) ->
            assertEquals("${i + 1}", day)
            assertEquals("${first.plusDays(i.toLong()).dayOfMonth}", gregorian)
        }
        assertEquals(R.drawable.selector, background(days[today.get(DAY_OF_MONTH) - 1].third))
    }

    @Test
    fun nextArrowPagesToTheNextHijriMonth() {
        val f = launch()
        f.binding.ivArrowRight.performClick()
        idle()
        val next = HijrahDate.now().with(DAY_OF_MONTH, 1).plus(1, ChronoUnit.MONTHS)
        val days = days(f)
        assertEquals(next.lengthOfMonth(), days.size)
        assertEquals("${LocalDate.from(next).dayOfMonth}", days[0].second)
        assertEquals("${next.get(YEAR)}-${next.get(MONTH_OF_YEAR)}", f.binding.yearMonth.text.toString())
    }

    @Test
    fun tappedDayIsSelectedAndListsTheEventsAfterIt() {
        val f = launch()
        val today = HijrahDate.now()
        // Taps day 1, or day 2 when today is day 1, so the tapped cell is never also today's cell.
        val tapped = if (today.get(DAY_OF_MONTH) == 1) 2 else 1
        days(f)[tapped - 1].third.performClick()
        idle()
        assertEquals(R.drawable.selected_day, background(days(f)[tapped - 1].third))
        assertEquals(today.with(DAY_OF_MONTH, tapped.toLong()), f.selectedDate!!.hijri)
        // The first event of the year after the tapped day (month to day), from the events table.
        val month = today.get(MONTH_OF_YEAR)
        // For a tap on day 1 in month 9, the pair 9 to 1 is skipped because it is not after the
        // tapped day, and 9 to 21 is chosen.
        val (m, d) = listOf(1 to 10, 3 to 12, 7 to 27, 8 to 15, 9 to 1, 9 to 21, 10 to 1, 12 to 8)
            .first { (m, d) -> m == month && d > tapped || m > month }
        val row = (f.binding.rvEventList as RecyclerView).getChildAt(0)
        assertTrue(row.findViewById<TextView>(R.id.tvHijriDate).text.startsWith("%02d ".format(d)))
        // The same event is checked through the view model, with the year taken from today.
        assertEquals(HijrahDate.of(today.get(YEAR), m, d), f.hijriCalenderFragmentV2ViewModel!!.mEventList[0].eventDate.hijri)
    }

    @Test
    fun gregorianToggleShowsTheGregorianMonth() {
        val f = launch()
        f.binding.tvGregory.performClick()
        idle()
        val today = LocalDate.now()
        val days = days(f)
        assertEquals(today.lengthOfMonth(), days.size)
        // In the Gregorian view each cell's second text holds the Hijri day, the reverse of the
        // Hijri view.
        assertEquals("${HijrahDate.from(today).get(DAY_OF_MONTH)}", days[today.dayOfMonth - 1].second)
        assertEquals(R.drawable.selector, background(days[today.dayOfMonth - 1].third))
    }

    @Test
    fun plusOneDayShiftsTheHijriDatesOfTheGridAndTheHomeScreen() {
        val f = launch()
        f.binding.tvAdjust.performClick()
        idle()
        // The adjust dialog opens as a child fragment, and exactly one must be present.
        f.childFragmentManager.fragments.filterIsInstance<TimeAdjustDialog>().single().binding.plusBTN.performClick()
        idle()
        // After +1, the cell for today's Gregorian date should show tomorrow's Hijri day number,
        // e.g. Hijri 14 becomes 15.
        val shifted = HijrahDate.now().plus(1, ChronoUnit.DAYS).get(DAY_OF_MONTH)
        val today = days(f).single { background(it.third) == R.drawable.selector }
        assertEquals("$shifted", today.first)
        assertEquals("${LocalDate.now().dayOfMonth}", today.second)

        // The home screen's Hijri date, from today's prayer times for a saved place.
        val server = ReplacementServer(0, Paths.get("stubs/stubserver/data")).start()
        // Keeps the previous value of waqt.server so the finally block can set it back.
        val setting = System.setProperty("waqt.server", server.url())
        try {
            val activity = f.requireActivity()
            // Saves a place and method ids under the keys the home screen's request reads, so it
            // can ask the server for today's times.
            mapOf("latitude" to "23.8103", "longitude" to "90.4125", "calculation_method_id" to "101", "mahdab_or_school_id" to "1")
                .forEach { (key, value) -> PersistData.setStringData(activity, key, value) }
            val home = HomeFragmentV3()
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, home).commitNow()
            val end = System.currentTimeMillis() + 10000
            // Polls for up to ten seconds while the request completes, idling the looper in 100 ms
            // steps.
            while (home.binding!!.tvHijriDate.text.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            // The home screen must show the shifted day too, zero-padded to two digits, e.g. 05.
            assertTrue(home.binding!!.tvHijriDate.text.startsWith("%02d ".format(shifted)))
        } finally {
            server.stop()
            System.setProperty("waqt.server", setting)
        }
    }
}
