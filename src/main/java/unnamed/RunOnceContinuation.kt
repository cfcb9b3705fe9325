/*
 * Saves the suspended state of RunOnce.runIfNeeded. On resumption it stores the outcome, flags the
 * label and restarts runIfNeeded on the same RunOnce with this continuation, which may return a
 * value directly or suspend again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.RunOnce
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class RunOnceContinuation(
        @JvmField val runOnce: RunOnce,
        completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    @JvmField var savedRunOnce: RunOnce? = null
    /**
     * savedRunOnce and mutex are kept across suspension; this class never reads them.
     */
    @JvmField var mutex: Mutex? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks that the call is being resumed.
        this.label = label or Int.MIN_VALUE
        val runIfNeeded: suspend RunOnce.() -> Unit = RunOnce::runIfNeeded
        return runIfNeeded.startCoroutineUninterceptedOrReturn(runOnce, this)
    }
}
