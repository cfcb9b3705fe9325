// Stand-in for the Hijri fork of the kizitonwose CalendarView library (not published): holds the
// view of one day cell or one month header.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
