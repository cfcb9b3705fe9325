package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDelegate
import com.melnovex.waqt_al_salaah.activities.SettingsActivity
import com.melnovex.waqt_al_salaah.utils.PersistData

/**
 * The settings hub's theme dialog. The item index is the stored "selected_theme" value: 0 follows
 * the system, 1 is dark, 2 is light.
 */
class ThemeChoiceListener(private val activity: SettingsActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        PersistData.setIntData(activity, "selected_theme", which)
        AppCompatDelegate.setDefaultNightMode(
            when (which) {
                1 -> AppCompatDelegate.MODE_NIGHT_YES
                2 -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
        dialog.dismiss()
        activity.recreate()
    }
}
