/*
 * A suspend lambda that passes its scope's Job to the calendar view's h0 to get a MonthConfig. It
 * then hands the view, the config and the callback to a CalendarMonthUpdate, which runs on the
 * main dispatcher.
 */
package unnamed

import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.MonthConfig
import com.kizitonwose.calendarview.utils.job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Builds the month config in the calling scope, then applies it on the main thread.
class CalendarMonthUpdateLambda(
    @JvmField val calendarView: CalendarView,
    @JvmField val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val job = scope.job
        val config: MonthConfig = calendarView.h0(job)
        val main = Dispatchers.Main
        val update = CalendarMonthUpdate(
            calendarView,
            config,
            callback
        )
        // withContext suspends until CalendarMonthUpdate completes on the main thread, so invoke
        // returns only after the update has run.
        withContext(
            main,
            update
        )
    }
}
