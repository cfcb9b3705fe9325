package unnamed

import android.content.DialogInterface

/**
 * A dialog button with nothing to do beyond the dialog's own dismissal.
 */
class NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
