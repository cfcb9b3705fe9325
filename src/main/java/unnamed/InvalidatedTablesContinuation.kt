/*
 * Resumes by having the tracker check invalidated tables, passing null and discarding the resumed
 * value.
 */
package unnamed

import androidx.room.TriggerBasedInvalidationTracker

class InvalidatedTablesContinuation(private val tracker: TriggerBasedInvalidationTracker) {
    suspend fun invokeSuspend(value: Any?): Any? {
        return tracker.checkInvalidatedTables(null)
    }
}
