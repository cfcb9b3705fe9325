package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melnovex.waqt_al_salaah.activities.LocationSelectionActivityV2

/**
 * Result of the location-settings resolution on the onboarding location screen: once the user has
 * turned location on, the permission is asked for and updates start.
 */
class StartIntentSenderResultCallback(private val activity: LocationSelectionActivityV2) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.requestLocationPermission()
        }
    }
}
