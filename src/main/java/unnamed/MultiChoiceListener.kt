package unnamed

import android.content.DialogInterface

/**
 * Keeps the checked items of a multi-choice dialog in the given list.
 */
class MultiChoiceListener(
    private val checked: ArrayList<String>,
    private val items: Array<String>
) : DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int, isChecked: Boolean) {
        if (isChecked) checked.add(items[which]) else checked.remove(items[which])
    }
}
