// Stand-in for the Hijri fork of the kizitonwose CalendarView library (not published): a picked day
// as a java.util.Date, handed to OnDateSelectedListener.
package com.kizitonwose.calendarview.utils

import java.util.Date

class CalendarDay(val date: Date)
