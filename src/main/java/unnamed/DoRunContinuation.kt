/*
 * Holds the resumable state for runner.doRun. On each resume it stores the outcome, flags label
 * and calls doRun again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DoRunContinuation(
    @JvmField val runner: SuspendRunner,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label = 0

    @JvmField var cachedRunner: SuspendRunner? = null


    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // This sets the top bit and keeps the low bits, so label 2 becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        return runner.doRun(this)
    }

}
