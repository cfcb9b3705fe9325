/*
 * Saves the spinner's chosen city name, latitude and longitude under three preference keys each
 * time the selection changes.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import com.melnovex.waqt_al_salaah.activities.LocationSelectionActivity
import com.melnovex.waqt_al_salaah.models.CityModel
import com.melnovex.waqt_al_salaah.utils.PersistData

/** The older city spinner: the chosen city (of the country's list) is saved with its coordinates. */
class CityItemSelectedListener(
    private val activity: LocationSelectionActivity,
    private val cities: List<CityModel>
) : AdapterView.OnItemSelectedListener {
    /**
     * position indexes cities directly, so the spinner's items must be in this list's order; a
     * position past the list's end throws.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        PersistData.setStringData(activity, "city_name", cities[position].name)
        PersistData.setStringData(activity, "latitude", cities[position].lat)
        PersistData.setStringData(activity, "longitude", cities[position].lng)
    }

    /**
     * Clearing the selection leaves the last saved city in place.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
