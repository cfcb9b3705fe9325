/*
 * Tells DiffUtil how two lists differ, treating items as the same only when they are equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(
    val oldItems: List<Any?>,
    val newItems: List<Any?>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil calls this only after areItemsTheSame returns true, so it always returns true
        // and no item is ever reported as changed in place.
        return areItemsTheSame(oldItemPosition,newItemPosition)
    }


}
