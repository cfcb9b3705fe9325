package unnamed

import android.app.AlertDialog
import android.view.View

/**
 * The yes button of the confirmation dialog: reports the confirmation, then closes the dialog.
 */
class ResetConfirmListener(
    private val onClick: (Boolean, String) -> Unit,
    private val isUsingForReset: Boolean,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onClick(true, "")
        dialog.dismiss()
    }
}
