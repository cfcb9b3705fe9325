package unnamed

import androidx.sqlite.SQLiteConnection
import com.melnovex.waqt_al_salaah.database.CacheDataDao_Impl
import com.melnovex.waqt_al_salaah.database.table.CacheDataModel

/** Deletes a list of cache rows: op 0 for deleteCacheList, 1 for deleteRows. */
class CacheDataListTask(val dao: CacheDataDao_Impl, val models: List<CacheDataModel>, val op: Int) :
    (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = dao.deleteAdapter.handleMultiple(connection, models)
}
