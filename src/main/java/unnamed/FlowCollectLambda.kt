package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Forwards each received value to the collector.
class FlowCollectLambda(private val collector: FlowCollector<Any?>) : suspend (Any?) -> Unit {
    /**
     * Suspends for as long as emit does.
     */
    override suspend fun invoke(value: Any?) {
        collector.emit(value)
    }
}
