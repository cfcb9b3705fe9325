package unnamed

import android.app.AlertDialog
import android.view.View

/**
 * A cancel button: closes the dialog.
 */
class DismissClickListener(private val dialog: AlertDialog, private val role: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
