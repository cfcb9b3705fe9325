package unnamed

import android.view.View
import com.melnovex.waqt_al_salaah.activities.LocationSelectionActivityV2

/** The drop-down arrow beside the city field opens its suggestion list (kind 0 is the only one used). */
class CityDropDownClickListener(private val kind: Int, private val activity: LocationSelectionActivityV2) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding?.tieCity?.showDropDown()
    }
}
