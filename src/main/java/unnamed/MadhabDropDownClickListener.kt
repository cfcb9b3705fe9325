package unnamed

import android.view.View
import com.melnovex.waqt_al_salaah.activities.CalculationMethodActivityV2

/** The arrow beside the school field opens its list (kind 0 is the only one used). */
class MadhabDropDownClickListener(private val activity: CalculationMethodActivityV2, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding?.actvMahdabName?.showDropDown()
    }
}
