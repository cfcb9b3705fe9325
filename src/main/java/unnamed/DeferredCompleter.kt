/*
 * Used as a completion handler, this forwards a Deferred's outcome to a future completer. A
 * CancellationException cancels the future, any other throwable fails it, and null means success,
 * so the completed value is read and set.
 */
package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.Deferred

public class DeferredCompleter(public val completer: CallbackToFutureAdapter.Completer<Any?>, public
    val deferred: Deferred<Any?>) : Function1<Throwable?, Unit> {
  override fun invoke(p1: Throwable?): Unit = when  {
    else -> {
      val it = p1
      val exception: Throwable? = it
      if (exception != null) {
        if (exception is CancellationException) {
          completer.setCancelled()
        } else {
          completer.setException(exception)
        }
      } else {
        completer.set(deferred.getCompleted())
      }
      Unit
    }
  }

}
