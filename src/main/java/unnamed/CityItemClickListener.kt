package unnamed

import android.view.View
import android.widget.AdapterView
import com.melnovex.waqt_al_salaah.activities.LocationSelectionActivityV2
import com.melnovex.waqt_al_salaah.models.CityModel
import com.melnovex.waqt_al_salaah.utils.PersistData

/**
 * A city picked from the suggestions (cities holds the chosen country's cities, in the city
 * spinner's order) is saved with its coordinates and selected in the city spinner.
 */
class CityItemClickListener(
    private val activity: LocationSelectionActivityV2,
    private val cities: List<CityModel>
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val name = parent.getItemAtPosition(position)
        val index = cities.indexOfFirst { it.name == name }
        if (index < 0) return
        PersistData.setStringData(activity, "city_name", cities[index].name)
        PersistData.setStringData(activity, "latitude", cities[index].lat)
        PersistData.setStringData(activity, "longitude", cities[index].lng)
        activity.binding?.spCityList?.setSelection(index)
    }
}
