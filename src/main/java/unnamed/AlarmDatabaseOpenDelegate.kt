/*
 * Gives Room the version-2 schema of the alarm database: how to build, drop, open and check it.
 * createAllTables runs the three CREATE statements held in the companion, which
 * AlarmDatabaseMigration also reuses, and then records IDENTITY_HASH in Room's master table.
 * onValidateSchema compares each live table with a TableInfo built by hand and fails on the first
 * mismatch. onOpen hands the connection to the database's invalidation tracker.
 */
package unnamed

import androidx.room.RoomMasterTable
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.melnovex.waqt_al_salaah.database.AlarmDatabase_Impl

/**
 * Schema of AlarmDatabase version 2: creates, drops and checks alarm_table, TasbihModel and
 * CacheDataModel.
 */
class AlarmDatabaseOpenDelegate(private val database: AlarmDatabase_Impl) :
    RoomOpenDelegate(2, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(CREATE_ALARM_TABLE)
        connection.execSQL(CREATE_TASBIH_TABLE)
        connection.execSQL(CREATE_CACHE_TABLE)
        connection.execSQL(RoomMasterTable.CREATE_QUERY)
        // Room compares this stored hash with IDENTITY_HASH on later opens to tell whether the
        // schema on disk matches this one.
        connection.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // IF EXISTS lets this run on a database where some of the tables were never created.
        connection.execSQL("DROP TABLE IF EXISTS `alarm_table`")
        connection.execSQL("DROP TABLE IF EXISTS `TasbihModel`")
        connection.execSQL("DROP TABLE IF EXISTS `CacheDataModel`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // LiveData queries are refreshed only once the tracker is set up on the connection.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val expected = listOf(
            table("alarm_table", "alarmId" to "INTEGER", "hour" to "INTEGER", "minute" to "INTEGER",
                "started" to "INTEGER", "recurring" to "INTEGER", "friday" to "INTEGER", "title" to "TEXT",
                "created" to "INTEGER"),
            table("TasbihModel", "id" to "INTEGER", "title" to "TEXT", "max" to "INTEGER",
                "value" to "INTEGER", "color" to "INTEGER", "position" to "INTEGER"),
            table("CacheDataModel", "id" to "INTEGER", "title" to "TEXT", "dateOfData" to "TEXT",
                "dataSource" to "TEXT", "jsonData" to "TEXT", "dataStoredDate" to "TEXT")
        )
        for (info in expected) {
            val existing = TableInfo.read(connection, info.name)
            // The check stops at the first table that differs, and its message carries both the
            // expected and the found description.
            if (info != existing) {
                return ValidationResult(false, "${info.name}.\n Expected:\n$info\n Found:\n$existing")
            }
        }
        return ValidationResult(true, null)
    }

    /**
     * The first column is the primary key. INTEGER columns are NOT NULL, TEXT columns nullable.
     */
    private fun table(name: String, vararg columns: Pair<String, String>): TableInfo {
        val map = LinkedHashMap<String, TableInfo.Column>()
        // Columns keep the order of the arguments: the first gets primary-key position 1 and the
        // rest 0. For TasbihModel, id is the key, title is nullable TEXT, and the other four
        // columns are NOT NULL INTEGER.
        columns.forEachIndexed { index, (column, type) ->
            map[column] = TableInfo.Column(column, type, type == "INTEGER", if (index == 0) 1 else 0, null,
                TableInfo.CREATED_FROM_ENTITY)
        }
        // Foreign keys and indices are both expected to be empty, which matches the CREATE
        // statements, since they declare neither.
        return TableInfo(name, map, emptySet(), emptySet())
    }

    companion object {
        /**
         * Passed as both the identity hash and the legacy hash, and written into the master table
         * by createAllTables.
         */
        const val IDENTITY_HASH = "90bbb818e3856cce1a43ee7826709635"

        const val CREATE_ALARM_TABLE = "CREATE TABLE IF NOT EXISTS `alarm_table` (`alarmId` INTEGER NOT NULL, " +
            "`hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `started` INTEGER NOT NULL, " +
            "`recurring` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `title` TEXT, " +
            "`created` INTEGER NOT NULL, PRIMARY KEY(`alarmId`))"

        /**
         * IF NOT EXISTS lets the migration run these same statements on a version-1 database
         * without touching tables that are already there.
         */
        const val CREATE_TASBIH_TABLE = "CREATE TABLE IF NOT EXISTS `TasbihModel` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `max` INTEGER NOT NULL, " +
            "`value` INTEGER NOT NULL, `color` INTEGER NOT NULL, `position` INTEGER NOT NULL)"

        const val CREATE_CACHE_TABLE = "CREATE TABLE IF NOT EXISTS `CacheDataModel` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `dateOfData` TEXT, " +
            "`dataSource` TEXT, `jsonData` TEXT, `dataStoredDate` TEXT)"
    }
}
