/*
 * Runs block through Room's internalPerform as a writable transaction and returns its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.internalPerform

internal suspend fun <R> RoomDatabase.transactionInvoker(block: suspend () -> R): R {
    return this.internalPerform(isReadOnly = false, inTransaction = true) { block() }
}
