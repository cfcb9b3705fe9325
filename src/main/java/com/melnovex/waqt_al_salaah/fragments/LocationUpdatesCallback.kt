/*
 * Takes location results from Google Play services location updates and passes only the first
 * location of each batch to the home fragment, and only while the fragment is attached.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.location.Location
import android.util.Log
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

internal class LocationUpdatesCallback(private val fragment: HomeFragmentV3) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        // An empty batch is skipped, which keeps locations[0] in bounds.
        if (locationResult.locations.isNotEmpty()) {
            Log.e("locationListener l", locationResult.locations[0].latitude.toString() + " " + locationResult.locations[0].longitude.toString())
            if (locationResult.locations[0] != null) {
                if (fragment.isAdded) {
                    fragment.gotRealLocation(locationResult.locations[0])
                }
            }
        }
    }
}
