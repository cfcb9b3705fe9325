/*
 * Handles three callbacks for a nearby-mosque fragment: an activity result, a location settings
 * check and a map info-window click. A settings check that fails with a resolvable error launches
 * the fragment's gpsSettingsLauncher. An OK activity result re-runs the fragment's location
 * permission check. An info-window click opens directions to the marker's position in the maps
 * app.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.fragments.NearbyMosqueFragment
import com.melnovex.waqt_al_salaah.utils.VariousTask
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Encapsulates GMaps/Framework callbacks for [NearbyMosqueFragment].
 */
class NearbyMosqueCallbacks(
    val fragment: NearbyMosqueFragment
) : ActivityResultCallback<ActivityResult>,
    OnCompleteListener<LocationSettingsResponse>,
    GoogleMap.OnInfoWindowClickListener {

    override fun onActivityResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK; any other code, including a cancel, does nothing.
        if (result.resultCode == -1) {
            fragment.checkLocationPermission()
            Log.e("newWay", "onActivityResult success")
        }
    }

    override fun onComplete(task: Task<LocationSettingsResponse>) {
        try {
            // getResult throws ApiException when the settings check failed; a success needs no
            // action.
            task.getResult(ApiException::class.java)
        } catch (exception: ApiException) {
            // Only RESOLUTION_REQUIRED can be fixed by a dialog; other status codes are ignored.
            if (exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    // A failed cast or launch is caught below and ignored, leaving the location
                    // settings as they were.
                    val resolvable = exception as ResolvableApiException
                    val intentSenderRequest = IntentSenderRequest.Builder(resolvable.resolution).build()
                    fragment.gpsSettingsLauncher.launch(intentSenderRequest)
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(fragment.buildDirectionsUrl(marker.position.latitude, marker.position.longitude))
            )
            // Limits the intent to the Google Maps app; if the app is absent, startActivity throws
            // and the toast below is shown.
            intent.setPackage("com.google.android.apps.maps")
            fragment.startActivity(intent)
        } catch (exception: Exception) {
            VariousTask.showToastL(fragment.requireContext(), fragment.getString(R.string.please_enable_google_maps))
        }
    }
}
