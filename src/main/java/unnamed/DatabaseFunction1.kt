/*
 * Holds a callback whose branch is fixed by caseId at construction, so one class can serve as many
 * different one-argument functions. invoke casts its argument to the type the chosen branch
 * expects, and a mismatched argument throws ClassCastException. The database branches either
 * prepare SQL on a SQLiteConnection, or drive a SupportSQLiteStatement or SQLiteStatement that the
 * caller passes in. Each statement prepared here is closed in a finally block, so every row is
 * copied into model objects before the call returns. The remaining branches are small casts,
 * conversions and constants, and no state is shared except caseId.
 */
package unnamed

import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import com.melnovex.waqt_al_salaah.database.table.Alarm
import com.melnovex.waqt_al_salaah.database.table.CacheDataModel
import com.melnovex.waqt_al_salaah.database.type_converter.Converters
import com.melnovex.waqt_al_salaah.models.TasbihModel

import kotlin.collections.IndexedValue

// One-argument callbacks, selected by caseId: queries on the alarm, cache and tasbih tables and small helpers
class DatabaseFunction1(val caseId: Int) : Function1<Any?, Any?> {
   /**
    * A caseId below 0 or above 28 reaches the else branch, which expects a SQLiteStatement.
    */
   public override operator fun invoke(input: Any?): Any? {
      return when (caseId) {
         0 -> {
            // No WHERE clause, so one step removes every alarm row, and the branch returns null
            // rather than a row count.
            val statement = (input as SQLiteConnection).prepare("DELETE FROM alarm_table")
            try {
               statement.step()
            } finally {
               // Closing in finally releases the statement even when step throws.
               statement.close()
            }
            null
         }

         1 -> {
            // Oldest rows by created come first, and an empty table yields an empty list rather
            // than null.
            val statement = (input as SQLiteConnection).prepare("SELECT * FROM alarm_table ORDER BY created ASC")
            try {
               // Column indexes are resolved once before the loop, and a missing column throws
               // before any row is read.
               val _columnIndexOfIDs = getColumnIndexOrThrow(statement, "alarmId")
               val _columnIndexOfHours = getColumnIndexOrThrow(statement, "hour")
               val _columnIndexOfMinutes = getColumnIndexOrThrow(statement, "minute")
               val _columnIndexOfStarts = getColumnIndexOrThrow(statement, "started")
               val _columnIndexOfRecurringList = getColumnIndexOrThrow(statement, "recurring")
               val _columnIndexOfFridayIs = getColumnIndexOrThrow(statement, "friday")
               val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
               val _columnIndexOfTimestamp = getColumnIndexOrThrow(statement, "created")
               val list = ArrayList<Alarm>()
               while (statement.step()) {
                  // toInt keeps only the low 32 bits of the stored long.
                  val alarmId = statement.getLong(_columnIndexOfIDs).toInt()
                  val hour = statement.getLong(_columnIndexOfHours).toInt()
                  val minute = statement.getLong(_columnIndexOfMinutes).toInt()
                  // Flags are stored as integers, so any nonzero value such as 2 reads as true and
                  // only 0 reads as false.
                  val started = statement.getLong(_columnIndexOfStarts).toInt() != 0
                  val recurring = statement.getLong(_columnIndexOfRecurringList).toInt() != 0
                  val friday = statement.getLong(_columnIndexOfFridayIs).toInt() != 0
                  // A NULL title stays null instead of becoming an empty string.
                  val title = if (statement.isNull(_columnIndexOfTitle)) null else statement.getText(_columnIndexOfTitle)
                  val created = statement.getLong(_columnIndexOfTimestamp)
                  // Arguments go in the order id, hour, minute, title, created, started,
                  // recurring, friday, which differs from the order the columns are read, so any
                  // reordering must follow Alarm's constructor.
                  list.add(Alarm(alarmId, hour, minute, title, created, started, recurring, friday))
               }
               list
            } finally {
               statement.close()
            }
         }

         2 -> {
            // Repeats case 1 line for line, so a schema change has to be made in both branches.
            val statement = (input as SQLiteConnection).prepare("SELECT * FROM alarm_table ORDER BY created ASC")
            try {
               val _columnIndexOfIDs = getColumnIndexOrThrow(statement, "alarmId")
               val _columnIndexOfHours = getColumnIndexOrThrow(statement, "hour")
               val _columnIndexOfMinutes = getColumnIndexOrThrow(statement, "minute")
               val _columnIndexOfStarts = getColumnIndexOrThrow(statement, "started")
               val _columnIndexOfRecurringList = getColumnIndexOrThrow(statement, "recurring")
               val _columnIndexOfFridayIs = getColumnIndexOrThrow(statement, "friday")
               val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
               val _columnIndexOfTimestamp = getColumnIndexOrThrow(statement, "created")
               val list = ArrayList<Alarm>()
               while (statement.step()) {
                  val alarmId = statement.getLong(_columnIndexOfIDs).toInt()
                  val hour = statement.getLong(_columnIndexOfHours).toInt()
                  val minute = statement.getLong(_columnIndexOfMinutes).toInt()
                  val started = statement.getLong(_columnIndexOfStarts).toInt() != 0
                  val recurring = statement.getLong(_columnIndexOfRecurringList).toInt() != 0
                  val friday = statement.getLong(_columnIndexOfFridayIs).toInt() != 0
                  val title = if (statement.isNull(_columnIndexOfTitle)) null else statement.getText(_columnIndexOfTitle)
                  val created = statement.getLong(_columnIndexOfTimestamp)
                  list.add(Alarm(alarmId, hour, minute, title, created, started, recurring, friday))
               }
               list
            } finally {
               statement.close()
            }
         }

         // Returns null without reading or casting the input.
         3 -> null

         // Returns the first column of the first result row as a long.
         4 -> (input as SupportSQLiteStatement).simpleQueryForLong()

         // Returns the first column of the first result row as a string, which may be null.
         5 -> (input as SupportSQLiteStatement).simpleQueryForString()

         // Returns the number of rows the UPDATE or DELETE changed.
         6 -> (input as SupportSQLiteStatement).executeUpdateDelete()

         // Returns the row ID of the inserted row, or -1 if the insert failed.
         7 -> (input as SupportSQLiteStatement).executeInsert()

         8 -> {
            (input as SupportSQLiteStatement).execute()
            // execute has no result, so Unit is returned to keep the callback's return value
            // non-null.
            Unit
         }

         9 -> {
            // LIMIT 1 without ORDER BY leaves the choice of row to SQLite.
            val statement = (input as SQLiteConnection).prepare("select * from CacheDataModel LIMIT 1")
            try {
               val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
               val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
               val _columnIndexOfDateOfData = getColumnIndexOrThrow(statement, "dateOfData")
               val _columnIndexOfDataSource = getColumnIndexOrThrow(statement, "dataSource")
               val _columnIndexOfJsonData = getColumnIndexOrThrow(statement, "jsonData")
               val _columnIndexOfDateStored = getColumnIndexOrThrow(statement, "dataStoredDate")
               // Only one step is taken, and an empty table gives null instead of a model.
               if (statement.step()) {
                  val id = statement.getLong(_columnIndexOfId).toInt()
                  val title = if (statement.isNull(_columnIndexOfTitle)) null else statement.getText(_columnIndexOfTitle)
                  val dateOfData = if (statement.isNull(_columnIndexOfDateOfData)) null else statement.getText(_columnIndexOfDateOfData)
                  val dataSource = if (statement.isNull(_columnIndexOfDataSource)) null else statement.getText(_columnIndexOfDataSource)
                  // The raw column text, or null, goes through Converters.fromString before the
                  // model is built.
                  val jsonData = Converters.fromString(
                     if (statement.isNull(_columnIndexOfJsonData)) null else statement.getText(_columnIndexOfJsonData)
                  )
                  val dataStoredDate = if (statement.isNull(_columnIndexOfDateStored)) null else statement.getText(_columnIndexOfDateStored)
                  CacheDataModel(id, title, dateOfData, dataSource, jsonData, dataStoredDate)
               } else {
                  null
               }
            } finally {
               statement.close()
            }
         }

         10 -> {
            // There is no ORDER BY, so rows arrive in whatever order SQLite returns them.
            val statement = (input as SQLiteConnection).prepare("select * from CacheDataModel")
            try {
               val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
               val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
               val _columnIndexOfDateOfData = getColumnIndexOrThrow(statement, "dateOfData")
               val _columnIndexOfDataSource = getColumnIndexOrThrow(statement, "dataSource")
               val _columnIndexOfJsonData = getColumnIndexOrThrow(statement, "jsonData")
               val _columnIndexOfDateStored = getColumnIndexOrThrow(statement, "dataStoredDate")
               val list = ArrayList<CacheDataModel>()
               while (statement.step()) {
                  val id = statement.getLong(_columnIndexOfId).toInt()
                  val title = if (statement.isNull(_columnIndexOfTitle)) null else statement.getText(_columnIndexOfTitle)
                  val dateOfData = if (statement.isNull(_columnIndexOfDateOfData)) null else statement.getText(_columnIndexOfDateOfData)
                  val dataSource = if (statement.isNull(_columnIndexOfDataSource)) null else statement.getText(_columnIndexOfDataSource)
                  val jsonData = Converters.fromString(
                     if (statement.isNull(_columnIndexOfJsonData)) null else statement.getText(_columnIndexOfJsonData)
                  )
                  val dataStoredDate = if (statement.isNull(_columnIndexOfDateStored)) null else statement.getText(_columnIndexOfDateStored)
                  list.add(CacheDataModel(id, title, dateOfData, dataSource, jsonData, dataStoredDate))
               }
               list
            } finally {
               statement.close()
            }
         }

         11 -> {
            // Clears the whole cache table and returns null.
            val statement = (input as SQLiteConnection).prepare("DELETE FROM CacheDataModel")
            try {
               statement.step()
            } finally {
               statement.close()
            }
            null
         }

         12 -> {
            // COUNT returns exactly one row, so the 0 fallback applies only if step yields
            // nothing, and toInt truncates counts above Int range.
            val statement = (input as SQLiteConnection).prepare("SELECT COUNT(id) FROM CacheDataModel")
            try {
               if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
               statement.close()
            }
         }

         // Checked cast that returns the same object, and it throws for any other type.
         13 -> input as LinearLayoutCompat

         14 -> input as TextView

         // A null Long becomes 0L, while any non-null value that is not a Long throws.
         15 -> (input as Long?) ?: 0L

         16 -> Unit

         // Wraps the sequence's iterator, and a sequence that can be iterated only once is
         // consumed by it.
         17 -> (input as Sequence<*>).iterator()

         18 -> (input as Iterable<*>).iterator()

         // Identity: returns the input unchanged, including null.
         19 -> input

         // Drops the index and keeps only the wrapped value.
         20 -> (input as IndexedValue<*>).value

         // Returns a Boolean that is true only for null input.
         21 -> input == null

         // Throws for null or for any value that is not a String.
         22 -> input as String

         // Cases 23, 24 and 25 are identical, and each copies any CharSequence, such as a
         // StringBuilder, into a String.
         23 -> (input as CharSequence).toString()

         24 -> (input as CharSequence).toString()

         25 -> (input as CharSequence).toString()

         26 -> {
            // Rows come in ascending position, which is the order the list keeps.
            val statement = (input as SQLiteConnection).prepare("select * from TasbihModel ORDER BY position")
            try {
               val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
               val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
               val _columnIndexOfMax = getColumnIndexOrThrow(statement, "max")
               val _columnIndexOfValue = getColumnIndexOrThrow(statement, "value")
               val _columnIndexOfColor = getColumnIndexOrThrow(statement, "color")
               val _columnIndexOfPosition = getColumnIndexOrThrow(statement, "position")
               val list = ArrayList<TasbihModel>()
               while (statement.step()) {
                  // Each row gets a new TasbihModel from the no-argument constructor, and its
                  // fields are then assigned one by one.
                  val model = TasbihModel()
                  model.id = statement.getLong(_columnIndexOfId).toInt()
                  model.title = if (statement.isNull(_columnIndexOfTitle)) null else statement.getText(_columnIndexOfTitle)
                  model.max = statement.getLong(_columnIndexOfMax).toInt()
                  model.value = statement.getLong(_columnIndexOfValue).toInt()
                  // The color is read as an integer column and truncated to Int like the other
                  // numeric fields.
                  model.color = statement.getLong(_columnIndexOfColor).toInt()
                  model.position = statement.getLong(_columnIndexOfPosition).toInt()
                  list.add(model)
               }
               list
            } finally {
               statement.close()
            }
         }

         27 -> {
            // Without ORDER BY, this is not necessarily the row with the lowest position.
            val statement = (input as SQLiteConnection).prepare("select * from TasbihModel LIMIT 1")
            try {
               val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
               val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
               val _columnIndexOfMax = getColumnIndexOrThrow(statement, "max")
               val _columnIndexOfValue = getColumnIndexOrThrow(statement, "value")
               val _columnIndexOfColor = getColumnIndexOrThrow(statement, "color")
               val _columnIndexOfPosition = getColumnIndexOrThrow(statement, "position")
               // A single step is taken, so an empty table returns null.
               if (statement.step()) {
                  val model = TasbihModel()
                  model.id = statement.getLong(_columnIndexOfId).toInt()
                  model.title = if (statement.isNull(_columnIndexOfTitle)) null else statement.getText(_columnIndexOfTitle)
                  model.max = statement.getLong(_columnIndexOfMax).toInt()
                  model.value = statement.getLong(_columnIndexOfValue).toInt()
                  model.color = statement.getLong(_columnIndexOfColor).toInt()
                  model.position = statement.getLong(_columnIndexOfPosition).toInt()
                  model
               } else {
                  null
               }
            } finally {
               statement.close()
            }
         }

         // Advances the caller's statement by one row and returns true while a row is available,
         // and the statement is not closed here, so the caller owns it.
         28 -> (input as SQLiteStatement).step()

         else -> {
            // Collects the first column of every row as a set of ints
            val statement = input as SQLiteStatement
            // buildSet drops duplicates but keeps the order of first sight, so rows 3, 1, 3 give
            // {3, 1}, and the statement is left open for the caller.
            buildSet {
               while (statement.step()) {
                  add(statement.getLong(0).toInt())
               }
            }
         }
      }
   }
}
