/*
 * Returns a channel element unchanged if it is non-null; a null element throws
 * IllegalArgumentException, and the message names the channel.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

class NonNullElementReader(private val channel: ReceiveChannel<*>) {
    fun readElement(element: Any?): Any {
        if (element != null) return element
        throw IllegalArgumentException("null element found in $channel.")
    }
}
