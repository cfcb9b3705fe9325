package unnamed

import android.view.View
import com.melnovex.waqt_al_salaah.adapters.TasbihListDeleteAdapter
import com.melnovex.waqt_al_salaah.models.TasbihModel

/**
 * A tap on a row of the delete list: selects or unselects its dhikr, redraws the row and tells the
 * screen whether anything is selected.
 */
class TasbihDeleteClickListener(
    private val adapter: TasbihListDeleteAdapter,
    private val item: TasbihModel,
    private val holder: TasbihListDeleteAdapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!adapter.selectedIds.remove(item.id)) adapter.selectedIds.add(item.id)
        adapter.notifyItemChanged(holder.absoluteAdapterPosition)
        adapter.onSelectedEvent(adapter.selectedIds.isNotEmpty())
    }
}
