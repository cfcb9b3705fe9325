/*
 * Handles clicks on the tasbih screen, choosing its behaviour by an index fixed at construction,
 * so one class serves several controls. Most branches open a dialog or bottom sheet and pass a
 * TasbihDialogAction built from the activity and a number. The counter branch changes state
 * directly. The listener keeps no state of its own and reads and writes the activity's fields:
 * selectedTasbih, tasbihValue, vibrateEnabled and the counts.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.TasbihV2Activity
import com.melnovex.waqt_al_salaah.bottom_sheet.TasbihListBottomSheetFragment
import com.melnovex.waqt_al_salaah.utils.PersistData

class TasbihClickListener(
    @JvmField val activity: TasbihV2Activity,
    @JvmField val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // Index 0 opens the name dialog with empty text and action number 1. Nothing
                // happens if customDialog is null.
                activity.customDialog?.showCustomDialog(
                    true,
                    activity.getString(R.string.tasbih_name),
                    "",
                    TasbihDialogAction(activity, 1)
                )
            }

            1 -> {
                // Index 1 prefills the dialog with the selected tasbih's title. If nothing is
                // selected, it uses an empty string.
                activity.customDialog?.showCustomDialog(
                    false,
                    activity.getString(R.string.edit_tasbih),
                    activity.selectedTasbih.value?.title.orEmpty(),
                    TasbihDialogAction(activity, 3)
                )
            }

            2 -> {
                // For language "bn" the message is a fixed template; otherwise it comes from a
                // resource. With no tasbih selected, the title shows as the text null.
                val confirmMessage = if (activity.language == "bn") {
                    "আপনি কি সত্যিই \"${activity.selectedTasbih.value?.title}\" তাসবিহটি মুছে ফেলতে চান?"
                } else {
                    "${activity.getString(R.string.want_to_delete)} \"${activity.selectedTasbih.value?.title}\"?"
                }

                activity.customDialog?.showCustomConfirmationDialog(
                    false,
                    false,
                    confirmMessage,
                    TasbihDialogAction(activity, 0)
                )
            }

            3 -> {

                activity.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }

            4 -> {
                val vibrateEnabled = activity.vibrateEnabled
                // The count is compared before this click's increment below.
                val isEndReached = activity.clickedCount >= activity.maxCount
                // The vibrator is fetched only when one of the flags holds. With vibration off,
                // nothing vibrates even at the end, since both inner branches need vibrateEnabled.
                if (vibrateEnabled || isEndReached) {
                    val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (vibrateEnabled && isEndReached) {
                        // On API 26 and above, the end pattern is a six-entry timing array. Older
                        // APIs get a single 200 ms vibrate.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(
                                VibrationEffects.waveform(
                                    longArrayOf(
                                        0,
                                        100, 100,
                                        100, 100,
                                        100
                                    )
                                )
                            )

                        } else {
                            vibrator.vibrate(200)
                        }
                    } else if (vibrateEnabled) {
                        // A tap without reaching the end gives a click effect, or 100 ms on older
                        // APIs.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffects.click())
                        } else {
                            vibrator.vibrate(100)
                        }
                    }
                }

                // The new count is copied into the selected tasbih (skipped if none) before
                // applyTasbih and the view refresh, so both see it.
                activity.tasbihValue++
                activity.selectedTasbih.value?.value = activity.tasbihValue
                activity.applyTasbih(activity.selectedTasbih.value)
                activity.updateCounterViews()
            }

            5 -> {
                // Nothing is reset here. The confirmation dialog only receives action number 4.
                activity.customDialog?.showCustomConfirmationDialog(
                    false,
                    true,
                    activity.getString(R.string.do_you_really_want_to_reset_tasbih),
                    TasbihDialogAction(activity, 4)
                )
            }

            6 -> {
                // The flag is flipped, the icon is refreshed from it, and then it is stored under
                // "is_vibrate_enabled".
                activity.vibrateEnabled = !activity.vibrateEnabled
                activity.updateVibrateIcon()
                PersistData.setBooleanData(activity, "is_vibrate_enabled", activity.vibrateEnabled)
            }

            else -> {
                // Every index above 6 or below 0 lands here. The selected tasbih goes to addDhikr
                // (skipped if viewModel is null), then the list sheet opens with the selected id
                // and action number 2.
                activity.viewModel?.addDhikr(activity.selectedTasbih.value)
                TasbihListBottomSheetFragment.newInstance(
                    activity.selectedTasbihId,
                    TasbihDialogAction(activity, 2)
                )
                    .show(activity.supportFragmentManager, "ConfirmBottomSheetFragment")
            }
        }
    }

}
