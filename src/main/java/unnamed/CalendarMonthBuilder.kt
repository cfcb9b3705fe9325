/*
 * Finishes one month's grid of week rows by padding it with next-month days, as the out-date style
 * requires, and then appends the resulting CalendarMonth to a shared list. Padding days continue
 * from the grid's last date through dayAt and pass through the calendar's adjust step. The new
 * month's index is the list size before adding, so months must be built in order.
 */
package unnamed

import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.CustomDate
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.OutDateStyle
import kotlin.jvm.functions.Function1

public class CalendarMonthBuilder(public val outDateStyle: OutDateStyle, public val maxWeeks: Int,
    public val months: ArrayList<CalendarMonth>, public val firstDate: CustomDate, public
    val monthOffset: Int) : Function1<List<List<CalendarDay>>, Boolean> {
  override fun invoke(p1: List<List<CalendarDay>>): Boolean {
    val month = p1.toMutableList()
    // build end of row/grid if needed
    if (month.last().size < 7
            && (outDateStyle == OutDateStyle.END_OF_ROW) || (outDateStyle == OutDateStyle.END_OF_GRID)) {
      val lastRow = month.last()
      // add out dates to the last row
      val lastGridDate = lastRow.last().date
      // Pads the last row to seven days. For example, a last row of 4 days gets the 1st to 3rd
      // days after its last date.
      val endRow = (1..(7 - lastRow.size)).map { daysFromLastDate ->
        CalendarDay(CalendarView.Companion_2.adjust(lastGridDate.dayAt(daysFromLastDate)), DayOwner.NEXT_MONTH)
      }
      month[month.lastIndex] = lastRow + endRow
    }
    // build end of grid
    while (month.size < maxWeeks && (outDateStyle == OutDateStyle.END_OF_GRID)
            || (month.size == maxWeeks && month.last().size < 7
            && (outDateStyle == OutDateStyle.END_OF_GRID))) {
      val lastGridDate = month.last().last().date
      val newRow: List<CalendarDay> = (1..7).map { daysFromLastGridDate ->
        CalendarDay(CalendarView.Companion_2.adjust(lastGridDate.dayAt(daysFromLastGridDate)), DayOwner.NEXT_MONTH)
      }
      if (month.last().size < 7) {
        // fill out the current last row
        month[month.lastIndex] = (month.last() + newRow).take(7)
      } else {
        month.add(newRow)
      }
    }
    return months.add(CalendarMonth(firstDate, month, months.size, monthOffset))
  }

}
