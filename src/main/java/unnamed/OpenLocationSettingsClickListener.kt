/*
 * Opens the system location settings screen from the dialog button. The intent names only the
 * settings action, so the system resolves which activity shows it.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.melnovex.waqt_al_salaah.activities.LocationInitActivity

/** "Open Location Settings" in the location-off dialog. */
class OpenLocationSettingsClickListener(private val activity: LocationInitActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
