package unnamed

import android.content.DialogInterface

/**
 * A dialog button that only closes the dialog.
 */
class AlertButtonListener(private val role: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
