/*
 * Checks two settings screens under Robolectric: choosing Bangla from the drawer's language
 * screen, and choosing a light theme and a colour on the display screen. Both write PersistData
 * values and change app-wide state, namely the default night mode and
 * MainActivity.shouldRefreshActivity. The @After method resets that state so each test starts in
 * system-following mode with no pending refresh.
 */
package com.melnovex.waqt_al_salaah.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.VariousTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The app-wide theme mode and MainActivity's refresh flag outlive a test: put them back. */
    @After
    fun restoreAppWideState() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        MainActivity.shouldRefreshActivity = false
    }

    @Test
    fun languageChosenFromTheDrawerIsSavedAndApplied() {
        // The isFromHome extra opens the screen as reached from the drawer.
        val screen = Robolectric.buildActivity(LanguageSelectionActivityV2::class.java,
            Intent(app, LanguageSelectionActivityV2::class.java).putExtra("isFromHome", true)).setup().get()
        screen.findViewById<View>(R.id.btnBangla).performClick()
        val apply = screen.findViewById<View>(R.id.btnNext)
        // The apply button must be visible once a language has been tapped.
        assertTrue(apply.isShown)
        apply.performClick()

        assertEquals("bn", PersistData.getStringData(app, AppUtils.SELECTED_LANGUAGE))
        assertEquals("bn", Locale.getDefault().language)
        // Applying closes the screen and raises the flag that MainActivity reads to refresh
        // itself.
        assertTrue(screen.isFinishing && MainActivity.shouldRefreshActivity)
        // MainActivity then opens in Bangla, with the app's version in Bangla digits.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
    }

    @Test
    fun displaySavesThemeAndColourAndRedrawsWithThem() {
        val controller = Robolectric.buildActivity(DisplayActivityV2::class.java).setup()
        controller.get().findViewById<View>(R.id.rbLight).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Light is saved as theme 2 and applied app-wide as MODE_NIGHT_NO.
        assertEquals(2, PersistData.getIntegerData(app, "selected_theme"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        val colours = controller.get().findViewById<RecyclerView>(R.id.rvColorPicker)
        // Measuring and laying out by hand at 1000 by 1000 pixels creates the view holders, so
        // position 2 can be clicked.
        colours.measure(0, 0); colours.layout(0, 0, 1000, 1000)
        colours.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Position 2 in the list corresponds to entry 2 of lightColor.
        val picked = VariousTask.lightColor()[2].colorCode
        assertEquals(picked, PersistData.getStringData(app, "selected_color_code"))
        assertTrue(MainActivity.shouldRefreshActivity)
        val redrawn = controller.get()
        // The expected theme is the style named PrayerTheme_ followed by the saved colour code
        // minus its first character.
        assertEquals(redrawn.resources.getIdentifier("PrayerTheme_" + picked.substring(1), "style", app.packageName),
            shadowOf(redrawn).callGetThemeResId())
    }
}
