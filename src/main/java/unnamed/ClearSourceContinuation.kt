/*
 * Continuation that, when resumed, stores the result value, sets the sign bit of labelOffset and
 * calls source.clearSource again with itself, so that call continues from its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.lifecycle.CoroutineLiveData

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ClearSourceContinuation(val source: CoroutineLiveData<*>, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var result: Any? = null
    var labelOffset = 0
    var data: CoroutineLiveData<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        labelOffset = labelOffset or Int.MIN_VALUE
        // Resumes clearSource() with this continuation.
        return (source::clearSource as (Continuation<Any?>) -> Any?).invoke(this)
    }

}
