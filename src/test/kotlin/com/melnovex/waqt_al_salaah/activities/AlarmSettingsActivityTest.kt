/*
 * Drives AlarmSettingsActivity under Robolectric to check four things: a bundled alarm sound
 * choice persists, each download icon lines up with its sound's row, and downloading beep1 through
 * DownloadService either unzips, selects and plays it or reports a failure. The download tests
 * start a ReplacementServer and point the "waqt.server" system property at it. downloadBeep1 then
 * wires the activity to a real DownloadService instance and hands it the intent the screen
 * started. Progress is awaited by polling the main looper, and after each test any server is
 * stopped and the property put back.
 */
package com.melnovex.waqt_al_salaah.activities

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.melnovex.waqt_al_salaah.file_download_lib.AzanUrl
import com.melnovex.waqt_al_salaah.services.CustomAlarmService
import com.melnovex.waqt_al_salaah.services.DownloadService
import com.melnovex.waqt_al_salaah.utils.PersistData
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubserver.ReplacementServer
import java.io.File
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class AlarmSettingsActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private var server: ReplacementServer? = null
    private var service: DownloadService? = null
    /**
     * Read once per test instance, before any test sets it, so stopServer can restore it. The
     * failure test starts no server, so its download is made against this value.
     */
    private val closedPort = System.getProperty("waqt.server")

    /**
     * Polls check for up to 5 seconds, running posted main-thread work between tries. It returns
     * silently on timeout, so callers assert afterwards.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun sounds() {
        // Any sound opens under Robolectric's media player, as the previews need.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /**
     * Stops the server a test may have started and restores the property, so the next test sees
     * the same starting value.
     */
    @After
    fun stopServer() {
        server?.stop()
        System.setProperty("waqt.server", closedPort)
    }

    /** Opens the screen with a DownloadService that it can bind, and taps beep1's download icon. */
    private fun downloadBeep1(paused: Boolean = false): AlarmSettingsActivity {
        val screen = Robolectric.buildActivity(AlarmSettingsActivity::class.java).setup()
        val activity = screen.get()
        val download = Robolectric.buildService(DownloadService::class.java).create()
        // Registers the service's binder so that when the activity binds DownloadService it
        // receives this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DownloadService::class.java), download.get().onBind(Intent()))
        activity.binding.ivBeep1.performClick()
        // Runs the work the click posted, so the start request exists before nextStartedService
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
        // Pausing before the service starts lets the download end while the screen is not resumed.
        if (paused) screen.pause()
        // Delivers the intent the click started to the service, with flags 0 and start id 1. The
        // download then runs on its own and the tests poll for its end.
        download.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        // Kept so a test can send the same service a second start request.
        service = download.get()
        return activity
    }

    @Test
    fun bundledChoiceSurvivesReopening() {
        val first = Robolectric.buildActivity(AlarmSettingsActivity::class.java).setup()
        first.get().binding.rbSubhanAllah.performClick()
        // Destroying the first screen before building a second makes the check depend on what was
        // saved, not on state held by the first instance.
        first.pause().stop().destroy()
        val again = Robolectric.buildActivity(AlarmSettingsActivity::class.java).setup().get()
        assertTrue(again.binding.rbSubhanAllah.isChecked)
        assertEquals("subhan_allah", PersistData.getStringData(app, "selected_alarm_name"))
    }

    @Test
    fun eachDownloadIconStandsOnTheRowOfItsSound() {
        val activity = Robolectric.buildActivity(AlarmSettingsActivity::class.java).setup().get()
        // Runs pending work so window positions are settled before comparing.
        shadowOf(Looper.getMainLooper()).idle()
        // Y coordinate of the view's top within its window.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        with(activity.binding) {
            listOf(ivSekhSami to rbAdhanRayees, ivSekhAbdullah to rbAdhanHunaini, ivSekhMohammodMagribi to rbAdhanSheikhMagribi,
                ivAdDamardaash to rbmuhammadAdDamardaash, ivNaajjQazzaaz to rbNaajiQazzaaz, ivBeep1 to rbBeep1,
                ivBeep2 to rbBeep2, ivBeep3 to rbBeep3, ivBeep4 to rbBeep4, ivBeep5 to rbBeep5)
                .forEach { (icon, sound) -> assertEquals(top(sound), top(icon)) }
        }
    }

    @Test
    fun downloadedSoundIsUnzippedSelectedAndPlayedByTheAlarm() {
        server = ReplacementServer(0, Paths.get("stubs/stubserver/data")).start()
        System.setProperty("waqt.server", server!!.url())
        val activity = downloadBeep1()
        // Waits until the sound's radio button is checked, which the screen does once the download
        // has been unzipped.
        waitFor { activity.binding.rbBeep1.isChecked }
        val file = File(AzanUrl.baseUrlAudio, "beep1/beep1.mp3")
        assertTrue(file.length() > 0)
        assertTrue(activity.binding.rbBeep1.isEnabled)
        val selected = PersistData.getStringData(app, "selected_alarm_name")
        // A freshly built CustomAlarmService must resolve the saved selection to the unzipped
        // file's URI.
        val alarm = Robolectric.buildService(CustomAlarmService::class.java).create().get()
        assertEquals(Uri.fromFile(file), alarm.getAzanUri(3, selected))
    }

    @Test
    fun downloadEndingWhileTheScreenIsPausedLetsTheNextOneStart() {
        server = ReplacementServer(0, Paths.get("stubs/stubserver/data")).start()
        System.setProperty("waqt.server", server!!.url())
        val activity = downloadBeep1(paused = true)
        // The screen stays paused through the whole download, yet isDownloading must still clear
        // and the row become enabled.
        waitFor { !activity.isDownloading }
        assertFalse(activity.isDownloading)
        assertTrue(activity.binding.rbBeep1.isEnabled)
    }

    @Test
    fun failedDownloadIsReportedAsFailed() {
        // No server is started here, so the request goes to whatever waqt.server already held and
        // fails; the row stays disabled.
        val activity = downloadBeep1()
        waitFor { !activity.isDownloading }
        assertEquals("Error occurred", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.binding.rbBeep1.isEnabled)
    }

    @Test
    fun secondRequestWhileADownloadRunsLeavesItsTitleAndFile() {
        server = ReplacementServer(0, Paths.get("stubs/stubserver/data")).start()
        System.setProperty("waqt.server", server!!.url())
        val activity = downloadBeep1()
        // A second start request, for beep2 with start id 2, arrives while beep1 is in progress.
        // beep1 must still finish and keep its file.
        service!!.onStartCommand(Intent().putExtra("TITLE", "beep2"), 0, 2)
        waitFor { activity.binding.rbBeep1.isChecked }
        assertTrue(activity.binding.rbBeep1.isChecked)
        assertTrue(File(AzanUrl.baseUrlAudio, "beep1/beep1.mp3").length() > 0)
    }
}
