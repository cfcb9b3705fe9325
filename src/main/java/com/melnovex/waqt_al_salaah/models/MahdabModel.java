package com.melnovex.waqt_al_salaah.models;

/**
 * A madhab (Asr school): id "0" for Shafii/Maliki/Hanbali, "1" for Hanafi, and its display name.
 */
public class MahdabModel {

    private final String id;
    private final String mahdab_name;

    public MahdabModel(String id, String mahdab_name) {
        this.id = id;
        this.mahdab_name = mahdab_name;
    }

    public String getId() {
        return id;
    }

    public String getMahdab_name() {
        return mahdab_name;
    }
}
