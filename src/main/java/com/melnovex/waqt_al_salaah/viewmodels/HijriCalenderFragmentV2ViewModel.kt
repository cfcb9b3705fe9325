/*
 * Backs a Hijri calendar screen: it shows today's Gregorian and Hijri dates with the current day
 * shift, lets the user move the Hijri date a day up or down or reset it, and dates the upcoming
 * Islamic events. adjustDays and calendarDate both start from the stored server offset.
 * incrementOneDay, decrementOneDay and resetDays change them together and then call updateDisplay,
 * which refreshes the bound ObservableFields. getUpcomingEvents refills mEventList in place, then
 * posts true on updateEvents so observers redraw. Nothing in this file writes the shift back to
 * Preferences.
 */
package com.melnovex.waqt_al_salaah.viewmodels

import android.app.Application
import android.util.Log

import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.adapters.ModelEvents
import com.kizitonwose.calendarview.model.CustomDate
import com.kizitonwose.calendarview.utils.Preferences

import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter

class HijriCalenderFragmentV2ViewModel(context: Application) : AndroidViewModel(context) {

    private val logTag = "CalenderViewModel"

    /**
     * Gregorian date of calendarDate, formatted as "dd MMMM yyyy", e.g. "05 March 2024".
     */
    var toadyDate = ObservableField("")
    var todayHijriDate = ObservableField("")
    /**
     * Shows "none" until updateDisplay sets the real text.
     */
    var hijriAdjustedDays = ObservableField("none")
    private val preferences = Preferences(context)
    var adjustDays = MutableLiveData(preferences.hijriDateAdjustment)
    private val calendarDate = CustomDate().apply {
        adjustHijri(preferences.hijriDateAdjustment)
    }

    /**
     * The same list object is kept for the model's lifetime. It is cleared and refilled on each
     * getUpcomingEvents call.
     */
    val mEventList: MutableList<ModelEvents> = ArrayList()
    val updateEvents = MutableLiveData<Boolean>()

    init {
        updateDisplay()
    }

    /**
     * Each entry holds a string resource, a Hijri month and a day, sorted by month then day.
     * getUpcomingEvents relies on that order. Some days carry more than one event, e.g. 12/9 and
     * 12/10 each appear twice.
     */
    private val eventList = listOf(
        ModelEvents(R.string.ashura, 1, 10),
        ModelEvents(R.string.mawlid_al_nabi, 3, 12),
        ModelEvents(R.string.lailat_ul_miraj, 7, 27),
        ModelEvents(R.string.lailat_ul_bara_at, 8, 15),
        ModelEvents(R.string._1st_day_of_ramadan, 9, 1),
        ModelEvents(R.string.lailat_ul_qadr, 9, 21),
        ModelEvents(R.string.lailat_ul_qadr, 9, 23),
        ModelEvents(R.string.lailat_ul_qadr, 9, 25),
        ModelEvents(R.string.lailat_ul_qadr, 9, 27),
        ModelEvents(R.string.lailat_ul_qadr, 9, 29),
        ModelEvents(R.string.eid_ul_fitr, 10, 1),
        ModelEvents(R.string.hajj, 12, 8),
        ModelEvents(R.string.hajj, 12, 9),
        ModelEvents(R.string.arafa, 12, 9),
        ModelEvents(R.string.eid_ul_adha, 12, 10),
        ModelEvents(R.string.hajj, 12, 10),
        ModelEvents(R.string.hajj, 12, 11),
        ModelEvents(R.string.hajj, 12, 12),
        ModelEvents(R.string.hajj, 12, 13)
    )



    /**
     * This method updates the text display after hijri date adjustment.
     */
    private fun updateDisplay() {
        // Falls back to the stored offset when the LiveData has no value.
        val adjustDays = this.adjustDays.value ?: preferences.hijriDateAdjustment

        // Worked cases: 2 gives "+2 days", -1 gives "-1 day", and 0 gives "none".
        val adjustedVal = if (adjustDays > 0) "+$adjustDays" else "$adjustDays"
        val adjustedText: String =
            when {
                adjustDays == -1 || adjustDays == 1 -> {
                    "$adjustedVal day"
                }
                adjustDays != 0 -> {
                    "$adjustedVal days"
                }
                else -> {
                    "none"
                }
            }

        hijriAdjustedDays.set(adjustedText)

        val aDateFormat = "dd MMMM yyyy"
        val today = calendarDate.gregory.format(DateTimeFormatter.ofPattern(aDateFormat))

        toadyDate.set(today)
        val hijriApprox = "${calendarDate.dayOfMonth} ${calendarDate.monthName} ${calendarDate.year}"
        todayHijriDate.set(hijriApprox)

        // postValue is applied later on the main thread, so the log below may still print the old
        // value.
        this.adjustDays.postValue(adjustDays)
        Log.d(logTag, "incrementOneDay: adjust ${this.adjustDays.value}")

    }

    /**
     * Only resets the LiveData; calendarDate and the display texts keep their current shift.
     */
    fun adjustOnResume() {
        adjustDays.postValue(preferences.hijriDateAdjustment)
    }

    fun decrementOneDay() {
        // If adjustDays holds null it stays null, while calendarDate still moves back a day.
        adjustDays.value = adjustDays.value?.minus(1)
        calendarDate.minusHijriDay(1)
        updateDisplay()
        Log.d(logTag, "decrementOneDay: ")
    }

    /**
     * eventList is ordered by month, then day. The first event strictly after today is found, so
     * events falling on today are excluded. After 12/13 nothing matches, and every event falls in
     * the next year.
     */
    fun getUpcomingEvents(today: CustomDate) {
        // Example: for today 9/24, the first match is 9/25 at index 7. Entries 7 to 18 are then
        // dated in this Hijri year, and entries 0 to 6 (1/10 through 9/23) in the next one.
        val nextEvent = eventList.find {
            ((it.eventMonth == today.monthOfYearHijri
                    && it.eventDay > today.dayOfMothHijri)
                    || it.eventMonth > today.monthOfYearHijri)
        }


        val index = nextEvent?.let { eventList.indexOf(it) } ?: eventList.size

        // beforeEventList takes the entries from index to the end, and afterEventList the earlier
        // entries, so the merged list runs in date order starting from the next event.
        val beforeEventList = eventList.slice(index..eventList.lastIndex)
        val afterEventList = eventList.slice(0 until index)

        val adjustByUser = preferences.hijriAdjustByUser
        val adjustByServer = preferences.hijriDateAdjustment
        // The user and server shifts are added together, then negated for adjustGregory; e.g. 1 +
        // 1 passes -2 to every event.
        val adjustDays = adjustByUser + adjustByServer

        beforeEventList.forEach {
            it.eventDate = CustomDate(HijrahDate.of(
                today.yearHijri,
                it.eventMonth, it.eventDay
            )).adjustGregory(-adjustDays.toLong())
        }

        afterEventList.forEach {
            it.eventDate = CustomDate(HijrahDate.of(
                today.yearHijri + 1,
                it.eventMonth, it.eventDay
            )).adjustGregory(-adjustDays.toLong())
        }

        mEventList.clear()
        // The entries are the same ModelEvents objects as in eventList, with their eventDate
        // overwritten by this call.
        mEventList.addAll(beforeEventList + afterEventList)
        updateEvents.postValue(true)

    }

    fun incrementOneDay() {
        // Mirrors decrementOneDay: the LiveData and calendarDate each move forward one day before
        // the texts refresh.
        adjustDays.value = adjustDays.value?.plus(1)
        calendarDate.plusHijriDay(1)
        updateDisplay()
        Log.d(logTag, "incrementOneDay: ")
    }

    fun resetDays() {
        // Clears the LiveData shift and tells calendarDate to drop its adjustment through
        // resetAdjust.
        adjustDays.value = 0
        calendarDate.resetAdjust()
        updateDisplay()
        Log.d(logTag, "resetDays: ")
    }
}
