/*
 * Holds one Data, where BasePrayerData holds a list. getData returns null until Gson or setData
 * fills it.
 */
package com.melnovex.waqt_al_salaah.models_prayer_response;

import com.google.gson.annotations.SerializedName;

/**
 * The prayer times of one day.
 */
public class ResponsePrayerTimes {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
