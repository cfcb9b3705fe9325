/*
 * Checks that AdjustHijriViewModel fetches the Hijri day difference and stores it in
 * Preferences.hijriDateAdjustment. A ReplacementServer serves settings.properties from a temporary
 * folder, and the waqt.server system property points the app at it.
 */
package com.melnovex.waqt_al_salaah.viewmodels

import android.os.Looper
import com.kizitonwose.calendarview.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class AdjustHijriViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun serverDayDifferenceIsStored() {
        folder.newFile("settings.properties").writeText("android_hijri_date_diff=-1\n")
        val server = ReplacementServer(0, folder.root.toPath()).start()
        // Keeps the previous value so the finally block can restore it for later tests.
        val setting = System.setProperty("waqt.server", server.url())
        try {
            val preferences = Preferences(RuntimeEnvironment.getApplication())
            // Starting from 0 lets the poll below tell when the fetched -1 has been written.
            preferences.hijriDateAdjustment = 0
            AdjustHijriViewModel().getAdjustDate(RuntimeEnvironment.getApplication())
            val end = System.currentTimeMillis() + 5000
            while (preferences.hijriDateAdjustment == 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(-1, preferences.hijriDateAdjustment)
        } finally {
            server.stop()
            System.setProperty("waqt.server", setting)
        }
    }
}
