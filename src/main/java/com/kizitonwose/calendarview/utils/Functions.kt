package com.kizitonwose.calendarview.utils

import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * Rotates the week to start at firstDayOfWeek, e.g. SUNDAY (ordinal 6) gives SUNDAY, MONDAY, …,
 * SATURDAY.
 */
fun daysOfWeekFromLocale(firstDayOfWeek: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek): Array<DayOfWeek> {
    val daysOfWeek = DayOfWeek.values()
    return if(firstDayOfWeek!= DayOfWeek.MONDAY){
        val head = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.lastIndex)
        val tail = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
        head + tail
    } else{
        daysOfWeek
    }
}
