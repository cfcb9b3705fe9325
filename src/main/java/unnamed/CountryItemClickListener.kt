package unnamed

import android.view.View
import android.widget.AdapterView
import com.melnovex.waqt_al_salaah.activities.LocationSelectionActivityV2

/**
 * A country picked from the suggestions selects it in the country spinner, whose listener saves it
 * and fills the city spinner, and fills the city suggestions for that country.
 */
class CountryItemClickListener(private val activity: LocationSelectionActivityV2) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val name = parent.getItemAtPosition(position)
        val index = activity.countryList.indexOfFirst { it.country_name == name }
        if (index < 0) return
        activity.binding?.spCountryList?.setSelection(index)
        activity.setupCityAutoComplete(activity.countryList[index].code)
    }
}
