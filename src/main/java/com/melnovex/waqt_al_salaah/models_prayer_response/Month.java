package com.melnovex.waqt_al_salaah.models_prayer_response;

import com.google.gson.annotations.SerializedName;

/**
 * A month: its number from 1 and its English name.
 */
public class Month {

    @SerializedName("number")
    private int number;

    @SerializedName("en")
    private String en;

    public int getNumber() {
        return number;
    }

    public String getEn() {
        return en;
    }
}
