/*
 * Stores the location and calculation settings in preferences, then has SehriIftarViewModel fetch
 * a month from the server started around each test. The response arrives on LiveData
 * asynchronously, so the test polls it while draining the main looper. The days are then bound to
 * SuhootIftarListAdapter in a laid-out RecyclerView to check which row is highlighted.
 */
package com.melnovex.waqt_al_salaah.viewmodels

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CustomDate
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.adapters.SuhootIftarListAdapter
import com.melnovex.waqt_al_salaah.database.AlarmDatabase
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.VariousTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.melnovex.waqt_al_salaah.fragments.startServer
import com.melnovex.waqt_al_salaah.fragments.stopServer
import stubserver.ReplacementServer

/** The Sehri/Iftar timetable: the view model's month from the replacement server, shown with today marked. */
@RunWith(RobolectricTestRunner::class)
class SehriIftarTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: ReplacementServer

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() {
        stopServer(server)
    }

    @Test
    fun monthOfSehriAndIftarTimesWithTodayMarked() {
        // Clears the shared AlarmDatabase instance so one left by an earlier test is not reused.
        AlarmDatabase.instance = null
        PersistData.setStringData(app, "latitude", "23.8103")
        PersistData.setStringData(app, "longitude", "90.4125")
        PersistData.setStringData(app, "calculation_method_id", "1")
        PersistData.setStringData(app, "mahdab_or_school_id", "1")
        val viewModel = SehriIftarViewModel(app)
        viewModel.init(app)
        // As the timetable screen asks: the Hijri month as the key, the month counted from 0.
        val hijriMonth = CustomDate(CustomDate.HIJRI).monthOfYear.toInt()
        // split gives [day, month, year]. The previous month's 1-based number equals this month's
        // 0-based one: in March, decrementMonth gives month 02, which the request reads as March,
        // as the checks below expect.
        val previous = VariousTask.decrementMonth(VariousTask.getDateToday("dd-MM-yyyy")).split("-")
        viewModel.getSehriIftarTimesEngBased(app, hijriMonth, previous[1].toInt(), previous[2].toInt())
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.responsePrayerTimesLiveData.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val days = viewModel.responsePrayerTimesLiveData.value!!.data
        // This month, day by day
        assertEquals("01 " + VariousTask.getDateToday("MMM yyyy"), days[0].date.readable)
        // substring(3) drops the "dd " prefix, so the last day must fall in this month and year.
        assertEquals(VariousTask.getDateToday("MMM yyyy"), days.last().date.readable.substring(3))

        val list = RecyclerView(app)
        list.layoutManager = LinearLayoutManager(app)
        val adapter = SuhootIftarListAdapter("Source", false, app, days) {}
        list.adapter = adapter
        // The 20000 px height lays out every day's row, so getChildAt(index) matches the adapter
        // position.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        val today = days.indexOfFirst { it.date.readable == VariousTask.getDateToday("dd MMM yyyy") }
        assertEquals(today, adapter.highlightedPos)
        val row = list.getChildAt(today)
        assertEquals(View.GONE, row.findViewById<View>(R.id.viewDivider).visibility)
        assertEquals(days[today].date.hijri.day, row.findViewById<TextView>(R.id.tvSerial).text.trim())
        // The modulo wraps to the first row when today is the last day, so the row checked is
        // never today's.
        assertEquals(View.VISIBLE, list.getChildAt((today + 1) % days.size).findViewById<View>(R.id.viewDivider).visibility)
    }
}
