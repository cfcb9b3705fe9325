/*
 * Gson fills these fields by their serialized names and converts nothing. The day and year
 * therefore stay as text that callers must parse, while weekday and month arrive as nested
 * objects.
 */
package com.melnovex.waqt_al_salaah.models_prayer_response;

import com.google.gson.annotations.SerializedName;

/**
 * A Gregorian date: date is "dd-MM-yyyy", day and year are numbers as text.
 */
public class Gregorian {

    @SerializedName("date")
    private String date;

    @SerializedName("day")
    private String day;

    @SerializedName("weekday")
    private Weekday weekday;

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

    public Weekday getWeekday() {
        return weekday;
    }

    public Month getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }
}
