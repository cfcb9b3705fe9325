/*
 * Receives fused location results for LocationSelectionActivityV2 and passes the first location of
 * each batch to gotRealLocation. When a batch is empty, it shows an error toast instead.
 */
package com.melnovex.waqt_al_salaah.activities

import android.location.Location
import android.util.Log

import com.melnovex.waqt_al_salaah.utils.VariousTask
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationUpdatesCallback(private val activity: LocationSelectionActivityV2) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        if (locationResult.locations.isNotEmpty()) {
            Log.e("locationListener l",locationResult.locations[0].latitude.toString() + " " + locationResult.locations[0].longitude.toString())
            // Only locations[0] is used; any later entries in a batched result are ignored.
            if (locationResult.locations[0] != null) {
                val location: Location = locationResult.locations[0]
                activity.gotRealLocation(location)
                Log.e(
                    "locationListenerSuccess",
                    locationResult.locations[0].latitude.toString() + " " + locationResult.locations[0].longitude.toString()
                )
            }
        } else {
            VariousTask.showToast(activity, "Error getting location")
        }
    }
}
