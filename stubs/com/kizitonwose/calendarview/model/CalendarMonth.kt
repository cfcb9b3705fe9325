// Stand-in for the Hijri fork of the kizitonwose CalendarView library (not published): one month of
// the grid, as its first day and its weeks of seven cells.
package com.kizitonwose.calendarview.model

@Suppress("UNUSED_PARAMETER")
class CalendarMonth(
    val yearMonth: CustomDate,
    val weekDays: List<List<CalendarDay>>,
    indexInSameMonth: Int,
    numberOfSameMonth: Int
)
