/*
 * A function reference to FlowCollector.emit, called as a suspend two-argument function: the first
 * argument is the collector and the second is the value emitted.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.FlowCollector

public object FlowEmitReference : FunctionReferenceImpl(3, FlowCollector::class.java, "emit",
    "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    suspend (Any?, Any?) -> Any? {
  override suspend fun invoke(p1: Any?, p2: Any?): Any? {
    p1 as FlowCollector<Any?>
    return p1.emit(p2)
  }

}
