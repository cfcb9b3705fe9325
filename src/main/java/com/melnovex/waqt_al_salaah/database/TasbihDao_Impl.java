/*
 * Implements TasbihDao through helper objects run by Room's DBUtil.performBlocking. Writes run
 * non-read-only inside a transaction. Single lookups run read-only and block the caller.
 * getAllTasbih returns LiveData tied to the TasbihModel table through the invalidation tracker.
 * Each helper receives this DAO or the lookup argument plus an integer chosen per method.
 */
package com.melnovex.waqt_al_salaah.database;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.melnovex.waqt_al_salaah.models.TasbihModel;

import java.util.Collections;
import java.util.List;

import unnamed.DatabaseFunction1;
import unnamed.DatabaseInsertionAdapter;
import unnamed.DatabaseModificationAdapter;
import unnamed.DatabaseQuery;
import unnamed.DatabaseQueryFunction1;
import unnamed.TasbihListTask;
import unnamed.TasbihTask;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TasbihDao_Impl implements TasbihDao {
  // Set once in the constructor and used by every operation.
  public final RoomDatabase database;

  public final DatabaseInsertionAdapter insertAdapter;

  public final DatabaseModificationAdapter deleteAdapter;

  public final DatabaseModificationAdapter updateAdapter;

  public TasbihDao_Impl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    // The adapters are created once and reused by the write helpers.
    this.insertAdapter = new DatabaseInsertionAdapter(2);
    this.deleteAdapter = new DatabaseModificationAdapter(4);
    this.updateAdapter = new DatabaseModificationAdapter(5);
  }

  // No type converters needed; AlarmDatabase_Impl collects this empty list.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void addTasbih(final TasbihModel... tasbihModel) {
    TasbihTask r = new TasbihTask(this, tasbihModel, 0);
    // All given models are inserted in one transaction.
    DBUtil.performBlocking(this.database, false, true, r);
  }

  @Override
  public void updateTasbih(final TasbihModel... tasbihModel) {
    TasbihTask r = new TasbihTask(this, tasbihModel, 2);
    DBUtil.performBlocking(this.database, false, true, r);
  }

  @Override
  public void deleteTasbih(final TasbihModel... tasbihModel) {
    TasbihTask r = new TasbihTask(this, tasbihModel, 1);
    DBUtil.performBlocking(this.database, false, true, r);
  }

  @Override
  public void deleteTasbihList(final List<TasbihModel> tasbihModelList) {
    // TasbihListTask takes its integer first, unlike the other helpers; the list is deleted in one
    // transaction.
    TasbihListTask r = new TasbihListTask(4, this, tasbihModelList);
    DBUtil.performBlocking(this.database, false, true, r);
  }

  @Override
  public TasbihModel getTasbih(final int tasbihId) {
    DatabaseQueryFunction1 __function = new DatabaseQueryFunction1( tasbihId, 10);
    // Read-only lookup; null when the id is absent.
    return (TasbihModel) DBUtil.performBlocking(this.database, true, false, __function);
  }

  @Override
  public TasbihModel isTasbihExist(final String tasbihName) {
    DatabaseQuery __function = new DatabaseQuery( tasbihName, 5);
    // Text argument, so the string-parameter helper is used; null when no title matches.
    return (TasbihModel) DBUtil.performBlocking(this.database, true, false, __function);
  }

  @Override
  public LiveData<List<TasbihModel>> getAllTasbih() {
    DatabaseFunction1 __function = new DatabaseFunction1( 26);
    // Re-runs whenever the TasbihModel table is invalidated by a write.
    return (LiveData) this.database.getInvalidationTracker().createLiveData(new String[] {"TasbihModel"}, false, __function);
  }

  @Override
  public TasbihModel getSingleTasbih() {
    DatabaseFunction1 __function = new DatabaseFunction1( 27);
    // Returns null when the table is empty.
    return (TasbihModel) DBUtil.performBlocking(this.database, true, false, __function);
  }
}
