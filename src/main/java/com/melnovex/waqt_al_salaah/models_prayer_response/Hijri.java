package com.melnovex.waqt_al_salaah.models_prayer_response;

import com.google.gson.annotations.SerializedName;

/**
 * A Hijri date: date is "dd-MM-yyyy", day and year are numbers as text.
 */
public class Hijri {

    @SerializedName("date")
    private String date;

    @SerializedName("day")
    private String day;

    @SerializedName("month")
    private Month month;

    @SerializedName("year")
    private String year;

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public Month getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }
}
