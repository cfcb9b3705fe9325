package unnamed

import android.view.View
import com.melnovex.waqt_al_salaah.adapters.TasbihListAdapter
import com.melnovex.waqt_al_salaah.models.TasbihModel

/**
 * The edit icon of a tasbih row: reports the row to the adapter's callback as an edit.
 */
class TasbihEditClickListener(
    private val adapter: TasbihListAdapter,
    private val holder: TasbihListAdapter.ViewHolder,
    private val item: TasbihModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onClick(holder.absoluteAdapterPosition, item, true)
    }
}
