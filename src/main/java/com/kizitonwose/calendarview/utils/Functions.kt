package com.kizitonwose.calendarview.utils

import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * Rotates the week to start at weekendDay, e.g. SUNDAY (ordinal 6) gives SUNDAY, MONDAY, …,
 * SATURDAY.
 */
fun daysOfWeekFromLocale(weekendDay: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek): Array<DayOfWeek> {
    val daysOfWeek = DayOfWeek.values()
    return if(weekendDay!= DayOfWeek.MONDAY){
        val head = daysOfWeek.sliceArray(weekendDay.ordinal..daysOfWeek.lastIndex)
        val tail = daysOfWeek.sliceArray(0 until weekendDay.ordinal)
        head + tail
    } else{
        daysOfWeek
    }
}
