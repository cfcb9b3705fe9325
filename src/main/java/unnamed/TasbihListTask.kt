/*
 * Invoked with a database connection, it hands the whole list to the DAO's delete adapter in one
 * handleMultiple call and returns that call's result.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import com.melnovex.waqt_al_salaah.database.TasbihDao_Impl
import com.melnovex.waqt_al_salaah.models.TasbihModel

/** Deletes a list of tasbih rows. */
class TasbihListTask(val kind: Int, val dao: TasbihDao_Impl, val models: List<TasbihModel>) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = dao.deleteAdapter.handleMultiple(connection, models)
}
