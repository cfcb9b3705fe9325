/*
 * Requires d to be above zero. Each pass then calls ensureActive on a, takes one value from c and
 * hands it to b, and the loop stops once d decrements to zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.SimpleActor
import kotlinx.coroutines.ensureActive

internal suspend fun <T> SimpleActorLoop(s: SimpleActor<T>) {
    check(s.d.get() > 0)
    while (true) {
        s.a.ensureActive()
        val msg = s.c.receive()
        s.b(msg)
        val remainingMessages = s.d.decrementAndGet()
        if (remainingMessages == 0) {
            break
        }
    }
}
