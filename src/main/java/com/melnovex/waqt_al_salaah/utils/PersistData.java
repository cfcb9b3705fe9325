/*
 * Reads and writes single values in the private "AppPreferences" SharedPreferences file, opening
 * it from the given context on every call. Each getter has its own default for a missing key, so
 * callers must choose the one whose default they need. The long, int, float and boolean setters
 * and the clear use commit(), which blocks until written. The string, list and language setters
 * use apply(), which writes in the background. Lists are kept as Gson JSON strings.
 */
package com.melnovex.waqt_al_salaah.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;

import unnamed.StringListTypeToken;

public class PersistData {

    /**
     * A missing key reads as false; getBooleanDataV2 reads the same store but defaults to true, so
     * an unset flag is off here and on there.
     */
    public static boolean getBooleanData(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        return sharedPref.getBoolean(key, false);
    }

    public static boolean getBooleanDataV2(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        return sharedPref.getBoolean(key, true);
    }

    public static String getStringData(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        return sharedPref.getString(key, "");
    }

    /**
     * Returns -1 for a missing key while getIntegerData returns 0, so only this one tells an unset
     * key from a stored 0.
     */
    public static int getIntData(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        return sharedPref.getInt(key, -1);
    }

    public static int getIntegerData(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        return sharedPref.getInt(key, 0);
    }

    public static void setLongData(Context context, String key, long data) {
        SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(key, data);
        editor.commit();
    }

    /**
     * Returns -1 for a missing key, matching getIntData.
     */
    public static long getLongData(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        return sharedPref.getLong(key, -1);
    }

    public static float getFloatData(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        return sharedPref.getFloat(key, 0);
    }

    /**
     * Light and dark themes keep separate keys, each with its own fallback color string when
     * nothing has been saved.
     */
    public static String getSavedColor(Context context, boolean darkMode) {
        String colorCode;
        if (!darkMode) {
            SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
            colorCode = sharedPref.getString("selected_color_code", "#006A6A");
        } else {
            SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
            colorCode = sharedPref.getString("selected_color_code_dark", "#4CDADA");
        }
        return colorCode;
    }

    /**
     * Serializes the list to a JSON array string such as ["a","b"] under listKey, replacing any
     * earlier list.
     */
    public static void setStringArrayListData(Context context, String listKey, ArrayList<String> mylist) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(mylist);

        editor.putString(listKey, json);
        editor.apply();
    }

    /**
     * A missing key yields "", for which Gson returns null, so callers get null rather than an
     * empty list when nothing was saved.
     */
    public static ArrayList<String> getStringArrayListData(Context context, String listKey) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString(listKey, "");
        return gson.fromJson(json, new StringListTypeToken().getType());
    }

    /**
     * apply() returns at once; a read right after still sees the new value from the in-memory
     * copy.
     */
    public static void setStringData(Context context, String key, String data) {
        SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, data);
        editor.apply();
    }


    public static void setIntData(Context context, String key, int data) {
        SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, data);
        editor.commit();
    }

    public static void setFloatData(Context context, String key, float data) {
        SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putFloat(key, data);
        editor.commit();
    }

    public static void setBooleanData(Context context, String key, boolean data) {
        SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, data);
        editor.commit();
    }

    /**
     * Removes every key in the file, including the location keys LocationUtils stores, and commits
     * synchronously.
     */
    public static void removeSharedPrefData(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPref.edit();
        ed.clear();
        ed.commit();
    }

    /**
     * A missing key defaults to "en"; setApplicationLanguage stores values the same way
     * setStringData does.
     */
    public static String getApplicationLanguage(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        return sharedPref.getString(key, "en");
    }

    public static void setApplicationLanguage(Context context, String key, String data) {
        SharedPreferences sharedPref = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, data);
        editor.apply();
    }
}
