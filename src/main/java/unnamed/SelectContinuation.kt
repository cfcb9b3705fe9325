/*
 * Continuation frame: on resumption it stores the result, sets the top bit of state and passes
 * itself to b of the constructor's implementation, which must not be null.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.selects.SelectImplementation

class SelectContinuation(
    val implementation: SelectImplementation<*>?,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    var selectImpl: SelectImplementation<*>? = null;
    var result: Any? = null;
    var state: Int = 0;

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result;
        this.state = this.state or Int.MIN_VALUE;
        return implementation!!.b(this);
    }
}
