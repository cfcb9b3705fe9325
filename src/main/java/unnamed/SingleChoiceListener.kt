package unnamed

import android.content.DialogInterface
import com.melnovex.waqt_al_salaah.utils.CustomDialog

/**
 * A tapped item of a single-choice dialog: reports the item and its index, then closes the dialog.
 */
class SingleChoiceListener(
    private val customDialog: CustomDialog,
    private val items: Array<String>,
    private val onClick: (String, Int) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        onClick(items[which], which)
        dialog.dismiss()
    }
}
