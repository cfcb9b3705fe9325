/*
 * Holds the locals of OuterFlow.collect across suspensions: the flow, collector and iterator, plus
 * the last result and a state label. Resuming re-enters collect with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

// Suspension state for OuterFlow.collect.
internal class CollectContinuation(
    @JvmField val outer: OuterFlow,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var flow: OuterFlow? = null
    @JvmField var collector: FlowCollector<String?>? = null
    @JvmField var iterator: Iterator<String>? = null

    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit is set on top of the state number kept in the lower bits.
        label = (label or Int.MIN_VALUE)
        // collect is re-entered with a null collector, so the saved fields must carry everything
        // it needs to continue.
        return outer.collect(null, this)
    }
}
