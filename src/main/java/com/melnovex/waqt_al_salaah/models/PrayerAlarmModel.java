package com.melnovex.waqt_al_salaah.models;

/**
 * A prayer alarm known by its id.
 */
public class PrayerAlarmModel {

    private int id;

    public int getId() {
        return id;
    }
}
