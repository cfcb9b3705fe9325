/*
 * Implements CacheDataDao by packaging each call into a helper object run through Room's
 * DBUtil.performBlocking. Inserts, updates and deletes run non-read-only inside a transaction.
 * Lookups run read-only outside one and block the caller. getAllCache instead returns LiveData
 * registered on the CacheDataModel table, so it re-queries after any write to that table. An
 * integer passed to each helper differs per method and chooses among the helper's operations.
 */
package com.melnovex.waqt_al_salaah.database;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.melnovex.waqt_al_salaah.database.table.CacheDataModel;

import java.util.Collections;
import java.util.List;

import unnamed.CacheDataListTask;
import unnamed.CacheDataTask;
import unnamed.DatabaseFunction1;
import unnamed.DatabaseInsertionAdapter;
import unnamed.DatabaseModificationAdapter;
import unnamed.DatabaseQuery;
import unnamed.DatabaseQueryFunction1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDataDao_Impl implements CacheDataDao {
  // Set once in the constructor; every operation runs against it.
  public final RoomDatabase database;

  public final DatabaseInsertionAdapter insertAdapter;

  public final DatabaseModificationAdapter deleteAdapter;

  public final DatabaseModificationAdapter updateAdapter;

  public CacheDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    // The adapters are created once and kept for the DAO's lifetime.
    this.insertAdapter = new DatabaseInsertionAdapter(1);
    this.deleteAdapter = new DatabaseModificationAdapter(2);
    this.updateAdapter = new DatabaseModificationAdapter(3);
  }

  // No type converters needed; AlarmDatabase_Impl collects this empty list.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void addCache(final CacheDataModel... cacheDataModel) {
    CacheDataTask r = new CacheDataTask(this, cacheDataModel, 0);
    // All the varargs models are written in one transaction, so a failure rolls back every row in
    // that call.
    DBUtil.performBlocking(this.database, false, true, r);
  }

  @Override
  public void updateCache(final CacheDataModel... cacheDataModel) {
    CacheDataTask r = new CacheDataTask(this, cacheDataModel, 2);
    // Transactional update of all given models.
    DBUtil.performBlocking(this.database, false, true, r);
  }

  @Override
  public void deleteCache(final CacheDataModel... cacheDataModel) {
    CacheDataTask r = new CacheDataTask(this, cacheDataModel, 1);
    // Transactional delete of all given models.
    DBUtil.performBlocking(this.database, false, true, r);
  }

  @Override
  public void deleteCacheList(final List<CacheDataModel> cacheDataModelList) {
    CacheDataListTask r = new CacheDataListTask(this, cacheDataModelList, 0);
    // Both list-based deletes share CacheDataListTask and differ only in the integer passed.
    DBUtil.performBlocking(this.database, false, true, r);
  }

  @Override
  public void deleteRows(final List<CacheDataModel> rows) {
    CacheDataListTask r = new CacheDataListTask(this, rows, 1);
    // Used together with getFirstRows to delete a chosen batch in one transaction.
    DBUtil.performBlocking(this.database, false, true, r);
  }

  @Override
  public LiveData<List<CacheDataModel>> getAllCache() {
    DatabaseFunction1 __function = new DatabaseFunction1( 10);
    // The LiveData re-runs its query whenever the CacheDataModel table is invalidated.
    return (LiveData) this.database.getInvalidationTracker().createLiveData(new String[] {"CacheDataModel"}, false, __function);
  }

  @Override
  public CacheDataModel getCache(final int id) {
    DatabaseQueryFunction1 __function = new DatabaseQueryFunction1( id, 6);
    // A blocking read-only lookup; the cast result is null when the id is absent.
    return (CacheDataModel) DBUtil.performBlocking(this.database, true, false, __function);
  }

  @Override
  public CacheDataModel getCacheDateWise(final String dataDate) {
    DatabaseQuery __function = new DatabaseQuery( dataDate, 2);
    // Uses the string-parameter helper because the argument is text rather than an int.
    return (CacheDataModel) DBUtil.performBlocking(this.database, true, false, __function);
  }

  @Override
  public CacheDataModel getCacheTitleWise(final String arMothAsTitle) {
    DatabaseQuery __function = new DatabaseQuery( arMothAsTitle, 1);
    // A string-parameter lookup by title.
    return (CacheDataModel) DBUtil.performBlocking(this.database, true, false, __function);
  }

  @Override
  public int getCount() {
    DatabaseFunction1 __function = new DatabaseFunction1( 12);
    // COUNT always yields one row, so the boxed result unboxes safely; an empty table gives 0.
    return (Integer) DBUtil.performBlocking(this.database, true, false, __function);
  }

  @Override
  public List<CacheDataModel> getFirstRows(final int count) {
    DatabaseQueryFunction1 __function = new DatabaseQueryFunction1( count, 7);
    // The count becomes the LIMIT, so 0 returns an empty list.
    return (List<CacheDataModel>) DBUtil.performBlocking(this.database, true, false, __function);
  }

  @Override
  public CacheDataModel getSingleCacheData() {
    DatabaseFunction1 __function = new DatabaseFunction1( 9);
    // Returns null when the table is empty.
    return (CacheDataModel) DBUtil.performBlocking(this.database, true, false, __function);
  }

  @Override
  public void deleteAll() {
    DatabaseFunction1 __function = new DatabaseFunction1( 11);
    // Removes every row in one transaction and triggers getAllCache observers.
    DBUtil.performBlocking(this.database, false, true, __function);
  }
}
