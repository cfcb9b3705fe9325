/*
 * Presents the backing list's range from offset up to endIndex as a mutable list of its own. Each
 * view index is shifted by offset, and endIndex moves as elements are added or removed through the
 * view. Reads scan only that range. Writes go to the backing list, so backing elements after the
 * range shift as well. subList nests a view over this view, so changes made through the inner view
 * pass through the outer view's add and remove methods. Changes made directly on the backing list
 * do not move endIndex.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.checkIndex
import androidx.collection.checkSubIndex

class OffsetListView<T>(private val offset: Int, private var endIndex: Int, private val list: MutableList<T>) : MutableList<T> {

    /**
     * With offset 2 and endIndex 5, size is 3 and the view covers backing indices 2, 3 and 4.
     */
    override val size: Int get() = endIndex - offset

    override fun get(index: Int): T {
        checkIndex(index)
        // On that example view, get(1) reads backing index 3.
        return list[offset + index]
    }

    override fun contains(element: T): Boolean {
        for (index in offset until endIndex) {
            if (list[index] == element) return true
        }
        return false
    }

    override fun indexOf(element: T): Int {
        for (i in offset until endIndex) {
            // Subtracting offset turns the backing index back into a view index.
            if (list[i] == element) return i - offset
        }
        return -1
    }

    override fun lastIndexOf(element: T): Int {
        // Scanning from the end finds the last match in the range first.
        for (i in endIndex - 1 downTo offset) {
            if (list[i] == element) return i - offset
        }
        return -1
    }

    override fun isEmpty(): Boolean = endIndex == offset

    override fun iterator(): MutableIterator<T> = listIterator()
    override fun listIterator(): MutableListIterator<T> = listIterator(0)
    override fun listIterator(index: Int): MutableListIterator<T> = OffsetListIterator(this, index)

    override fun add(element: T): Boolean {
        // The post-increment inserts at the old endIndex, the backing slot just after the range,
        // and then widens the range by one.
        list.add(endIndex++, element)
        return true
    }

    override fun add(index: Int, element: T) {
        // index is a view index, so offset maps it to the backing position.
        list.add(index + offset, element)
        endIndex++
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        list.addAll(index + offset, elements)
        // An empty collection returns false and leaves endIndex unchanged.
        return (elements.size > 0).also { endIndex += elements.size }
    }

    override fun remove(element: T): Boolean {
        for (index in offset until endIndex) {
            if (list[index] == element) {
                // Only the first match inside the range is removed.
                list.removeAt(index)
                endIndex--
                return true
            }
        }
        return false
    }

    override fun removeAt(index: Int): T {
        checkIndex(index)
        return list.removeAt(index + offset).also { endIndex-- }
    }

    override fun set(index: Int, element: T): T {
        checkIndex(index)
        return list.set(index + offset, element)
    }

    // The nested view wraps this view, so its changes keep this view's bounds up to date
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        checkSubIndex(fromIndex, toIndex)
        // fromIndex and toIndex are indices of this view, not of the backing list.
        return OffsetListView(offset = fromIndex, endIndex = toIndex, list = this)
    }

    override fun clear() {
        // Removing from the end keeps the lower backing indices valid while the loop runs.
        for (index in endIndex - 1 downTo offset) {
            list.removeAt(index)
        }
        endIndex = offset
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        for (element in elements) {
            if (!contains(element)) return false
        }
        return true
    }

    override fun removeAll(elements: Collection<T>): Boolean = endIndex.let { initialEndIndex ->
        for (item in elements) { this.remove(item) }
        // The result is true when at least one remove call succeeded and moved endIndex.
        initialEndIndex != endIndex
    }

    override fun retainAll(elements: Collection<T>): Boolean = endIndex.let { initialEndIndex ->
        for (index in endIndex - 1 downTo offset) {
            if (list[index] !in elements) {
                list.removeAt(index)
                endIndex--
            }
        }
        initialEndIndex != endIndex
    }

    override fun addAll(elements: Collection<T>): Boolean {
        // The new elements are appended at endIndex, directly after the range.
        list.addAll(endIndex, elements)
        return (elements.size > 0).also { endIndex += elements.size }
    }
}
