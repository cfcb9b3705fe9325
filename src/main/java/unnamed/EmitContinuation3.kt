/*
 * Keeps a suspended FlowEmitter.emit call's value and emitter across a suspension and, on
 * resumption, re-enters emit with this continuation.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation3(
    val outer: FlowEmitter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label = 0

    var value: Any? = null

    var emitterRef: FlowEmitter? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw Result payload, which for a failure is the failure wrapper, so nothing is
        // thrown here.
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // Resumes the suspended emit call through this continuation
        val emitFunction = outer::emit as (Any?, Continuation<Any?>) -> Any?
        return emitFunction(null, this)
    }
}
