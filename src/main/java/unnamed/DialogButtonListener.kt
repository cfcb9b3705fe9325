package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.view.View

/**
 * A dialog button: reports the tap to the caller's callback, if it has one, and closes the dialog.
 */
class DialogButtonListener private constructor(
    private val dialog: Dialog,
    private val onClick: ((Boolean) -> Unit)?
) : View.OnClickListener {

    constructor(dialog: Dialog, role: Int) : this(dialog, null)

    constructor(dialog: AlertDialog, onClick: (Boolean) -> Unit) : this(dialog as Dialog, onClick)

    constructor(role: Int, onClick: (Boolean) -> Unit, dialog: Dialog) : this(dialog, onClick)

    override fun onClick(v: View?) {
        onClick?.invoke(true)
        dialog.dismiss()
    }
}
