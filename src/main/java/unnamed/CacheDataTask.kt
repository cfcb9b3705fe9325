/*
 * Runs one Room adapter call for an array of cache rows on the connection it is handed and returns
 * what that adapter returns.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import com.melnovex.waqt_al_salaah.database.CacheDataDao_Impl
import com.melnovex.waqt_al_salaah.database.table.CacheDataModel

/** Writes cache rows on the connection: op 0 insert, 1 delete, 2 update. */
class CacheDataTask(val dao: CacheDataDao_Impl, val models: Array<CacheDataModel>, val op: Int) :
    (SQLiteConnection) -> Any? {
    /**
     * Every op other than 0 and 1, not only 2, runs the update adapter.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (op) {
        0 -> dao.insertAdapter.insert(connection, models)
        1 -> dao.deleteAdapter.handleMultiple(connection, models)
        else -> dao.updateAdapter.handleMultiple(connection, models)
    }
}
