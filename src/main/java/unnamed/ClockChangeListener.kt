/*
 * Listens to a DiscreteScrollView fed by an infinite adapter and turns each wrapped adapter
 * position back into an index into the clock list.
 */
package unnamed

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.melnovex.waqt_al_salaah.fragments.HomeFragmentV3
import com.melnovex.waqt_al_salaah.models.ClockModel
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter

/** Keeps the face centred in the clock picker as the fragment's [HomeFragmentV3.clockPosition]. */
class ClockChangeListener(
    val fragment: HomeFragmentV3,
    val adapter: InfiniteScrollAdapter<*>,
    val clocks: ArrayList<ClockModel>
) : DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
    override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder?, adapterPosition: Int) {
        // The infinite adapter repeats items, so adapterPosition can run far past clocks.size;
        // getRealPosition maps it back to a real item index, which the picker's click listener
        // later saves.
        fragment.clockPosition = adapter.getRealPosition(adapterPosition)
        // The mapped index must lie inside clocks, or this lookup throws.
        Log.d("WaqtAlSalaah", "Clock Position: " + fragment.clockPosition + ",, CLock Name: " + clocks[fragment.clockPosition].name)
    }
}
