/*
 * Consumes the channel to find the element's first index, or -1 if absent.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.indexOf

suspend fun <E> IndexOfContinuation(channel: ReceiveChannel<E>, element: E): Int {
    return channel.indexOf(element)
}
