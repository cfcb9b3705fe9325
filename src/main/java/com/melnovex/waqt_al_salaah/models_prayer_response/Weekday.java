package com.melnovex.waqt_al_salaah.models_prayer_response;

import com.google.gson.annotations.SerializedName;

/**
 * A weekday's English name, such as "Wednesday".
 */
public class Weekday {

    @SerializedName("en")
    private String en;

    public String getEn() {
        return en;
    }
}
