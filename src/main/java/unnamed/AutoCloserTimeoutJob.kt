/*
 * Waits through delay(autoCloser.f), then calls autoCloseDatabase; cancellation during the wait
 * skips the close.
 */
package unnamed

import androidx.room.support.AutoCloser
import kotlinx.coroutines.delay

internal suspend fun autoCloserTimeoutJob(autoCloser: AutoCloser) {
    delay(autoCloser.f)
    autoCloser.autoCloseDatabase()
}
