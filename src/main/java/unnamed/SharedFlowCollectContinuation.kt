/*
 * Keeps a suspended collect's state on a SharedFlowImpl. The fields for flow, collector, slot and
 * job live on this object, so they persist between resumptions. Each invokeSuspend stores the
 * incoming result, flags label and re-enters SharedFlowImpl.c with this object, passing null as
 * its second argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.SharedFlowSlot

internal class SharedFlowCollectContinuation(
    @JvmField val thisSharedFlow: SharedFlowImpl<Any?>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField var savedFlow: SharedFlowImpl<Any?>? = null
    @JvmField var collector: FlowCollector<Any?>? = null
    @JvmField var slot: SharedFlowSlot? = null
    @JvmField var job: Job? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // This sets the top bit and keeps the low bits, so label 1 becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return SharedFlowImpl.c(thisSharedFlow, null, this)
    }
}
