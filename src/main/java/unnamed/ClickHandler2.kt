package unnamed

import android.content.Intent
import android.text.method.PasswordTransformationMethod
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
import com.google.android.material.datepicker.MaterialDatePicker
import com.kizitonwose.calendarview.model.DayOwner

/**
 * One listener shared by many views: kind selects both the action and the type target is cast to.
 * Any kind outside 0 to 16 falls to the TermsConditionFragment case, and a target of another type
 * throws ClassCastException.
 */
class ClickHandler2(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as SearchFieldHolder).apply {
                    // Nothing happens without a search input; otherwise the text is cleared and
                    // refresh runs.
                    searchInput?.let {
                        it.text?.clear()
                        refresh()
                    }
                }
            }
            // Closes the screen by popping the activity's back stack; activity!! throws if the
            // fragment is no longer attached. Kinds 4, 12 and the default case behave the same
            // way.
            1 -> (target as ContactFragment).activity!!.supportFragmentManager.popBackStack()
            2 -> VariousTask.debugToastS((target as CustomInfoAdapterGMap).context, "hello")
            3 -> (target as ClickTarget).onClicked()
            4 -> (target as FAQFragment).activity!!.supportFragmentManager.popBackStack()
            5 -> {
                (target as HijriCalenderFragmentV3.DayViewContainer).apply {
                    // Days not owned by the shown month are ignored, so clicking a neighbouring
                    // month's day does not reach the listener.
                    if (day.owner == DayOwner.THIS_MONTH) {
                        listener?.invoke(day)
                    }
                }
            }
            6 -> {
                (target as MainActivity).apply {
                    startActivity(Intent(context, TasbihV2Activity::class.java))
                    // Called right after startActivity so the slide animation applies to that
                    // transition.
                    overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                }
            }
            7 -> {
                (target as MaterialDatePicker<*>).apply {
                    // Toggle the header button and flip the mode between 0 and 1
                    X0.isEnabled = m().isSelectionComplete
                    V0.toggle()
                    K0 = if (K0 != 1) 1 else 0
                    q(V0)
                    p()
                }
            }
            8 -> (target as NavDirections).apply {
                // The target is the NavDirections itself, navigated with the controller found from
                // the clicked view.
                Navigation.findNavController(view).navigate(this)
            }
            9 -> {
                (target as PasswordFieldHolder).apply {
                    passwordField?.let {
                        // Captured before the transformation is swapped so the cursor can be put
                        // back afterwards.
                        val selectionStart = it.selectionEnd
                        // Toggles between masked and plain text; a null transformation shows the
                        // characters.
                        if (it.transformationMethod is PasswordTransformationMethod) {
                            it.transformationMethod = null
                        } else {
                            it.transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        // keep cursor
                        if (selectionStart >= 0) it.setSelection(selectionStart)
                        refresh()
                    }
                }
            }
            10 -> {
                (target as PrayerInfoBottomSheetFragment).dismiss()
            }
            11 -> {
                (target as PrayerTimesAdapter.MyVH).apply {
                    // Only logs the adapter position; no other action is taken.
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
                    try {
                        // Any failure to start the activity or apply the animation is swallowed,
                        // leaving the screen unchanged.
                        startActivity(Intent(requireContext(), LocationAndMadhapActivity::class.java).putExtra("isFromHome", true).also {
                            it.putExtra("from_settings_activity_flag", "location")
                        })
                        activity?.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            14 -> {
                (target as com.google.android.material.sidesheet.a).apply {
                    // Acts only while o is set and isShowing is true.
                    if (o && isShowing) {
                        // The attribute is read on the first such click only; q then stays true
                        // and p is reused, defaulting to true when the theme leaves it unset.
                        if (!q) {
                            val attributes =
                                context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                            p = attributes.getBoolean(0, true)
                            attributes.recycle()
                            q = true
                        }
                        if (p) {
                            cancel()
                        }
                    }
                }
            }
            15 -> (target as SuhootIftarListAdapter).onClick(-1)
            16 -> {
                (target as TasbihListBottomSheetFragment).apply {
                    // Without a selected tasbih the click leaves the sheet open; otherwise the
                    // choice and its position are reported before dismissing.
                    if (selectedTasbih != null) {
                        isConfirmed(selectedTasbih!!, clickedPosition)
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
