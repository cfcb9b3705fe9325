package unnamed

import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

/**
 * Stores [value] in [latest], combined with the previous value by [combiner] once one is present.
 */
suspend fun CombineCollector(latest: Ref.ObjectRef<Any?>, combiner: suspend (Any?, Any?) -> Any?, value: Any?) {
        val previous = latest.element
        // NULL marks that nothing has been stored yet, so the first value is kept as is without
        // calling combiner.
        latest.element = if (previous === NULL) {
        value
        } else {
        combiner(previous, value)
        }}
