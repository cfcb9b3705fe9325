/*
 * Counts down to the next prayer and writes "-HH:MM:SS" into the home fragment's next-prayer field
 * on each tick. The target instant is held in a shared Long ref, which is read again on every
 * tick, so a changed target takes effect on the next tick. When the countdown ends, the fragment
 * is asked to refresh.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.os.CountDownTimer
import android.util.Log
import com.melnovex.waqt_al_salaah.utils.AppUtils
import kotlin.jvm.internal.Ref

internal open class NextPrayerCountDownTimer(millisInFuture: Long, private val fragment: HomeFragmentV3, private val targetTimeRef: Ref.LongRef,  countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        val currentTime = System.currentTimeMillis()
        // The remaining time is the target minus the wall clock, not millisUntilFinished, and it
        // becomes negative once the target has passed. Example: 5 400 000 ms gives 5400 s, 90 min
        // and 1 h, which shows as 01:30:00.
        val remainingMillis = targetTimeRef.element - currentTime

        // Convert milliseconds to seconds, minutes, and hours.
        var seconds = remainingMillis / 1000
        var minutes = seconds / 60
        val hours = minutes / 60
        seconds = seconds % 60
        if (hours > 0) minutes %= 60

        // Store remaining time in separate variables.
        val remainingHours = String.format("%02d", hours)
        val remainingMinutes = String.format("%02d", minutes)
        val remainingSeconds = String.format("%02d", seconds)
        Log.e("setNextPrayerTime3", "$remainingHours $remainingMinutes $remainingSeconds ")
        val finalTime = "$remainingHours:$remainingMinutes:$remainingSeconds"
        try {
            if (fragment.binding != null) {
                // The minus sign is added outside the digit conversion, whereas the current-prayer
                // timer passes its plus sign through the conversion.
                if (fragment.binding!!.tvNextRemainingPrayerTime != null) fragment.binding!!.tvNextRemainingPrayerTime.setText("-" + AppUtils.getDigitAsLanguageV2(fragment.selectedLanguage, finalTime))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFinish() {
        fragment.refreshFragments("setNextPrayerTime")
    }
}
