/*
 * Callback that receives the clicked view and its hex colour string.
 */
package com.melnovex.waqt_al_salaah.widgets;

import android.view.View;

public interface ColorListener {
    void OnColorClick(View view, String hexColor);
}
