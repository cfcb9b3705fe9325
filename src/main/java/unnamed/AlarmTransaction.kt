/*
 * Wraps one alarm write as a function of a connection. It dispatches on op to the DAO's insert,
 * delete or update adapter and returns that adapter's result.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import com.melnovex.waqt_al_salaah.database.AlarmDao_Impl
import com.melnovex.waqt_al_salaah.database.table.Alarm

/** Writes one alarm on the connection: op 0 insert, 1 delete, 2 update. */
class AlarmTransaction(val dao: AlarmDao_Impl, val alarm: Alarm, val op: Int) : (SQLiteConnection) -> Any? {
    /**
     * Any op other than 0 or 1 updates.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (op) {
        0 -> dao.insertAdapter.insert(connection, alarm)
        1 -> dao.deleteAdapter.handle(connection, alarm)
        else -> dao.updateAdapter.handle(connection, alarm)
    }
}
