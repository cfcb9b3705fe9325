package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import com.melnovex.waqt_al_salaah.fragments.HomeFragmentV3
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Result callbacks of [HomeFragmentV3]'s location flow; [kind] selects the role: 0 the
 * location-settings resolution (on OK, ask for the location permission), 1 the location-settings
 * check (on RESOLUTION_REQUIRED, launch the resolution), 2 the location permission (on grant,
 * start the location updates).
 */
class ResultListener<T>(
    val fragment: HomeFragmentV3,
    val kind: Int
) : ActivityResultCallback<T>, OnCompleteListener<T> {

    override fun onActivityResult(result: T) {
        if (kind == 0) {
            if ((result as ActivityResult).resultCode == Activity.RESULT_OK && fragment.isAdded) {
                fragment.requestLocationPermission()
            }
        } else if (result == true && fragment.isAdded) {
            fragment.getLocationUpdates()
            fragment.startLocationUpdates()
        }
    }

    override fun onComplete(task: Task<T>) {
        try {
            task.getResult(ApiException::class.java)
        } catch (exception: ApiException) {
            if (exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                val resolvable = exception as ResolvableApiException
                fragment.locationSettingsLauncher.launch(IntentSenderRequest.Builder(resolvable.resolution).build())
            }
        }
    }
}
