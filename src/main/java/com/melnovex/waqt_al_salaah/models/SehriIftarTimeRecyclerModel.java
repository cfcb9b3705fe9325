package com.melnovex.waqt_al_salaah.models;

/**
 * One Sehri or Iftar row: the alarm id, its name and its time, "HH:mm" possibly followed by a
 * space and more text.
 */
public class SehriIftarTimeRecyclerModel {

    private final int alarmId;
    private final String name;
    private final String time;

    public SehriIftarTimeRecyclerModel(int alarmId, String name, String time) {
        this.alarmId = alarmId;
        this.name = name;
        this.time = time;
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
}
