/*
 * Builds and shows dialogs in several shapes. One is a custom-layout dialog with a title, a
 * message and up to two buttons. The others are AlertDialog variants: a single OK button, a caller
 * action plus a default Cancel, the same with an optional icon and white background, or two
 * caller-supplied buttons. Each method builds and shows its dialog in one call and returns
 * nothing, so callers get no handle to the dialog.
 */
package com.melnovex.waqt_al_salaah.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.melnovex.waqt_al_salaah.R;

import unnamed.AlertButtonListener;
import unnamed.DialogButtonListener;

public class AlertMessage {

    /**
     * Inflates dialog_custom_message, which must contain tvTitle, tvMessage, btn_positive and
     * btn_negative; if any id is missing, findViewById returns null and the following setText call
     * throws.
     */
    public static void showCustomMessage(Context c, String title, String msg, String positiveButtonMsg, String negativeButtonMsg, View.OnClickListener action) {

        Dialog dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom_message);
        // A transparent window background means only the layout's own background is drawn, not the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(msg);

        Button btnAction = dialog.findViewById(R.id.btn_positive);
        btnAction.setText(positiveButtonMsg);
        // The positive button gets a DialogButtonListener holding this dialog and 0; the negative
        // button below gets the same dialog with 1.
        btnAction.setOnClickListener(new DialogButtonListener(dialog, 0));

        Button btnCancel = dialog.findViewById(R.id.btn_negative);
        btnCancel.setText(negativeButtonMsg);


        // An empty negativeButtonMsg hides the negative button, giving a one-button dialog; a null
        // value would throw here, so callers must pass "" to get that.
        if (negativeButtonMsg.equals("")) {
            btnCancel.setVisibility(View.GONE);
        }

        btnCancel.setOnClickListener(new DialogButtonListener(dialog, 1));

        dialog.show();
    }


    /**
     * Uses the platform AlertDialog with one button labelled from R.string.ok, wired to an
     * AlertButtonListener built with 0.
     */
    public static void showMessage(Context c, final String title, final String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(c.getString(R.string.ok), new AlertButtonListener(0));
        builder.show();
    }

    /**
     * Uses the AppCompat builder; the positive button runs the caller's action, and the negative
     * button, labelled from R.string.cancel_txt, uses AlertButtonListener(1).
     */
    public static void showMessage(final Context c, final String title, final String msg, final String okBtnOption,
                                   final DialogInterface.OnClickListener action) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(c);
        builder.setTitle(title);
        builder.setMessage(msg)
                .setPositiveButton(okBtnOption, action)
                .setNegativeButton(c.getString(R.string.cancel_txt), new AlertButtonListener(1))
                .show();
    }

    /**
     * Like the previous overload, but sets the icon only when one is given and uses
     * AlertButtonListener(2) for Cancel; a null icon leaves the title without one.
     */
    public static void showMessage(final Context c, final String title, final String msg, final String okBtnOption,
                                   final DialogInterface.OnClickListener action, Drawable icon) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(c);
        builder.setTitle(title);
        if (icon != null) {
            builder.setIcon(icon);
        }
        // show() returns the displayed dialog, so its window background becomes white only after
        // it appears.
        builder.setMessage(msg)
                .setPositiveButton(okBtnOption, action)
                .setNegativeButton(c.getString(R.string.cancel_txt), new AlertButtonListener(2))
                .show().getWindow().setBackgroundDrawableResource(android.R.color.white);
    }

    /**
     * Both button labels and both listeners come from the caller, so no default Cancel text or
     * listener is used here.
     */
    public static void showMessage(final Context c, final String title, final String msg, final String okBtnOption,
                                   final DialogInterface.OnClickListener action, final String cancelBtnOption,
                                   final DialogInterface.OnClickListener action2, Drawable icon) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(c);
        builder.setTitle(title);
        if (icon != null) {
            builder.setIcon(icon);
        }

        builder.setMessage(msg)
                .setPositiveButton(okBtnOption, action)
                .setNegativeButton(cancelBtnOption, action2)
                .show();
    }


}
