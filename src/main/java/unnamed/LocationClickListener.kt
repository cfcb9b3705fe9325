/*
 * Handles clicks on the location and madhab settings screen, with viewID choosing the action:
 * opening a spinner, closing the screen, or, for 3, saving the settings. Saving first clears the
 * cached prayer and Sehri Iftar responses. It then stores either the automatic location's address
 * details or the chosen country, city and coordinates, followed by the calculation method and
 * madhab. Only when that finishes without an exception are the automatic-location and initialized
 * flags written and MainActivity started as a fresh task.
 */
package unnamed

import android.content.Intent
import android.util.Log
import android.view.View
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.LocationAndMadhapActivity
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.melnovex.waqt_al_salaah.repositories.SehriIftarTimesRepository
import com.melnovex.waqt_al_salaah.utils.LocationUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.PrayerTimesApplication
import com.melnovex.waqt_al_salaah.utils.VariousTask
import kotlinx.coroutines.launch

class LocationClickListener(val activity: LocationAndMadhapActivity, val viewID: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // viewID selects which view of the location screen this listener serves
        when (viewID) {
            // IDs 0 and 1 both open the madhab spinner, and with a null binding the click does
            // nothing.
            0, 1 -> activity.binding?.spMahdabName?.performClick()
            // Closes the screen without saving anything.
            2 -> activity.finish()
            3 -> {
                // Any exception here, for example a spinner with no selection or a null binding,
                // is logged and leaves the user on this screen without the flags or the move to
                // MainActivity below.
                try {
                    val selectedCountryIndex: Int

                    // Deleting saved responses of Prayer Times, Next day prayer times & maghrib (IFTAR) Sehar (Sehri) times...
                    activity.coroutineIOScope.launch { activity.deleteSavedResponses(activity) }
                    MainActivity.responseNextDayPrayerTimes = null
                    MainActivity.responsePrayerTimes = null
                    SehriIftarTimesRepository.responseShuhoorIftar.data = null

                    if (activity.binding?.sbAutoLocation?.isChecked == true) {
                        // Without loaded location data nothing is saved. The user gets a toast,
                        // permission is checked again, and the return below skips the flags and
                        // navigation, even though the cached responses above are already cleared.
                        if (LocationUtils.isLocationDataLoaded()) {
                            val locationUtils = LocationUtils.getInstance()
                            locationUtils.applyAddressDetail(activity)
                        } else {
                            if (VariousTask.isInternetAvailable(activity)) {
                                VariousTask.showToast(activity, activity.getString(R.string.pls_wait))
                            } else {
                                VariousTask.showToast(
                                    activity, activity.getString(R.string.internet_error_msg),
                                    0, R.drawable.bg_custom_toast, R.mipmap.ic_launcher
                                )
                            }
                            activity.checkRunTimePermission()
                            return
                        }
                    } else {
                        // selectedItemPosition is -1 when nothing is selected, so indexing the
                        // list throws and the catch block ends the save.
                        selectedCountryIndex = activity.binding!!.spCountryList.selectedItemPosition
                        PersistData.setStringData(activity, "country_code", activity.countryList[selectedCountryIndex].getCode())
                        PersistData.setStringData(activity, "country_name", activity.countryList[selectedCountryIndex].getCountry_name())

                        val selectedCityIndex = activity.binding!!.spCityList.selectedItemPosition
                        val cityName = activity.cityListOfSelectedCountry[selectedCityIndex].getName()
                        val oldCityName = PersistData.getStringData(activity, "city_name")

                        if (oldCityName != cityName) { // City has been changed, so the saved Sehri Iftar times are dropped
                            SehriIftarTimesRepository.responseShuhoorIftar.data = null
                        }

                        // save the selected city name...
                        PersistData.setStringData(activity, "city_name", cityName)
                        Log.d(
                            "WaqtAlSalaah", "Selected City Name: $cityName,, Lat: " + activity.cityListOfSelectedCountry[selectedCityIndex].getLat()
                                    + ",, Lng: " + activity.cityListOfSelectedCountry[selectedCityIndex].getLng()
                        )
                        // Latitude and longitude come from the same city entry as the saved name,
                        // so all three describe one city.
                        PersistData.setStringData(activity, "latitude", activity.cityListOfSelectedCountry[selectedCityIndex].getLat())
                        PersistData.setStringData(activity, "longitude", activity.cityListOfSelectedCountry[selectedCityIndex].getLng())
                    }
                    val selectedCalculationMethodIndex = activity.binding!!.spCalculationMethod.selectedItemPosition
                    // The method is stored by its id from the list, not by its spinner position.
                    val calculationMethodId = activity.calculationMethodModelArrayList[selectedCalculationMethodIndex].getId()
                    PersistData.setStringData(activity, "calculation_method_id", calculationMethodId)
                    val selectedMahdabIndex: Int = activity.binding!!.spMahdabName.selectedItemPosition
                    // The madhab is stored as the spinner position itself, so the second entry is
                    // saved as "1".
                    PersistData.setStringData(activity, "mahdab_or_school_id", selectedMahdabIndex.toString())
                } catch (e: Exception) {
                    Log.e("WaqtAlSalaah", "Saving location settings failed", e)
                    return
                }
                // This runs only once storing the settings has succeeded.
                activity.binding?.sbAutoLocation?.let {
                    PersistData.setBooleanData(
                        activity, "Automatic_location",
                        it.isChecked
                    )
                }
                PersistData.setBooleanData(activity, "is_app_initialized", true)

                val intent = Intent(PrayerTimesApplication.instance, MainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes the current task's activities, so
                // MainActivity becomes the root and Back does not return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                activity.finish()
                // This is called right after finish so the slide animation applies to this
                // transition.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
            4, 5 -> activity.binding?.spCountryList?.performClick()
            6, 7 -> activity.binding?.spCityList?.performClick()
            // ID 8 and any unknown ID open the calculation method spinner.
            8 -> activity.binding?.spCalculationMethod?.performClick()
            else -> activity.binding?.spCalculationMethod?.performClick()
        }
    }
}
