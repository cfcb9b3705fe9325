/*
 * Adds forEach over an iterator's remaining elements, and withIndex, which pairs each element with
 * its position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

public inline fun <T> Iterator<T>.forEach(operation: (T) -> Unit): Unit { for (element in this) operation(element) }

public fun <T> Iterator<T>.withIndex(): Iterator<IndexedValue<T>> = IndexingIterator(this)
