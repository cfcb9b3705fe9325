package unnamed

import android.view.View
import com.melnovex.waqt_al_salaah.activities.LocationSelectionActivityV2

/** The drop-down arrow beside the country field opens its suggestion list. */
class CountryDropDownClickListener(private val activity: LocationSelectionActivityV2) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding?.tieCountry?.showDropDown()
    }
}
