/*
 * Room DAO for alarm_table rows keyed by alarmId. It offers blocking reads and writes plus
 * LiveData queries that refresh when the table changes.
 */
package com.melnovex.waqt_al_salaah.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melnovex.waqt_al_salaah.database.table.Alarm;

import java.util.List;

@Dao
public interface AlarmDao {

    /**
     * REPLACE means inserting an Alarm whose key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Alarm alarm);

    @Update
    void update(Alarm alarm);

    @Delete
    void delete(Alarm alarm);

    /**
     * Blocking lookup; returns null when no row has this alarmId.
     */
    @Query("SELECT * FROM alarm_table WHERE alarmId = :alarmID")
    Alarm isAlarmExist(int alarmID);

    @Query("SELECT * FROM alarm_table WHERE alarmId = :alarmID")
    LiveData<Alarm> getAlarmsById(int alarmID);

    @Query("DELETE FROM alarm_table WHERE alarmId = :alarmID")
    void deleteById(int alarmID);

    /**
     * Oldest first by created, re-emitted whenever alarm_table changes. getAlarmsV2 runs the same
     * query once and synchronously.
     */
    @Query("SELECT * FROM alarm_table ORDER BY created ASC")
    LiveData<List<Alarm>> getAlarms();

    @Query("SELECT * FROM alarm_table ORDER BY created ASC")
    List<Alarm> getAlarmsV2();

    @Query("DELETE FROM alarm_table")
    void deleteAll();
}
