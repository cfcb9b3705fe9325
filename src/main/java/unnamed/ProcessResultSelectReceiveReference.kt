/*
 * A singleton function reference of arity three. It forwards to processResultSelectReceive, with
 * the first argument as the BufferedChannel receiver and the other two as its parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.BufferedChannel

object ProcessResultSelectReceiveReference : FunctionReferenceImpl(3, BufferedChannel::class.java, "processResultSelectReceive", "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The cast throws ClassCastException if p1 is not a BufferedChannel.
        return (p1 as BufferedChannel<*>).processResultSelectReceive(p2, p3)
    }
}
