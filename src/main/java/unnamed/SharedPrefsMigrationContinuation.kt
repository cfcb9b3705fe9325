/*
 * Asks the migration whether it should run, passing null as the current data.
 */
package unnamed

import androidx.datastore.migrations.SharedPreferencesMigration

suspend fun SharedPreferencesMigration<Any?>.shouldMigrateContinuation(): Boolean {
    return shouldMigrate(null)
}
