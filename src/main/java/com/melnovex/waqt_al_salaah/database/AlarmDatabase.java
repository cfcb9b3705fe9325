/*
 * Declares the app's Room database with three entity tables at schema version 2. It holds a
 * process-wide singleton, a shared four-thread executor for background work, and the 1-to-2
 * migration. getDatabase builds the instance once with double-checked locking and registers the
 * migration so existing version-1 files are upgraded.
 */
package com.melnovex.waqt_al_salaah.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;

import com.melnovex.waqt_al_salaah.database.table.Alarm;
import com.melnovex.waqt_al_salaah.database.table.CacheDataModel;
import com.melnovex.waqt_al_salaah.database.type_converter.Converters;
import com.melnovex.waqt_al_salaah.models.TasbihModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AlarmDatabaseMigration;

/**
 * Version 2 pairs with MIGRATION_1_2, so opening a version-1 file runs that migration.
 */
@Database(entities = {Alarm.class, TasbihModel.class, CacheDataModel.class}, version = 2, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class AlarmDatabase extends RoomDatabase {
    public abstract AlarmDao alarmDao();

    public abstract TasbihDao tasbihDao();

    public abstract CacheDataDao cacheDataDao();

    // volatile so the double-checked locking in getDatabase publishes a fully built instance to
    // other threads.
    public static volatile AlarmDatabase instance;
    // Four fixed threads shared by callers such as PrayerAlarmRepository for background database
    // writes.
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    public static AlarmDatabase getDatabase(final Context context) {
        if (instance == null) {
            synchronized (AlarmDatabase.class) {
                if (instance == null) {
                    // Uses the application context so the singleton never holds on to an Activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                                    AlarmDatabase.class, "db_waqt_al_salaah")
                            .addMigrations(MIGRATION_1_2)
                            .build();
                }
            }
        }
        return instance;
    }

    // This static field is set during class initialisation, which finishes before any getDatabase
    // call can read it.
    public static final Migration MIGRATION_1_2 = new AlarmDatabaseMigration(1, 2, 0);


}
