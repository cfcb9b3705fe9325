/*
 * Walks a byte array from front to back as a ByteIterator.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.ByteIterator

class ByteArrayIterator(private val array: ByteArray) : ByteIterator() {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun nextByte(): Byte {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment so a call past the end leaves index at size and hasNext
            // stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
