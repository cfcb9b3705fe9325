/*
 * True for any state, including null, that is not a Final instance.
 */
package unnamed

import androidx.datastore.core.Final

object StateNotFinalLambda {
    operator fun invoke(state: Any?): Boolean {
        return state !is Final
    }
}
