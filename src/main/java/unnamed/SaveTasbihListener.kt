package unnamed

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.melnovex.waqt_al_salaah.utils.CustomDialog

/**
 * The OK button of the tasbih dialogs: hands the typed name, or the typed count as a number, to the
 * caller, then closes the dialog.
 */
class SaveTasbihListener private constructor(
    private val editText: EditText,
    private val onName: ((Boolean, String) -> Unit)?,
    private val onCount: ((Boolean, Int) -> Unit)?,
    private val dialog: AlertDialog
) : View.OnClickListener {

    constructor(
        editText: EditText, onClick: (Boolean, String) -> Unit, isNew: Boolean, dialog: AlertDialog,
        customDialog: CustomDialog
    ) : this(editText, onClick, null, dialog)

    constructor(
        customDialog: CustomDialog, editText: EditText, onClick: (Boolean, Int) -> Unit, isNew: Boolean,
        dialog: AlertDialog
    ) : this(editText, null, onClick, dialog)

    override fun onClick(v: View?) {
        val text = editText.text.toString().trim()
        onName?.invoke(true, text)
        onCount?.invoke(true, text.toIntOrNull() ?: 0)
        dialog.dismiss()
    }
}
