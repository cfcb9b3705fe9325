/*
 * Holds the continuation state for a suspended MultiProcessCoordinator.tryLock call: its fields
 * keep the mutex, file stream, lock and flag across suspensions, and resuming re-enters tryLock
 * with this object.
 */
package unnamed

import androidx.datastore.core.MultiProcessCoordinator
import java.io.FileInputStream
import java.nio.channels.FileLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class TryLockContinuation(
    private val coordinator: MultiProcessCoordinator,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    // State kept across the suspension points of tryLock
    var mutex: Mutex? = null
    var inputStream: FileInputStream? = null
    var fileLock: FileLock? = null
    var locked = false
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label to mark a resumption, so tryLock carries on from the saved
        // state.
        val i: Int = label or Integer.MIN_VALUE
        label = i
        return coordinator.tryLock(null, this)
    }
}
