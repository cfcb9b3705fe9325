package com.melnovex.waqt_al_salaah.models;

/**
 * One calculation method from the calculation_methods asset: its id (such as "101"), its name and
 * the major countries that use it.
 */
public class CalculationMethodModel {

    private String id;
    private String method_name;
    private String major_countries;

    public String getId() {
        return id;
    }

    public String getMethod_name() {
        return method_name;
    }

    public String getMajor_countries() {
        return major_countries;
    }
}
