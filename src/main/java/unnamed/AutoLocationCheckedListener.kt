package unnamed

import android.widget.CompoundButton
import androidx.activity.result.IntentSenderRequest
import com.melnovex.waqt_al_salaah.activities.LocationSelectionActivityV2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * The auto-detect switch of the onboarding location screen. On, it greys out the manual section and
 * checks the location settings: when location is on the permission is asked for, otherwise the
 * settings resolution is launched and its result asks for it. Off, the manual section comes back and
 * location updates stop.
 */
class AutoLocationCheckedListener(private val activity: LocationSelectionActivityV2) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.setViewsEnabled(activity.binding?.layManuallyLocation, !isChecked)
        if (!isChecked) {
            activity.locationCallback?.let { activity.fusedLocationClient?.removeLocationUpdates(it) }
            return
        }
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
            .build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(request).addOnCompleteListener { task ->
            try {
                task.getResult(ApiException::class.java)
                activity.requestLocationPermission()
            } catch (exception: ApiException) {
                if (exception is ResolvableApiException) {
                    activity.gpsSettingsLauncher.launch(IntentSenderRequest.Builder(exception.resolution).build())
                } else {
                    button.isChecked = false
                }
            }
        }
    }
}
