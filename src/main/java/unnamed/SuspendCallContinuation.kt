/*
 * Resumes by calling the processor's process with null, discarding the resumed value.
 */
package unnamed

class SuspendCallContinuation(private val processor: ValueProcessor<Any?>) {
    suspend fun invokeSuspend(value: Any?): Any? = processor.process(null)
}
