/*
 * Carries the suspended state of ConstraintTrackingWorker's setupAndRunConstraintTrackingWork. On
 * resumption it stores the outcome, flags the label and calls that work again through its accessor
 * with this continuation, so it continues from the saved step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConstraintTrackingWorkerContinuation(
        @JvmField val constraintWorker: ConstraintTrackingWorker,
        continuation: Continuation<Any?>?
): ContinuationImpl(continuation) {
    /**
     * The worker and delegate slots are held here across suspension and are never read by this
     * class.
     */
    @JvmField var worker: ConstraintTrackingWorker? = null
    @JvmField var delegate: ListenableWorker? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks that the call is being resumed.
        this.label = label or Int.MIN_VALUE
        return ConstraintTrackingWorker.`_access$setupAndRunConstraintTrackingWork`(constraintWorker, this)
    }
}
