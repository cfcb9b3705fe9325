package unnamed

import android.content.Intent
import android.view.View
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.LanguageSelectionActivityV2
import com.melnovex.waqt_al_salaah.activities.LocationSelectionActivityV2
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.melnovex.waqt_al_salaah.utils.PersistData

/**
 * Confirm on the onboarding location screen (kind 0 is the only one used). The country and city are
 * saved as they are picked; this keeps whether the place is detected automatically. Opened from
 * settings ("location") it restarts MainActivity and redraws the widgets, otherwise onboarding goes
 * on to the language step.
 */
class ConfirmLocationClickListener(private val kind: Int, private val activity: LocationSelectionActivityV2) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        PersistData.setBooleanData(activity, "Automatic_location", activity.binding?.sbAutoLocation?.isChecked == true)
        if (activity.fromSettingsFlag == "location") {
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            activity.updateWidgetV1()
            activity.updateWidgetV2()
            activity.updateWidgetV3()
            activity.finish()
        } else {
            activity.startActivity(Intent(activity, LanguageSelectionActivityV2::class.java))
        }
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
