package com.melnovex.waqt_al_salaah.models_prayer_response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of prayer-times: one Data per day, the requested date first, then the days after it.
 */
public class BasePrayerData {

    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }
}
