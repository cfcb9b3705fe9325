/*
 * Drives the Hijri adjustment dialog inside a Robolectric activity. Each tap on its plus button
 * should raise the stored user adjustment by one, pass the new value to the callback given to
 * newInstance, and redraw the shown Hijri date. Both stored adjustments are zeroed first so the
 * counts start from a known point. After five taps the button must be disabled.
 */
package com.melnovex.waqt_al_salaah.calendar

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.kizitonwose.calendarview.model.CustomDate
import com.kizitonwose.calendarview.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimeAdjustDialogTest {

    @Test
    fun plusDaysAreSavedReportedAndStopAtFive() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val preferences = Preferences(activity)
        preferences.hijriAdjustByUser = 0
        preferences.hijriDateAdjustment = 0
        // Starts at -99 so that an unchanged value after the first click shows the callback never
        // ran.
        var reported = -99
        val dialog = TimeAdjustDialog.newInstance { reported = it }
        dialog.show(activity.supportFragmentManager, "adjust")
        // Runs queued main-looper work so the dialog's view and binding exist before any button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()

        dialog.binding.plusBTN.performClick()
        assertEquals(1, preferences.hijriAdjustByUser)
        assertEquals(1, reported)
        val hijri = CustomDate().adjustHijri(1)
        assertTrue(dialog.binding.hijriDateTV.text.startsWith(hijri.dayOfMonth))

        repeat(4) { dialog.binding.plusBTN.performClick() }
        assertEquals(5, preferences.hijriAdjustByUser)
        assertFalse(dialog.binding.plusBTN.isEnabled)
    }
}
