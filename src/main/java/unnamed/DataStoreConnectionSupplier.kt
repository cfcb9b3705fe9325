/*
 * Supplies a DataStoreImpl value on demand by kind: kind 0 returns the coordinator of the existing
 * storage connection, and any other kind opens a new storage connection on each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataStoreImpl

class DataStoreConnectionSupplier(private val impl: DataStoreImpl<*>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> impl.storageConnection.coordinator
            else -> impl.storage.createConnection()
        }
    }
}
