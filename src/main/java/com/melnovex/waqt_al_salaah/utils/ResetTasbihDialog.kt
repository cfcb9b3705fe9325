/*
 * Shows a confirmation dialog with the given message and reports the user's choice to a callback.
 * The callback is set beforehand through setOnSuccessCallback, which returns the dialog so that
 * the call can be chained before show().
 */
package com.melnovex.waqt_al_salaah.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textview.MaterialTextView
import com.melnovex.waqt_al_salaah.R

/**
 * The counter's reset question. Its callback gets whether the count was reset, with the message
 * for that outcome.
 */
class ResetTasbihDialog(
    private val mContext: Context,
    @StringRes private val text: Int,
    @StringRes private val notResetMsg: Int,
    @StringRes private val resetMsg: Int
) {
    /**
     * Stays null until setOnSuccessCallback runs. A button pressed without a callback still closes
     * the dialog but reports nothing.
     */
    private var onSuccess: ((isReset: Boolean, msg: String) -> Unit)? = null

    fun setOnSuccessCallback(callback: (isReset: Boolean, msg: String) -> Unit): ResetTasbihDialog {
        onSuccess = callback
        return this
    }

    fun show() {
        val mView = LayoutInflater.from(mContext).inflate(R.layout.lay_dialog_confirmation, null)
        mView.findViewById<MaterialTextView>(R.id.tvMsg).setText(text)
        // The dialog is not cancellable, so back or an outside tap cannot close it. Only Yes or No
        // ends it, and each one reports an outcome.
        val mDialog = AlertDialog.Builder(mContext).setView(mView).setCancelable(false).show()
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mView.findViewById<AppCompatButton>(R.id.btnYes).setOnClickListener {
            onSuccess?.invoke(true, mContext.getString(resetMsg)); mDialog.dismiss()
        }
        mView.findViewById<AppCompatButton>(R.id.btnNo).setOnClickListener {
            onSuccess?.invoke(false, mContext.getString(notResetMsg)); mDialog.dismiss()
        }
    }
}
