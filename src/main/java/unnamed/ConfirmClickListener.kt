package unnamed

import android.content.Intent
import android.view.View
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.CalculationMethodActivityV2
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.VariousTask
import com.melnovex.waqt_al_salaah.widgets.WidgetUpdate

/**
 * Confirm on the calculation method screen (kind 0 is the only one used): the method and school are
 * saved as they are picked, so this marks the app set up, drops the times saved for the old method,
 * restarts MainActivity as the only screen and redraws the widgets.
 */
class ConfirmClickListener(private val kind: Int, private val activity: CalculationMethodActivityV2) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        PersistData.setBooleanData(activity, "is_app_initialized", true)
        VariousTask.deleteSavedResponses(activity)
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        WidgetUpdate.updateWidget(activity)
        activity.finish()
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
