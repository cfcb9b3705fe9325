/*
 * Sets MainActivity's toolbar navigation icon when run: code 0 shows the back arrow, and any other
 * code shows the toolbar icon tinted not_pure_black.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.MainActivity

class ToolbarIconUpdater(val activity: MainActivity, val code: Int) : Runnable {

    override fun run() {
        when (code) {
            0 -> {
                val backArrowDrawable: Drawable? = ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_arrow_left, null)
                // binding must be set before this runs, or the !! throws.
                activity.binding!!.appBarMain.toolbar.navigationIcon = backArrowDrawable
            }
            else -> {
                val toolbarDrawable: Drawable? = ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_toolbar_icon, null)
                // The tint is skipped if the drawable fails to load, and the icon is then set to
                // null.
                toolbarDrawable?.setTint(ContextCompat.getColor(activity, R.color.not_pure_black))
                activity.binding!!.appBarMain.toolbar.navigationIcon = toolbarDrawable
            }
        }
    }
}
