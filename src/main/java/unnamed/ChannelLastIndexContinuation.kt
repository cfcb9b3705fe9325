/*
 * Holds the state of a suspended ReceiveChannel.lastIndexOf call so that it can resume. The fields
 * keep the channel, the running and last-match index counters, the searched value and the iterator
 * across suspensions, and invokeSuspend hands control straight back to lastIndexOf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.lastIndexOf

class ChannelLastIndexContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label = 0

    var channel: ReceiveChannel<*>? = null

    var index: Ref.IntRef? = null

    var lastIndex: Ref.IntRef? = null

    var value: Any? = null

    var iterator: ChannelIterator<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label marks this call as a resumption rather than a fresh
        // invocation.
        this.label = this.label or Int.MIN_VALUE
        // Resumes the suspended lastIndexOf call through this continuation
        val lastIndexOfFunction = ReceiveChannel<Any?>::lastIndexOf as (ReceiveChannel<Any?>?, Any?, Continuation<Any?>) -> Any?
        return lastIndexOfFunction(null, null, this)
    }
}
