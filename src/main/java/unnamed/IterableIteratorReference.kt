/*
 * A function reference to Iterable.iterator, so code that takes a one-argument function can get an
 * iterator from any Iterable.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

public object IterableIteratorReference : FunctionReferenceImpl(1, Iterable::class.java,
    "iterator", "iterator()Ljava/util/Iterator;", 0), Function1<Iterable<*>, Iterator<*>> {
  override fun invoke(p1: Iterable<*>): Iterator<*> = p1.iterator()

}
