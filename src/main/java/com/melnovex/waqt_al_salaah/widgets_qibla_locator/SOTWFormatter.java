package com.melnovex.waqt_al_salaah.widgets_qibla_locator;

import android.content.Context;

import com.melnovex.waqt_al_salaah.R;

/**
 * Formats an azimuth as whole degrees and the side of the world it faces, e.g. "120° SE", with
 * the direction names from the app's strings.
 */
public class SOTWFormatter {
    private static final int[] SIDES = {R.string.sotw_north, R.string.sotw_northeast, R.string.sotw_east,
            R.string.sotw_southeast, R.string.sotw_south, R.string.sotw_southwest, R.string.sotw_west,
            R.string.sotw_northwest};

    private final String[] names = new String[SIDES.length];

    public SOTWFormatter(Context context) {
        for (int i = 0; i < SIDES.length; i++) {
            names[i] = context.getString(SIDES[i]);
        }
    }

    public String format(float azimuth) {
        int degrees = Math.round(((azimuth % 360) + 360) % 360) % 360;
        // Each side covers 45 degrees centred on its direction: north from 337.5 to 22.5.
        return degrees + "° " + names[Math.round(degrees / 45f) % 8];
    }
}
