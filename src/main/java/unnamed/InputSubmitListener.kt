package unnamed

import android.content.DialogInterface
import android.widget.EditText

/**
 * The OK/DONE button of the input dialogs: hands the typed text (role 0) or the checked items
 * (role 1) to the caller.
 */
class InputSubmitListener private constructor(
    private val editText: EditText?,
    private val onText: ((String) -> Unit)?,
    private val items: ArrayList<String>?,
    private val onItems: ((ArrayList<String>) -> Unit)?
) : DialogInterface.OnClickListener {

    constructor(role: Int, editText: EditText, onClick: (String) -> Unit) : this(editText, onClick, null, null)

    constructor(role: Int, items: ArrayList<String>, onClick: (ArrayList<String>) -> Unit) :
            this(null, null, items, onClick)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (editText != null) onText?.invoke(editText.text.toString())
        if (items != null) onItems?.invoke(items)
    }
}
