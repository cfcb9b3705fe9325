/*
 * Builds a MonthConfig from the CalendarView's current row and date-style settings, the given date
 * range and the weekdays. It then applies the config on the main thread through
 * UpdateMonthCoroutine, which also receives onUpdate.
 */
package unnamed

import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CustomDate
import com.kizitonwose.calendarview.model.MonthConfig
import com.kizitonwose.calendarview.utils.getJob
import java.time.DayOfWeek
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.MonthUpdateCoroutine(view: CalendarView, startDate: CustomDate, endDate: CustomDate, daysOfWeek: List<DayOfWeek>, onUpdate: () -> Unit) {

        val outDateStyle = view.outDateStyle
        val inDateStyle = view.inDateStyle
        val maxRowCount = view.maxRowCount
        val hasBoundaries = view.hasBoundaries
        // getJob is called on this CoroutineScope receiver, and the job it returns is stored in
        // the config.
        val job = getJob()

        val config = MonthConfig(outDateStyle,inDateStyle, maxRowCount, startDate, endDate, daysOfWeek, hasBoundaries, job)

        // The new configuration is applied on the main thread.
        withContext(Dispatchers.Main) {
            view.UpdateMonthCoroutine(config, onUpdate)
        }

}
