/*
 * Continuation frame: on resumption it keeps the result value, sets the top bit of state, and
 * calls flow.emit again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation4(
    val flow: EmitFlow<*>,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.state = this.state or Int.MIN_VALUE
        return flow.emit(null, this)
    }
}
