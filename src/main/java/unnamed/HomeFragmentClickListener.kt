/*
 * A click listener for the home fragment whose behavior depends on the action code: 0 opens
 * LocationAndMadhapActivity with the isFromHome flag and a location settings flag, and any other
 * code clicks the next-prayer layout in code.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.LocationAndMadhapActivity
import com.melnovex.waqt_al_salaah.fragments.HomeFragmentV3

class HomeFragmentClickListener(
    private val fragment: HomeFragmentV3,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        LocationAndMadhapActivity::class.java
                    ).putExtra("isFromHome", true)
                        .apply {
                            putExtra(
                                "from_settings_activity_flag",
                                "location"
                            )
                        }
                )
                // Runs after startActivity so the slide applies to that transition; it is skipped
                // when the fragment has no activity.
                fragment.activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
            // callOnClick runs that view's own listener; nothing happens when binding or the
            // layout is null.
            1 -> fragment.binding?.layNextPrayer?.callOnClick()
            else -> fragment.binding?.layNextPrayer?.callOnClick()
        }
    }
}
