/*
 * Click listener for the location icon; its onClick does nothing.
 */
package com.melnovex.waqt_al_salaah.activities;

import android.view.View;

public final class LocationIconClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }

}
