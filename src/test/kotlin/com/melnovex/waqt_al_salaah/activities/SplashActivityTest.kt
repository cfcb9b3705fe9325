/*
 * Checks where SplashActivity sends the user. On a fresh install it opens
 * LocationSelectionActivityV2 with LAST_SYNC_DATE seeded, and once is_app_initialized is set it
 * opens MainActivity.
 */
package com.melnovex.waqt_al_salaah.activities

import android.os.Looper
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Builds the splash and advances the main looper 1.5 seconds so its delayed start runs. It
     * returns the started screen's class name, or null if none was started.
     */
    private fun nextScreenAfterSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun firstRunOpensTheFirstRunScreenAndSeedsTheLastSyncDate() {
        assertEquals(LocationSelectionActivityV2::class.java.name, nextScreenAfterSplash())
        assertFalse(PersistData.getStringData(RuntimeEnvironment.getApplication(), AppUtils.LAST_SYNC_DATE).isEmpty())
    }

    @Test
    fun setUpAppOpensMainActivity() {
        PersistData.setBooleanData(RuntimeEnvironment.getApplication(), "is_app_initialized", true)
        assertEquals(MainActivity::class.java.name, nextScreenAfterSplash())
    }
}
