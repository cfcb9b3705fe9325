/*
 * Returns the flow's only value, and throws if it emits none or several.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single

suspend fun <T> Flow<T>.singleValue(): T = single()
