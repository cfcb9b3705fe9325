/*
 * Holds a user's day offset for the Hijri date and turns it into display strings for the adjust
 * dialog. The init reads the stored offset from Preferences, passes it to CalendarView and shifts
 * a CustomDate by that offset plus the preference's hijriDateAdjustment. Increment, decrement and
 * reset change adjustDays and the date together, then call updateUI, which saves the offset and
 * fills the three observable strings. Because locale is lateinit, it must be assigned before any
 * method that reaches updateUI runs.
 */
package com.melnovex.waqt_al_salaah.calendar

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CustomDate
import com.kizitonwose.calendarview.utils.Preferences
import java.time.format.DateTimeFormatter
import java.util.Locale

class CalenderViewModel(context: Application) : AndroidViewModel(context) {

    /**
     * These three fields stay empty until updateUI runs; the dialog reads them with get() after
     * each call.
     */
    var toadyDate: ObservableField<String> = ObservableField("")
    var todayHijriDate: ObservableField<String> = ObservableField("")
    var hijriAdjustedDays: ObservableField<String> = ObservableField("")

    /**
     * The user's offset in days; it stays in step with hijriCalendar because both move by exactly
     * one on each change, and updateUI writes it back to preference.
     */
    var adjustDays: Int = 0

    lateinit var locale: Locale

    private val application : Application
    var preference: Preferences
    private var hijriCalendar: CustomDate = CustomDate()

    private val logTag="WaqtAlSalaah"

    init {
        this.application=context
        preference = Preferences(context)

        adjustDays = preference.hijriAdjustByUser
        CalendarView.setAdjustByUser(adjustDays)

        // The starting date applies the sum of both offsets, so a user offset of 1 with a stored
        // adjustment of -1 gives a net shift of 0.
        hijriCalendar.plusHijriDay(adjustDays.toLong() + preference.hijriDateAdjustment)

    }

    fun decrementOneDay() {
        adjustDays = adjustDays - 1
        // Only one day is taken off because the calendar already carries the earlier offset.
        hijriCalendar.minusHijriDay(1)
        updateUI()
        Log.d(logTag, "decrementOneDay: ")
    }

    fun incrementOneDay() {
        adjustDays = adjustDays + 1
        hijriCalendar.plusHijriDay(1)
        updateUI()
        Log.d(logTag, "incrementOneDay: ")
    }

    fun resetDays() {
        adjustDays = 0
        CalendarView.setAdjustByUser(adjustDays)

        // A fresh CustomDate drops every earlier user shift, so only the stored
        // hijriDateAdjustment is applied again, since adjustDays is now 0.
        hijriCalendar = CustomDate()
        hijriCalendar.plusHijriDay(adjustDays.toLong() + preference.hijriDateAdjustment)

        updateUI()
        Log.d(logTag, "resetDays: ")
    }

    fun updateUI(){
        // Saving here means every caller of updateUI stores the current offset, including the
        // dialog when it first opens.
        preference.hijriAdjustByUser = adjustDays
        CalendarView.setAdjustByUser(adjustDays)

        // Positive values get an explicit plus, so 2 becomes "+2"; negatives keep their own minus
        // sign, and 0 stays "0".
        val adjust = if(adjustDays > 0) {
            "+${adjustDays.toString()}"
        } else adjustDays.toString()

        // The singular unit is used for plus or minus one and the plural otherwise, so -3 gives
        // "-3 days"; the slash replacement runs on the text after digit conversion.
        var adjustValue = when (adjustDays) {
            0 -> application.getString(R.string.none_txt)
            1 -> "${AppUtils.getDigitAsLanguage(locale.language, adjust)} day".replace("/", "+")
            -1 -> "${AppUtils.getDigitAsLanguage(locale.language, adjust)} day".replace("/", "+")
            else -> "${AppUtils.getDigitAsLanguage(locale.language, adjust)} days".replace("/", "+")
        }

        // Replace the English unit words with the locale's own
        when (locale.language) {
            "ar" -> {
                // The plural is replaced before the singular, because replacing "day" first would
                // leave a stray "s" after the translated word.
                adjustValue = adjustValue.replace("days", "\u064a\u0648\u0645")
                adjustValue = adjustValue.replace("day", "\u064a\u0648\u0645")
                adjustValue = adjustValue.replace("none", "\u0644\u0627 \u0623\u062d\u062f")
            }
            "ur" -> {
                adjustValue = adjustValue.replace("days", "\u062f\u0646")
                adjustValue = adjustValue.replace("day", "\u062f\u0646")
                adjustValue = adjustValue.replace("none", "\u06a9\u0648\u0626\u06cc \u0646\u06c1\u06cc\u06ba")
            }
            "hi" -> {
                adjustValue = adjustValue.replace("days", "\u0926\u093f\u0928")
                adjustValue = adjustValue.replace("day", "\u0926\u093f\u0928")
                adjustValue = adjustValue.replace("none", "\u0915\u094b\u0908 \u0928\u0939\u0940\u0902")
            }
            "bn" -> {
                adjustValue = adjustValue.replace("days", "\u09a6\u09bf\u09a8")
                adjustValue = adjustValue.replace("day", "\u09a6\u09bf\u09a8")
                adjustValue = adjustValue.replace("none", "\u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8 \u09a8\u09c7\u0987")
            }
        }

        hijriAdjustedDays.set(adjustValue)

        // The Gregorian date of the shifted calendar is formatted with month names from locale,
        // then its digits are converted by getDigitAsLanguage.
        toadyDate.set(
            AppUtils.getDigitAsLanguage(
                locale.language,
                hijriCalendar.gregory.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", locale))
            )
        )

        // Builds the Hijri day, month name and year, with two spaces between the day and the
        // month.
        todayHijriDate.set(
            AppUtils.getDigitAsLanguage(locale.language, hijriCalendar.dayOfMonth) + "  " +
                    AppUtils.getArabicMonthNameV3(locale,hijriCalendar.monthOfYear.toInt().toString(),hijriCalendar.monthName)+
                    " ${AppUtils.getDigitAsLanguage(locale.language, hijriCalendar.year)}"
        )
        Log.d(logTag, "incrementOneDay: adjust ${adjustDays}")
        Log.d(logTag, "incrementOneDay: adjust ${hijriCalendar.hijri}")
    }
}
