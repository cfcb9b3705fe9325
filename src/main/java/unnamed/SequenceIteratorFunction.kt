/*
 * A function object that maps a sequence to its iterator.
 */
package unnamed

object SequenceIteratorFunction : Function1<Sequence<Any?>, Iterator<Any?>?> {
    override fun invoke(p1: Sequence<Any?>): Iterator<Any?>? {
        return p1.iterator()
    }
}
