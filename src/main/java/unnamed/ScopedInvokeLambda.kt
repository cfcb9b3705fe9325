/*
 * Coroutine body, run as a two-argument suspend function, that calls function with the
 * CoroutineScope it was started in plus this continuation, then completes with Unit. create builds
 * a new instance that shares function and keeps the scope value. label marks whether the call has
 * already run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

/** Suspend block that runs [function] with the coroutine scope it is started in. */
class ScopedInvokeLambda(
    val function: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    var label = 0

    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ScopedInvokeLambda(function, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ScopedInvokeLambda).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = this.scope as CoroutineScope
                label = 1
                // label becomes 1 first, so a suspended call resumes in branch 1, which rethrows a
                // failure or falls through to Unit; the call's own result is discarded.
                if (function.invoke(scope, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
