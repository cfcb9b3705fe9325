package unnamed

import android.content.Intent
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.LanguageSelectionActivity
import com.melnovex.waqt_al_salaah.activities.LocationInitActivity
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.melnovex.waqt_al_salaah.utils.LocationUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.widgets.WidgetUpdate
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * The first fix on the older location screen: updates stop, the place and its coordinates are
 * saved, and the app goes on as the manual path does (settings: MainActivity restarted and the
 * widgets redrawn; onboarding: the language step).
 */
class LocationResultCallback(private val activity: LocationInitActivity) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        activity.fusedLocationClient.removeLocationUpdates(this)
        LocationUtils.getInstance().getAddressDetail(activity, location.latitude, location.longitude)
        PersistData.setBooleanData(activity, "Automatic_location", true)
        if (activity.fromSettingsFlag == "location") {
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            WidgetUpdate.updateWidget(activity)
            activity.finish()
        } else {
            activity.startActivity(Intent(activity, LanguageSelectionActivity::class.java))
        }
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
