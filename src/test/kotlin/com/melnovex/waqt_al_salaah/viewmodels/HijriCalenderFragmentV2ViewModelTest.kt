/*
 * Checks that asking for upcoming events from 20 Dhu al-Hijjah 1447, after that year's last event,
 * lists the next year's events: 19 of them, the first on 10 Muharram 1448. Both Hijri adjustments
 * are zeroed first so the given date is not shifted.
 */
package com.melnovex.waqt_al_salaah.viewmodels

import com.kizitonwose.calendarview.model.CustomDate
import com.kizitonwose.calendarview.utils.Preferences
import java.time.chrono.HijrahDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HijriCalenderFragmentV2ViewModelTest {

    @Test
    fun afterTheYearsLastEventTheNextYearsEventsAreListed() {
        Preferences(RuntimeEnvironment.getApplication()).apply { hijriAdjustByUser = 0; hijriDateAdjustment = 0 }
        val viewModel = HijriCalenderFragmentV2ViewModel(RuntimeEnvironment.getApplication())
        viewModel.getUpcomingEvents(CustomDate(HijrahDate.of(1447, 12, 20)))
        assertEquals(19, viewModel.mEventList.size)
        assertEquals(HijrahDate.of(1448, 1, 10), viewModel.mEventList.first().eventDate.hijri)
    }
}
