/*
 * Returns a final state unchanged; otherwise calls dataStore.b() and then reads the data, passing
 * forceUpdate through to readDataAndUpdateCache.
 */
package unnamed

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State

internal suspend fun <T> dataStoreReadState(dataStore: DataStoreImpl<T>, forceUpdate: Boolean): State<T> {
    // A final state is returned as it is
    if (dataStore.h.currentState is Final) return dataStore.h.currentState

    try {
        dataStore.b()
    } catch (throwable: Throwable) {
        // Any throwable from b() comes back wrapped in a ReadException instead of propagating, and
        // the read is skipped.
        return ReadException(throwable, -1)
    }

    return dataStore.readDataAndUpdateCache(forceUpdate)
}
