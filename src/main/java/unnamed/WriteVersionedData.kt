/*
 * Writes new data under a fresh version number. version receives the incremented counter before
 * writeData runs. When updateCache is true, h.tryUpdate then gets a Data carrying the new value,
 * its hashCode and that same version.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.WriteScope
import kotlin.jvm.internal.Ref

internal suspend fun <T : Any?> WriteScope<T>.writeVersionedData(
    version: Ref.IntRef,
    dataStoreImpl: DataStoreImpl<T>,
    newData: T,
    updateCache: Boolean
) {
    version.element = dataStoreImpl.a().incrementAndGetVersion().toInt()
    this.writeData(newData)
    if (updateCache) {
        dataStoreImpl.h.tryUpdate(
            Data(
                value = newData,
                hashCode = newData.hashCode(),
                version = version.element
            )
        )
    }
}
