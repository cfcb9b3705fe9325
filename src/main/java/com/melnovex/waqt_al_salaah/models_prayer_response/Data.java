package com.melnovex.waqt_al_salaah.models_prayer_response;

import com.google.gson.annotations.SerializedName;

/**
 * One day: its prayer times and its date.
 */
public class Data {

    @SerializedName("timings")
    private Timings timings;

    @SerializedName("date")
    private Date date;

    public Timings getTimings() {
        return timings;
    }

    public Date getDate() {
        return date;
    }
}
