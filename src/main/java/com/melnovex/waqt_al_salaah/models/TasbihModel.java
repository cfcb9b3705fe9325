package com.melnovex.waqt_al_salaah.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One dhikr row of the TasbihModel table: its title, target count (max), current count (value),
 * colour and place in the list. An id of 0 lets the database pick a new one on insert.
 */
@Entity
public class TasbihModel {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private int max;
    private int value;
    private int color;
    private int position;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
