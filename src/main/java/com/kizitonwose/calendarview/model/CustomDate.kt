/*
 * Holds one day as a Gregorian LocalDate and a HijrahDate side by side, with a calendarType flag
 * (HIJRI by default, or GREGORIAN) that picks which of the two most getters read, format or
 * compare. Constructors fill both fields, converting through the ISO and Hijrah chronologies.
 * After that, month steps move both fields, while the adjust and Hijri-day methods move only one,
 * so the pair can drift apart. Text comes from the companion's format with fixed patterns, and
 * numeric getters parse that text back with toInt. The results of get, getWeekend and
 * getFormattedDate are lazy and read whatever state exists when they are first evaluated.
 */
package com.kizitonwose.calendarview.model

import com.kizitonwose.calendarview.utils.getYearMonth
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.chrono.ChronoLocalDate
import java.time.chrono.HijrahChronology
import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalField
import java.time.temporal.TemporalUnit
import java.util.Locale

class CustomDate : Comparable<CustomDate> {

    companion object {
        /**
         * Indexed by Hijri month number minus one, so the list must keep exactly twelve entries in
         * calendar order; month 9 reads index 8, "Ramadan".
         */
        val hijriMonthNames = arrayListOf(
            "Muharram",
            "Safar",
            "Rabi' I",
            "Rabi' II",
            "Jumada I",
            "Jumada II",
            "Rajab",
            "Sha'ban",
            "Ramadan",
            "Shawwal",
            "Dhu al-Qi‘dah",
            "Dhu al-Hijjah"
        )

        /**
         * Checks that test for HIJRI send any other value to the Gregorian branch, while checks
         * that test for GREGORIAN send any other value to the Hijri side.
         */
        const val GREGORIAN = -1
        const val HIJRI = -2

        /**
         * The fixed Locale.US keeps text fields such as the MMMM month name in English whatever
         * the device locale is.
         */
        fun format(date: ChronoLocalDate, pattern: String) =
            date.format(DateTimeFormatter.ofPattern(pattern, Locale.US))

        /**
         * LocalDate.from goes through the epoch day, so both dates name the same day.
         */
        fun toGregory(date: HijrahDate): LocalDate = LocalDate.from(date)
        fun toHijri(date: LocalDate): HijrahDate = HijrahChronology.INSTANCE.date(date)

        fun of(date: LocalDate) = CustomDate(date)

    }

    var gregory: LocalDate
    var hijri: HijrahDate
    private val dayPattern = "dd"
    private val monthPattern = "MM"
    private val monthNamePattern = "MMMM"
    private val yearPattern = "yyyy"

    /**
     * Every formatting getter goes through this reference, so changing format changes them all.
     */
    private val formatter: (ChronoLocalDate, String) -> String =
        ::format

    private var calendarType = HIJRI
    /**
     * Public and replaceable, so a caller that swaps the lambda changes what setting the type
     * does.
     */
    var setCalenderType: (Int) -> Unit = {
        calendarType = it
    }

    /**
     * Takes today in the system zone and derives the Hijri date from it.
     */
    constructor(calendarType: Int = HIJRI) {
        this.calendarType = calendarType
        gregory = LocalDate.now(ZoneId.systemDefault())
        hijri = toHijri(gregory)
    }

    constructor(date: ChronoLocalDate, calendarType: Int = HIJRI) {
        this.calendarType = calendarType
        when (date) {
            is HijrahDate -> {
                this.hijri = date
                this.gregory = toGregory(date)
            }
            is LocalDate -> {
                this.hijri = toHijri(date)
                this.gregory = date
            }
            else -> {
                // A date from any other chronology is ignored, and today is used instead.
                gregory = LocalDate.now(ZoneId.systemDefault())
                hijri = toHijri(gregory)
            }
        }
    }

    /**
     * Takes both dates as given, without checking that they name the same day; next, previous,
     * plus, minus and asGregory build through this.
     */
    constructor(dateGre: LocalDate, dateHij: HijrahDate, calendarType: Int) {
        this.calendarType = calendarType
        this.hijri = dateHij
        this.gregory = dateGre
    }


    /**
     * For fields whose range unit prints with "Month", such as DAY_OF_MONTH, the value becomes
     * zero-based: day 1 gives 0 and day 15 gives 14. Other fields pass through unchanged.
     */
    fun get(weekField: TemporalField): Lazy<Int?> {
        return lazy {
            if (calendarType == HIJRI) {
                if (weekField.rangeUnit.toString().contains("Month"))
                    hijri.get(weekField) - 1
                else
                    hijri[weekField]
            } else {
                if (weekField.rangeUnit.toString().contains("Month"))
                    gregory.get(weekField) - 1
                else
                    gregory[weekField]
            }
        }

    }

    /**
     * Compares the narrow display name of the given day with the narrow weekday of the active date
     * in the default locale; a match yields 52, anything else 54. Narrow names can repeat, as with
     * "T" for Tuesday and Thursday in English, so either day can match.
     */
    fun getWeekend(weekField: DayOfWeek): Lazy<Int?> {
        return lazy {
            if (calendarType == HIJRI) {
                val formattedName = weekField.getDisplayName(TextStyle.NARROW, Locale.getDefault())
                val weekendPattern = "EEEEE"
                val weekend = hijri.format(
                    DateTimeFormatter.ofPattern(weekendPattern, Locale.getDefault())
                )
                if (formattedName == weekend)
                    52
                else
                    54
            } else {
                val formattedName = weekField.getDisplayName(TextStyle.NARROW, Locale.getDefault())
                val weekendPattern = "EEEEE"
                val weekend = gregory.format(
                    DateTimeFormatter.ofPattern(weekendPattern, Locale.getDefault())
                )
                if (formattedName == weekend)
                    52
                else
                    54
            }
        }

    }


    /**
     * Formats the active date with the caller's pattern when value is first read, not when this is
     * called.
     */
    fun getFormattedDate(pattern: String): Lazy<String?> {
        return lazy {
            val result = if (calendarType == HIJRI) {
                formatter(hijri, pattern)
            } else {
                formatter(gregory, pattern)
            }
            result
        }
    }

    fun getHijriFormattedDate(pattern: String): String {
        return formatter(hijri, pattern)
    }

    fun getGregoryFormattedDate(pattern: String): String {
        return formatter(gregory, pattern)
    }

    /**
     * Parses two-digit text, so "09" gives 9.
     */
    val monthOfYearHijri: Int get() = formatter(hijri, monthPattern).toInt()
    val yearHijri: Int get() = formatter(hijri, yearPattern).toInt()

    val asGregory: CustomDate
        get() = CustomDate(gregory, hijri, GREGORIAN)

    /**
     * Changes this instance and returns it, unlike asGregory, which builds a new one.
     */
    val asHijri: CustomDate
        get() {
            calendarType = HIJRI
            return this
        }

    /**
     * Each field advances one month under its own calendar's rules, and each clamps the day to its
     * new month separately.
     */
    val next: CustomDate
        get() {
            val nDate = CustomDate(gregory, hijri, calendarType)
            nDate.hijri = nDate.hijri.plus(1, ChronoUnit.MONTHS)
            nDate.gregory = nDate.gregory.plusMonths(1)
            return nDate
        }

    val previous: CustomDate
        get() {
            val pDate = CustomDate(gregory, hijri, calendarType)
            pDate.hijri = pDate.hijri.minus(1, ChronoUnit.MONTHS)
            pDate.gregory = pDate.gregory.minusMonths(1)
            return pDate
        }
    val year: String
        get() = if (calendarType == GREGORIAN)
            formatter(gregory, yearPattern)
        else formatter(hijri, yearPattern)

    val yearShort: String
        get() = if (calendarType == GREGORIAN)
            formatter(gregory, "yy")
        else formatter(hijri, "yy")

    /**
     * Length of the active calendar's month; on the Hijri side this is 29 or 30.
     */
    val monthLength: Int
        get() = if (calendarType == HIJRI)
            hijri.lengthOfMonth()
        else
            gregory.lengthOfMonth()

    val monthOfYear: String
        get() = if (calendarType == GREGORIAN)
            formatter(gregory, monthPattern)
        else formatter(hijri, monthPattern)

    /**
     * Drops the leading zero, so "03" becomes "3".
     */
    val monthShort: String
        get() = monthOfYear.toInt().toString()

    /**
     * The alter getters read the calendar that is not active.
     */
    val alterMonthOfYear: String
        get() = if (calendarType == GREGORIAN)
            formatter(hijri, monthPattern)
        else formatter(gregory, monthPattern)

    /**
     * Gregorian names come from the formatter in English; Hijri names come from the list, so month
     * "01" reads index 0.
     */
    val monthName: String
        get() = if (calendarType == GREGORIAN) formatter(
            gregory,
            monthNamePattern
        ) else hijriMonthNames[formatter(hijri, monthPattern).toInt() - 1]

    val alterMonthName: String
        get() = if (calendarType == GREGORIAN) hijriMonthNames[formatter(hijri, monthPattern).toInt() - 1] else formatter(
            gregory,
            monthNamePattern
        )

    val dayOfMonth: String
        get() = if (calendarType == GREGORIAN) formatter(gregory, dayPattern) else formatter(
            hijri,
            dayPattern
        )

    val alterDayOfMonth: String
        get() = if (calendarType == GREGORIAN) formatter(hijri, dayPattern) else formatter(
            gregory,
            dayPattern
        )

    val dayOfMothHijri: Int
        get() = formatter(hijri, dayPattern).toInt()

    val alterYear: String
        get() = if (calendarType == GREGORIAN) formatter(hijri, yearPattern) else formatter(
            gregory,
            yearPattern
        )

    /**
     * Resets both dates to today but keeps calendarType.
     */
    fun resetAdjust() {
        gregory = LocalDate.now(ZoneId.systemDefault())
        hijri = toHijri(gregory)
    }

    /**
     * Builds a new date on the given day of the active month. The Gregorian path uses the year and
     * month of gregory; the Hijri path rebuilds from the formatted year and month of hijri. A day
     * outside the month makes atDay or HijrahDate.of throw DateTimeException.
     */
    fun dayAt(day: Int): CustomDate {
        return if (calendarType == GREGORIAN)
            CustomDate(gregory.getYearMonth().atDay(day), calendarType = GREGORIAN)
        else
            CustomDate(
                HijrahDate.of(year.toInt(), monthOfYear.toInt(), day),
                calendarType = HIJRI
            )
    }

    /**
     * Returns the Gregorian side of dayAt, whichever calendar is active.
     */
    fun atDay(day: Int): LocalDate = dayAt(day).gregory

    /**
     * Both dates must match, and calendarType is ignored, so a Hijri view and a Gregorian view of
     * one day are equal.
     */
    override fun equals(other: Any?): Boolean {
        val otherDate = other as? CustomDate ?: return false
        var isHijriSame: Boolean = hijri == otherDate.hijri
        var isGregorianSame:  Boolean = gregory == otherDate.gregory
        return isHijriSame && isGregorianSame
    }

    /**
     * Mixes the same two fields that equals uses, so equal dates hash alike.
     */
    override fun hashCode(): Int = 31 * hijri.hashCode() + gregory.hashCode()

    /**
     * Orders by the receiver's active calendar only; the argument's calendarType is not consulted.
     */
    override fun compareTo(other: CustomDate): Int {
        return if (calendarType == HIJRI)
            this.hijri.compareTo(other.hijri)
        else
            this.gregory.compareTo(other.gregory)
    }

    /**
     * Moves only hijri by whole days and leaves gregory where it was, so afterwards the fields
     * differ by that many days. Returns this for chaining.
     */
    infix fun adjustHijri(days: Long): CustomDate {
        this.hijri = this.hijri.plus(days, ChronoUnit.DAYS)
        return this
    }

    infix fun adjustHijri(days: Int): CustomDate = adjustHijri(days.toLong())

    infix fun adjustGregory(days: Long): CustomDate {
        this.gregory = this.gregory.plus(days, ChronoUnit.DAYS)
        return this
    }

    /**
     * Returns a new date with both fields moved by the same amount, each in its own calendar, in
     * months by default.
     */
    fun plus(value: Long, unit: TemporalUnit = ChronoUnit.MONTHS): CustomDate {
        return CustomDate(gregory.plus(value, unit), hijri.plus(value, unit), calendarType)
    }

    fun minus(value: Long, unit: TemporalUnit = ChronoUnit.MONTHS): CustomDate {
        return CustomDate(gregory.minus(value, unit), hijri.minus(value, unit), calendarType)
    }

    /**
     * Changes hijri only, like adjustHijri, but returns nothing.
     */
    fun plusHijriDay(day: Long) {
        hijri = hijri.plus(day, ChronoUnit.DAYS)
    }

    fun minusHijriDay(day: Long) {
        hijri = hijri.minus(day, ChronoUnit.DAYS)
    }

}
