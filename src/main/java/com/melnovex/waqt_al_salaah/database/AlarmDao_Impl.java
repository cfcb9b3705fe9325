/*
 * Implements AlarmDao by wrapping each operation in a helper object and handing it to Room's
 * DBUtil.performBlocking or to the invalidation tracker. Writes run with isReadOnly false and
 * inside a transaction. One-shot reads run read-only without a transaction and block the calling
 * thread. LiveData queries are registered against alarm_table so they re-run whenever that table
 * is invalidated. Each helper receives this DAO or the query argument together with an integer
 * chosen per method.
 */
package com.melnovex.waqt_al_salaah.database;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.melnovex.waqt_al_salaah.database.table.Alarm;

import java.util.Collections;
import java.util.List;

import unnamed.AlarmTransaction;
import unnamed.DatabaseFunction1;
import unnamed.DatabaseInsertionAdapter;
import unnamed.DatabaseModificationAdapter;
import unnamed.DatabaseQueryFunction1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmDao_Impl implements AlarmDao {
  // The database every operation runs against, set once in the constructor.
  public final RoomDatabase database;

  // Insert, delete and update adapters are built once per DAO and kept for its lifetime.
  public final DatabaseInsertionAdapter insertAdapter;

  public final DatabaseModificationAdapter deleteAdapter;

  public final DatabaseModificationAdapter updateAdapter;

  public AlarmDao_Impl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new DatabaseInsertionAdapter(0);
    this.deleteAdapter = new DatabaseModificationAdapter(0);
    this.updateAdapter = new DatabaseModificationAdapter(1);
  }

  // This DAO needs no type converters; AlarmDatabase_Impl collects this empty list.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Alarm alarm) {
    AlarmTransaction r = new AlarmTransaction(this, alarm, 0);
    // Not read-only and inside a transaction, so the replace-on-conflict insert commits as one
    // unit; the call blocks until it finishes.
    DBUtil.performBlocking(this.database, false, true, r);
  }

  @Override
  public void update(final Alarm alarm) {
    AlarmTransaction r = new AlarmTransaction(this, alarm, 2);
    // Same write path as insert, but with a different operation selector passed to
    // AlarmTransaction.
    DBUtil.performBlocking(this.database, false, true, r);
  }

  @Override
  public void delete(final Alarm alarm) {
    AlarmTransaction r = new AlarmTransaction(this, alarm, 1);
    DBUtil.performBlocking(this.database, false, true, r);
  }

  @Override
  public Alarm isAlarmExist(final int alarmID) {
    DatabaseQueryFunction1 __function = new DatabaseQueryFunction1( alarmID, 1);
    // Read-only, outside a transaction. The result is cast from Object and is null when nothing
    // matches.
    return (Alarm) DBUtil.performBlocking(this.database, true, false, __function);
  }

  @Override
  public LiveData<Alarm> getAlarmsById(final int alarmID) {
    DatabaseQueryFunction1 __function = new DatabaseQueryFunction1( alarmID, 0);
    // The returned LiveData runs the query when observed and again each time alarm_table is
    // invalidated by a write.
    return (LiveData) this.database.getInvalidationTracker().createLiveData(new String[] {"alarm_table"}, false, __function);
  }

  @Override
  public void deleteById(final int alarmID) {
    DatabaseQueryFunction1 __function = new DatabaseQueryFunction1( alarmID, 2);
    // A write despite using a query helper, so it runs with isReadOnly false inside a transaction.
    DBUtil.performBlocking(this.database, false, true, __function);
  }

  @Override
  public LiveData<List<Alarm>> getAlarms() {
    DatabaseFunction1 __function = new DatabaseFunction1( 1);
    return (LiveData) this.database.getInvalidationTracker().createLiveData(new String[] {"alarm_table"}, false, __function);
  }

  @Override
  public List<Alarm> getAlarmsV2() {
    DatabaseFunction1 __function = new DatabaseFunction1( 2);
    // A blocking read of the full ordered list, cast to List<Alarm>.
    return (List<Alarm>) DBUtil.performBlocking(this.database, true, false, __function);
  }

  @Override
  public void deleteAll() {
    DatabaseFunction1 __function = new DatabaseFunction1( 0);
    // Removes every alarm row in one transaction; LiveData from getAlarms then re-emits an empty
    // list.
    DBUtil.performBlocking(this.database, false, true, __function);
  }
}
