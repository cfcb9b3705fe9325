/*
 * Shows the gap between now and a suhoor or iftar instant as "-HH:MM:SS" in the home fragment.
 * Start time, end time and a next-day flag are shared mutable refs. The countdown length is
 * endTimeRef's value, taken once at construction, while each tick reads startTimeRef and
 * nextDayRef afresh. On finish it logs and asks the fragment to refresh.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.os.CountDownTimer
import android.util.Log
import com.melnovex.waqt_al_salaah.utils.AppUtils
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

internal class SuhoorIftarCountDownTimer(
    private val endTimeRef: Ref.LongRef,
    private val fragment: HomeFragmentV3,
    private val startTimeRef: Ref.LongRef,
    private val nextDayRef: Ref.BooleanRef, // mutable box for Boolean
    countDownInterval: Long
) : CountDownTimer(endTimeRef.element, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // The absolute difference gives the same value whether startTimeRef lies ahead of or
        // behind the current time.
        var elapsedMillis = Math.abs(System.currentTimeMillis() - startTimeRef.element)
        elapsedMillis = if (nextDayRef.element) {
            // With the next-day flag set, a full day is taken off. Example: a gap of 82 800 000 ms
            // gives |82 800 000 − 86 400 000| = 3 600 000, which shows as 01:00:00.
            Math.abs(elapsedMillis - 24 * 60 * 60 * 1000L)
        } else elapsedMillis

        var seconds = elapsedMillis / 1000
        var minutes = seconds / 60
        val hours = minutes / 60
        seconds %= 60
        minutes %= 60

        // Unlike the other timers, minutes here always wrap at 60. Locale.US keeps the formatted
        // digits ASCII before they go to getDigitAsLanguageV2.
        val elapsedHours = String.format(Locale.US, "%02d", hours)
        val elapsedMinutes = String.format(Locale.US, "%02d", minutes)
        val elapsedSeconds = String.format(Locale.US, "%02d", seconds)
        val dateStr = Date(endTimeRef.element)
        val localLn = fragment.selectedLanguage

        Log.e("setNextPrayerTime4", "$elapsedHours $elapsedMinutes $elapsedSeconds , Date = $dateStr, localLn= $localLn")
        val finalTime = "$elapsedHours:$elapsedMinutes:$elapsedSeconds"

        try {
            // The ?. chain writes nothing when binding or the view is null.
            fragment.binding?.tvSuhoorRemainingTime?.text = "-" + AppUtils.getDigitAsLanguageV2(fragment.selectedLanguage, finalTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFinish() {
        Log.d("onFinish", "onFinish ${endTimeRef.element}")
        // endTimeRef is read again here, so a change made after construction shows in this log but
        // not in the countdown length.
        fragment.refreshFragments("setSuhoorAndIftarTime")
    }
}
