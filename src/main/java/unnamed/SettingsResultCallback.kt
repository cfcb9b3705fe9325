package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melnovex.waqt_al_salaah.activities.SettingsActivity

/** Result of the display settings opened from the settings hub: a change redraws the hub. */
class SettingsResultCallback(private val activity: SettingsActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.recreate()
        }
    }
}
