/*
 * Resumes by calling the transactor's rollback with null, discarding the resumed value.
 */
package unnamed

import androidx.room.coroutines.c

class RollbackContinuation(private val transactor: c) {
    suspend fun invokeSuspend(value: Any?): Any = transactor.rollback(null)
}
