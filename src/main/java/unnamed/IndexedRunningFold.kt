/*
 * Yields a running fold in which the first element seeds the accumulator. For example, 1, 2, 3
 * with addition yields 1, 3, 6, and an empty sequence yields nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.sequences.SequenceScope

internal suspend fun <T> SequenceScope<T>.indexedRunningFold(s: Sequence<T>, f: (Int, T, T) -> T) {
    var it = s.iterator()
    if (!it.hasNext()) return
    var v = it.next()
    yield(v)
    var i = 1

    while (it.hasNext()) {
        val index = i++
        checkIndexOverflow(index)
        v = f(index, v, it.next())
        yield(v)
    }
}
