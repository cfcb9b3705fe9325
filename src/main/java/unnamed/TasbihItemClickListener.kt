package unnamed

import android.view.View
import com.melnovex.waqt_al_salaah.adapters.TasbihListAdapter
import com.melnovex.waqt_al_salaah.models.TasbihModel

/**
 * A tap on a tasbih row: reports the row to the adapter's callback as a pick, not an edit.
 */
class TasbihItemClickListener(
    private val adapter: TasbihListAdapter,
    private val holder: TasbihListAdapter.ViewHolder,
    private val item: TasbihModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onClick(holder.absoluteAdapterPosition, item, false)
    }
}
