/*
 * Iterates a FloatArray in order, yielding primitive floats.
 */
package unnamed

import java.util.NoSuchElementException

class FloatArrayIterator(private val array: FloatArray) : FloatIterator() {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size

    override fun nextFloat(): Float {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The postfix increment has already run when the access throws, so this restores index
            // to array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }

}
