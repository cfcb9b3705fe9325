package unnamed

import android.view.View
import android.widget.AdapterView
import com.melnovex.waqt_al_salaah.activities.CalculationMethodActivityV2

/** A method picked from the suggestions selects it in the method spinner, whose listener saves it. */
class CalMethodItemClickListener(private val activity: CalculationMethodActivityV2) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val name = parent.getItemAtPosition(position)
        val index = activity.calculationMethodModelArrayList.indexOfFirst { it.method_name == name }
        if (index >= 0) activity.binding?.spCalculationMethod?.setSelection(index)
    }
}
