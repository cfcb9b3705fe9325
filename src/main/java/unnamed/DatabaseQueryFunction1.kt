/*
 * Bundles several one-argument database actions into one callable. The integer kind picks the
 * action, the integer argument feeds it, and the invoke parameter supplies the open connection or
 * database. Query branches prepare a statement, bind the argument to its single placeholder and
 * map rows into model objects. They close the statement in a finally block, so it is released even
 * when binding, column lookup or mapping throws. Kinds 8 and 9 only throw, and every kind not
 * matched earlier reads one tasbih row.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melnovex.waqt_al_salaah.database.table.Alarm
import com.melnovex.waqt_al_salaah.database.table.CacheDataModel
import com.melnovex.waqt_al_salaah.database.type_converter.Converters
import com.melnovex.waqt_al_salaah.models.TasbihModel

/** Runs one of several small database queries or checks with [argument], selected by [kind]. */
class DatabaseQueryFunction1(
        @JvmField val argument: Int,
        @JvmField val kind: Int
): Function1<Any?, Any?> {
    /**
     * p1 must match the branch: a SQLiteConnection for the query kinds, a SupportSQLiteDatabase
     * for kinds 3 to 5 and an Int for kinds 8 and 9. A wrong type throws ClassCastException at the
     * cast.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val alarmId = argument
                val connection = p1 as SQLiteConnection
                // Only the first matching row is read, so an alarm id with no row gives null
                // rather than an error.
                val statement = connection.prepare("SELECT * FROM alarm_table WHERE alarmId = ?")
                try {
                    statement.bindLong(1, alarmId.toLong())
                    // Column indices are resolved by name once, before stepping, and a column
                    // missing from the result makes getColumnIndexOrThrow throw before any row is
                    // read.
                    val index = getColumnIndexOrThrow(statement, "alarmId")
                    val index1 = getColumnIndexOrThrow(statement, "hour")
                    val index2 = getColumnIndexOrThrow(statement, "minute")
                    val index3 = getColumnIndexOrThrow(statement, "started")
                    val index4 = getColumnIndexOrThrow(statement, "recurring")
                    val index5 = getColumnIndexOrThrow(statement, "friday")
                    val index6 = getColumnIndexOrThrow(statement, "title")
                    val index7 = getColumnIndexOrThrow(statement, "created")
                    if (statement.step()) {
                        // getLong then toInt keeps only the low 32 bits; ids written from Int
                        // values come back unchanged.
                        val id = statement.getLong(index).toInt()
                        val hour = statement.getLong(index1).toInt()
                        val minute = statement.getLong(index2).toInt()
                        // Flags are stored as integers, and any nonzero value counts as true: 1
                        // gives true, 0 gives false.
                        val started = statement.getLong(index3).toInt() != 0
                        val recurring = statement.getLong(index4).toInt() != 0
                        val friday = statement.getLong(index5).toInt() != 0
                        // isNull is checked first, so a SQL NULL title becomes a Kotlin null
                        // instead of text.
                        val title = if (statement.isNull(index6)) null else statement.getText(index6)
                        // created stays a Long, unlike the other numbers. The constructor order
                        // differs from the column order: title comes before created, and the three
                        // flags come last.
                        Alarm(id, hour, minute, title, statement.getLong(index7), started, recurring, friday)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            // Runs the same lookup as kind 0 and returns the same Alarm or null.
            1 -> {
                val alarmId = argument
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM alarm_table WHERE alarmId = ?")
                try {
                    statement.bindLong(1, alarmId.toLong())
                    val index = getColumnIndexOrThrow(statement, "alarmId")
                    val index1 = getColumnIndexOrThrow(statement, "hour")
                    val index2 = getColumnIndexOrThrow(statement, "minute")
                    val index3 = getColumnIndexOrThrow(statement, "started")
                    val index4 = getColumnIndexOrThrow(statement, "recurring")
                    val index5 = getColumnIndexOrThrow(statement, "friday")
                    val index6 = getColumnIndexOrThrow(statement, "title")
                    val index7 = getColumnIndexOrThrow(statement, "created")
                    if (statement.step()) {
                        val id = statement.getLong(index).toInt()
                        val hour = statement.getLong(index1).toInt()
                        val minute = statement.getLong(index2).toInt()
                        val started = statement.getLong(index3).toInt() != 0
                        val recurring = statement.getLong(index4).toInt() != 0
                        val friday = statement.getLong(index5).toInt() != 0
                        val title = if (statement.isNull(index6)) null else statement.getText(index6)
                        Alarm(id, hour, minute, title, statement.getLong(index7), started, recurring, friday)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            2 -> {
                val alarmId = argument
                val connection = p1 as SQLiteConnection
                // The branch returns null whether or not a row matched the id.
                val statement = connection.prepare("DELETE FROM alarm_table WHERE alarmId = ?")
                try {
                    statement.bindLong(1, alarmId.toLong())
                    // The Boolean from step is not used, because a DELETE produces no rows.
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            3 -> {
                // Kinds 3 and 4 change a setting on the database and yield Unit, while kind 5
                // returns the Boolean from needUpgrade.
                val cacheSize = argument
                val db = p1 as SupportSQLiteDatabase
                db.setMaxSqlCacheSize(cacheSize)
                Unit
            }
            4 -> {
                val newVersion = argument
                val db = p1 as SupportSQLiteDatabase
                db.version = newVersion
                Unit
            }
            5 -> {
                val newVersion = argument
                val db = p1 as SupportSQLiteDatabase
                // True when newVersion is greater than the database's current version.
                db.needUpgrade(newVersion)
            }
            6 -> {
                val id = argument
                val connection = p1 as SQLiteConnection
                // The placeholder sits on the left of the comparison, and ?=id matches the same
                // rows as id=?.
                val statement = connection.prepare("select * from CacheDataModel where ?=id")
                try {
                    statement.bindLong(1, id.toLong())
                    val index = getColumnIndexOrThrow(statement, "id")
                    val index1 = getColumnIndexOrThrow(statement, "title")
                    val index2 = getColumnIndexOrThrow(statement, "dateOfData")
                    val index3 = getColumnIndexOrThrow(statement, "dataSource")
                    val index4 = getColumnIndexOrThrow(statement, "jsonData")
                    val index5 = getColumnIndexOrThrow(statement, "dataStoredDate")
                    if (statement.step()) {
                        val rowId = statement.getLong(index).toInt()
                        val title = if (statement.isNull(index1)) null else statement.getText(index1)
                        val dateOfData = if (statement.isNull(index2)) null else statement.getText(index2)
                        val dataSource = if (statement.isNull(index3)) null else statement.getText(index3)
                        // The jsonData text is passed to Converters.fromString even when it is
                        // null.
                        val jsonData = Converters.fromString(if (statement.isNull(index4)) null else statement.getText(index4))
                        val dataStoredDate = if (statement.isNull(index5)) null else statement.getText(index5)
                        CacheDataModel(rowId, title, dateOfData, dataSource, jsonData, dataStoredDate)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            7 -> {
                val limit = argument
                val connection = p1 as SQLiteConnection
                // For example, a limit of 3 gives at most the three rows with the lowest ids, in
                // ascending order. An empty table gives an empty list, never null, and in SQLite a
                // negative limit removes the cap.
                val statement = connection.prepare("SELECT * FROM CacheDataModel ORDER BY id LIMIT ?")
                try {
                    statement.bindLong(1, limit.toLong())
                    val index = getColumnIndexOrThrow(statement, "id")
                    val index1 = getColumnIndexOrThrow(statement, "title")
                    val index2 = getColumnIndexOrThrow(statement, "dateOfData")
                    val index3 = getColumnIndexOrThrow(statement, "dataSource")
                    val index4 = getColumnIndexOrThrow(statement, "jsonData")
                    val index5 = getColumnIndexOrThrow(statement, "dataStoredDate")
                    val list = ArrayList<CacheDataModel>()
                    // Loops over every returned row, unlike the branches that read a single row.
                    while (statement.step()) {
                        val id = statement.getLong(index).toInt()
                        val title = if (statement.isNull(index1)) null else statement.getText(index1)
                        val dateOfData = if (statement.isNull(index2)) null else statement.getText(index2)
                        val dataSource = if (statement.isNull(index3)) null else statement.getText(index3)
                        val jsonData = Converters.fromString(if (statement.isNull(index4)) null else statement.getText(index4))
                        val dataStoredDate = if (statement.isNull(index5)) null else statement.getText(index5)
                        list.add(CacheDataModel(id, title, dateOfData, dataSource, jsonData, dataStoredDate))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            8 -> {
                // p1 is only cast, which enforces its type; the message reports argument as the
                // index, so an argument of 5 gives "index 5".
                p1 as Int
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $argument.")
            }
            9 -> {
                // Same as kind 8, with the wording for sequences.
                p1 as Int
                throw IndexOutOfBoundsException("Sequence doesn't contain element at index $argument.")
            }
            else -> {
                // Every kind not matched above lands here, including negative kinds and kinds
                // above 9.
                val tasbihId = argument
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("select * from TasbihModel where ?=id")
                try {
                    statement.bindLong(1, tasbihId.toLong())
                    val index = getColumnIndexOrThrow(statement, "id")
                    val index1 = getColumnIndexOrThrow(statement, "title")
                    val index2 = getColumnIndexOrThrow(statement, "max")
                    val index3 = getColumnIndexOrThrow(statement, "value")
                    val index4 = getColumnIndexOrThrow(statement, "color")
                    val index5 = getColumnIndexOrThrow(statement, "position")
                    if (statement.step()) {
                        // TasbihModel is filled through setters after construction, while Alarm
                        // and CacheDataModel take constructor arguments.
                        val model = TasbihModel()
                        model.setId(statement.getLong(index).toInt())
                        val title = if (statement.isNull(index1)) null else statement.getText(index1)
                        model.setTitle(title)
                        model.setMax(statement.getLong(index2).toInt())
                        model.setValue(statement.getLong(index3).toInt())
                        model.setColor(statement.getLong(index4).toInt())
                        model.setPosition(statement.getLong(index5).toInt())
                        model
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
        }
    }
}
