// Stand-in for the Hijri fork of the kizitonwose CalendarView library (not published): its small
// extension helpers.
package com.kizitonwose.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun LocalDate.getYearMonth(): YearMonth = YearMonth.from(this)

/** The job of the scope a month configuration is built in; its builder stops when it is cancelled. */
fun CoroutineScope.getJob(): Job = coroutineContext[Job] ?: Job()
