/*
 * Keeps the resume result and a state label for ValueProcessor.emit, and re-enters emit with
 * itself when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state for ValueProcessor.emit.
internal class EmitContinuation2(
    @JvmField val owner: ValueProcessor,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The high bit is ORed onto the state number kept in the lower bits; emit then gets a null
        // value.
        this.label = label.or(Integer.MIN_VALUE)
        return owner.emit(null, this)
    }
}
