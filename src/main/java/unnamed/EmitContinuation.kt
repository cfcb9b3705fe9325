/*
 * Sends a single null through the receiving SourceFlow's emit function.
 */
package unnamed

private suspend fun SourceFlow.EmitContinuation() {
    emit(null)
}
