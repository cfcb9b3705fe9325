package unnamed

import android.content.DialogInterface

/**
 * Yes (index 0) or no (index 1) of a confirmation dialog, reported as true or false.
 */
class ConfirmButtonListener(
    private val index: Int,
    private val onClick: (Boolean) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onClick(index == 0)
    }
}
