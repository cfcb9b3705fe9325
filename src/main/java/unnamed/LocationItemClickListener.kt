/*
 * Reacts to a pick in one of LocationAndMadhapActivity's dropdown lists, with kind choosing the
 * list: 0 for countries, 1 for calculation methods and anything else for madhab entries. Each
 * branch finds the first model whose name equals the clicked text. It then either stores the
 * country code and reloads the cities and the city autocomplete, or saves the chosen id or index.
 * Any exception is logged and swallowed.
 */
package unnamed

import android.util.Log
import android.view.View
import android.widget.AdapterView
import com.melnovex.waqt_al_salaah.activities.LocationAndMadhapActivity
import com.melnovex.waqt_al_salaah.utils.PersistData

class LocationItemClickListener(
        val activity: LocationAndMadhapActivity,
        val kind: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                // Stays -1 when nothing matches, so the countryList lookup below throws and the
                // catch leaves the country code unchanged.
                var index = -1
                try {
                    // The cast throws if the adapter holds items that are not Strings; the catch
                    // turns that into a log line.
                    val selectedItem = parent.getItemAtPosition(position) as String

                    for ((i, model) in activity.countryList.withIndex())
                        if (model.country_name == selectedItem) {
                            index = i
                            break
                        }

                    activity.countryCode = activity.countryList[index].code
                    Log.d("WaqtAlSalaah", "Selected Country Code: ${activity.countryCode} $index")
                    // countryCode is set first because both calls below receive it.
                    activity.loadCitiesForCountry(activity.countryCode)
                    activity.setupCityAutoComplete(activity.countryCode)
                } catch (e: Exception) {
                    Log.e("actvContactSearch", "$e ")
                }
            }
            1 -> {
                var index = -1
                try {
                    val selectedItem = parent.getItemAtPosition(position) as String

                    for ((i, model) in activity.calculationMethodModelArrayList.withIndex())
                        if (model.method_name == selectedItem) {
                            index = i
                            break
                        }

                    PersistData.setStringData(activity, "calculation_method_id", activity.calculationMethodModelArrayList[index].id)
                } catch (e: Exception) {
                    Log.e("actvContactSearch", "$e ")
                }
            }
            else -> {
                var index = -1
                try {
                    val selectedItem = parent.getItemAtPosition(position) as String

                    for ((i, model) in activity.mahdabModelArrayList.withIndex())
                        if (model.mahdab_name == selectedItem) {
                            index = i
                            break
                        }

                    // Stores the list position, not a model id; with no match this writes "-1",
                    // because nothing indexes the list here.
                    PersistData.setStringData(activity, "mahdab_or_school_id", index.toString())
                } catch (e: Exception) {
                    Log.e("actvContactSearch", "$e ")
                }
            }
        }
    }
}
