package com.melnovex.waqt_al_salaah.models_prayer_response;

import com.google.gson.annotations.SerializedName;

/**
 * The date of one day: readable is English "dd MMM yyyy", timestamp the Unix time as text, and the
 * same day in the Gregorian and the Hijri calendar.
 */
public class Date {

    @SerializedName("readable")
    private String readable;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("gregorian")
    private Gregorian gregorian;

    @SerializedName("hijri")
    private Hijri hijri;

    public String getReadable() {
        return readable;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Gregorian getGregorian() {
        return gregorian;
    }

    public Hijri getHijri() {
        return hijri;
    }
}
