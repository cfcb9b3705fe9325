/*
 * Returns true when keys is the MIGRATE_ALL_KEYS set or names a key absent from the preferences,
 * and false for an empty set or when all keys are stored.
 */
package unnamed

import androidx.datastore.preferences.MIGRATE_ALL_KEYS
import androidx.datastore.preferences.core.Preferences

class PreferencesContainsKeysLambda (
    val keys: Set<String>
) {
    suspend operator fun invoke(preferences: Preferences): Boolean {
        val names: MutableList<String> = preferences.asMap().keys.map{ it.name }.toMutableList();
        val keys = keys
        val migrateAllKeys = MIGRATE_ALL_KEYS
        var containsAll = false
        // Identity check, so an equal copy of MIGRATE_ALL_KEYS takes the loop instead.
        if (keys === migrateAllKeys) {
            containsAll = true
        }
        else if (keys.isEmpty()) {
            containsAll = false
        }
        else {
            for (key in keys) {
                if (!names.contains(key)) {
                    containsAll = true
                    break
                }
            }
        }
        return containsAll
    }
}
