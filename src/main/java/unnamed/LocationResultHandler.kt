/*
 * Handles location-settings checks for LocationAndMadhapActivity. onComplete receives the settings
 * task and, when the user must resolve the settings, launches the resolution dialog through the
 * activity's startIntentSenderLauncher. The dialog's outcome returns to onActivityResult, which
 * rechecks runtime permission only on RESULT_OK.
 */
package unnamed

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import com.melnovex.waqt_al_salaah.activities.LocationAndMadhapActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class LocationResultHandler(private val activity: LocationAndMadhapActivity) :
    ActivityResultCallback<ActivityResult>,
    OnCompleteListener<LocationSettingsResponse> {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled dialog or any other result code leads to no further action.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.checkRunTimePermission()
            Log.e("newWay", "onActivityResult success")
        }
    }

    override fun onComplete(task: Task<LocationSettingsResponse>) {
        val activity = activity
        try {
            // getResult throws ApiException when the settings are not satisfied, and a successful
            // response needs no action here.
            val response = task.getResult(ApiException::class.java)
        } catch (exception: ApiException) {
            when (exception.statusCode) {
                // Every other status code is ignored.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    // A failed cast or launch is caught and dropped.
                    try {
                        val resolveException = exception as ResolvableApiException
                        val intentSenderRequest =
                            IntentSenderRequest.Builder(resolveException.resolution).build()
                        activity.startIntentSenderLauncher.launch(intentSenderRequest)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
