package com.melnovex.waqt_al_salaah.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of qibla/{lat}/{lng}: data.qibla_heading is the direction of the Kaaba in degrees from
 * true north.
 */
public class QiblaLocatorModel {

    @SerializedName("data")
    private QiblaData data;

    public QiblaData getData() {
        return data;
    }

    public static class QiblaData {

        @SerializedName("qibla_heading")
        private double qibla_heading;

        public double getQibla_heading() {
            return qibla_heading;
        }
    }
}
