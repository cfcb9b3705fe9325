/*
 * Resumes by calling the collector's emit with null, discarding the resumed value.
 */
package unnamed

class EmitContinuation(private val collector: ElementCollector<Any?>) {
    suspend fun invokeSuspend(value: Any?): Any? = collector.emit(null)
}
