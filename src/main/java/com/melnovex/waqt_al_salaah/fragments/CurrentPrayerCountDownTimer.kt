/*
 * Counts up the time since the current prayer began and shows it on the home fragment as
 * "+HH:MM:SS" on each tick. If this timer's prayer matches the shared current-prayer ref, it works
 * out the midnight offset in minutes once and stores it in a shared Long ref. It then passes that
 * offset with the from and to times to the fragment's clock calculation. When the countdown ends,
 * the fragment is asked to refresh.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.os.CountDownTimer
import android.util.Log
import com.melnovex.waqt_al_salaah.models_prayer_response.Data
import com.melnovex.waqt_al_salaah.utils.AppUtils
import kotlin.jvm.internal.Ref

internal open class CurrentPrayerCountDownTimer(millisInFuture: Long, private val fragment: HomeFragmentV3, private val startMillis: Long, private val prayerName: String, private val currentPrayerRef: Ref.ObjectRef<String>, private val midnightOffsetRef: Ref.LongRef, private val prayerData :Data, private val fromTime :String,private val toTime :String, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        val endMillis = System.currentTimeMillis()
        // The display uses the wall clock minus startMillis rather than millisUntilFinished, so it
        // depends only on startMillis.
        val elapsedMillis = endMillis - startMillis

        // Convert milliseconds to seconds, minutes, and hours.
        var seconds = elapsedMillis / 1000
        var minutes = seconds / 60
        val hours = minutes / 60
        seconds = seconds % 60
        // Minutes wrap at 60 only when there is at least one hour, since below an hour they are
        // already under 60. Example: 3 725 000 ms gives 3725 s, 62 min and 1 h, which shows as
        // 01:02:05.
        if (hours > 0) minutes %= 60

        // Store elapsed time in separate variables.
        val elapsedHours = String.format("%02d", hours)
        val elapsedMinutes = String.format("%02d", minutes)
        val elapsedSeconds2 = String.format("%02d", seconds)
        Log.e("elapsedSeconds", "$elapsedHours $elapsedMinutes $elapsedSeconds2 ${fragment.currentPrayerElapsed}")
        try {
            // The shared counter grows by intervalInSec seconds, in milliseconds, on each tick.
            // The multiply is done in Long and the result is narrowed back to Int.
            fragment.currentPrayerElapsed = (fragment.currentPrayerElapsed.toLong() + 1000 * fragment.intervalInSec).toInt()
            val finalTime = elapsedHours + ":" + elapsedMinutes + ":" + elapsedSeconds2
            if (fragment.binding != null) {
                if (fragment.binding!!.tvRemainingPrayerTime != null) fragment.binding!!.tvRemainingPrayerTime.setText(AppUtils.getDigitAsLanguageV2(fragment.selectedLanguage, "+$finalTime"))
            }
            if (prayerName == currentPrayerRef.element) {
                // The offset is computed only while the ref still holds 0, so a value set earlier
                // is reused. A midnight of exactly 00:00 yields 0 and is worked out again on every
                // tick.
                if (midnightOffsetRef.element == 0L) {
                    try {
                        // A malformed time string or a parse failure leaves the offset at 0 and is
                        // silently ignored.
                        val split = prayerData.timings.calculatedMidNight().split(":")
                        // Example: "23:30" gives (23-24)*60+30 = -30, and "00:45" gives 0*60+45 = 45.
                        midnightOffsetRef.element = if (split[0].toInt()> 12) (split[0].toInt() - 24)*60L + split[1].toLong() else split[0].toInt()*60 + split[1].toLong()
                        Log.e("midnight_calculated", "" + midnightOffsetRef.element)
                    } catch (_: Exception) {
                    }
                }
            }
            // This runs on every tick, whether or not this timer's prayer is the current one.
            fragment.clockTimeCalculation(fromTime, toTime,midnightOffsetRef.element);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFinish() {
        fragment.refreshFragments("setCurrentPrayerTime")
    }

}
