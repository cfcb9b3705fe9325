/*
 * Gson fills the nine times by their capitalised answer keys. calculatedMidNight derives one more
 * time from sunset and Fajr, using toMinutes, which drops any time-zone suffix. All of the
 * arithmetic is in minutes of the day, wrapped at 1440, so a night that crosses midnight still
 * works.
 */
package com.melnovex.waqt_al_salaah.models_prayer_response;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * The times of one day as "HH:mm" in 24 hours. Some answers add a space and the time zone, such as
 * "04:12 (+06)".
 */
public class Timings {

    @SerializedName("Imsak")
    private String imsak;

    @SerializedName("Fajr")
    private String fajr;

    @SerializedName("Sunrise")
    private String sunrise;

    @SerializedName("Dhuhr")
    private String dhuhr;

    @SerializedName("Asr")
    private String asr;

    @SerializedName("Sunset")
    private String sunset;

    @SerializedName("Maghrib")
    private String maghrib;

    @SerializedName("Isha")
    private String isha;

    @SerializedName("Lastthird")
    private String lastthird;

    public String getImsak() {
        return imsak;
    }

    public String getFajr() {
        return fajr;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getDhuhr() {
        return dhuhr;
    }

    public String getAsr() {
        return asr;
    }

    public String getSunset() {
        return sunset;
    }

    public String getMaghrib() {
        return maghrib;
    }

    public String getIsha() {
        return isha;
    }

    public String getLastthird() {
        return lastthird;
    }

    /**
     * Midnight as "HH:mm": half-way from sunset to the next Fajr.
     */
    public String calculatedMidNight() {
        int sunsetMinutes = toMinutes(sunset);
        // Adding a full day before the modulo keeps the night length positive. Example: sunset
        // 18:00 is 1080 and Fajr 04:30 is 270, so (270 + 1440 − 1080) % 1440 = 630.
        int night = (toMinutes(fajr) + 24 * 60 - sunsetMinutes) % (24 * 60);
        // Continuing the example, 1080 + 315 = 1395, which is shown as 23:15. The modulo wraps a
        // midpoint that falls past 24:00.
        int midnight = (sunsetMinutes + night / 2) % (24 * 60);
        return String.format(Locale.US, "%02d:%02d", midnight / 60, midnight % 60);
    }

    private static int toMinutes(String time) {
        // Splitting on the space first means "04:12 (+06)" becomes 4 × 60 + 12 = 252.
        String[] parts = time.split(" ")[0].split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
