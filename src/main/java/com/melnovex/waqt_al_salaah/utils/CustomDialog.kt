/*
 * Builds and shows the app's dialogs from one Context: choice lists, confirmations, text and count
 * input, errors, a QR view, a location prompt and the tasbih completion and reset prompts. Several
 * methods inflate a layout, show it through AlertDialog.Builder and clear the window background so
 * the layout's own drawn shape is what appears. They then attach click listeners built from the
 * shown dialog and, in most cases, the caller's callback. Results reach the caller only through
 * those callbacks, and the class keeps no state besides its context, so each call makes a fresh
 * dialog. completeTasbihCounter returns its dialog unshown, and resetTasbih returns a
 * ResetTasbihDialog.
 */
package com.melnovex.waqt_al_salaah.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.text.InputType
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton

import com.melnovex.waqt_al_salaah.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView

import unnamed.ConfirmButtonListener
import unnamed.DialogButtonListener
import unnamed.DismissClickListener
import unnamed.InputSubmitListener
import unnamed.MultiChoiceListener
import unnamed.NoOpClickListener
import unnamed.ResetConfirmListener
import unnamed.SaveTasbihListener
import unnamed.SingleChoiceListener

/**
 * Every dialog is built from this context, so it must be able to host windows, such as an
 * Activity; an application context fails when a dialog is shown.
 */
class CustomDialog(private val mContext: Context) {

    fun hideProgressDialog() {
    }

    fun showSingleChoiceDialog(title:String,charSequence:Array<String>,onClick: (title: String, index: Int) -> Unit, cancelable:Boolean=false, tintColor:Int=R.color.white) {
        val materialDialog = MaterialAlertDialogBuilder(mContext)
        materialDialog.setTitle(title); materialDialog.setCancelable(cancelable)
        // -1 leaves no item checked at first; the listener receives this CustomDialog, the item
        // array and the callback.
        materialDialog.setSingleChoiceItems(charSequence, -1, SingleChoiceListener(this, charSequence, onClick))
        materialDialog.create(); materialDialog.show()
    }

    fun showInvalidDateDialog(isCancelAble: Boolean=true, onClick:(isBtnClicked:Boolean) -> Unit){
        val mBuilder = AlertDialog.Builder(mContext);
        val mView = LayoutInflater.from(mContext).inflate(R.layout.lay_dialog_adjust_date, null); mBuilder.setView(mView).setCancelable(isCancelAble)
        // show() on the builder returns the created dialog, and clearing its window background
        // lets the inflated layout's shape show through.
        val mDialog = mBuilder.show(); mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val btnOk = mView.findViewById<MaterialTextView>(R.id.tvOk);

        btnOk.setOnClickListener(DialogButtonListener(mDialog, onClick))
    }

    fun showErrorDialog(msg:String){
        val alertDialog = AlertDialog.Builder(mContext)
        alertDialog.setMessage(msg); alertDialog.setTitle("Error"); alertDialog.setIcon(android.R.drawable.stat_notify_error)
        // The OK listener adds nothing; an AlertDialog button closes the dialog on its own after a
        // click.
        alertDialog.setPositiveButton("OK", NoOpClickListener())
        alertDialog.show()
    }

    fun showCustomConfirmationDialog(isRateDialog: Boolean = false,isUsingForReset:Boolean,viewMsg:String, onClick: (isYesClicked: Boolean, title:String) -> Unit) {
        val mBuilder = AlertDialog.Builder(mContext);
        val mView = LayoutInflater.from(mContext)
            .inflate(R.layout.lay_dialog_confirmation, null);
        val tvTopName = mView.findViewById<MaterialTextView>(R.id.tvTopName)
        val msg = mView.findViewById<MaterialTextView>(R.id.tvMsg)
        val btnNo = mView.findViewById<AppCompatButton>(R.id.btnNo);
        val btnYes = mView.findViewById<AppCompatButton>(R.id.btnYes); msg.text = viewMsg

        // Only the rate variant changes the header and button texts; otherwise the layout's
        // defaults stay, and only the message is set.
        if(isRateDialog){
            btnYes.text = mContext.getString(R.string.txt_rate)
            tvTopName.text = mContext.resources.getString(R.string.app_name)
            btnNo.text = mContext.getString(R.string.cancel_txt)
        }
        // Not cancelable, so back press and outside taps leave it open, and only the two buttons'
        // listeners can respond.
        mBuilder.setView(mView).setCancelable(false); val mDialog = mBuilder.show()
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The Yes listener gets the caller's callback, the reset flag and the dialog.
        btnYes.setOnClickListener(
            ResetConfirmListener(onClick, isUsingForReset,  mDialog)
        )
        btnNo.setOnClickListener(DismissClickListener(mDialog, 0))
    }

    fun showConfirmationDialog(title:String, message:String, onClick: (isYesClicked: Boolean) -> Unit) {
        val builder = AlertDialog.Builder(mContext)
        with(builder) {
            setTitle(title); setMessage(message)
            // The two listeners share the callback and differ only in their first argument: 0 on
            // Yes, 1 on No.
            setPositiveButton("Yes", ConfirmButtonListener(0, onClick))
            setNegativeButton("No",  ConfirmButtonListener(1, onClick))
        }

        // show() must come before getButton, because the buttons exist only once the dialog is
        // created; before that getButton returns null.
        val dialog = builder.create(); dialog.show()
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        // Give both buttons the same weight so they share the row equally
        val layoutParams = positiveButton.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 10f; positiveButton.layoutParams = layoutParams
        // One params object is shared by both buttons, so a later change to it affects both; the
        // cast requires the buttons to sit in a LinearLayout row.
        negativeButton.layoutParams = layoutParams
    }


    fun showCustomDialog(isUsingForNew:Boolean,viewTitle:String,tasbihTitle:String, onClick:(isBtnClicked: Boolean, title:String) -> Unit) {
        val mBuilder = AlertDialog.Builder(mContext);
        val mView = LayoutInflater.from(mContext)
            .inflate(R.layout.lay_dialog_tasbih, null)
        val mTvTitle = mView.findViewById<EditText>(R.id.etTasbihName)
        val tvName = mView.findViewById<MaterialTextView>(R.id.tvTopName)
        val btnCreate = mView.findViewById<MaterialTextView>(R.id.tvOkOrCreate)
        val btnCancel = mView.findViewById<MaterialTextView>(R.id.tvCancel)
        // The confirm label is always OK here, whatever isUsingForNew is, and the field starts
        // filled with the current tasbih title.
        btnCreate.text = mContext.getString(R.string.ok)
        tvName.text = viewTitle
        mTvTitle.setText(tasbihTitle)
        mBuilder.setView(mView).setCancelable(false); val mDialog = mBuilder.show()
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The listener gets the edit text itself rather than its current text, along with the
        // callback, the new/edit flag, the dialog and this CustomDialog.
        btnCreate.setOnClickListener(SaveTasbihListener(mTvTitle, onClick, isUsingForNew, mDialog, this))
        btnCancel.setOnClickListener(DismissClickListener(mDialog, 3))
    }

    fun showCustomDialogForTasbihMaxCount(colorPrimaryAttr:Int,isUsingForNew:Boolean,viewTitle:String,tasbihCount:String, onClick:(isBtnClicked: Boolean, input:Int) -> Unit) {
        val mBuilder = AlertDialog.Builder(mContext);
        val mView = LayoutInflater.from(mContext)
            .inflate(R.layout.lay_dialog_tasbih_count, null);
        val mTvTitle = mView.findViewById<EditText>(R.id.etTasbihName); val tvName = mView.findViewById<MaterialTextView>(R.id.tvTopName)
        val btnCreate = mView.findViewById<MaterialTextView>(R.id.tvOkOrCreate); val btnCancel = mView.findViewById<MaterialTextView>(R.id.tvCancel)
        // isUsingForNew picks the label: Create when true, Update when false.
        btnCreate.text = if(isUsingForNew) mContext.getString(R.string.create) else mContext.getString(R.string.update); tvName.text = viewTitle
        // Number input brings up a digit keyboard, and the prefilled count is set after the input
        // type is changed.
        mTvTitle.inputType = InputType.TYPE_CLASS_NUMBER
        mTvTitle.setText(tasbihCount)
        mTvTitle.hint = mTvTitle.context.getString(R.string.count)
        mBuilder.setView(mView).setCancelable(false); val mDialog = mBuilder.show(); mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The arguments are ordered differently from the text version, with this CustomDialog
        // first and a callback that takes an Int.
        btnCreate.setOnClickListener(
            SaveTasbihListener(
                this,
                mTvTitle,
                onClick,
                isUsingForNew,
                mDialog
            )
        )
        btnCancel.setOnClickListener(DismissClickListener(mDialog, 2))
    }

    fun showInputDialog(title:String,onClick: (input:String) -> Unit){
        val alertDialog = AlertDialog.Builder(mContext); alertDialog.setTitle(title);
        // Only the name field of the tasbih layout is looked up; the title and OK button come from
        // the builder.
        val mView = LayoutInflater.from(mContext).inflate(R.layout.lay_dialog_tasbih, null)
        val editText = mView.findViewById<EditText>(R.id.etTasbihName)
        alertDialog.setView(mView);
        // InputSubmitListener gets 0, the field and the text callback; the multi-choice dialog
        // passes 1 with a list instead.
        alertDialog.setPositiveButton("OK",InputSubmitListener(0, editText, onClick))
        alertDialog.create(); alertDialog.show()
    }

    fun showMultiChoiceDialog(title:String,charSequence:Array<String>, onClick: (input:ArrayList<String>) -> Unit){
        // The same list object goes both to MultiChoiceListener, which the builder calls on every
        // toggle, and to the DONE listener.
        val selectedItems = arrayListOf<String>()
        val alertDialog = AlertDialog.Builder(mContext); alertDialog.setTitle(title)
        alertDialog.setMultiChoiceItems(
            charSequence,null,MultiChoiceListener(selectedItems,charSequence))
        alertDialog.setPositiveButton("DONE",InputSubmitListener(1, selectedItems, onClick))
        alertDialog.show()
    }

    fun showQRDialog(onClick: (isBtnClicked:Boolean, input:Int) -> Unit){
        val alertDialog = AlertDialog.Builder(mContext)
        val mView = LayoutInflater.from(mContext).inflate(R.layout.lay_dialog_qr_code, null)
        val cancelBtn = mView.findViewById<MaterialTextView>(R.id.tvCancel)
        // Cancelable, so back press or an outside tap also closes it, not only Cancel.
        alertDialog.setView(mView).setCancelable(true)
        val mDialog = alertDialog.show()
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        cancelBtn.setOnClickListener(DismissClickListener(mDialog,1))
    }

    fun showLocationEnableDialog( onClick: (isBtnClicked:Boolean) -> Unit){
        val alertDialog = Dialog(mContext)
        val mView = LayoutInflater.from(mContext).inflate(R.layout.layout_enable_location, null)
        val okBtn = mView.findViewById<MaterialButton>(R.id.btnEnableLoc)
        // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn;
        // setCancelable is never called, so Dialog's default of cancelable applies.
        alertDialog.setContentView(mView); alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        alertDialog.create(); alertDialog.show()
        // The Enable button's listener gets 0, the callback and this plain Dialog.
        okBtn.setOnClickListener(DialogButtonListener(0, onClick, alertDialog))
    }

    /**
     * Shown when a round of the counter is complete; the given sound plays as it opens.
     */
    fun completeTasbihCounter(@RawRes sound: Int): AlertDialog {
        // The dialog is built but not shown, so the caller decides when to call show().
        val mDialog = AlertDialog.Builder(mContext).setTitle(R.string.tasbih).setMessage(R.string.done)
            .setPositiveButton(R.string.ok, NoOpClickListener()).create()
        // A new MediaPlayer is made on every show; create returns null when the sound can't be
        // loaded, and ?. then skips playback, while each player releases itself when the clip
        // ends.
        mDialog.setOnShowListener { MediaPlayer.create(mContext, sound)?.apply { setOnCompletionListener { it.release() }; start() } }
        return mDialog
    }

    /**
     * Passes the context and three string resource ids to ResetTasbihDialog and returns that
     * object.
     */
    fun resetTasbih(@StringRes text: Int, @StringRes notResetMsg: Int, @StringRes resetMsg: Int) =
        ResetTasbihDialog(mContext, text, notResetMsg, resetMsg)

    /**
     * The delete button reports false (not cancelled), the cancel button true.
     */
    fun showDeleteDialog(title: String, msg: String, callback: (isCancelled: Boolean, msg: String) -> Unit) {
        val mView = LayoutInflater.from(mContext).inflate(R.layout.lay_dialog_confirmation, null)
        mView.findViewById<MaterialTextView>(R.id.tvTopName).text = title
        mView.findViewById<MaterialTextView>(R.id.tvMsg).text = msg
        val btnYes = mView.findViewById<AppCompatButton>(R.id.btnYes); btnYes.text = mContext.getString(R.string.delete)
        // Not cancelable, so the two buttons are the only way to answer.
        val mDialog = AlertDialog.Builder(mContext).setView(mView).setCancelable(false).show()
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The callback runs before dismiss and gets back the same msg that was shown, so the
        // caller can match the answer to its item.
        btnYes.setOnClickListener { callback(false, msg); mDialog.dismiss() }
        mView.findViewById<AppCompatButton>(R.id.btnNo).setOnClickListener { callback(true, msg); mDialog.dismiss() }
    }

}
