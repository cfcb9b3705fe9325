/*
 * Keeps work start/stop tokens keyed by generational id, creating a token on first request and
 * handing back the same one until it is removed.
 */
package unnamed

import androidx.work.impl.StartStopToken
import androidx.work.impl.StartStopTokens
import androidx.work.impl.model.WorkGenerationalId

// Every variant starts from the same empty map.
class StartStopTokenStore(variant: Int) : StartStopTokens {
    /**
     * Insertion order is kept, so remove(workSpecId) returns tokens in the order they were first
     * created.
     */
    val tokens = LinkedHashMap<WorkGenerationalId, StartStopToken>()

    override operator fun contains(id: WorkGenerationalId): Boolean {
        return tokens.containsKey(id)
    }

    override fun remove(id: WorkGenerationalId): StartStopToken? {
        return tokens.remove(id)
    }

    override fun remove(workSpecId: String): List<StartStopToken> {
        // The matches are copied out first and then removed, so the map is not changed while the
        // filter iterates over it.
        return tokens.filterKeys { it.workSpecId == workSpecId }.also {
            for (key in it.keys) {
                tokens.remove(key)
            }
        }.values.toList()
    }

    override fun tokenFor(id: WorkGenerationalId): StartStopToken {
        // Repeated calls for the same id return the same token until it is removed.
        return tokens.getOrPut(id) { StartStopToken(id) }
    }
}
