// Stand-in for the Hijri fork of the kizitonwose CalendarView library (not published): one cell of
// the month grid. day1 is the day number in the calendar shown, day2 the other calendar's.
package com.kizitonwose.calendarview.model

class CalendarDay(val date: CustomDate, val owner: DayOwner) {
    val day1: String get() = date.dayOfMonth.toInt().toString()
    val day2: CharSequence? get() = date.alterDayOfMonth.toInt().toString()
    var isWeekend = false
}
