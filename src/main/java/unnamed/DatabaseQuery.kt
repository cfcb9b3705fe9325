/*
 * Performs one fixed operation on the object passed to invoke, chosen by kind at construction.
 * Kind 0 executes argument as SQL. Kinds 1 and 2 and every kind other than 0, 1, 2 or 4 each
 * prepare a one-parameter select on a SQLiteConnection, bind argument, map at most one row into a
 * model and close the statement. Kind 4 joins two strings. Because argument and kind never change,
 * one instance always repeats the same operation.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melnovex.waqt_al_salaah.database.table.CacheDataModel
import com.melnovex.waqt_al_salaah.database.type_converter.Converters
import com.melnovex.waqt_al_salaah.models.TasbihModel
import org.json.JSONObject

/**
 * Four cases are chosen by kind and share one string argument. It holds SQL in case 0, a match value
 * in cases 1, 2 and the default, and text in case 4.
 */
internal class DatabaseQuery(
    private val argument: String?,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * it must match kind: SupportSQLiteDatabase for 0, String for 4, SQLiteConnection
     * otherwise. A mismatch throws ClassCastException.
     */
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val db = it as SupportSQLiteDatabase

                // argument is run as one SQL statement and must not be null here.
                db.execSQL(argument!!)
                // The branch returns Unit so that it still yields a value for the Any? result of
                // the function type.
                return Unit
            }

            1 -> {
                // The single ? is bound at index 1 and compared with the title column. Since
                // select * returns every column, the lookups by name below decide which value
                // lands in which field.
                val _stmt = (it as SQLiteConnection).prepare("select * from CacheDataModel where ?=title")
                try {
                    var _argIndex = 1
                    // A null argument is bound as SQL NULL, and NULL=title is never true, so no
                    // row matches and the method returns null.
                    if (argument == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, argument)
                    }
                    // Each index is found by column name, and a missing column makes the lookup
                    // throw. The finally block below still closes the statement in that case.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfDateOfData = getColumnIndexOrThrow(_stmt, "dateOfData")
                    val _columnIndexOfDataSource = getColumnIndexOrThrow(_stmt, "dataSource")
                    val _columnIndexOfJsonData = getColumnIndexOrThrow(_stmt, "jsonData")
                    val _columnIndexOfDataStoredDate = getColumnIndexOrThrow(_stmt, "dataStoredDate")
                    // step is called only once, so only the first matching row is mapped and any
                    // further rows are ignored. If no row matches, the result is null.
                    val _result: CacheDataModel?
                    if (_stmt.step()) {
                        val _tmpId: Int
                        // The id is read as a Long and narrowed with toInt, so out-of-range values
                        // wrap. For example, 4294967297 becomes 1.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        // Each nullable text column is tested with isNull before getText, so a SQL
                        // NULL becomes a Kotlin null.
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpDateOfData: String?
                        if (_stmt.isNull(_columnIndexOfDateOfData)) {
                            _tmpDateOfData = null
                        } else {
                            _tmpDateOfData = _stmt.getText(_columnIndexOfDateOfData)
                        }
                        val _tmpDataSource: String?
                        if (_stmt.isNull(_columnIndexOfDataSource)) {
                            _tmpDataSource = null
                        } else {
                            _tmpDataSource = _stmt.getText(_columnIndexOfDataSource)
                        }
                        val _tmpJsonData: JSONObject?
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfJsonData)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfJsonData)
                        }
                        // The raw jsonData text, or null, is handed to Converters.fromString,
                        // which builds the JSONObject field.
                        _tmpJsonData = Converters.fromString(_tmp)
                        val _tmpDataStoredDate: String?
                        if (_stmt.isNull(_columnIndexOfDataStoredDate)) {
                            _tmpDataStoredDate = null
                        } else {
                            _tmpDataStoredDate = _stmt.getText(_columnIndexOfDataStoredDate)
                        }
                        // The arguments are positional, so reordering them would put column values
                        // into the wrong CacheDataModel fields.
                        _result =
                            CacheDataModel(
                                _tmpId,
                                _tmpTitle,
                                _tmpDateOfData,
                                _tmpDataSource,
                                _tmpJsonData,
                                _tmpDataStoredDate
                            )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The statement is closed on the normal return and on any exception.
                    _stmt.close()
                }
            }

            2 -> {
                // Same as case 1, but the argument is matched against argument.
                val _stmt = (it as SQLiteConnection).prepare("select * from CacheDataModel where ?=dateOfData")
                try {
                    var _argIndex = 1
                    // As in case 1, a null argument matches no row and gives null.
                    if (argument == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, argument)
                    }
                    // The column lookups and row mapping repeat case 1 line for line, so any
                    // change to the CacheDataModel mapping must be made in both branches.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfDateOfData = getColumnIndexOrThrow(_stmt, "dateOfData")
                    val _columnIndexOfDataSource = getColumnIndexOrThrow(_stmt, "dataSource")
                    val _columnIndexOfJsonData = getColumnIndexOrThrow(_stmt, "jsonData")
                    val _columnIndexOfDataStoredDate = getColumnIndexOrThrow(_stmt, "dataStoredDate")
                    val _result: CacheDataModel?
                    if (_stmt.step()) {
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpDateOfData: String?
                        if (_stmt.isNull(_columnIndexOfDateOfData)) {
                            _tmpDateOfData = null
                        } else {
                            _tmpDateOfData = _stmt.getText(_columnIndexOfDateOfData)
                        }
                        val _tmpDataSource: String?
                        if (_stmt.isNull(_columnIndexOfDataSource)) {
                            _tmpDataSource = null
                        } else {
                            _tmpDataSource = _stmt.getText(_columnIndexOfDataSource)
                        }
                        val _tmpJsonData: JSONObject?
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfJsonData)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfJsonData)
                        }
                        _tmpJsonData = Converters.fromString(_tmp)
                        val _tmpDataStoredDate: String?
                        if (_stmt.isNull(_columnIndexOfDataStoredDate)) {
                            _tmpDataStoredDate = null
                        } else {
                            _tmpDataStoredDate = _stmt.getText(_columnIndexOfDataStoredDate)
                        }
                        _result = CacheDataModel(
                            _tmpId,
                            _tmpTitle,
                            _tmpDateOfData,
                            _tmpDataSource,
                            _tmpJsonData,
                            _tmpDataStoredDate
                        )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            4 -> {
                val line = it as String
                // String concatenation turns a null argument into the text "null". For example,
                // argument null and line "x" give "nullx".
                return argument + line
            }

            else -> {
                // Any kind other than 0 to 4 lands here.
                val _stmt = (it as SQLiteConnection).prepare("select * from TasbihModel where ?=title")
                try {
                    var _argIndex = 1
                    if (argument == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, argument)
                    }
                    // These six names must all exist in TasbihModel's result set, or the lookup
                    // throws before any row is read.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfMax = getColumnIndexOrThrow(_stmt, "max")
                    val _columnIndexOfValue = getColumnIndexOrThrow(_stmt, "value")

                    val _columnIndexOfColor = getColumnIndexOrThrow(_stmt, "color")
                    val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")


                    val _result: TasbihModel?
                    if (_stmt.step()) {
                        // This model is built with its no-argument constructor and filled in
                        // apply, so only the six properties assigned here come from the row.
                        _result = TasbihModel().apply {
                            id = _stmt.getLong(_columnIndexOfId).toInt()

                            title = if (_stmt.isNull(_columnIndexOfTitle)) {
                                null
                            } else {
                                _stmt.getText(_columnIndexOfTitle)
                            }
                            // The integer columns max, value, color and position get no isNull
                            // check, unlike title, and each is narrowed from Long to Int.
                            max = _stmt.getLong(_columnIndexOfMax).toInt()
                            value = _stmt.getLong(_columnIndexOfValue).toInt()

                            color = _stmt.getLong(_columnIndexOfColor).toInt()
                            position = _stmt.getLong(_columnIndexOfPosition).toInt()

                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
