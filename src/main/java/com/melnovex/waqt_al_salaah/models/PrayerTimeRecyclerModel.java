package com.melnovex.waqt_al_salaah.models;

/**
 * One row of the prayer list: the alarm id of the prayer, its name, its time as "HH:mm" and
 * whether an alarm is set for it.
 */
public class PrayerTimeRecyclerModel {

    private final int alarmId;
    private final String name;
    private final String time;
    private boolean alarmSet;

    public PrayerTimeRecyclerModel(int alarmId, String name, String time, boolean alarmSet) {
        this.alarmId = alarmId;
        this.name = name;
        this.time = time;
        this.alarmSet = alarmSet;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public boolean isAlarmSet() {
        return alarmSet;
    }

    public boolean getAlarmSet() {
        return alarmSet;
    }

    public void setAlarmSet(boolean alarmSet) {
        this.alarmSet = alarmSet;
    }
}
