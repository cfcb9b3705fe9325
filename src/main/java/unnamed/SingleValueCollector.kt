/*
 * Collects a flow that must yield at most one element: the holder has to start as the NULL
 * sentinel, and any second emit throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class SingleValueCollector(val holder: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (holder.element !== NULL) throw IllegalArgumentException("Flow has more than one element")
        holder.element = value
    }
}
