package com.melnovex.waqt_al_salaah.models;

/**
 * A country from the countries asset: its name and ISO code (such as "BD").
 */
public class CountryModel {

    private String country_name;
    private String code;

    public String getCountry_name() {
        return country_name;
    }

    public String getCode() {
        return code;
    }
}
