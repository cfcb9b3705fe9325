/*
 * Checks each of the three prayer-time widget providers against the replacement server. The
 * expected times are fetched straight from the server's prayer-times endpoint and the widget is
 * created through Robolectric's shadow AppWidgetManager. The test waits for the Asr text to match,
 * then checks Isha and that a tap on the main layout starts StarterActivity. setUp stores English
 * as the language plus the coordinates, method and school that the direct request repeats, so both
 * sides should get the same day.
 */
package com.melnovex.waqt_al_salaah.widgets.prayer_time

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.StarterActivity
import com.melnovex.waqt_al_salaah.models_prayer_response.BasePrayerData
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.melnovex.waqt_al_salaah.fragments.startServer
import com.melnovex.waqt_al_salaah.fragments.stopServer
import stubserver.ReplacementServer
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PrayerTimeWidgetsTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ReplacementServer

    @Before
    fun setUp() {
        server = startServer()
        PersistData.setStringData(context, AppUtils.SELECTED_LANGUAGE, "en")
        PersistData.setStringData(context, AppUtils.LATITUDE, "23.8103")
        PersistData.setStringData(context, AppUtils.LONGITUDE, "90.4125")
        PersistData.setStringData(context, AppUtils.CALCULATION_METHOD_ID, "1")
        PersistData.setStringData(context, AppUtils.MAHDAB_OR_SCHOOL_ID, "1")
    }

    @After
    fun tearDown() {
        stopServer(server)
    }

    @Test
    fun v1ShowsTheDaysTimesAndOpensStarter() = check(AppPrayerTimeWidgetV1::class.java, R.layout.app_prayer_time_widget_v1)

    @Test
    fun v2ShowsTheDaysTimesAndOpensStarter() = check(AppPrayerTimeWidgetV2::class.java, R.layout.app_prayer_time_widget_v2)

    @Test
    fun v3ShowsTheDaysTimesAndOpensStarter() = check(AppPrayerTimeWidgetV3::class.java, R.layout.app_prayer_time_widget_v3)

    private fun check(provider: Class<out AppWidgetProvider>, layout: Int) {
        // Locale.US keeps the digits of the dd-MM-yyyy date ASCII whatever the default locale is.
        val date = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())
        // The request adds the default time zone's id, and data[0] is the single day the widget is
        // expected to show.
        val day = Gson().fromJson(
            URL(server.url() + "waqt/prayer-times?latitude=23.8103&longitude=90.4125&method=1&school=1&date=$date&timezonestring=${TimeZone.getDefault().id}").readText(),
            BasePrayerData::class.java
        ).data[0]
        val widgets = shadowOf(AppWidgetManager.getInstance(context))

        val id = widgets.createWidget(provider, layout)

        // Asr serves as the readiness signal: once its text matches, the widget has been filled
        // from the server's timings.
        val shownAsr = AppUtils.getTimeWithAmPmWithLn("en", AppUtils.formatedTime(day.timings.asr))
        val deadline = System.currentTimeMillis() + 10_000
        // getViewFor is read again on each pass because the provider fills the widget
        // asynchronously; after ten seconds the loop stops and the assertion below reports the
        // mismatch.
        while (widgets.getViewFor(id).findViewById<TextView>(R.id.tvAsrTime).text.toString() != shownAsr
            && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        val view = widgets.getViewFor(id)
        assertEquals(shownAsr, view.findViewById<TextView>(R.id.tvAsrTime).text.toString())
        assertEquals(
            AppUtils.getTimeWithAmPmWithLn("en", AppUtils.formatedTime(day.timings.isha)),
            view.findViewById<TextView>(R.id.tvIshaTime).text.toString()
        )

        view.findViewById<android.view.View>(R.id.layWidgetMain).performClick()
        // Runs the click's queued work so the started activity is recorded before
        // nextStartedActivity is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(StarterActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }
}
