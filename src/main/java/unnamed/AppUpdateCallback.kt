/*
 * Handles the result of a Play update check as a function on AppUpdateInfo. When an immediate
 * update is available, it either starts the update flow or, if showMessage is false, shows the
 * update marker in the navigation drawer. Otherwise it hides that marker and, if showMessage is
 * true, shows a toast.
 */
package unnamed

import android.util.Log
import android.view.View
import android.widget.Toast
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateCallback(val showMessage: Boolean, val appUpdateManager: AppUpdateManager, val activity: MainActivity) :
    (AppUpdateInfo) -> Unit {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        // Both checks must pass, so an available update that allows only other update types goes
        // to the else branch and hides the marker.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            Log.d("inAppUpdate", "Update flow: UPDATE_AVAILABLE")

            try {
                if (showMessage) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.IMMEDIATE, activity, activity.MY_REQUEST_CODE
                    )
                } else {
                    activity.navigationView!!.findViewById<View>(R.id.ivUpdateAvailable).visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                // A failure here is only logged, and the marker keeps its current visibility.
                e.printStackTrace()
                Log.d("inAppUpdate", "SendIntentException: $e")
            }
        } else {
            Log.d("inAppUpdate", "Update flow: UPDATE_NOT_AVAILABLE")
            if (showMessage) {
                Toast.makeText(activity.context, R.string.no_update_available, Toast.LENGTH_SHORT).show()
            }
            activity.navigationView!!.findViewById<View>(R.id.ivUpdateAvailable).visibility = View.GONE
        }
    }
}
