/*
 * Ignores its scope and returns the holder's measurementManager API status.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class MeasurementStatusLambda(private val holder: MeasurementHolder) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        return holder.measurementManager.getMeasurementApiStatus()
    }
}
