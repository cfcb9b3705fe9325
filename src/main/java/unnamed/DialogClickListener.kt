package unnamed

import android.app.Dialog
import android.view.View

/** Clock picker dialog: the exit button (0) and the areas above (1) and below (2) close it. */
class DialogClickListener(val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
