/*
 * Invoked with a database connection, it picks one DAO adapter by op and applies it to the whole
 * array in one call, returning that call's result.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import com.melnovex.waqt_al_salaah.database.TasbihDao_Impl
import com.melnovex.waqt_al_salaah.models.TasbihModel

/** Writes tasbih rows on the connection: op 0 insert, 1 delete, 2 update. */
class TasbihTask(val dao: TasbihDao_Impl, val models: Array<TasbihModel>, val op: Int) : (SQLiteConnection) -> Any? {
    /**
     * Any op other than 0 and 1 falls to the update adapter.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (op) {
        0 -> dao.insertAdapter.insert(connection, models)
        1 -> dao.deleteAdapter.handleMultiple(connection, models)
        else -> dao.updateAdapter.handleMultiple(connection, models)
    }
}
