/*
 * A suspend lambda that ignores its scope and calls sync on the held Room InvalidationTracker each
 * time it is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.InvalidationTracker
import kotlinx.coroutines.CoroutineScope

class InvalidationTrackerSyncLambda(
    @JvmField val tracker: InvalidationTracker
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        tracker.sync()
    }
}
