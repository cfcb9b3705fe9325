/*
 * Resumes by calling the collector's emit with null, discarding the resumed value.
 */
package unnamed

class MappingCollectorContinuation(private val collector: MappingCollector<Any?>) {
    suspend fun invokeSuspend(value: Any?): Any? = collector.emit(null)
}
