/*
 * Gives UI code access to alarms through the AlarmDao of the singleton AlarmDatabase. Inserts,
 * deletes and updates are queued as AlarmTask jobs on the shared executor, so they return before
 * the write happens. deleteById and isAlarmExist call the DAO directly on the caller's thread.
 * Reads are exposed as LiveData.
 */
package com.melnovex.waqt_al_salaah.database;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.melnovex.waqt_al_salaah.database.table.Alarm;

import java.util.List;

import unnamed.AlarmTask;

public class PrayerAlarmRepository {
    public final LiveData<List<Alarm>> alarmsLiveData;  // Live-data of all alarms
    public final AlarmDao alarmDao;

    public LiveData<List<Alarm>> getAlarmsLiveData() {
        return alarmsLiveData;
    }

    public PrayerAlarmRepository(Application application) {
        AlarmDatabase db = AlarmDatabase.getDatabase(application);
        alarmDao = db.alarmDao();
        // Built once here, so every observer of getAlarmsLiveData shares the same LiveData.
        alarmsLiveData = alarmDao.getAlarms();
    }


    public void insert(Alarm alarm) {
        // Runs on AlarmDatabase.executor; the row may not exist yet when this method returns.
        AlarmDatabase.executor.execute(new AlarmTask(this, alarm, 1));
    }

    public LiveData<Alarm> getAlarmById(int alarmID) {
        return alarmDao.getAlarmsById(alarmID);
    }

    public void delete(Alarm alarm) {
        AlarmDatabase.executor.execute(new AlarmTask(this, alarm, 0));

    }

    public void deleteById(int alarmID) {
        // Unlike delete, this runs synchronously and blocks the calling thread.
        alarmDao.deleteById(alarmID);
    }

    public void update(Alarm alarm) {
        AlarmDatabase.executor.execute(new AlarmTask(this, alarm, 2));
    }

    public Alarm isAlarmExist(int alarmID) {
        // Blocking; returns null when no alarm has this id.
        return alarmDao.isAlarmExist(alarmID);
    }
}
