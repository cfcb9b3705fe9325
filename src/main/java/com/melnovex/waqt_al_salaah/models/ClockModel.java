package com.melnovex.waqt_al_salaah.models;

/**
 * A clock face to choose from: id, name, a status text and the drawable of the face.
 */
public class ClockModel {

    private final int id;
    private final String name;
    private final String status;
    private final int image;

    public ClockModel(int id, String name, String status, int image) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
