/*
 * Dismisses the dialog it was given whenever its view is clicked; the clock picker attaches it to
 * the dialog's close button.
 */
package com.melnovex.waqt_al_salaah.fragments;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
