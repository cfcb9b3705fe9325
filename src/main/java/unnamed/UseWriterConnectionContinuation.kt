/*
 * Suspending extension that passes the block to useWriterConnection and returns the block's
 * result.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.useWriterConnection

suspend fun RoomDatabase.useWriterConnectionContinuation(block: suspend (Transactor) -> Any?): Any? {
   return this.useWriterConnection(block)
}
