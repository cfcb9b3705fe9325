// Stand-in for the Hijri fork of the kizitonwose CalendarView library (not published): the months
// from startMonth to endMonth, laid out in weeks, in the calendar CalendarView.calType names (Hijri
// months or Gregorian months), each day shifted by the Hijri adjustment. The week begins on the day
// after the last weekend day (Friday and Saturday give Sunday).
package com.kizitonwose.calendarview.model

import com.kizitonwose.calendarview.CalendarView
import java.time.DayOfWeek
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Job
import unnamed.CalendarMonthBuilder

class MonthConfig(
    val outDateStyle: OutDateStyle,
    val inDateStyle: InDateStyle,
    val maxRowCount: Int,
    val startMonth: CustomDate,
    val endMonth: CustomDate,
    val daysOfWeek: List<DayOfWeek>,
    val hasBoundaries: Boolean,
    val job: Job
) {
    val months: List<CalendarMonth> = generate()

    private fun generate(): List<CalendarMonth> {
        val type = CalendarView.calType
        val months = ArrayList<CalendarMonth>()
        val firstDayOfWeek = daysOfWeek.last().plus(1)
        val last = CustomDate(endMonth.gregory, endMonth.hijri, type).dayAt(1)
        var first = CustomDate(startMonth.gregory, startMonth.hijri, type).dayAt(1)
        while (first <= last && job.isActive) {
            val monthStart = CalendarView.Companion_2.adjust(first.dayAt(1))
            val inDays = (monthStart.gregory.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
            val days = (inDays downTo 1).map { CalendarDay(monthStart.minus(it.toLong(), ChronoUnit.DAYS), DayOwner.PREVIOUS_MONTH) } +
                    (1..first.monthLength).map { CalendarDay(CalendarView.Companion_2.adjust(first.dayAt(it)), DayOwner.THIS_MONTH) }
            CalendarMonthBuilder(outDateStyle, maxRowCount, months, monthStart, 1).invoke(days.chunked(7))
            months.last().weekDays.flatten().forEach { it.isWeekend = it.date.gregory.dayOfWeek in daysOfWeek }
            first = first.next.dayAt(1)
        }
        return months
    }
}
