package com.melnovex.waqt_al_salaah.models_prayer_response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Sehri and Iftar times of a month, one Data per day. hijriAdjustValue is not sent by the server:
 * the app records with it the Hijri adjustment the times were loaded under, and it is kept with
 * them in the cache.
 */
public class ResponseShuhoorIftar {

    @SerializedName("data")
    private List<Data> data;

    @SerializedName("hijriAdjustValue")
    private int hijriAdjustValue;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public int getHijriAdjustValue() {
        return hijriAdjustValue;
    }

    public void setHijriAdjustValue(int hijriAdjustValue) {
        this.hijriAdjustValue = hijriAdjustValue;
    }
}
