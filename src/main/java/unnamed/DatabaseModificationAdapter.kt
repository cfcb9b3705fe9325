/*
 * Builds Room statements that delete or update one row by primary key, binding the entity through
 * the insert adapter's bind helpers.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.melnovex.waqt_al_salaah.database.table.Alarm
import com.melnovex.waqt_al_salaah.database.table.CacheDataModel
import com.melnovex.waqt_al_salaah.models.TasbihModel

/**
 * Deletes or updates one entity matched on its primary key, by kind: 0/1 Alarm delete/update,
 * 2/3 CacheDataModel delete/update, 4/5 TasbihModel delete/update.
 */
class DatabaseModificationAdapter(val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {

    /**
     * Every kind above 4, not only 5, gives the TasbihModel update.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM `alarm_table` WHERE `alarmId` = ?"
        // The SET list rewrites the key column as well, so the WHERE placeholder is the ninth; OR
        // ABORT undoes only this statement if a constraint fails.
        1 -> "UPDATE OR ABORT `alarm_table` SET `alarmId` = ?,`hour` = ?,`minute` = ?,`started` = ?,`recurring` = ?,`friday` = ?,`title` = ?,`created` = ? WHERE `alarmId` = ?"
        2 -> "DELETE FROM `CacheDataModel` WHERE `id` = ?"
        3 -> "UPDATE OR ABORT `CacheDataModel` SET `id` = ?,`title` = ?,`dateOfData` = ?,`dataSource` = ?,`jsonData` = ?,`dataStoredDate` = ? WHERE `id` = ?"
        4 -> "DELETE FROM `TasbihModel` WHERE `id` = ?"
        else -> "UPDATE OR ABORT `TasbihModel` SET `id` = ?,`title` = ?,`max` = ?,`value` = ?,`color` = ?,`position` = ? WHERE `id` = ?"
    }

    /**
     * Deletes bind only the key at index 1. Updates bind every column from 1, then the key at the
     * index the helper returns: 9 for Alarm, 7 for cache and tasbih, the last placeholder in each
     * UPDATE.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> statement.bindLong(1, (entity as Alarm).alarmId.toLong())
            // After the cast inside the call, entity is smart-cast to Alarm, so alarmId is read
            // without a second cast.
            1 -> statement.bindLong(bindAlarm(statement, entity as Alarm), entity.alarmId.toLong())
            2 -> statement.bindLong(1, (entity as CacheDataModel).id.toLong())
            3 -> statement.bindLong(bindCache(statement, entity as CacheDataModel), entity.id.toLong())
            4 -> statement.bindLong(1, (entity as TasbihModel).id.toLong())
            else -> statement.bindLong(bindTasbih(statement, entity as TasbihModel), entity.id.toLong())
        }
    }
}
