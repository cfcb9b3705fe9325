package com.melnovex.waqt_al_salaah.models;

/**
 * A city from the cities asset: its name, the code of its country and its coordinates as text.
 */
public class CityModel {

    private String name;
    private String country;
    private String lat;
    private String lng;

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
