// Stand-in for the Hijri fork of the kizitonwose CalendarView library (not published): the listener
// that is told which day was picked.
package com.kizitonwose.calendarview

import com.kizitonwose.calendarview.utils.CalendarDay

interface OnDateSelectedListener {
    fun onDateSelected(widget: CalendarView, date: CalendarDay, selected: Boolean)
}
