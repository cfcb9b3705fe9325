/*
 * Picks and applies an activity theme from stored preferences. The constructor reads the saved
 * light and dark colour codes and the theme mode, maps the colour to a style named after its hex
 * digits, and calls setTheme. setNewThemeColor saves a new code and recreates the activity so the
 * constructor runs again. Build it before the activity inflates views, since setTheme only affects
 * views created afterwards.
 */
package com.melnovex.waqt_al_salaah.utils;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import com.melnovex.waqt_al_salaah.R;

public class ThemeColors {

    public int primaryColor;
    /**
     * Read once in the constructor: 1 forces dark, 2 forces light, and any other value follows the
     * system setting.
     */
    public final int themeMode;

    public ThemeColors(Activity activity) {
        String stringColor;
        String stringColorDark;
        stringColor = PersistData.getStringData(activity, "selected_color_code");
        stringColorDark = PersistData.getStringData(activity, "selected_color_code_dark");
        themeMode = PersistData.getIntegerData(activity, "selected_theme");

        Log.d("SetTheme", "Theme stringColor " + stringColor);

        // Light and dark codes each fall back to their own fixed default when nothing is stored.
        if (stringColor.equals("")) stringColor = "#006A6A";
        if (stringColorDark.equals(""))
            stringColorDark = "#4CDADA";

        // The style name is the prefix plus the code without its leading '#', so "#006A6A" gives
        // "PrayerTheme_006A6A".
        String selectiveTheme = "PrayerTheme_" + (stringColor.substring(1));

        try {
            primaryColor = Color.parseColor(stringColor);
        } catch (Exception e) {
            // If parsing fails primaryColor stays 0, which gives brightness 0 and takes the styled
            // branch.
            e.printStackTrace();
        }

        int r = Color.red(primaryColor);
        int g = Color.green(primaryColor);
        int b = Color.blue(primaryColor);
        // Plain channel average: for #006A6A it is (0 + 106 + 106) / 3 = 70, so the colour style
        // is used.
        int brightness = (r + g + b) / 3;

        // Very light colours fall back to the default app theme
        if (brightness > 210) {
            activity.setTheme(R.style.AppTheme);
        } else {

            if (isDarkTheme(activity, themeMode)) {
                // The brightness test above always uses the light code, even when the dark code
                // names the style.
                selectiveTheme = "PrayerThemeDark_" + (stringColorDark.substring(1));
            }

            try {
                Log.d("SetTheme", "SetTheme try " + stringColor);
                // The style is looked up by name at run time, so every offered colour code needs a
                // style resource with the matching name.
                activity.setTheme(activity.getResources().getIdentifier(selectiveTheme, "style", activity.getPackageName()));
                Log.d("SetTheme", "SetTheme implemented");
            } catch (Exception e) {
                Log.d("SetTheme", "SetTheme Catch.." + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public boolean isDarkTheme(Activity activity, int themeMode) {

        if (themeMode == 2) {
            return false;
        } else if (themeMode == 1) {
            return true;
        } else {

            return VariousTask.INSTANCE.isSystemDarkTheme(activity);

        }
    }

    public void setNewThemeColor(Activity activity, String mStringColor){
        // The code goes under the dark or light key to match the current mode, so each mode keeps
        // its own colour.
        if (isDarkTheme(activity, themeMode)) {
            PersistData.setStringData(activity, "selected_color_code_dark", mStringColor);
        } else {
            PersistData.setStringData(activity, "selected_color_code", mStringColor);
        }

        Log.d("WaqtAlSalaah", "New themeName: " + mStringColor);
        // Recreating runs a new ThemeColors, which reads the saved code and applies it.
        activity.recreate();
    }
}
