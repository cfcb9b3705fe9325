/*
 * Handles the outcome of the location permission request for LocationInitActivity. A grant stores
 * a high-accuracy request and a new LocationResultCallback on the activity, then starts updates. A
 * denial is only logged with the permission name.
 */
package unnamed

import android.os.Looper
import android.util.Log
import com.melnovex.waqt_al_salaah.activities.LocationInitActivity
import com.google.android.gms.location.LocationRequest
import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack

/** Automatic location on the older location screen: once granted, location updates start. */
class LocationPermissionCallback(private val activity: LocationInitActivity) : OnRequestPermissionsCallBack {
    override fun onGrant() {
        val request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        activity.locationRequest = request
        activity.locationCallback = LocationResultCallback(activity)
        // Results arrive on the main looper, so LocationResultCallback can start activities
        // directly.
        activity.fusedLocationClient.requestLocationUpdates(request, activity.locationCallback, Looper.getMainLooper())
    }

    override fun onDenied(permission: String) {
        Log.d("PermissionD", "Permission was not granted.$permission")
    }
}
