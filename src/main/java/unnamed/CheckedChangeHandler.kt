/*
 * Routes a compound button's check change to one of two targets, chosen by an integer kind. For
 * one kind it re-dispatches the change to a chip's listeners; for any other kind it switches a
 * location screen between automatic detection and manual entry. The target is cast according to
 * kind, so a mismatched pairing throws a cast exception on the first check change.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.LocationAndMadhapActivity
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.VariousTask
import com.google.android.material.chip.Chip

class CheckedChangeHandler(private val target: KeyEvent.Callback, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val target = target
        // kind 0 forwards chip check changes; any other kind toggles automatic location detection
        when (kind) {
            0 -> {
                val chip = target as Chip
                // The internal listener runs before the public one, and the public listener
                // receives the original button rather than the chip.
                chip.onCheckedChangeListenerInternal?.onCheckedChanged(chip, isChecked)
                chip.onCheckedChangeListener?.onCheckedChanged(button, isChecked)
            }
            else -> {
                val activity = target as LocationAndMadhapActivity
                if (isChecked) {
                    val DEFAULT_ZERO = LocationAndMadhapActivity.DEFAULT_ZERO
                    // The no-internet toast does not stop the flow, so the GPS check below still
                    // runs.
                    if (!VariousTask.isInternetAvailable(activity)) {
                        val string = activity.getString(R.string.internet_error_msg)
                        VariousTask.showToast(activity, string, 0, R.drawable.bg_custom_toast, R.mipmap.ic_launcher)
                    }
                    // With GPS on, it requests permission, hides the manual card and shows the
                    // loading bar; otherwise it shows a toast and a dialog whose callback is
                    // ActionDispatcher(7, activity).
                    if (VariousTask.isGPSEnabled(activity)) {
                        activity.checkRunTimePermission()
                        activity.binding?.cvLaySetManually?.setVisibility(View.GONE)
                        activity.binding?.tvAutoDetect?.setAlpha(1.0f)
                        activity.binding?.pbAddressLoad?.setVisibility(View.VISIBLE)
                    } else {
                        val string2 = activity.getString(R.string.enable_gps)
                        VariousTask.showToast(activity, string2)
                        activity.customDialog?.showLocationEnableDialog(ActionDispatcher(7, activity))
                    }
                } else {
                    activity.binding?.tvLocationInfo?.setVisibility(View.GONE)
                    activity.binding?.cvLaySetManually?.setVisibility(View.VISIBLE)
                    activity.binding?.tvAutoDetect?.setAlpha(0.7f)
                    // Unchecking restores manual mode and rebuilds the method list from the stored
                    // country code and city name, with characters up to space trimmed from both
                    // ends.
                    val stringData = PersistData.getStringData(activity, "country_code")
                    activity.updateCalculationMethodList(
                        stringData.trim { it <= ' ' },
                        PersistData.getStringData(activity, "city_name").trim { it <= ' ' }
                    )
                }
            }
        }
    }
}
