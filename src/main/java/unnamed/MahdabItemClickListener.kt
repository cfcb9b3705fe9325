package unnamed

import android.view.View
import android.widget.AdapterView
import com.melnovex.waqt_al_salaah.activities.CalculationMethodActivityV2

/** A school picked from the suggestions selects it in the school spinner, whose listener saves it. */
class MahdabItemClickListener(private val activity: CalculationMethodActivityV2) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val name = parent.getItemAtPosition(position)
        val index = activity.mahdabModelArrayList.indexOfFirst { it.mahdab_name == name }
        if (index >= 0) activity.binding?.spMahdabName?.setSelection(index)
    }
}
