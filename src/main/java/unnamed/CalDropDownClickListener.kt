package unnamed

import android.view.View
import com.melnovex.waqt_al_salaah.activities.CalculationMethodActivityV2

/** The arrow beside the method field opens its list (kind 0 is the only one used). */
class CalDropDownClickListener(private val kind: Int, private val activity: CalculationMethodActivityV2) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding?.actvCalculationMethod?.showDropDown()
    }
}
