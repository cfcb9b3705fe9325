/*
 * Refreshes the home screen with the saved city name and a new prayer-times request, then updates
 * three widgets. requireContext is only reached when isAdded is true.
 */
package unnamed

import android.util.Log
import com.melnovex.waqt_al_salaah.fragments.HomeFragmentV3
import com.melnovex.waqt_al_salaah.utils.PersistData

internal suspend fun HomeFragmentV3.updateHomeFragment() {
    if (isAdded) {
        binding?.tvLocation?.text = PersistData.getStringData(requireContext(), "city_name")
        homeViewModel?.getPrayerTimesApi(requireContext(), date_or_timestamp)
        Log.e("cityName", "home-- getPrayerTimesApi again")
    }

    if (isAdded) {
        updateWidgetV1()
        updateWidgetV2()
        updateWidgetV3()
    }
}
