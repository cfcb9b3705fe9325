/*
 * Concrete Room database behind AlarmDatabase. It supplies the open delegate, an invalidation
 * tracker over the three tables, clear-all support, and converter and migration metadata. It also
 * creates each DAO lazily, at most once per database instance. Reactive DAO queries depend on the
 * tracker's table names matching the names they subscribe to.
 */
package com.melnovex.waqt_al_salaah.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AlarmDatabaseOpenDelegate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmDatabase_Impl extends AlarmDatabase {
  // volatile DAO holders for the double-checked lazy creation in the accessors below.
  public volatile AlarmDao_Impl alarmDaoInstance;

  public volatile TasbihDao_Impl tasbihDaoInstance;

  public volatile CacheDataDao_Impl cacheDataDaoInstance;

  @Override
  @NonNull
  public RoomOpenDelegate createOpenDelegate() {
    // A fresh delegate bound to this database handles schema creation and opening.
    return new AlarmDatabaseOpenDelegate(this);
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no shadow tables and no views to track.
    HashMap<String, String> shadowTablesMap__ = new HashMap(0);
    HashMap<String, Set<String>> viewTables__ = new HashMap(0);
    // These names must match the tables that DAO LiveData queries subscribe to, or those queries
    // would not refresh after writes.
    return new InvalidationTracker(this, shadowTablesMap__, viewTables__, "alarm_table", "TasbihModel", "CacheDataModel");
  }

  /**
   * AlarmDatabaseOpenDelegate.onOpen sets up the tracker on each opened connection through this.
   */
  public void initInvalidationTracker(@NonNull SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows from the three tables in one call.
    this.performClear(false, "alarm_table", "TasbihModel", "CacheDataModel");
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converters it needs; all three currently return empty lists.
    final HashMap<Class<?>, List<Class<?>>> _res__ = new HashMap();
    _res__.put(AlarmDao.class, AlarmDao_Impl.getRequiredConverters());
    _res__.put(TasbihDao.class, TasbihDao_Impl.getRequiredConverters());
    _res__.put(CacheDataDao.class, CacheDataDao_Impl.getRequiredConverters());
    return _res__;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations; schema upgrades rely on the manual MIGRATION_1_2.
    final HashSet<Class<? extends AutoMigrationSpec>> _res__ = new HashSet();
    return _res__;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList();
  }

  @Override
  public AlarmDao alarmDao() {
    // Fast path without locking. The synchronized block re-checks so that only one AlarmDao_Impl
    // is ever created per database.
    if (this.alarmDaoInstance != null) {
      return this.alarmDaoInstance;
    } else {
      synchronized(this) {
        if(this.alarmDaoInstance == null) {
          this.alarmDaoInstance = new AlarmDao_Impl(this);
        }
        return this.alarmDaoInstance;
      }
    }
  }

  @Override
  public TasbihDao tasbihDao() {
    // Same double-checked pattern as alarmDao.
    if (this.tasbihDaoInstance != null) {
      return this.tasbihDaoInstance;
    } else {
      synchronized(this) {
        if(this.tasbihDaoInstance == null) {
          this.tasbihDaoInstance = new TasbihDao_Impl(this);
        }
        return this.tasbihDaoInstance;
      }
    }
  }

  @Override
  public CacheDataDao cacheDataDao() {
    // Same double-checked pattern as alarmDao.
    if (this.cacheDataDaoInstance != null) {
      return this.cacheDataDaoInstance;
    } else {
      synchronized(this) {
        if(this.cacheDataDaoInstance == null) {
          this.cacheDataDaoInstance = new CacheDataDao_Impl(this);
        }
        return this.cacheDataDaoInstance;
      }
    }
  }
}
