/*
 * Holds stateless helpers shared across the app: date and time arithmetic on "dd-MM-yyyy" and
 * "HH:mm" strings, localized prayer labels and Hijri dates, theme and language switching, device
 * and network queries, Gson parsing, fragment transactions and toasts. Most methods build a fresh
 * SimpleDateFormat on each call and keep nothing between calls. The shared state is the four label
 * lists read by getLocalizedText, the static fields of MainActivity and SehriIftarTimesRepository
 * cleared by deleteSavedResponses, and the settings read or written through PersistData.
 * calculateMidTime hands its result to strToDateByAddingHr, and getFormattedDate writes the "dd
 * MMM yyyy" form that getDayOfMonth parses.
 */
package com.melnovex.waqt_al_salaah.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment

import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.melnovex.waqt_al_salaah.database.AlarmDatabase
import com.melnovex.waqt_al_salaah.models.CalculationMethodModel
import com.melnovex.waqt_al_salaah.models.ColorPicker
import com.melnovex.waqt_al_salaah.models.MahdabModel
import com.melnovex.waqt_al_salaah.models_prayer_response.Data
import com.melnovex.waqt_al_salaah.models_prayer_response.ResponseShuhoorIftar
import com.melnovex.waqt_al_salaah.repositories.SehriIftarTimesRepository
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kizitonwose.calendarview.model.CustomDate
import com.kizitonwose.calendarview.utils.Preferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.File
import java.io.IOException
import java.net.NetworkInterface
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.abs
import unnamed.prayerTimesAlarmSync

object VariousTask {


    /**
     * The four lists each hold nine entries in the same index order. getLocalizedText picks a list
     * by language code and reads entry prayerNo from it, so a new label must go at the same
     * position in all four lists.
     */
    private val arrlistTemp = listOf("", "\u09ab\u099c\u09b0", "\u09af\u09cb\u09b9\u09b0", "\u0986\u09b8\u09b0", "\u09ae\u09be\u0997\u09b0\u09bf\u09ac", "\u0987\u09b6\u09be", "\u09b8\u09c2\u09b0\u09cd\u09af\u09cb\u09a6\u09af\u09bc", "\u09b8\u09c2\u09b0\u09cd\u09af\u09be\u09b8\u09cd\u09a4", "\u09ae\u09a7\u09cd\u09af\u09b0\u09be\u09a4\u09c7\u09b0 \u09b8\u09ae\u09af\u09bc: ")
    private val arrlistTempAr = listOf("", "\u0627\u0644\u0641\u062c\u0631", "\u0627\u0644\u0638\u0647\u0631", "\u0627\u0644\u0639\u0635\u0631", "\u0627\u0644\u0645\u063a\u0631\u0628", "\u0627\u0644\u0639\u0634\u0627\u0621", "\u0627\u0644\u0634\u0631\u0648\u0642", "\u063a\u0631\u0648\u0628", "\u0642\u062a \u0645\u0646\u062a\u0635\u0641 \u0627\u0644\u0644\u064a\u0644: ")
    private val arrListTempUr = listOf("", "\u0635\u0628\u062d", "\u0638\u06c1\u0631", "\u0639\u0635\u0631", "\u0634\u0627\u0645", "\u0639\u0634\u0627\u0621", "\u0637\u0644\u0648\u0639 \u0622\u0641\u062a\u0627\u0628", "\u063a\u0631\u0648\u0628 \u0622\u0641\u062a\u0627\u0628", "\u0622\u062f\u06be\u06cc \u0631\u0627\u062a \u06a9\u0627 \u0648\u0642\u062a: ")
    private val arrlistTempHi = listOf("", "\u092b\u091c\u094d\u0930", "\u091c\u093c\u094b\u0939\u0930", "\u0905\u0938\u094d\u0930", "\u092e\u0917\u093c\u0930\u093f\u092c", "\u0908\u0936\u093e", "\u0938\u0942\u0930\u094d\u092f\u094b\u0926\u092f", "\u0938\u0942\u0930\u094d\u092f\u093e\u0938\u094d\u0924", "\u0906\u0927\u0940 \u0930\u093e\u0924 \u0915\u093e \u0938\u092e\u092f: ")

    /**
     * commitAllowingStateLoss lets the transaction run even after the activity has saved its
     * state. The cost is that the change is not restored if the activity is later rebuilt from
     * that saved state.
     */
    fun AppCompatActivity.addFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()
    }

    /**
     * Gson can leave Kotlin non-null fields holding null when the JSON lacks them. Callers check
     * both fields here before reading timings or date.
     */
    fun additionalCheck(data: Data): Boolean {
        return data.timings != null && data.date != null

    }

    fun applyLightTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * Applies the saved language and theme mode after a language change, then closes the screen so the
     * one below shows in the new language (MainActivity redraws on resume), or recreates it when
     * recreate is true.
     */
    fun changeLanguageAndAppTheme(activity: Activity, recreate: Boolean) {
        // The locale and then the night mode are applied before finish or recreate, so the next
        // screen drawn picks up both.
        LocaleHelper.setLocale(activity, PersistData.getStringData(activity, AppUtils.SELECTED_LANGUAGE))
        // A stored 1 forces dark mode and 2 forces light mode. Any other value makes the app
        // follow the system setting.
        when (PersistData.getIntegerData(activity, "selected_theme")) {
            1 -> applyNightTheme()
            2 -> applyLightTheme()
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        if (recreate) activity.recreate() else {
            // The flag is set before finish so that MainActivity sees it when it resumes and
            // redraws itself in the new language.
            MainActivity.shouldRefreshActivity = true
            activity.finish()
        }
    }

    fun applyNightTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

    }


    /**
     * Finds the halfway point between an evening time and the next morning's time. Trace with the
     * defaults: 17:40 to 05:05 the next day is 11 h 25 min, so hr = 11 / 2 = 5. The hour count is
     * odd, so min = 25 / 2 + 30 = 42. Adding 5 h 42 min to 17:40 gives "23:22:00". Any exception
     * returns "00:00".
     */
    fun calculateMidTime(fromTime: String = "17:40", toTime: String = "05:05"): String {

        // The two fixed calendar days only serve to place toTime on the day after fromTime, so the
        // difference is always taken forward across midnight.
        val date1 = "03/2/2023 $fromTime"
        val date2 = "03/3/2023 $toTime"

        val format = SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US)
        try {
            val d1 = format.parse(date1)
            val d2 = format.parse(date2)

            // in milliseconds
            val diff = d2.time - d1.time
            // The difference is split into day, hour, minute and second parts. The print calls
            // write only to standard output.
            val diffSeconds = diff / 1000 % 60
            val diffMinutes = diff / (60 * 1000) % 60
            val diffHours = diff / (60 * 60 * 1000) % 24
            val diffDays = diff / (24 * 60 * 60 * 1000)
            print("$diffDays days, ")
            print("$diffHours hours, ")
            print("$diffMinutes minutes, ")
            print("$diffSeconds seconds.")

            // Integer halving drops half an hour when the hour count is odd. The +30 below puts
            // that half hour back into the minutes.
            var hr = diffHours / 2
            val min = if (diffHours % 2 != 0L) {
                diffMinutes / 2 + 30
            } else {
                diffMinutes / 2
            }
            // The result has the "HH:mm:ss" shape that strToDateByAddingHr returns, not "HH:mm".
            return strToDateByAddingHr(fromTime, hr.toInt(), min.toInt())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return "00:00"
        }

    }

    /**
     * Both arguments are epoch seconds, not milliseconds. Each is turned into a calendar date in
     * the device zone, and the absolute difference in days is returned. For example, 23:59 on one
     * day and 00:01 on the next give 1, even though they are two minutes apart.
     */
    fun convertLongToDate(deviceTime: Long, serverTime: Long): Int {

        val date = Instant.ofEpochSecond(deviceTime)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()

        val serverDate = Instant.ofEpochSecond(serverTime)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()

        val ff = abs(serverDate.toEpochDay() - date.toEpochDay())

        println("Difference in days:  $deviceTime  $serverTime     $ff")

        return ff.toInt()
    }

    /**
     * Takes epoch milliseconds and writes a 12-hour time with spaces around the colon and no AM/PM
     * marker, so 13:05 becomes "1 : 05". A call with a single argument resolves to this overload
     * rather than the one below, because Kotlin prefers the candidate that needs no default
     * arguments.
     */
    fun convertLongToTime(time: Long): String {
        val date = Date(time)
        val format = SimpleDateFormat("h : mm", Locale.US)
        return format.format(date)
    }

    fun convertLongToTimeV2(time: Long): String {
        val date = Date(time)
        // Only the seconds field is written, from "00" to "59".
        val format = SimpleDateFormat("ss", Locale.US)
        return format.format(date)
    }

    fun convertLongToTime(time: Long, pattern: String = "yyyy.MM.dd HH:mm"): String {
        val date = Date(time)
        val format = SimpleDateFormat(pattern, Locale.US)
        return format.format(date)
    }

    fun convertLongToTimes(time: Long): String {
        try {
            val date = Date(time)
            val format = SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.US)
            Log.d("tahjjud", "" + format.format(date))
            // Splitting on "-" gives year, month, day and then the "HH:mm" time at index 3,
            // because the pattern uses dashes only between the date parts and before the time.
            val datetime = format.format(date).split("-")
            return datetime[3]
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * The returned string is formatted from dateStr, which is the current moment, so the result is
     * today in "yyyy-MM-dd".
     */
    fun currentDate(): String {
        try {
            val dateStr = Date()
            val cal2 = Calendar.getInstance()
            cal2.time = dateStr
            cal2.add(Calendar.MONTH, 1)
            cal2[Calendar.DAY_OF_MONTH] = 1
            cal2.add(Calendar.DATE, -1)
            val date11 = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            Log.e("currentDate", "" + date11.format(dateStr))
            return date11.format(dateStr)

        } catch (e: Exception) {
            return ""
        }
    }

    fun currentTimeToLong(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Eight entries with the same names in the same order as lightColor, so a position chosen in
     * one theme points to the same named entry in the other.
     */
    fun darkColor(): ArrayList<ColorPicker> {
        val list = ArrayList<ColorPicker>()
        list.add(ColorPicker("Red", "#4CDADA"))
        list.add(ColorPicker("Green", "#59DBC1"))
        list.add(ColorPicker("violet", "#B4D269"))
        list.add(ColorPicker("MayaBlue", "#FFB786"))
        list.add(ColorPicker("litePurple", "#9BCAFF"))
        list.add(ColorPicker("LightGreen", "#D3BBFF"))
        list.add(ColorPicker("Blue", "#FFB0C8"))
        list.add(ColorPicker("LightYellow", "#FFAFD4"))
        return list
    }

    fun debugToastS(context: Context, msg: String) {
        // Only writes msg to the log under the tag "WaqtAlSalaah". No toast is shown.
        Log.d("WaqtAlSalaah", msg)
    }

    /**
     * With the default of -1 this moves one day back. A positive noOfDay moves forward. Calendar
     * carries the change across month and year ends, so the 1st of a month goes back to the last
     * day of the previous month. If parsing fails, mDate is returned unchanged.
     */
    fun decrementDays(mDate: String, noOfDay: Int = -1): String {
        var currentDate = mDate
        try {
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            val c = Calendar.getInstance()
            val dateStr = format.parse(currentDate)
            c.time = dateStr
            c.add(Calendar.DAY_OF_MONTH, noOfDay)
            currentDate = format.format(c.time)
        } catch (ignore: Exception) {
        }
        return currentDate
    }

    /**
     * Unlike decrementDays, a bad input string throws ParseException here. Calendar clamps the day
     * to the target month's length, so a 31st moved into a 30-day month becomes the 30th.
     */
    fun decrementMonth(mDate: String): String {
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val c = Calendar.getInstance()
        val dateStr = format.parse(mDate)
        c.time = dateStr
        c.add(Calendar.MONTH, -1)
        return format.format(c.time)
    }

    fun dpToPx(dp: Int, activity: Activity): Int {
        val displayMetrics = activity.resources.displayMetrics
        // The result is truncated, not rounded. For example, 10 dp at density 2.75 gives 27 px.
        return (dp * displayMetrics.density).toInt()
    }

    /**
     * Each name becomes a subfolder of the one before it, and any missing level is created. With
     * no names, filesDir itself is returned.
     */
    fun getAppSpecificFolder(context: Context, vararg folders: String): File {
        var folder = context.filesDir
        for (s in folders) {
            folder = File(folder, s)
            if (!folder.exists()) {
                folder.mkdirs()
            }
        }
        return folder
    }

    /*Get current version code from manifest file*/
    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    fun Context.getAppVersionCode(): Long {
        // From Android P onward, longVersionCode is read. Older releases only have the int
        // versionCode, which is widened to Long.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(packageName, 0).longVersionCode
        } else {
            packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
        }
    }

    /**
     * Deletes the saved responses (prayer times by date, Sehri/Iftar months) and the in-memory ones,
     * which hold the old place's or method's times, once a new one is confirmed.
     */
    fun deleteSavedResponses(context: Context) {
        // The in-memory responses are cleared first. runBlocking then holds the calling thread
        // until the cache table delete has finished on the IO dispatcher, so nothing reads the old
        // cached data after this returns.
        MainActivity.responseNextDayPrayerTimes = null
        MainActivity.responsePrayerTimes = null
        SehriIftarTimesRepository.responseShuhoorIftar.data = null
        runBlocking(Dispatchers.IO) { AlarmDatabase.getDatabase(context).cacheDataDao().deleteAll() }
    }

    fun getAppVersionName(): String {
        return "1.1.7"
    }

    /**
     * Builds a LocalDate from the Gregorian part of the server Data, converts it to Hijri and
     * shifts it by the sum of the stored adjustment and the user's adjustment. For example,
     * adjustments of 1 and -1 cancel out. Day and year digits are localized for bn, ar, ur and hi,
     * and every branch takes the month name from getArabicMonthNameV2.
     */
    fun getArabicDate(data: Data, context: Context, lnCode: String): String {
        val preferences = Preferences(context)
        val hijriAdj = preferences.hijriDateAdjustment
        val hijriAdjuser = preferences.hijriAdjustByUser

        val gDay = data.date.gregorian.day
        val gMonthNum = data.date.gregorian.month.number
        val gYear = data.date.gregorian.year

        val mDate = LocalDate.of(gYear.toInt(), gMonthNum, gDay.toInt())
        val mHijriDate = CustomDate(mDate, CustomDate.HIJRI).adjustHijri(hijriAdj + hijriAdjuser)

        return if (lnCode.equals("bn", true)) {
            "${AppUtils.getNumericBangla(mHijriDate.asHijri.dayOfMonth)} ${AppUtils.getArabicMonthNameV2(context,   mHijriDate.asHijri.monthOfYear, mHijriDate.asHijri.monthName)} ${AppUtils.getNumericBangla(mHijriDate.asHijri.year)}"
        } else if (lnCode.equals("ar", true)) {
            "${AppUtils.getArabicFromEnglish(mHijriDate.asHijri.dayOfMonth)} ${AppUtils.getArabicMonthNameV2(context,   mHijriDate.asHijri.monthOfYear, mHijriDate.asHijri.monthName)} ${AppUtils.getArabicFromEnglish(mHijriDate.asHijri.year)}"
        } else if (lnCode.equals("ur", true)) {
            // The return inside the ur and hi branches leaves the function with the same string
            // that the if-expression would otherwise produce.
            return "${AppUtils.getNumericUrdu(mHijriDate.asHijri.dayOfMonth)} ${AppUtils.getArabicMonthNameV2(context,   mHijriDate.asHijri.monthOfYear, mHijriDate.asHijri.monthName)} ${AppUtils.getNumericUrdu(mHijriDate.asHijri.year)}"
        } else if (lnCode.equals("hi", true)) {
            return "${AppUtils.getNumericHindi(mHijriDate.asHijri.dayOfMonth)} ${AppUtils.getArabicMonthNameV2(context,   mHijriDate.asHijri.monthOfYear, mHijriDate.asHijri.monthName)} ${AppUtils.getNumericHindi(mHijriDate.asHijri.year)}"
        } else {
            "${mHijriDate.asHijri.dayOfMonth} ${AppUtils.getArabicMonthNameV2(context,   mHijriDate.asHijri.monthOfYear, mHijriDate.asHijri.monthName)} ${mHijriDate.asHijri.year}"
        }
    }

    @ColorInt
    fun Context.getColorFromAttr(
        @AttrRes attrColor: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true,
    ): Int {
        // With resolveRefs true, a theme reference is followed to its final value. The Boolean
        // that resolveAttribute returns is not read, so when the attribute is missing from the
        // theme, data keeps whatever the passed TypedValue already held.
        theme.resolveAttribute(attrColor, typedValue, resolveRefs)
        return typedValue.data
    }

    /*Get Current Month Day Number*/
    fun getCurrentDayOfMonth(): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val currentDateandTime = sdf.format(Date())
        // Splitting "yyyy-MM-dd" on "-" puts the day at index 2, and toInt drops the leading zero,
        // so "07" becomes 7.
        return currentDateandTime.toString().split("-")[2].toInt()
    }

    fun getCurrentHr(): String {
        // Two-digit 24-hour value from "00" to "23". getMeridian parses this value to choose AM or
        // PM.
        val date = SimpleDateFormat("HH", Locale.US).format(Date())
        return date
    }

    fun getCurrentTime(): String? {
        val date = SimpleDateFormat("HH:mm", Locale.US).format(Date())
        return date
    }

    fun getCurrentWidgetTime(): String {
        // 12-hour clock with no AM/PM marker, unlike the 24-hour getCurrentTime above.
        val date = SimpleDateFormat("hh:mm", Locale.US).format(Date())
        return date
    }

    /*Get current year, month, day and time as separate parts*/
    fun getCustomDate(): MyCustomDate {
        // The quoted 'Z' is written as a literal letter. The time is still local device time, and
        // the last part comes out as "HH:mm:ssZ".
        val sdf = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss'Z'", Locale.US)
        val currentDateandTime = sdf.format(Date())

        val datetime = currentDateandTime.toString().split("-")

        return MyCustomDate(
            day = datetime[2],
            month = datetime[1],
            year = datetime[0],
            time = datetime[3]
        )
    }

    fun getDate(dateString: String, format: String = "dd-MM-yyyy"): Date {
        // Throws ParseException when dateString does not fit format, which defaults to
        // "dd-MM-yyyy".
        val date = SimpleDateFormat(format, Locale.US).parse(dateString)
        return date
    }

    fun getDateTime(): String? {
        val date = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(java.util.Date())
        return date
    }

    fun getDateTimeFlat(patterString: String = "dd-MM-yyyy_HH:mm:ss"): String? {
        val date = SimpleDateFormat(patterString, Locale.UK).format(java.util.Date())
        return date
    }

    fun getDateToday(patternString: String = "dd-MM-yyyy"): String {
        val date = SimpleDateFormat(patternString, Locale.US).format(Date())
        return date
    }

    fun getDatesInRange(startDate: Date, endDate: Date): List<Date> {
        val dates: MutableList<Date> = ArrayList()
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(startDate)
        // Both ends are included, and each step adds one day to startDate's time of day. If
        // endDate has an earlier time of day than startDate, its calendar day is left out. If
        // startDate is after endDate, the list is empty.
        while (calendar.time.before(endDate) || calendar.time == endDate) {
            val result: Date = calendar.time
            dates.add(result)
            calendar.add(Calendar.DATE, 1)
        }
        return dates
    }

    fun getDayOfDate(date: Date): String {
        // Locale.ENGLISH gives English abbreviations such as "Mon" whatever the device language.
        val simpleDateFormat = SimpleDateFormat("EEE", Locale.ENGLISH)
        return simpleDateFormat.format(date.time)
    }

    @Throws(ParseException::class)
    fun getDayOfMonth(inputDate: String): String {
        // Reads the "dd MMM yyyy" form written by getFormattedDate and returns the full English
        // weekday name, such as "Monday".
        val date = SimpleDateFormat("dd MMM yyyy", Locale.US).parse(inputDate)
        return SimpleDateFormat("EEEE", Locale.US).format(date)
    }

    fun getDayOfWeek(dayFormat: String = "EEE"): String {
        val calendar = Calendar.getInstance()
        return SimpleDateFormat(dayFormat, Locale.ENGLISH).format(calendar.time.time)
    }

    fun getDeviceAndManufacturerName(): String {
        return Build.MANUFACTURER + "-" + Build.MODEL
    }

    @Suppress("HardwareIds")
    fun getDeviceID(context: Context): String {
        try {
            // Returns the Settings.Secure ANDROID_ID. If the lookup throws, the fixed fallback
            // text below is returned instead.
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {

        }
        return "No DeviceID found"
    }

    @Suppress("HardwareIds")
    fun getDeviceName(): String {
        return Build.MODEL
    }

    fun getFermareVersion(): String {
        return Build.BOOTLOADER
    }

    fun getFirstDayOfMonth(): String {
        try {
            val calendar2 = Calendar.getInstance()
            // Only the day field is set to 1. The current time of day is kept, but only the
            // "yyyy-MM-dd" part is formatted.
            calendar2[Calendar.DAY_OF_MONTH] = 1
            val dateStr = calendar2.time
            val date11 = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            Log.e("getFirstDayOf", "" + date11.format(dateStr))
            return date11.format(dateStr)
        } catch (e: Exception) {
            return ""
        }


    }

    /**
     * Turns "dd-MM-yyyy" into "dd MMM yyyy" with an English month abbreviation, such as "05 Jan"
     * followed by the year. Throws ParseException on a malformed input.
     */
    fun getFormattedDate(sSate: String): String {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val pdf = SimpleDateFormat("dd MMM yyyy", Locale.US)
        val date = sdf.parse(sSate)
        return pdf.format(date).toString()
    }

    fun getHourIn24Format(): String {
        // The value is not zero-padded, so 7 a.m. gives "7", whereas getCurrentHr gives "07".
        return Calendar.getInstance()[Calendar.HOUR_OF_DAY].toString()
    }

    fun getHoursDiff(dStart: Date, dEnd: Date): String {
        // Integer division truncates at each step. For example, 125 minutes gives "2 : 5" with no
        // padding. When dEnd is before dStart, both parts are negative: -90 minutes gives "-1 :
        // -30".
        val diffSeconds = (dEnd.time - dStart.time) / 1000
        val diffMinutes = diffSeconds / 60
        val diffHours = diffMinutes / 60
        val minutesLeft = diffMinutes - 60 * diffHours
        Log.d("clockTimeCalculation-ex", "$diffHours : $minutesLeft")

        return "$diffHours : $minutesLeft"
    }

    @Suppress("HardwareIds")
    fun getIMEIDeviceId(context: Context): String? {
        return "No IMEI found"
    }

    fun getIncrementsTime(min: Int = 3): String {
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.US)
        val calendar = Calendar.getInstance()
        calendar.setTime(Date()) // Assigning the date to calendar
        // Adds min minutes to now and wraps past midnight, so 23:58 plus the default 3 gives
        // "00:01".
        calendar.add(Calendar.MINUTE, min)
        return simpleDateFormat.format(calendar.time)
    }

    /*Get clock face background for the given language*/
    fun getInitClock(ln: String): Int {
        // Only "en" and "ar" have their own backgrounds. Every other code, including "ur" and
        // "hi", gets the "_bn" drawable.
        return if (ln == "en") {
            R.drawable.watch_face_bg1
        } else if (ln == "ar") {
            R.drawable.watch_face_bg1_ar
        } else {
            R.drawable.watch_face_bg1_bn
        }
    }

    fun getKernelVersion(): String {
        return Build.VERSION.SDK_INT.toString()
    }

    fun getLocalizedText(ln: String, prayerNo: Int,prayerStr:String): String {
        // For the four listed codes, prayerNo must be between 0 and 8, or get throws
        // IndexOutOfBoundsException. Every other language returns prayerStr as given, without
        // reading prayerNo.
        return when (ln) {
            "bn" -> arrlistTemp.get(prayerNo)
            "ar" -> arrlistTempAr.get(prayerNo)
            "ur" -> arrListTempUr.get(prayerNo)
            "hi" -> arrlistTempHi.get(prayerNo)
            else -> prayerStr
        }
    }


    @Suppress("HardwareIds")
    fun getMac(context: Context): String? {
        try {
            val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                // Only the interface named "wlan0", compared without regard to case, is read. All
                // other interfaces are skipped.
                if (!nif.name.equals(
                        "wlan0",
                        true
                    )
                ) continue
                // If that interface reports no hardware address, an empty string is returned
                // instead of the fallback text.
                val macBytes = nif.hardwareAddress ?: return ""
                val res1 = StringBuilder()
                for (b in macBytes) {
                    // %02X writes each byte as two uppercase hex digits. The Formatter treats a
                    // negative byte as unsigned, so it never adds a sign or extra digits. Each
                    // pair is followed by a colon, and the trailing colon is removed below.
                    res1.append(String.format("%02X:", b))
                }
                if (res1.isNotEmpty()) {
                    res1.deleteCharAt(res1.length - 1)
                }
                return res1.toString()
            }
        } catch (_: Exception) {
        }
        return "No MAC address found"
    }

    @Suppress("HardwareIds")
    fun getManufacturerName(): String {
        return Build.MANUFACTURER
    }

    fun getMeridian(context: Context): String? {
        var currentMeridian = ""
        // Hours "00" to "11" count as AM and "12" to "23" as PM.
        currentMeridian = if (getCurrentHr().toInt() < 12) {
            "AM"
        } else {
            "PM"
        }
        // Only "bn" and "ar" are translated. "en" and every other language keep the English
        // marker.
        return when (AppUtils.getApplicationCurrentLanguage(context)) {
            "en" -> currentMeridian
            "bn" -> AppUtils.getAmPmByBanglaLanguage(currentMeridian)
            "ar" -> AppUtils.getAmPmByArabicLanguage(currentMeridian)
            else -> currentMeridian
        }
    }

    fun getOsVersion(): String {
        return "" + Build.VERSION.SDK_INT
    }

    fun getParseDate(date: java.util.Date, patterString: String = "dd-MM-yyyy"): String {
        val simpleFormat: DateFormat = SimpleDateFormat(patterString, Locale.UK)
        return simpleFormat.format(date)
    }

    /**
     * Get screen height
     */
    fun getScreenHeight(): Int {
        // Resources.getSystem() reports the whole display in pixels and does not depend on any
        // activity. The overload that takes an activity returns height in dp as a Float.
        return Resources.getSystem().getDisplayMetrics().heightPixels
    }

    fun getScreenHwInDp(context: Context): ScreenSize {
        val displayMetrics = context.resources.displayMetrics
        // Pixel sizes are divided by density to get dp. The width is stored in ScreenSize's weight
        // field.
        val dpHeight = displayMetrics.heightPixels / displayMetrics.density
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        return ScreenSize(dpHeight, dpWidth, displayMetrics.density)

    }

    /**
     * Get screen height
     */
    fun getScreenHeight(activity: Activity): Float {
        val displayMetrics = activity.resources.displayMetrics
        val dpHeight = displayMetrics.heightPixels / displayMetrics.density
        return dpHeight
    }

    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getScreenWith(activity: Activity): Float {
        val displayMetrics = activity.resources.displayMetrics
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density

        return dpWidth
    }

    fun getSelectedCalculationMethod(context: Context): String {
//        "bn", "ar", "en"
        val jsonString = if (AppUtils.getApplicationCurrentLanguage(context).equals("bn",true)) {
            TextFileToJson.getJson(context, "calculation_methods_bn")
        } else if (AppUtils.getApplicationCurrentLanguage(context).equals("ar",true)) {
            TextFileToJson.getJson(context, "calculation_methods_ar")
        } else {
            TextFileToJson.getJson(context, "calculation_methods")
        }

        val calculationMethodTypeToken = object : TypeToken<ArrayList<CalculationMethodModel>>() {}.type
        val calList = Gson().fromJson<ArrayList<CalculationMethodModel>>(jsonString, calculationMethodTypeToken)
        val calId = PersistData.getStringData(context,"calculation_method_id")
        // singleOrNull gives null when no entry, or more than one entry, has the saved id. The
        // string template then turns that null into the text "null".
        val selectedCal = calList.singleOrNull { it?.id == calId }
        Log.d("calId", "$calId:calId - $selectedCal")
        return "${selectedCal?.method_name}"
    }

    fun getSelectedMadhap(context: Context): String {
        val cList= arrayListOf<MahdabModel>()
        // Ids "0" and "1" match the ids stored under "mahdab_or_school_id". Languages other than
        // bn and ar use the English names. As with the calculation method, an id that is not found
        // yields the text "null".
        if(AppUtils.getApplicationCurrentLanguage(context).equals("bn",true)) {
            cList.add(MahdabModel("0","শাফি/মালিকি/হাম্বলী"))
            cList.add(MahdabModel("1", "হানাফী"))
        } else   if(AppUtils.getApplicationCurrentLanguage(context).equals("ar",true)) {
            cList.add(MahdabModel("0", "الشافعي/المالكي/الحنابلة"))
            cList.add(MahdabModel("1", "حنفي"))
        }else{
            cList.add(MahdabModel("0", "Shafii/Maliki/Hanbali"))
            cList.add(MahdabModel("1", "Hanafi"))
        }

        val madhapId = PersistData.getStringData(context,"mahdab_or_school_id")
        val madhapFind = cList.singleOrNull { it?.id == madhapId }
        Log.d("calId", "$madhapId:madhapId - $madhapFind")
        return "${madhapFind?.mahdab_name}"
    }

    @Suppress("HardwareIds")
    fun getSsid(context: Context): String {
        var ssid = "No SSID found"
        try {
            val connManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = connManager.connectionInfo

            // The SSID is read only when the supplicant state is COMPLETED, meaning the Wi-Fi link
            // is fully associated. In any other state, or if an exception is thrown, "No SSID
            // found" is returned.
            if (wifiInfo.supplicantState === SupplicantState.COMPLETED) {
                ssid = wifiInfo.ssid
            }
        } catch (exp: Exception) {

        }

        return ssid
    }

    fun getTime(): String? {
        return SimpleDateFormat("hh:mm:ss", Locale.getDefault()).format(Date())
    }

    fun getViewWith(view: View): Int {
        // This is the width requested in the layout params, not the measured width, so it can be
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather than a pixel count.
        val layoutParams = view.layoutParams
        val width = layoutParams.width
        return width
    }

    /* Hide error In TextField */
    fun hideErrorInTextField(editText: TextInputLayout) {
        // The error text is cleared and error mode is then turned off, which also frees the space
        // the layout keeps for the error line.
        editText.error = null
        editText.isErrorEnabled = false
    }

    /**
     * Throws ParseException on a malformed input, as incrementDateV2 does. incrementDays returns
     * the input unchanged instead.
     */
    fun incrementDate(mDate: String): String {
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val c = Calendar.getInstance()
        val dateStr = format.parse(mDate)
        c.time = dateStr
        c.add(Calendar.DATE, 1)  // number of days to add
        return format.format(c.time)
    }

    @Throws(ParseException::class)
    fun incrementDateV2(mDate: String, noOfDay: Int = 1): String {
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val c = Calendar.getInstance()
        val dateStr = format.parse(mDate)
        c.time = dateStr
        c.add(Calendar.DATE, noOfDay)  // number of days to add
        return format.format(c.time)
    }

    /**
     * Same date step as incrementDateV2, but a parse failure returns mDate unchanged instead of
     * throwing.
     */
    fun incrementDays(mDate: String, noOfDay: Int = 1): String {
        var currentDate = mDate
        try {
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            val c = Calendar.getInstance()
            val dateStr = format.parse(mDate)
            c.time = dateStr
            c.add(Calendar.DATE, noOfDay)  // number of days to add
            currentDate = format.format(c.time)
        } catch (ignore: Exception) {
        }
        return currentDate
    }

    @Throws(ParseException::class)
    fun incrementMonth(mDate: String): String {
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val c = Calendar.getInstance()
        val dateStr = format.parse(mDate)
        c.time = dateStr
        c.add(Calendar.MONTH, 1)
        return format.format(c.time)
    }

    /*We are checking system or user selected theme*/
    fun isDarkTheme(activity: Activity?, themeSelected: Int): Boolean {

        // The theme numbers match changeLanguageAndAppTheme: 1 is dark, 2 is light, and anything
        // else follows the system. activity must be non-null for any value other than 1 or 2, or
        // the !! throws.
        return when (themeSelected) {
            1 -> true
            2 -> false
            else -> isSystemDarkTheme(activity!!)

        }
    }

    fun isGPSEnabled(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Reports whether the device location setting is on, through LocationManagerCompat, rather
        // than testing the GPS provider alone.
        return LocationManagerCompat.isLocationEnabled(lm)
    }

    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network or its capabilities are unknown.
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only Wi-Fi, cellular and Ethernet transports count. A network on any other transport,
        // such as Bluetooth, gives false. Reachability of the internet itself is not checked.
        when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                return true
            }
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                return true
            }
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                return true
            }
        }
        return false
    }

    /**
     * Check for valid mobile number
     */
    fun isMSISDNValid(msisdn: String): Boolean {
        val phonePattern: Pattern = Patterns.PHONE
        // matches requires the whole string to fit Patterns.PHONE, not just a substring.
        return msisdn.matches(phonePattern.toRegex())
    }

    fun isNetworkConnected(context: Context): Boolean {
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            (connectivityManager!!.activeNetworkInfo != null
                    && connectivityManager.activeNetworkInfo!!.isConnected)
        } catch (ex: Exception) {
            false
        }
    }

    fun isSystemDarkTheme(activity: Activity): Boolean {
        // The night bits of uiMode are masked out and compared, so the other bits in uiMode do not
        // affect the result.
        return (activity.resources
            .configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Same names in the same order as darkColor, with a different colour for each entry.
     */
    fun lightColor(): ArrayList<ColorPicker> {
        val list = ArrayList<ColorPicker>()
        list.add(ColorPicker("Red", "#006A6A"))
        list.add(ColorPicker("Green", "#006B5B"))
        list.add(ColorPicker("violet", "#4F6603"))
        list.add(ColorPicker("MayaBlue", "#954A03"))
        list.add(ColorPicker("litePurple", "#0062A0"))
        list.add(ColorPicker("LightGreen", "#6B4EA2"))
        list.add(ColorPicker("Blue", "#B80464"))
        list.add(ColorPicker("LightYellow", "#973F6F"))
        return list
    }

    fun parseDataModel(jsonString: String): Data {
        // Gson throws JsonSyntaxException when jsonString is malformed.
        return Gson().fromJson(jsonString, Data::class.java)
    }

    fun <T> parseObjectToString(jsonModel: T): String {
        return Gson().toJson(jsonModel)
    }

    fun parseShuhoorIftarModel(jsonString: String?): ResponseShuhoorIftar {
        return Gson().fromJson(jsonString, ResponseShuhoorIftar::class.java)
    }

    /**
     * The function is inline with reified T, so the anonymous TypeToken keeps the full generic
     * type, such as a list of Data, instead of an erased one.
     */
    inline fun <reified T> parseString(jsonString: String): T? {
        return Gson().fromJson(jsonString, object : TypeToken<T>() {}.type)
    }

    fun pxToDp(px: Int, activity: Activity): Int {
        val displayMetrics = activity.resources.displayMetrics
        // The result is truncated. For example, 27 px at density 2.75 gives 9 dp.
        return (px / displayMetrics.density).toInt()
    }

    fun readPrivateFile(fileName: String, mContext: Context): File {
        // Returns the path under the app's private files folder whether or not a file with that
        // name exists.
        return mContext.getFileStreamPath(fileName)
    }

    fun AppCompatActivity.removeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    fun AppCompatActivity.replaceFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    @Throws(IOException::class)
    fun saveFileToPrivately(fileName: String, dataBytes: ByteArray, mContext: Context) {
        // MODE_PRIVATE replaces any existing file of that name. use closes the stream even when
        // write throws, and the IOException still reaches the caller.
        mContext.openFileOutput(fileName, Context.MODE_PRIVATE).use { stream ->
            stream.write(dataBytes)
        }
    }

    fun showErrorInTextField(editText: TextInputLayout, errorMsg: String) {
        editText.error = errorMsg
    }

    fun showToast(context: Context, msg: String, length: Int = Toast.LENGTH_SHORT, customBackground: Int = R.drawable.bg_custom_toast, icon: Int = R.mipmap.ic_launcher) {

        try {
            // Inflates the custom toast layout and fills in the icon, text and background before
            // showing it at the bottom of the screen. Any exception on the way is swallowed, in
            // which case no toast appears.
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout: View = inflater.inflate(R.layout.lay_custom_toast, null)

            val imageView = layout.findViewById<ImageView>(R.id.image)
            val text = layout.findViewById<TextView>(R.id.text)
            val mainLay: LinearLayout = layout.findViewById<LinearLayout>(R.id.toast_layout_root)
            imageView.setImageResource(icon)
            text.text = msg
            mainLay.setBackgroundResource(customBackground)

            Toast(context).apply {
                setGravity(Gravity.BOTTOM, 0, 0)
                duration = length
                view = layout
            }.show()


        } catch (_: Exception) {

        }
    }

    fun showToastL(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    fun showToastS(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Parses an "HH:mm" string, so the date part is the epoch day, then adds hr and min. The
     * fourth space-separated field of Date.toString() is the "HH:mm:ss" time. For example, "17:40"
     * plus 5 h 42 min gives "23:22:00". On ParseException, the full toString of the current moment
     * is returned.
     */
    fun strToDateByAddingHr(dateString: String?, hr: Int, min: Int): String {

        var date = Date()
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        try {
            date = sdf.parse(dateString)

            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.HOUR, hr)
            calendar.add(Calendar.MINUTE, min)
            Log.d("strTime", "date: " + calendar.time)
            return calendar.time.toString().split(" ")[3]
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date.toString()
    }

    /**
     * Converts 24-hour to 12-hour with a lowercase marker, so "17:40" becomes "05:40 pm". If
     * parsing fails, the text "null" is returned.
     */
    fun stringToDate(dateString: String): String {
        val sdf = SimpleDateFormat("HH:mm", Locale.US)
        val outSdf = SimpleDateFormat("hh:mm a", Locale.US)
        return try {
            outSdf.format(sdf.parse(dateString)).lowercase()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            "null"
        }
    }

    /**
     * On ParseException the current moment is returned. A parsed value lies on the epoch day, so
     * only its time of day is meaningful.
     */
    fun stringToDateWidget(dateString: String?): Date {
        var date = Date()
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        try {
            date = sdf.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * Same as stringToDateWidget: on failure the current moment is returned, and a parsed value
     * carries only a time of day.
     */
    fun stringToTime(dateString: String?): Date {
        var date = Date()
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        try {
            date = sdf.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * Once a day, when the last sync date is not today: moves the stored alarms to today's prayer
     * times from the server, then records today. Blocking, so MainActivity runs it on IO.
     */
    fun checkLastApiUpdateTime(context: Context) {
        // Both dates are "dd-MM-yyyy" strings compared as text, so the sync runs at most once per
        // calendar day. The date is stored only after prayerTimesAlarmSync returns, so if the sync
        // throws, no date is recorded and the next call tries again.
        val today = getDateToday("dd-MM-yyyy")
        if (PersistData.getStringData(context, AppUtils.LAST_SYNC_DATE) == today) return
        prayerTimesAlarmSync(context)
        PersistData.setStringData(context, AppUtils.LAST_SYNC_DATE, today)
    }

    /**
     * weight holds the width in dp, as set by getScreenHwInDp. density is the display's scale
     * factor.
     */
    data class ScreenSize(var height: Float, var weight: Float, var density: Float)
}
