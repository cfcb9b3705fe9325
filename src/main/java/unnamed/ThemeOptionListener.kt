/*
 * Handles a click on one of the theme choices in the display activity. mode selects which value is
 * saved under "selected_theme", which radio buttons are unchecked and which night mode is applied
 * across the app.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.melnovex.waqt_al_salaah.activities.DisplayActivityV2
import com.melnovex.waqt_al_salaah.utils.PersistData

class ThemeOptionListener(val activity: DisplayActivityV2, val mode: Int) :
    View.OnClickListener {

    /**
     * A null binding skips only the radio-button updates. The theme is still saved and applied.
     */
    override fun onClick(v: View?) {
        when (mode) {
            // Mode 0 saves 2, clears the dark and system-default buttons, and asks themeColors
            // whether value 2 is dark.
            0 -> {
                PersistData.setIntData(activity, "selected_theme", 2)

                activity.binding?.rbDark?.isChecked = false
                activity.binding?.rbSystemDefault?.isChecked = false

                // themeColors must be set before the click, or the !! throws.
                if (activity.themeColors!!.isDarkTheme(activity, 2)) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }

            // Mode 1 mirrors mode 0 with the saved value 1 and clears the light button instead.
            1 -> {
                PersistData.setIntData(activity, "selected_theme", 1)

                activity.binding?.rbLight?.isChecked = false
                activity.binding?.rbSystemDefault?.isChecked = false

                if (activity.themeColors!!.isDarkTheme(activity, 1)) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }

            // Mode 2 saves 0 and follows the system setting without consulting themeColors.
            2 -> {
                PersistData.setIntData(activity, "selected_theme", 0)

                activity.binding?.rbLight?.isChecked = false
                activity.binding?.rbDark?.isChecked = false

                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }

            else -> {
                // Any other mode also saves 0 and follows the system, and it additionally checks
                // the system-default button itself.
                PersistData.setIntData(activity, "selected_theme", 0)

                activity.binding?.rbDark?.isChecked = false
                activity.binding?.rbLight?.isChecked = false
                activity.binding?.rbSystemDefault?.isChecked = true

                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
    }
}
