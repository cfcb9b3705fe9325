/*
 * Coroutine body, run as a two-argument suspend function, that fetches the advertising id from
 * holder.adIdManager and completes with it. invoke builds a fresh copy through create and runs
 * invokeSuspend on it. label records the resume point, so a suspended getAdId call re-enters at
 * branch 1 with its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

/** Suspend block that fetches the advertising id from the holder's ad id manager. */
class AdIdFetchLambda(
    val holder: AdIdHolder, completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AdIdFetchLambda(holder, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as AdIdFetchLambda).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val manager = holder.adIdManager
                // label becomes 1 before the call, so if getAdId suspends, the later resume goes
                // to branch 1, which returns the value or rethrows the failure.
                label = 1
                // Calls the suspending getAdId() with this continuation.
                val adId = (manager::getAdId as (Continuation<Any?>) -> Any?).invoke(this)
                if (adId === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return adId
            }
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
