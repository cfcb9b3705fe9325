/*
 * Combines several flows, calling transform with the latest value of each once every flow has
 * emitted. One child coroutine per flow sends index-tagged values into a shared channel. The loop
 * drains the channel in batches and emits once per batch, and it ends when the last flow finishes
 * and closes the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UNINITIALIZED
import kotlinx.coroutines.launch

internal suspend fun <T, R> CoroutineScope.combineLatest(
    flows: Array<Flow<T>>,
    downstream: FlowCollector<R>,
    arrayFactory: () -> Array<T?>?,
    transform: suspend FlowCollector<R>.(Array<T?>) -> Unit
) {
    val size = flows.size
    if (size == 0) return

    val latestValues = arrayOfNulls<Any?>(size)
    // UNINITIALIZED marks empty slots, so received counts the flows that have emitted at least
    // once.
    latestValues.fill(UNINITIALIZED, fromIndex = 0, toIndex = size)
    val resultChannel = Channel<IndexedValue<T>>(size)
    val nonClosed = AtomicInteger(size)
    for (i in 0 until size) launch {
        // forward each value of this flow tagged with its index; the last finished flow closes the channel
        try {
            flows[i].collect { value -> resultChannel.send(IndexedValue(i, value)) }
        } finally {
            if (nonClosed.decrementAndGet() == 0) resultChannel.close()
        }
    }
    var received = 0
    val current = ByteArray(size)
    // This starts at 1 because the ByteArray begins zeroed, so no slot looks already updated in
    // the first batch.
    var currentVersion: Byte = 1
    while (true) {
        var res = resultChannel.receiveCatching().getOrNull() ?: return
        do {
            val index = res.index
            if (latestValues[index] === UNINITIALIZED) received++
            latestValues[index] = res.value
            // A repeated index within one batch keeps its newer value and ends the batch, so
            // transform runs before any more values are read.
            if (current[index] == currentVersion) {
                break
            } else {
                current[index] = currentVersion
            }
        } while (resultChannel.tryReceive().getOrNull()?.also { res = it } != null)
        if (received == size) {
            val shared = arrayFactory()
            // With a null factory, transform gets the live array, which later batches overwrite.
            if (shared == null) {
                @Suppress("UNCHECKED_CAST")
                downstream.transform(latestValues as Array<T?>)
            } else {
                @Suppress("UNCHECKED_CAST")
                latestValues.copyInto(shared as Array<Any?>)
                downstream.transform(shared)
            }
        }
        ++currentVersion
    }
}
