/*
 * Wraps a RoomDatabase useConnection call with the given block as a two-step suspend lambda.
 * invoke builds a fresh copy bound to the caller's continuation and starts it. Step 0 launches
 * useConnection and either suspends or returns its result, and step 1 returns the result delivered
 * on resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.RoomDatabase
import androidx.room.Transactor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class UseConnectionSuspendLambda(
        @JvmField val database: RoomDatabase,
        @JvmField val block: suspend (Transactor) -> Any?,
        continuation: Continuation<Any?>?
): SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return UseConnectionSuspendLambda(database, block, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // create ignores p1; the copy keeps the same database and block.
        return (create(p1, p2 as Continuation<*>) as UseConnectionSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows a failure passed in before any work starts.
                result.getOrThrow()
                label = 1
                // Runs the suspending call with this object as its continuation.
                val useConnection: suspend () -> Any? = { database.useConnection(true, block) }
                val outcome = useConnection.startCoroutineUninterceptedOrReturn(this)
                // On suspension label stays 1, so the later resume takes the step-1 branch.
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return outcome
            }
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
