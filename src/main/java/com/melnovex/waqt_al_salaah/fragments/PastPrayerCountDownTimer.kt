/*
 * Counts up the time since a past prayer and shows it with a plus sign in the home fragment's
 * past-prayer field. Each tick advances the fragment's pastPrayerElapsed by intervalInSec seconds.
 * When prayerName matches otherPrayerName, the text is built from startMillis plus that counter
 * using VariousTask's converters. Otherwise it is HH:MM:SS measured from baseMillis on the wall
 * clock. Finishing does nothing.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.os.CountDownTimer
import android.util.Log
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.VariousTask

/**
 * startMillis serves two roles: it is the countdown length given to CountDownTimer, and in the
 * matching-name branch it is also the base to which pastPrayerElapsed is added.
 */
internal open class PastPrayerCountDownTimer(private val startMillis: Long,private val baseMillis: Long, private val fragment:HomeFragmentV3, private val prayerName: String, private val otherPrayerName: String, countDownInterval: Long) : CountDownTimer(startMillis, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        val endMillis = System.currentTimeMillis()
        // Only the non-matching branch and the log use this wall-clock value; the matching branch
        // ignores it.
        val elapsedMillis = endMillis - baseMillis

        // Convert milliseconds to seconds, minutes, and hours.
        var seconds = elapsedMillis / 1000
        var minutes = seconds / 60
        val hours = minutes / 60
        seconds = seconds % 60
        // Example: 45 000 ms gives 45 s, 0 min and 0 h, so it shows as 00:00:45, and minutes are
        // left unwrapped when there are no hours.
        if (hours > 0) minutes %= 60

        // Store elapsed time in separate variables.
        val elapsedHours = String.format("%02d", hours)
        val elapsedMinutes = String.format("%02d", minutes)
        val elapsedSeconds2 = String.format("%02d", seconds)
        Log.e("elapsedSeconds2", "$elapsedHours $elapsedMinutes $elapsedSeconds2, local= ${fragment.selectedLanguage} ")
        try {
            if (prayerName == otherPrayerName) {
                // time is read before the counter advances, but the second converter below uses
                // the advanced value. As a result, the two halves of the text differ by one
                // interval.
                val time = startMillis + fragment.pastPrayerElapsed.toLong()
                fragment.pastPrayerElapsed =
                    (fragment.pastPrayerElapsed.toLong() + 1000 * fragment.intervalInSec).toInt()
                // Spaces are stripped from the first converter's output, and then a colon and the
                // second converter's output are appended.
                val timems: String = VariousTask.convertLongToTime(time).replace(
                    " ",
                    ""
                ) + ":" + VariousTask.convertLongToTimeV2(
                    fragment.pastPrayerElapsed.toLong()
                )
                if (fragment.binding != null) {
                    if (fragment.binding!!.tvPastElapsePrayerTime != null) fragment.binding!!.tvPastElapsePrayerTime.setText(
                        "+" + AppUtils.getDigitAsLanguageV2(
                            fragment.selectedLanguage,
                            timems
                        )
                    )
                }

                Log.d(
                    "ishaCounter",
                    VariousTask.convertLongToTimeV2(fragment.pastPrayerElapsed.toLong()) + "--" + timems
                )
            } else {
                // Both branches advance the counter by the same step, so it keeps counting
                // whichever text is shown.
                fragment.pastPrayerElapsed =
                    (fragment.pastPrayerElapsed.toLong() + 1000 * fragment.intervalInSec).toInt()
                val finalTime = "$elapsedHours:$elapsedMinutes:$elapsedSeconds2"
                if (fragment.binding != null) {
                    if (fragment.binding!!.tvPastElapsePrayerTime != null) fragment.binding!!.tvPastElapsePrayerTime.setText(
                        AppUtils.getDigitAsLanguageV2(fragment.selectedLanguage, "+$finalTime")
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No refresh is triggered when this countdown ends, unlike the current-prayer and next-prayer
     * timers.
     */
    override fun onFinish() {
    }
}
