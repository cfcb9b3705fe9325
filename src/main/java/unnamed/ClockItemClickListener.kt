package unnamed

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnovex.waqt_al_salaah.fragments.HomeFragmentV3
import com.melnovex.waqt_al_salaah.models.ClockModel
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.widgets.RecyclerItemClickSupport

/** A tap in the clock picker saves the centred face, redraws the home clock and closes the picker. */
class ClockItemClickListener(
    val fragment: HomeFragmentV3,
    val clocks: ArrayList<ClockModel>,
    val context: Context,
    val dialog: Dialog
) : RecyclerItemClickSupport.OnItemClickListener {
    override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
        PersistData.setIntData(context, "selected_clock_position", fragment.clockPosition)
        fragment.updateClockTheme(context)
        dialog.dismiss()
    }
}
