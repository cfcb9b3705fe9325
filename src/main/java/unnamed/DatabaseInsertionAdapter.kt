package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.melnovex.waqt_al_salaah.database.table.Alarm
import com.melnovex.waqt_al_salaah.database.table.CacheDataModel
import com.melnovex.waqt_al_salaah.database.type_converter.Converters
import com.melnovex.waqt_al_salaah.models.TasbihModel

/**
 * INSERT OR REPLACE of one entity, by kind: 0 Alarm, 1 CacheDataModel, 2 TasbihModel. A cache or
 * tasbih id of 0 is stored as NULL, so SQLite picks a new id.
 */
class DatabaseInsertionAdapter(val kind: Int) : EntityInsertAdapter<Any>() {

    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `alarm_table` (`alarmId`,`hour`,`minute`,`started`,`recurring`,`friday`,`title`,`created`) VALUES (?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `CacheDataModel` (`id`,`title`,`dateOfData`,`dataSource`,`jsonData`,`dataStoredDate`) VALUES (nullif(?, 0),?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `TasbihModel` (`id`,`title`,`max`,`value`,`color`,`position`) VALUES (nullif(?, 0),?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> bindAlarm(statement, entity as Alarm)
            1 -> bindCache(statement, entity as CacheDataModel)
            else -> bindTasbih(statement, entity as TasbihModel)
        }
    }
}

internal fun bindText(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
}

/** Binds the eight alarm_table columns at 1..8 and returns the next index. */
internal fun bindAlarm(statement: SQLiteStatement, alarm: Alarm): Int {
    statement.bindLong(1, alarm.alarmId.toLong())
    statement.bindLong(2, alarm.hour.toLong())
    statement.bindLong(3, alarm.minute.toLong())
    statement.bindBoolean(4, alarm.started)
    statement.bindBoolean(5, alarm.recurring)
    statement.bindBoolean(6, alarm.friday)
    bindText(statement, 7, alarm.title)
    statement.bindLong(8, alarm.created)
    return 9
}

/** Binds the six CacheDataModel columns at 1..6 and returns the next index. */
internal fun bindCache(statement: SQLiteStatement, model: CacheDataModel): Int {
    statement.bindLong(1, model.id.toLong())
    bindText(statement, 2, model.title)
    bindText(statement, 3, model.dateOfData)
    bindText(statement, 4, model.dataSource)
    bindText(statement, 5, Converters.fromJsonObject(model.jsonData))
    bindText(statement, 6, model.dataStoredDate)
    return 7
}

/** Binds the six TasbihModel columns at 1..6 and returns the next index. */
internal fun bindTasbih(statement: SQLiteStatement, model: TasbihModel): Int {
    statement.bindLong(1, model.id.toLong())
    bindText(statement, 2, model.title)
    statement.bindLong(3, model.max.toLong())
    statement.bindLong(4, model.value.toLong())
    statement.bindLong(5, model.color.toLong())
    statement.bindLong(6, model.position.toLong())
    return 7
}
