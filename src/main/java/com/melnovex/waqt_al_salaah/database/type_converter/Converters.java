package com.melnovex.waqt_al_salaah.database.type_converter;

import androidx.room.TypeConverter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores a JSONObject column as its JSON text.
 */
public class Converters {

    /**
     * Null for a NULL column, and for text that is not a JSON object.
     */
    @TypeConverter
    public static JSONObject fromString(String value) {
        if (value == null) return null;
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    @TypeConverter
    public static String fromJsonObject(JSONObject value) {
        return value == null ? null : value.toString();
    }
}
