package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Kind 0 moves version 1 to 2 by creating the tasbih and cache tables where they are missing;
 * alarm_table is kept as it is.
 */
class AlarmDatabaseMigration(startVersion: Int, endVersion: Int, val kind: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        DatabaseQuery(AlarmDatabaseOpenDelegate.CREATE_TASBIH_TABLE, 0).invoke(db)
        DatabaseQuery(AlarmDatabaseOpenDelegate.CREATE_CACHE_TABLE, 0).invoke(db)
    }
}
