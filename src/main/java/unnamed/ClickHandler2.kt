/*
 * Routes clicks from many views through one listener, where the kind chosen at construction picks
 * an action on the stored target. The actions pop the fragment back stack, dismiss a bottom sheet,
 * start an activity with a slide animation, navigate with NavDirections, or forward to a callback
 * or adapter. The target is cast only when a click arrives, so a wrong pairing of kind and target
 * stays hidden until then.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.LocationAndMadhapActivity
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.melnovex.waqt_al_salaah.activities.TasbihV2Activity
import com.melnovex.waqt_al_salaah.adapters.CustomInfoAdapterGMap
import com.melnovex.waqt_al_salaah.adapters.PrayerTimesAdapter
import com.melnovex.waqt_al_salaah.adapters.SuhootIftarListAdapter
import com.melnovex.waqt_al_salaah.bottom_sheet.PrayerInfoBottomSheetFragment
import com.melnovex.waqt_al_salaah.bottom_sheet.TasbihListBottomSheetFragment
import com.melnovex.waqt_al_salaah.fragments.ContactFragment
import com.melnovex.waqt_al_salaah.fragments.FAQFragment
import com.melnovex.waqt_al_salaah.fragments.HijriCalenderFragmentV3
import com.melnovex.waqt_al_salaah.fragments.PrivacyPolicyFragment
import com.melnovex.waqt_al_salaah.fragments.SehriIftarTimeFragment
import com.melnovex.waqt_al_salaah.fragments.TermsConditionFragment
import com.melnovex.waqt_al_salaah.utils.VariousTask
import com.kizitonwose.calendarview.model.DayOwner

/**
 * One listener shared by many views: kind selects both the action and the type target is cast to.
 * Any other kind (outside 0 to 16, or a library kind left out of this build: 0, 3, 7, 9, 14) falls to the
 * TermsConditionFragment case, and a target of another type
 * throws ClassCastException.
 */
class ClickHandler2(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The fragment must still be attached when clicked, because activity!! throws
            // NullPointerException otherwise; cases 4, 12 and the fallback share this
            // precondition.
            1 -> (target as ContactFragment).activity!!.supportFragmentManager.popBackStack()
            2 -> VariousTask.debugToastS((target as CustomInfoAdapterGMap).context, "hello")
            4 -> (target as FAQFragment).activity!!.supportFragmentManager.popBackStack()
            5 -> {
                (target as HijriCalenderFragmentV3.DayViewContainer).apply {
                    // Only days of the displayed month react, so in-dates and out-dates from
                    // neighbouring months are ignored.
                    if (day.owner == DayOwner.THIS_MONTH) {
                        // The listener is nullable, so with no listener set the click does
                        // nothing.
                        listener?.invoke(day)
                    }
                }
            }
            6 -> {
                (target as MainActivity).apply {
                    startActivity(Intent(context, TasbihV2Activity::class.java))
                    // This must run right after startActivity so that the slide animation applies
                    // to that transition.
                    overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                }
            }
            8 -> (target as NavDirections).apply {
                // The controller is looked up from the clicked view, so that view must sit inside
                // a navigation host, or findNavController throws IllegalStateException.
                Navigation.findNavController(view).navigate(this)
            }
            10 -> {
                (target as PrayerInfoBottomSheetFragment).dismiss()
            }
            11 -> {
                (target as PrayerTimesAdapter.MyVH).apply {
                    // This case only passes the holder's position, with a fixed message and tag,
                    // to LogHelper.log.
                    LogHelper.log(position, "ibPrayerNotification clicked ", "ibPrayerNotification")
                }
            }
            12 -> {
                (target as PrivacyPolicyFragment).apply {
                    activity!!.supportFragmentManager.popBackStack()
                }
            }
            13 -> {
                (target as SehriIftarTimeFragment).apply {
                    // Any exception from building the intent or starting the activity is caught
                    // and dropped, so the click then has no visible effect.
                    try {
                        startActivity(Intent(requireContext(), LocationAndMadhapActivity::class.java).putExtra("isFromHome", true).also {
                            it.putExtra("from_settings_activity_flag", "location")
                        })
                        // Unlike the other cases, a null activity is tolerated here, and the
                        // transition is then skipped.
                        activity?.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            // Forwards to the adapter's own onClick with the fixed argument -1.
            15 -> (target as SuhootIftarListAdapter).onClick(-1)
            16 -> {
                (target as TasbihListBottomSheetFragment).apply {
                    // Until a tasbih is selected, confirming does nothing and the sheet stays
                    // open.
                    if (selectedTasbih != null) {
                        confirmCallback?.invoke(selectedTasbih!!, clickedPosition)
                        // The sheet is dismissed even when confirmCallback is null.
                        dismiss()
                    }
                }
            }
            else -> {
                (target as TermsConditionFragment).apply {
                    activity!!.supportFragmentManager.popBackStack()
                }
            }
        }
    }
}
