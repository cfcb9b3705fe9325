/*
 * Turns a stream of counts into at most one START command. The first positive value flips the
 * shared flag and emits START; zero, negative and later values are dropped.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class OnceStartCollector(
    @JvmField val started: Ref.BooleanRef,
    @JvmField val collector: FlowCollector<SharingCommand>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value <= 0 || started.element) return
        started.element = true
        collector.emit(SharingCommand.START)
    }
}
