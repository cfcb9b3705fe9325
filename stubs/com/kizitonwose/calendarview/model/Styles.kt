// Stand-in for the Hijri fork of the kizitonwose CalendarView library (not published): which month a
// grid cell belongs to, and how a month's grid is padded before its first and after its last day.
package com.kizitonwose.calendarview.model

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** END_OF_ROW fills the last week; END_OF_GRID also adds weeks up to the row count. */
enum class OutDateStyle { END_OF_ROW, END_OF_GRID }

/** ALL_MONTHS starts every month's first week with the days of the month before. */
enum class InDateStyle { ALL_MONTHS }
