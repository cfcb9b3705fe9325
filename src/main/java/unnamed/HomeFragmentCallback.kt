/*
 * Reacts to values pushed to the home screen and updates the fragment's views, static fields and
 * timers, with capturedKey choosing one of five branches per instance. Key 0 records screen
 * metrics, and key 2 reacts to an alarm list by asking the view model for prayer times again. Key
 * 3 and the fallback key show or hide the suhoor and iftar block. Key 1 does most of the work: it
 * places now among today's timings to fill the current-prayer or past-prayer card, picks the next
 * upcoming prayer for a second countdown, then renders the adjusted Hijri date. Each branch casts
 * the untyped argument itself, so a value of another type fails with ClassCastException.
 */
package unnamed

import android.util.Log
import android.view.View
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.melnovex.waqt_al_salaah.fragments.CurrentPrayerCountDownTimer
import com.melnovex.waqt_al_salaah.fragments.HomeFragmentV3
import com.melnovex.waqt_al_salaah.fragments.HomeFragmentV3.Companion.parseTodayTime
import com.melnovex.waqt_al_salaah.fragments.HomeFragmentV3.Companion.parseTodayTimeWithSeconds
import com.melnovex.waqt_al_salaah.fragments.HomeFragmentV3.Companion.setSpannedTime
import com.melnovex.waqt_al_salaah.fragments.NextPrayerCountDownTimer
import com.melnovex.waqt_al_salaah.models_prayer_response.ResponsePrayerTimes
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.AppUtils.SELECTED_LANGUAGE
import com.melnovex.waqt_al_salaah.utils.AppUtils.formatedTime
import com.melnovex.waqt_al_salaah.utils.AppUtils.getApplicationCurrentLanguage
import com.melnovex.waqt_al_salaah.utils.AppUtils.getArabicFromEnglish
import com.melnovex.waqt_al_salaah.utils.AppUtils.getArabicMonthNameV2
import com.melnovex.waqt_al_salaah.utils.AppUtils.getHindiFromEnglishV2
import com.melnovex.waqt_al_salaah.utils.AppUtils.getNumericBangla
import com.melnovex.waqt_al_salaah.utils.AppUtils.getNumericUrdu
import com.melnovex.waqt_al_salaah.utils.LocaleHelper
import com.melnovex.waqt_al_salaah.utils.PersistData.getStringData
import com.melnovex.waqt_al_salaah.utils.VariousTask
import com.kizitonwose.calendarview.model.CustomDate
import com.kizitonwose.calendarview.utils.Preferences
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/** Observer callbacks of [HomeFragmentV3]; [capturedKey] selects which one this instance runs. */
class HomeFragmentCallback(
    val fragment: HomeFragmentV3,
    val capturedKey: Int,
) : Function1<Any?, Unit> {
    override fun invoke(`p1`: Any?) {
        // Every branch is wrapped in run, so the when yields Unit and that value is returned from
        // invoke.
        return when (capturedKey) {
    0 -> run {
        // This is a non-null cast, so a null value throws here before anything is stored.
        val screenSize = `p1` as VariousTask.ScreenSize
        val _navHeight = 36
        // The height is divided by density and the fixed 36 is added, for example 2000 / 2.5 + 36
        // = 836, truncated by toInt.
        val _fixedNavHeight = (screenSize.height / screenSize.density + _navHeight).toInt()
        // The size is kept in the companion object, so other code can read it without a fragment
        // instance; the rest of this branch only builds a log line.
        HomeFragmentV3.screenSize = screenSize
        val screenSizeSubTxt = "view-$screenSize ${screenSize.height / screenSize.density} ${HomeFragmentV3.getValueInDP(
            fragment.requireContext(), _fixedNavHeight)}"
        Log.e("screenSize", screenSizeSubTxt)
      }
    1 -> run {
        // The cast is nullable, so a null response goes to the no-data layout below instead of
        // throwing.
        val responsePrayerTimes = `p1` as ResponsePrayerTimes?
        var _currentPrayerName: String = ""
        var _currentPrayerTime: Long = 0
        var _renderCurrentTime: String? = ""
        var _alarmId: Int = 0
        var _nextPrayerTime: String? = ""
        // requireContext and resources throw IllegalStateException on a detached fragment, so
        // nothing runs until the fragment is added.
        if (fragment.isAdded) {
        if (responsePrayerTimes?.data != null &&
            VariousTask.additionalCheck(responsePrayerTimes.data)) {
          fragment.binding!!.lInternetConnectionView.llInternetConnection.visibility = View.GONE
          fragment.binding!!.layNextPrayer.visibility = View.VISIBLE
          fragment.binding!!.layCurrentPrayer.visibility = View.VISIBLE
          // The stored language is applied before any getString call below, so every prayer name
          // fetched afterwards is read after the locale change.
          LocaleHelper.setLocale(
              fragment.requireContext(),
              getStringData(
                  fragment.requireContext(),
                  SELECTED_LANGUAGE
              )
          )
          val _now = Date(System.currentTimeMillis())
          // Each timing string is parsed with parseTodayTime and compared as epoch milliseconds;
          // the branches are tested in order, so each one only sees times the earlier ones
          // rejected.
          if (_now.time < parseTodayTime(responsePrayerTimes.data.timings.sunrise).time && _now.time >= parseTodayTime(responsePrayerTimes.data.timings.fajr).time) {
            _currentPrayerName = fragment.resources.getString(R.string.fajr)
            _currentPrayerTime = parseTodayTime(responsePrayerTimes.data.timings.fajr).time
            _renderCurrentTime = responsePrayerTimes.data.timings.fajr
            _nextPrayerTime = responsePrayerTimes.data.timings.sunrise
            _alarmId = 1
          }
          else if (_now.time < parseTodayTime(responsePrayerTimes.data.timings.dhuhr).time && _now.time >= parseTodayTime(responsePrayerTimes.data.timings.fajr).time) {
            // Reached between sunrise and dhuhr, since the branch above already took fajr to
            // sunrise; no current prayer is set, and the elapsed time since fajr is shown, for
            // example fajr 05:00 and now 07:00 give 7,200,000 ms.
            fragment.showPastPrayer(_now.time - parseTodayTime(responsePrayerTimes.data.timings.fajr).time, fragment.resources.getString(R.string.fajr), responsePrayerTimes.data.timings.fajr, parseTodayTime(responsePrayerTimes.data.timings.fajr).time, 1)
            _alarmId = 1
          }
          else if (_now.time < parseTodayTime(responsePrayerTimes.data.timings.asr).time && _now.time >= parseTodayTime(responsePrayerTimes.data.timings.dhuhr).time) {
            // From here on each branch stores the running prayer, its raw time string for display
            // and the string of the prayer that ends it.
            _currentPrayerName = fragment.resources.getString(R.string.duhr)
            _currentPrayerTime = parseTodayTime(responsePrayerTimes.data.timings.dhuhr).time
            _renderCurrentTime = responsePrayerTimes.data.timings.dhuhr
            _nextPrayerTime = responsePrayerTimes.data.timings.asr
            _alarmId = 3
          }
          else if (_now.time < parseTodayTime(responsePrayerTimes.data.timings.maghrib).time && _now.time >= parseTodayTime(responsePrayerTimes.data.timings.asr).time) {
            _currentPrayerName = fragment.resources.getString(R.string.asr)
            _currentPrayerTime = parseTodayTime(responsePrayerTimes.data.timings.asr).time
            _renderCurrentTime = responsePrayerTimes.data.timings.asr
            _nextPrayerTime = responsePrayerTimes.data.timings.maghrib
            _alarmId = 4
          }
          else if (_now.time < parseTodayTime(responsePrayerTimes.data.timings.isha).time && _now.time >= parseTodayTime(responsePrayerTimes.data.timings.maghrib).time) {
            _currentPrayerName = fragment.resources.getString(R.string.magrib)
            _currentPrayerTime = parseTodayTime(responsePrayerTimes.data.timings.maghrib).time
            _renderCurrentTime = responsePrayerTimes.data.timings.maghrib
            _nextPrayerTime = responsePrayerTimes.data.timings.isha
            _alarmId = 5
          }
          else if (_now.time <= parseTodayTime("23:59").time && _now.time >= parseTodayTime(responsePrayerTimes.data.timings.isha).time) {
            // This upper bound is inclusive and the end time is 23:59, so the countdown started
            // below for isha runs to 23:59 rather than to the next fajr.
            _currentPrayerName = fragment.resources.getString(R.string.isha)
            _currentPrayerTime = parseTodayTime(responsePrayerTimes.data.timings.isha).time
            _renderCurrentTime = responsePrayerTimes.data.timings.isha
            _nextPrayerTime = "23:59"
            _alarmId = 6
          }
          else if (_now.time < parseTodayTime(responsePrayerTimes.data.timings.fajr).time) {
            // This duration joins the span from Isha to 23:59 with the time elapsed since midnight.
            val midNightToFajrDiffTime = (parseTodayTime("23:59").time - parseTodayTime(responsePrayerTimes.data.timings.isha).time) + (_now.time - parseTodayTime("00:00").time)
            // Only this branch resets pastPrayerElapsed before showPastPrayer is called.
            fragment.pastPrayerElapsed = 0
            // With isha at 20:00 and now 01:30, the duration is 14,340,000 + 5,400,000 =
            // 19,740,000 ms, shown as time elapsed since isha.
            fragment.showPastPrayer(midNightToFajrDiffTime, fragment.resources.getString(R.string.isha), responsePrayerTimes.data.timings.isha, parseTodayTime(responsePrayerTimes.data.timings.isha).time, 6)
            Log.e("midNightToFajrDiffTime", responsePrayerTimes.data.timings.isha + " <-> " + responsePrayerTimes.data.timings.fajr + " <-> " + midNightToFajrDiffTime + "->" + VariousTask.convertLongToTime(midNightToFajrDiffTime))
            // If no branch matched, the name stays empty and _alarmId stays 0, which sends the
            // when below to the past-prayer layout.
            _alarmId = 6
          }

          Log.e("PrayerTimeUpdate-c", "currentPrayerName-" + _currentPrayerName + " _currentPrayerTime-" + _currentPrayerTime + "" + "_nextPrayerTime-" + _nextPrayerTime + "_currentTimeToday-" + _now.time)
          // A current prayer that started less than a second ago gets neither a countdown nor the alarm icon
          run currentPrayer@{
          when {
            // An empty name covers the sunrise-to-dhuhr case, the after-midnight case and any
            // unmatched time, all of which use the past-prayer card.
            _currentPrayerName.isEmpty() -> {
              fragment.binding!!.layPastPrayer.visibility = View.VISIBLE
              fragment.binding?.layCurrentPrayer?.visibility = View.GONE
            }
            else -> {
              fragment.binding!!.tvCurrentPrayerName.text = _currentPrayerName
              fragment.binding!!.tvCurrentPrayerApiTime.setSpannedTime(AppUtils.getTimeWithAmPm(fragment.mActivity, formatedTime(_renderCurrentTime)))
              fragment.binding!!.layCurrentPrayer.visibility = View.VISIBLE
              fragment.binding!!.layPastPrayer.visibility = View.GONE
              // This is how long the current prayer has been running, in milliseconds.
              val diffTime = _now.time - _currentPrayerTime
              if (diffTime < 1000) {
                return@currentPrayer
              }
              // The earlier timer is cancelled before the field is replaced, so only the newly
              // started one stays referenced by the fragment.
              if (fragment.mCurrentPrayerCountDownTimer != null) {
                fragment.mCurrentPrayerCountDownTimer!!.cancel()
                fragment.currentPrayerElapsed = 0
              }
              // The countdown length is the end prayer minus now, for example asr at 15:30 and now
              // 14:00 give 5,400,000 ms; the name goes in an ObjectRef and the LongRef starts at
              // 0.
              fragment.mCurrentPrayerCountDownTimer =
CurrentPrayerCountDownTimer(parseTodayTime(_nextPrayerTime).time - _now.time, fragment, _currentPrayerTime,
                fragment.resources.getString(R.string.isha), Ref.ObjectRef<String>().apply { element = _currentPrayerName },
                Ref.LongRef(), responsePrayerTimes.data, _renderCurrentTime!!, _nextPrayerTime!!,
                1000 * fragment.intervalInSec).start()
            }
          }
          // In the past-prayer cases this still runs, with _alarmId 1 or 6 from the branches
          // above.
          fragment.showAlarmIcon(fragment.binding?.tvCurrentPrayerName!!,_alarmId)
          }

          // Locale.US fixes the format of the digits, whatever language was applied above.
          val formatter = SimpleDateFormat("HH:mm:ss", Locale.US)
          val currentLocalTime = formatter.format(Calendar.getInstance().time)
          // Formatting to HH:mm:ss and parsing back drops the milliseconds of now, unlike _now in
          // the first pass.
          val nextPrayerTimeWithDateToday = parseTodayTimeWithSeconds(currentLocalTime)
          val currentTimeToday = nextPrayerTimeWithDateToday.time
          // This second pass reuses the same variables to mean the next upcoming prayer: the first
          // timing still ahead of now; sunrise is never chosen.
          if (currentTimeToday < parseTodayTime(responsePrayerTimes.data.timings.fajr).time) {
            _currentPrayerName = fragment.resources.getString(R.string.fajr)
            _currentPrayerTime = parseTodayTime(responsePrayerTimes.data.timings.fajr).time
            _renderCurrentTime = responsePrayerTimes.data.timings.fajr
            _alarmId = 1
          }
          else if (currentTimeToday < parseTodayTime(responsePrayerTimes.data.timings.dhuhr).time) {
            _currentPrayerName = fragment.resources.getString(R.string.duhr)
            _currentPrayerTime = parseTodayTime(responsePrayerTimes.data.timings.dhuhr).time
            _renderCurrentTime = responsePrayerTimes.data.timings.dhuhr
            _alarmId = 3
          }
          else if (currentTimeToday < parseTodayTime(responsePrayerTimes.data.timings.asr).time) {
            _currentPrayerName = fragment.resources.getString(R.string.asr)
            _currentPrayerTime = parseTodayTime(responsePrayerTimes.data.timings.asr).time
            _renderCurrentTime = responsePrayerTimes.data.timings.asr
            _alarmId = 4
          }
          else if (currentTimeToday < parseTodayTime(responsePrayerTimes.data.timings.maghrib).time) {
            _currentPrayerName = fragment.resources.getString(R.string.magrib)
            _currentPrayerTime = parseTodayTime(responsePrayerTimes.data.timings.maghrib).time
            _renderCurrentTime = responsePrayerTimes.data.timings.maghrib
            _alarmId = 5
          }
          else if (currentTimeToday < parseTodayTime(responsePrayerTimes.data.timings.isha).time) {
            _currentPrayerName = fragment.resources.getString(R.string.isha)
            _currentPrayerTime = parseTodayTime(responsePrayerTimes.data.timings.isha).time
            _renderCurrentTime = responsePrayerTimes.data.timings.isha
            _alarmId = 6
          }
          else {
            _currentPrayerName = fragment.resources.getString(R.string.fajr)
            // After isha the next prayer is tomorrow's fajr, so one day (86,400,000 ms) is added;
            // with fajr 05:00 and now 22:00 the gap becomes 25,200,000 ms.
            _currentPrayerTime = parseTodayTime(responsePrayerTimes.data.timings.fajr).time + (24 * 60 * 60 * 1000L)
            _renderCurrentTime = responsePrayerTimes.data.timings.fajr
            _alarmId = 1
          }

          Log.d("PrayerTimeUpdate-n", "nextPrayerName-" + _currentPrayerName + " nextPrayerTime-" + _currentPrayerTime)
          fragment.binding?.tvNextPrayerNameTxt?.text = _currentPrayerName
          // The displayed time comes from the raw string, so the extra day added for tomorrow's
          // fajr is not visible here.
          fragment.binding?.tvNextPrayerApiTime!!.setSpannedTime(AppUtils.getTimeWithAmPm(fragment.mActivity, formatedTime(_renderCurrentTime)))

          // Milliseconds until the next prayer, always measured from the seconds-precision time.
          val diffTime = _currentPrayerTime - currentTimeToday
          // Below one second nothing is cancelled or started, and the alarm icon is left
          // unchanged.
          if (diffTime >= 1000) {
            fragment.mNextPrayerCountDownTimer?.cancel()
            fragment.mNextPrayerCountDownTimer =
NextPrayerCountDownTimer(diffTime, fragment, Ref.LongRef().apply { element = _currentPrayerTime },
                1000 * fragment.intervalInSec).start()
            fragment.showAlarmIcon(fragment.binding?.tvNextPrayerNameTxt!!,_alarmId)
          }

          if (fragment.suhoorIftarEnabled) {
            // This is called with false here, whereas the key 3 branch passes true.
            fragment.updateSuhoorIftar(false)
          }

          // This static string is taken from the API's own Hijri date, while the text view below
          // shows the library-computed date instead.
          MainActivity.hijriDateToday =
              "${responsePrayerTimes.data.date.hijri.date}-${responsePrayerTimes.data.date.hijri.month.en}"

          Log.d("apiCallPrayer", "" + responsePrayerTimes.data.timings.sunrise)
          val kizitonwoseLibraryHijriDate = run {
            val context = fragment.requireContext()
            val preferences = Preferences(context)
            // The two stored adjustments are added, and the sum shifts the Hijri date computed
            // from the Gregorian date.
            val hijriFactor1 = preferences.hijriDateAdjustment
            val hijriFactor2 = preferences.hijriAdjustByUser
            // The Hijri date is rebuilt from the API's Gregorian year, month and day; year and day
            // go through toInt while month.number is used as it is, and LocalDate.of throws
            // DateTimeException on an impossible date.
            val gregorian = responsePrayerTimes.data.date.gregorian

            val totalHijriAdjustment = hijriFactor1 + hijriFactor2
            val customDate = gregorian.let {
                date -> LocalDate.of(date.year.toInt(), date.month.number,date.day.toInt())
            }.let {
                // CustomDate is built with -2 as its second argument, and adjustHijri then applies
                // the summed adjustment.
                localDate -> CustomDate(localDate, -2)
            }.adjustHijri(totalHijriAdjustment)
            return@run customDate
          }

          when {
            // The language is compared ignoring case, and only the day and year digits change per
            // language; the month name comes from getArabicMonthNameV2 in every branch, including
            // the default one.
            getApplicationCurrentLanguage(fragment.mActivity).equals("bn", true) -> fragment.binding!!.tvHijriDate.text = "${getNumericBangla(kizitonwoseLibraryHijriDate.asHijri.dayOfMonth)} ${getArabicMonthNameV2(fragment.mActivity, kizitonwoseLibraryHijriDate.asHijri.monthOfYear, kizitonwoseLibraryHijriDate.asHijri.monthName)} ${getNumericBangla(kizitonwoseLibraryHijriDate.asHijri.year)}"
            getApplicationCurrentLanguage(fragment.mActivity).equals("ar", true) -> fragment.binding!!.tvHijriDate.text = "${getArabicFromEnglish(kizitonwoseLibraryHijriDate.asHijri.dayOfMonth)} ${getArabicMonthNameV2(fragment.mActivity, kizitonwoseLibraryHijriDate.asHijri.monthOfYear, kizitonwoseLibraryHijriDate.asHijri.monthName)} ${getArabicFromEnglish(kizitonwoseLibraryHijriDate.asHijri.year)}"
            getApplicationCurrentLanguage(fragment.mActivity).equals("ur", true) -> fragment.binding!!.tvHijriDate.text = "${getNumericUrdu(kizitonwoseLibraryHijriDate.asHijri.dayOfMonth)} ${getArabicMonthNameV2(fragment.mActivity, kizitonwoseLibraryHijriDate.asHijri.monthOfYear, kizitonwoseLibraryHijriDate.asHijri.monthName)} ${getNumericUrdu(kizitonwoseLibraryHijriDate.asHijri.year)}"
            getApplicationCurrentLanguage(fragment.mActivity).equals("hi", true) -> fragment.binding!!.tvHijriDate.text = "${getHindiFromEnglishV2(kizitonwoseLibraryHijriDate.asHijri.dayOfMonth)} ${getArabicMonthNameV2(fragment.mActivity, kizitonwoseLibraryHijriDate.asHijri.monthOfYear, kizitonwoseLibraryHijriDate.asHijri.monthName)} ${getHindiFromEnglishV2(kizitonwoseLibraryHijriDate.asHijri.year)}"
            else -> fragment.binding!!.tvHijriDate.text = "${kizitonwoseLibraryHijriDate.asHijri.dayOfMonth} ${getArabicMonthNameV2(fragment.mActivity, kizitonwoseLibraryHijriDate.asHijri.monthOfYear, kizitonwoseLibraryHijriDate.asHijri.monthName)} ${kizitonwoseLibraryHijriDate.asHijri.year}"
          }

          // The final rendered text, with its localized digits, is copied to a static field.
          HomeFragmentV3.hijriTvDate = fragment.binding!!.tvHijriDate.text.toString()

        }
        else {
          // A null response, null data or a failed additionalCheck hides all three prayer cards
          // and the suhoor and iftar block, and shows the connection view instead.
          fragment.binding!!.lInternetConnectionView.llInternetConnection.visibility = View.VISIBLE
          fragment.binding!!.layNextPrayer.visibility = View.GONE
          fragment.binding!!.layCurrentPrayer.visibility = View.GONE
          fragment.binding!!.layPastPrayer.visibility = View.GONE
          fragment.binding?.laySehriIftarTimes?.visibility = View.GONE

        }
        }
      }
    2 -> run {
        // The list contents are only logged; their arrival is used as a signal to request prayer
        // times again.
        val alarmTuneEntities = `p1` as List<*>
        if (fragment.isAdded) {
          Log.e("getAlarms", "isAdded-" + alarmTuneEntities)
          // mActivity is force-unwrapped, and the request uses the fragment's stored
          // date_or_timestamp.
          fragment.homeViewModel?.getPrayerTimesApi(fragment.mActivity!!, fragment.date_or_timestamp)
        }
        else {
          Log.e("getAlarms", "isAddedNone-" + alarmTuneEntities)
        }
      }
    3 -> run {
        // A null response or null data hides the suhoor and iftar block, and otherwise shows it.
        val responsePrayerTimes = `p1` as ResponsePrayerTimes?
        if (responsePrayerTimes == null || responsePrayerTimes.data == null) {
          fragment.binding?.laySehriIftarTimes?.visibility = View.GONE
        }
        else {
          fragment.binding?.laySehriIftarTimes?.visibility = View.VISIBLE
          Log.d("incDateData", responsePrayerTimes.data.toString() + "")
          // The result is discarded, but the call throws IllegalStateException when the fragment
          // is detached, so updateSuhoorIftar is only reached while it is attached.
          fragment.requireContext()
          fragment.updateSuhoorIftar(true)
        }
      }
    else -> run {
        // Any capturedKey above 3 lands here and treats the value as a nullable Boolean.
        val `it` = `p1` as Boolean?
        if (`it` == true) {
          // A true value without next-day data leaves the block's visibility unchanged, while
          // false or null hides it.
          if (MainActivity.responseNextDayPrayerTimes?.data != null) {
            fragment.binding?.laySehriIftarTimes?.visibility = View.VISIBLE
            fragment.requireContext()
            fragment.updateSuhoorIftar(false)
          }
        }
        else {
          fragment.binding?.laySehriIftarTimes?.visibility = View.GONE
        }
      }
  }
  }
}
