/*
 * Static helpers shared across the app: string keys and action names, device and network probes
 * (wlan0 hardware address, running-service lookup, SIM slots, a TCP reachability check on a
 * background task), input validators, colour and pixel arithmetic, keyboard control, and text
 * localisation. The localisation helpers are layered. Digit mappers and AM/PM, weekday and
 * month-name replacers each make plain String.replace passes, and dispatchers such as
 * getTimeWithAmPm, getDateAsLanguage and getMonthAsLanguage choose among them by a language code,
 * either passed in or read from the first locale of the resource configuration. Translations exist
 * only for "bn", "ar", "ur" and "hi", and some helpers cover only a subset of these. The daily SMS
 * and e-mail counters keep their state in PersistData as "date:count" strings. The message
 * encode/decode pair must receive the same user id and version code so that both derive the same
 * key.
 */
package com.melnovex.waqt_al_salaah.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;

import androidx.core.os.ConfigurationCompat;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.api_services.ServerInfo;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.LogFormatter;

/**
 * Has only static members and the nested InternetCheck type and holds no instance state, so every
 * helper is called on the class itself.
 */
public class AppUtils {

    /**
     * Log tag used by most Log calls in this class; the Hijri month helpers log under their own
     * tags instead.
     */
    public static final String TAG = "WaqtAlSalaah";

    /**
     * Key strings and action names gathered in one place; within this class only sms_counter_key
     * and email_change_counter_key_per_day are read, by the daily counters through PersistData.
     */
    public static final String CITY_NAME = "city_name";
    public static final String COUNTRY_NAME = "country_name";
    public static final String HIJRI_DATE_TODAY = "hijri_date_today";
    public static final String DATE_TODAY = "DATE_TODAY";
    public static final String SELECTED_THEME = "selected_theme";
    public static final String SELECTED_THEME_NAME = "selected_theme_name";
    public static final String SELECTED_ALARM_NAME = "selected_alarm_name";
    public static final String MESSAGE_STATUS = "message_status";
    public static final String MAHDAB_OR_SCHOOL_ID = "mahdab_or_school_id";
    /**
     * Not final, unlike most neighbouring keys: emailSendDateCount reads whatever value this holds
     * at call time, so reassigning it moves the counter to a different stored entry.
     */
    public static String email_change_counter_key_per_day = "email_change_counter_key_per_day";
    /**
     * Also not final; smsSendDateCount uses its current value as the PersistData key for the daily
     * SMS count.
     */
    public static String sms_counter_key = "sms_counter_key";

    public static final String ACTION_SET_ALARM_TO_SEND_FCM_INFO = "ACTION_SET_ALARM_TO_SEND_FCM_INFO";

    public static final String BASE_URL ="http://www.prayertimes.com";

    public static final String COUNTRY_CODE = "country_code";
    public static final String DEVICE_MAC = "DEVICE_MAC";
    public static final String DEVICE_IMEI_SIM1 = "DEVICE_IMEI_SIM1";
    public static final String DEVICE_IMEI_SIM2 = "DEVICE_IMEI_SIM2";
    public static final String SELECTED_COLOR_CODE = "selected_color_code";
    public static final String SELECTED_COLOR_CODE_DARK = "selected_color_code_dark";
    public static final String ACTION_SET_ALARM_FOR_PRAYER_TIME = "ACTION_SET_ALARM_FOR_PRAYER_TIME";
    public static final String CALCULATION_METHOD_ID = "calculation_method_id";


    // Sms Sending Time

    public static final String FIRST_SMS_SENDING_TRY_TIME = "FIRST_SMS_SENDING_TRY_TIME";
    public static final String VERSION_NAME = "version_name";
    public static final String IS_APP_INITIALIZED = "is_app_initialized";
    public static final String FROM_SETTINGS_ACTIVITY_FLAG = "from_settings_activity_flag";


    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";


    public static final String FCM_TOKEN_SENT_TO_SERVER = "FCM_TOKEN_SENT_TO_SERVER";
    public static final String FCM_REGISTRATION_TOKEN = "fcm_registration_token";

    public static final String DIVISIONNAME_CURRENT = "divisionname_current";
    public static final String THANANAME_CURRENT = "thananame_current";
    public static final String DISTRICTNAME_CURRENT = "districtname_current";
    public static final String POST_CODE_CURRENT = "post_code_current";

    public static final String DIVISIONNAME_PREVIOUS = "divisionname_previous";
    public static final String THANANAME_PREVIOUS = "thananame_previous";
    public static final String DISTRICTNAME_PREVIOUS = "districtname_previous";
    public static final String POST_CODE_PREVIOUS = "post_code_previous";
    public static String LAST_SYNC_DATE="Last_sync_date";
    public static String SELECTED_LANGUAGE="Select_app_language";
    /** The "selected_theme" value of the light theme (1 is dark, 0 follows the system). */
    public static final int LIGHT_MODE = 2;


    public static final String TMP_COUNTRY_CODE = "temp_country_code";
    public static final String TMP_DISTRICT_NAME = "temp_district_name";


    public static final String IS_ISHA_ALARM_SET = "is_isha_alarm_set";
    public static final String IS_SUNRISE_ALARM_SET = "is_sunrise_alarm_set";
    public static final String IS_DUHR_ALARM_SET = "is_duhr_alarm_set";
    public static final String IS_ASR_ALARM_SET = "is_asr_alarm_set";
    public static final String IS_MAGRIB_ALARM_SET = "is_magrib_alarm_set";
    public static final String IS_FAJR_ALARM_SET = "is_fajr_alarm_set";
    public static final String IS_UPDATING_ALARM_SET = "is_updating_alarm_set";


    public static final String IS_ENABLED_TASBIH = "is_tasbih";
    public static final String IS_ENABLED_SUHOOR_IFTAR = "suhoor_iftar";

    public static final String SELECTED_THEME_POS = "selectedThemePs";

    //Widget

    public static final String WIDGET_DATE = "widget_date";
    public static final String WIDGET_HIJRI_DATE = "widget_hijri_date";
    public static final String WIDGET_FAJR = "widget_fajr";
    public static final String WIDGET_DUHR = "widget_dhr";
    public static final String WIDGET_ASR = "widget_asr";
    public static final String WIDGET_MAGRIB = "widget_magrib";
    public static final String WIDGET_ISHA = "widget_isha";
    public static final String WIDGET_MIDNIGHT_TIME = "widget_hijri_mid_night";

    public static final String IS_SET_SUHOOR_ALARM = "is_suhoor_alarm_set";
    public static final String IS_SET_IFTAR_ALARM = "is_iftar_alarm_set";

    public static final String IS_VIBRATE_ENABLED = "is_vibrate_enabled";
    public static final String IS_AUTOMATIC_LOCATION = "Automatic_location";


    public static final String SELECTED_CLOCK_POSITION = "selected_clock_position";
    public static final String SELECTED_TASBIH_ID = "selected_tasbih_id";

    /**
     * Returns the hardware address of the interface named wlan0 (matched case-insensitively) as
     * lowercase hex bytes joined by colons. Bytes are printed without zero padding, so 0x02 and
     * 0x0A give "2:a", not "02:0a". A null hardware address yields an empty string. If there is no
     * wlan0 interface, or anything throws (a null interface enumeration makes Collections.list
     * throw), control falls through to the fixed string returned at the end.
     */
    public static String  getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Other interfaces are skipped, and the first wlan0 found decides the result;
                // later interfaces are never examined.
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // b & 0xFF widens the signed byte to 0–255, so a byte of -1 prints as "ff"
                    // instead of a sign-extended value.
                    res1.append(Integer.toHexString(b & 0xFF) + ":");
                }

                // Drops the colon appended after the last byte; the length check covers a
                // zero-length address array, which then returns an empty string.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        // Reached when no interface is named wlan0 or when the enumeration throws, so callers get
        // a fixed non-null string in both cases.
        return "02:00:00:00:00:00";
    }

    /**
     * Compares the fully qualified name of serviceClass with the class name of each entry from
     * getRunningServices(Integer.MAX_VALUE), which requests an unbounded list, and returns true on
     * the first match. The answer covers only the services ActivityManager chooses to report to
     * this caller.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * matches() requires the whole string to fit the pattern, not just a part of it. The accepted
     * shape is a local part of letters, digits, underscores, dashes or dots, one @, then either
     * one or more dot-terminated label groups or a bracketed three-octet prefix, then 2–9 letters
     * or 1–3 digits and an optional closing bracket. A null argument makes Pattern.matcher throw.
     */
    public static boolean checkValidEmail(String location) {

        // letters, numbers, underscores, dashes or dots, followed by one @,
        // followed by groups of letters, numbers or dashes ending in dots (or a bracketed IP), then the top level part.
        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,9}|[0-9]{1,3})(\\]?)$";

        // The pattern is compiled again on every call; nothing is cached between calls.
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(location);

        return m.matches();
    }

    /**
     * Asks ActivityManager to clear this app's user data. requireNonNull turns a missing service
     * into a NullPointerException, which the catch logs together with any other failure and
     * reports as false. True means only that the call returned without throwing.
     */
    public static boolean clearApplicationData(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            Objects.requireNonNull(activityManager).clearApplicationUserData();
            return true;
        }
        catch (Exception e) {
            Log.d(AppUtils.TAG, "Can't delete app data:" + e.getMessage());
            return false;
        }
    }

    /**
     * True when SIM slot 0 or slot 1 has an active subscription, and false when the subscription
     * service is unavailable. Only these two slot indexes are queried. The MissingPermission
     * suppression silences lint only; the slot lookups remain subject to the platform's
     * phone-state permission at run time.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static boolean isSimAvailable(Context context) {
        SubscriptionManager subscriptionManager = (SubscriptionManager) context
                .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        if (subscriptionManager != null) {
            final SubscriptionInfo simInfo_01 =
                    subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
            final SubscriptionInfo simInfo_02 =
                    subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1);

            return simInfo_01 != null || simInfo_02 != null;
        } else {
            return false;
        }
    }


    /**
     * Rejects null and any length not divisible by four before the regex runs, so the pattern only
     * sees plausible lengths. The pattern allows any number of full four-symbol groups followed by
     * a final group of four symbols, three symbols plus "=", or two plus "==". For example, "QUI="
     * passes, "QUI" fails the length check, and "QU=I" fails the regex. Whitespace and line breaks
     * are outside the allowed alphabet, so strings containing them are rejected.
     */
    public static boolean checkValidBase64String(String encodedString) {
        boolean isValidString;
        //Check for null and a length that is a multiple of four
        if (encodedString != null && encodedString.length() % 4 == 0) {
            //Match base64 pattern
            String regex = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
            isValidString = Pattern.compile(regex).matcher(encodedString).matches();
        } else {
            isValidString = false;
        }
        return isValidString;
    }

    /**
     * Reachability probe run as an AsyncTask. The constructor stores the callback and starts the
     * task at once, doInBackground attempts a TCP connect, and onPostExecute hands the Boolean
     * back. Because execute() is called inside the constructor, a caller just writes new
     * InternetCheck(result -> ...), and must do so where AsyncTask may be started. Each instance
     * runs once.
     */
    public static class InternetCheck extends AsyncTask<Void, Void, Boolean> {

        /**
         * Receives the result; it is assigned before execute() is called, so onPostExecute always
         * finds it set.
         */
        public final Consumer mConsumer;

        /**
         * Single-method callback: true when the connect succeeded within the timeout, false on any
         * IOException.
         */
        public interface Consumer {
            void accept(Boolean internet);
        }

        public InternetCheck(Consumer consumer) {
            mConsumer = consumer;
            // Construction and execution are one step; calling execute() again on the same object
            // throws, because an AsyncTask can run only once.
            execute();
        }

        /**
         * Runs off the main thread. It builds the socket address from the host and port of the URI
         * string returned by ServerInfo.INSTANCE.at, connects with a 5000 ms timeout, and closes
         * the socket at once. No data is exchanged, so success shows only that the endpoint
         * accepted a TCP connection.
         */
        @Override
        @SuppressLint("CheckResult")
        public Boolean doInBackground(Void... voids) {
            try {
                Socket sock = new Socket();
                URI dns = URI.create(ServerInfo.INSTANCE.at("tcp://8.8.8.8:53"));
                SocketAddress socketAddress = new InetSocketAddress(dns.getHost(), dns.getPort());

                // connect blocks for at most 5000 ms. A timeout raises SocketTimeoutException,
                // which is an IOException, so it reaches the catch below and the task reports
                // false.
                sock.connect(socketAddress, 5000);
                sock.close();

                return true;
            } catch (IOException e) {
                Log.d(AppUtils.TAG, "Internet check exception: "+e.getMessage());
                return false;
            }
        }

        /**
         * Runs on the main thread after doInBackground and forwards its result to the stored
         * consumer unchanged.
         */
        @Override
        public void onPostExecute(Boolean internet) {
            mConsumer.accept(internet);
        }
    }

    /**
     * Keeps the red, green and blue channels and scales only the existing alpha by ratio, rounded
     * to the nearest integer. An opaque colour (alpha 255) with ratio 0.5 gives Math.round(127.5)
     * = 128, while a colour already at alpha 100 with ratio 0.5 gives 50. The result is therefore
     * relative to the current alpha, not an absolute value.
     */
    public static int getColorWithAlpha(int color, float ratio) {
        int newColor = 0;
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        newColor = Color.argb(alpha, r, g, b);
        return newColor;
    }

    /**
     * Lightens a color.
     *
     * @RGB_Formula: xRGB = ((1 - a) * RGB) + a
     *
     * @param percent the amount a is 1 - percent below 1.0, otherwise percent itself
     */
    public static int lighten(int color, double percent) {
        // Each channel moves toward 255 by the fraction amount, since ((1 - amount) * c / 255 +
        // amount) * 255 equals (1 - amount) * c + 255 * amount. Below 1.0 the argument is flipped,
        // so percent 0.3 gives amount 0.7, and red 100 becomes (0.3 * 100 / 255 + 0.7) * 255 =
        // 208.5. A percent of exactly 1.0 gives amount 1.0, which turns every channel to 255.
        double amount;
        if (percent >= 1.0) {
            amount = percent;
        } else {
            amount = 1.0 - percent;
        }
        double red = ((1.0 - amount) * Color.red(color) / 255 + amount) * 255;
        double green = ((1.0 - amount) * Color.green(color) / 255 + amount) * 255;
        double blue = ((1.0 - amount) * Color.blue(color) / 255 + amount) * 255;
        int alpha = Color.alpha(color);

        // The int casts truncate rather than round, so the 208.5 of the example becomes 208; alpha
        // is carried over from the input unchanged.
        return Color.argb(alpha, (int) red, (int) green, (int) blue);
    }

    /**
     * Reads R.attr.colorPrimary through obtainStyledAttributes, passing the data field of a fresh
     * TypedValue (0) as the style resource. The default of 0 means an unresolved attribute returns
     * fully transparent black. The TypedArray is recycled before returning because it is a pooled
     * object, and the colour read from it is the value returned.
     */
    public static int getPrimaryColor(Context context) {
        TypedValue typedValue = new TypedValue();
        TypedArray typedArray = context.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
        int color = typedArray.getColor(0, 0);
        typedArray.recycle();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return color;
    }

    /**
     * Reads and returns the theme's colorPrimary exactly as getPrimaryColor does; nothing is
     * written to the theme or to storage.
     */
    public static int setPrimaryColor(Context context, String key) {
        TypedValue typedValue = new TypedValue();
        TypedArray typedArray = context.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
        int color = typedArray.getColor(0, 0);
        typedArray.recycle();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return color;
    }

    /**
     * Divides px by densityDpi / 160, with 160 dpi as the baseline where 1 px equals 1 dp. On a
     * 320 dpi screen the divisor is 2.0, so 90 px becomes 45 dp. The float literal 160f prevents
     * integer division, so a 240 dpi screen gives a divisor of 1.5, not 1.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    /**
     * Does nothing when no view has focus. Otherwise it closes the keyboard through the focused
     * view's window token, which is what hideSoftInputFromWindow requires.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Returns the language code of the first locale in the resource configuration. The dispatchers
     * below compare this code, case-insensitively in most places, with "bn", "ar", "ur", "hi" and
     * "en".
     */
    public static String getApplicationCurrentLanguage(Context context){
        String language = "";

        language = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0).getLanguage();

        return language;
    }

    /**
     * Replaces the upper-case day-half markers first, then the lower-case ones; mixed forms such
     * as "Am" are left alone. Each replace changes every occurrence in the string, not just the
     * first.
     */
    public static String getAmPmByHindiLanguage(String datetime){

        datetime = datetime.replace("AM", "सुबह");
        datetime = datetime.replace("PM","दोपहर");
        datetime = datetime.replace("am","सुबह");
        datetime = datetime.replace("pm","दोपहर");

        return datetime;
    }

    /**
     * Same two-pass replacement with Urdu words; getTimeWithAmPm and getTimeWithAmPmWithLn call it
     * for "ur" after converting digits.
     */
    public static String getAmPmByUrduLanguage(String datetime){

        datetime = datetime.replace("AM", "صبح");
        datetime = datetime.replace("PM","دوپہر");
        datetime = datetime.replace("am","صبح");
        datetime = datetime.replace("pm","دوپہر");

        return datetime;
    }

    /**
     * Arabic counterpart, used for "ar" by the time dispatchers once getArabicFromEnglish has
     * converted the digits.
     */
    public static String getAmPmByArabicLanguage(String datetime) {

        datetime = datetime.replace("AM","صباحا");
        datetime = datetime.replace("PM","مساء");
        datetime = datetime.replace("am","صباحا");
        datetime = datetime.replace("pm","مساء");

        return datetime;
    }

    /**
     * Bangla counterpart. The dispatchers run it after getNumericBangla, which changes only digits
     * and "+", so the AM/PM letters are still intact when this runs.
     */
    public static String getAmPmByBanglaLanguage(String datetime) {

        datetime = datetime.replace("AM","পূর্বাহ্ন");
        datetime = datetime.replace("PM","অপরাহ্ণ");
        datetime = datetime.replace("am","পূর্বাহ্ন");
        datetime = datetime.replace("pm","অপরাহ্ণ");

        return datetime;
    }

    /**
     * First turns every "+" into "/", then maps each ASCII digit to its Arabic-Indic form, so
     * "12+05" becomes "١٢/٠٥". Each pass swaps single characters and none of the new characters is
     * an ASCII digit, so the order of the ten passes does not change the result.
     */
    public static String getNumericUrdu(String datetime) {
        datetime = datetime.replace("+","/");
        //arabic
        datetime = datetime.replace("0","٠");
        datetime = datetime.replace("1","١");
        datetime = datetime.replace("2","٢");
        datetime = datetime.replace("3","٣");
        datetime = datetime.replace("4","٤");
        datetime = datetime.replace("5","٥");
        datetime = datetime.replace("6","٦");
        datetime = datetime.replace("7","٧");
        datetime = datetime.replace("8","٨");
        datetime = datetime.replace("9","٩");
        return datetime;
    }


    /**
     * Produces exactly the same output as getNumericUrdu ("+" to "/", Arabic-Indic digits); the
     * dispatchers use it as the digit step for "ar".
     */
    public static String getArabicFromEnglish(String datetime) {
        datetime = datetime.replace("+","/");
        //arabic
        datetime = datetime.replace("0","٠");
        datetime = datetime.replace("1","١");
        datetime = datetime.replace("2","٢");
        datetime = datetime.replace("3","٣");
        datetime = datetime.replace("4","٤");
        datetime = datetime.replace("5","٥");
        datetime = datetime.replace("6","٦");
        datetime = datetime.replace("7","٧");
        datetime = datetime.replace("8","٨");
        datetime = datetime.replace("9","٩");
        return datetime;
    }

    /**
     * Like getArabicFromEnglish but leaves "+" in place; its first replace swaps "/" for "/" and
     * changes nothing. So "1+2" becomes "١+٢" here, but "١/٢" in the non-V2 form.
     */
    public static String getArabicFromEnglishV2(String datetime) {
        datetime = datetime.replace("/","/");
        //arabic
        datetime = datetime.replace("0","٠");
        datetime = datetime.replace("1","١");
        datetime = datetime.replace("2","٢");
        datetime = datetime.replace("3","٣");
        datetime = datetime.replace("4","٤");
        datetime = datetime.replace("5","٥");
        datetime = datetime.replace("6","٦");
        datetime = datetime.replace("7","٧");
        datetime = datetime.replace("8","٨");
        datetime = datetime.replace("9","٩");
        return datetime;
    }

    /**
     * Turns "+" into "/", then converts digits to Devanagari, so "9+30" becomes "९/३०".
     */
    public static String getNumericHindi(String datetime) {
        datetime = datetime.replace("+","/");
        datetime = datetime.replace("0","०");
        datetime = datetime.replace("1","१");
        datetime = datetime.replace("2","२");
        datetime = datetime.replace("3","३");
        datetime = datetime.replace("4","४");
        datetime = datetime.replace("5","५");
        datetime = datetime.replace("6","६");
        datetime = datetime.replace("7","७");
        datetime = datetime.replace("8","८");
        datetime = datetime.replace("9","९");
        return datetime;
    }

    /**
     * Devanagari digits without touching "+"; the String overload of getDigitAsLanguageV2 selects
     * it for "hi".
     */
    public static String getHindiFromEnglishV2(String datetime) {
        datetime = datetime.replace("/","/");
        datetime = datetime.replace("0","०");
        datetime = datetime.replace("1","१");
        datetime = datetime.replace("2","२");
        datetime = datetime.replace("3","३");
        datetime = datetime.replace("4","४");
        datetime = datetime.replace("5","५");
        datetime = datetime.replace("6","६");
        datetime = datetime.replace("7","७");
        datetime = datetime.replace("8","८");
        datetime = datetime.replace("9","९");
        return datetime;
    }

    /**
     * Turns "+" into "/", then converts digits to Bangla, so "7+24" becomes "৭/২৪".
     */
    public static String getNumericBangla(String datetime) {
        datetime = datetime.replace("+","/");
        datetime = datetime.replace("0","০");
        datetime = datetime.replace("1","১");
        datetime = datetime.replace("2","২");
        datetime = datetime.replace("3","৩");
        datetime = datetime.replace("4","৪");
        datetime = datetime.replace("5","৫");
        datetime = datetime.replace("6","৬");
        datetime = datetime.replace("7","৭");
        datetime = datetime.replace("8","৮");
        datetime = datetime.replace("9","৯");
        return datetime;
    }

    /**
     * Bangla digits only, with "+" kept; the String overload of getDigitAsLanguageV2 selects it
     * for "bn".
     */
    public static String getNumericBanglaV2(String datetime) {
        datetime = datetime.replace("/","/");
        datetime = datetime.replace("0","০");
        datetime = datetime.replace("1","১");
        datetime = datetime.replace("2","২");
        datetime = datetime.replace("3","৩");
        datetime = datetime.replace("4","৪");
        datetime = datetime.replace("5","৫");
        datetime = datetime.replace("6","৬");
        datetime = datetime.replace("7","৭");
        datetime = datetime.replace("8","৮");
        datetime = datetime.replace("9","৯");
        return datetime;
    }


    /**
     * Localises a time string for the current app language: digits first, then the AM/PM words.
     * With "bn", "05:30 PM" becomes "০৫:৩০ অপরাহ্ণ". Any language outside bn, ar, ur and hi
     * returns the input untouched.
     */
    public static String getTimeWithAmPm(Context context, String datetime) {
        String language = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0).getLanguage();
        if(language.equalsIgnoreCase("bn")){
            datetime = getNumericBangla(datetime);
            datetime = AppUtils.getAmPmByBanglaLanguage(datetime);
        }else if(language.equalsIgnoreCase("ar")){
            datetime = getArabicFromEnglish(datetime);
            datetime = AppUtils.getAmPmByArabicLanguage(datetime);
        }else if(language.equalsIgnoreCase("ur")){
            datetime = getNumericUrdu(datetime);
            datetime = AppUtils.getAmPmByUrduLanguage(datetime);
        }else if(language.equalsIgnoreCase("hi")){
            datetime = getNumericHindi(datetime);
            datetime = AppUtils.getAmPmByHindiLanguage(datetime);
        }
        return datetime;
    }

    /**
     * Same branch table as getTimeWithAmPm, but the language comes from the argument, so no
     * Context is needed; a null language throws at the first equalsIgnoreCase.
     */
    public static String getTimeWithAmPmWithLn(String language, String datetime) {
        if(language.equalsIgnoreCase("bn")){
            datetime = getNumericBangla(datetime);
            datetime = AppUtils.getAmPmByBanglaLanguage(datetime);
        }else if(language.equalsIgnoreCase("ar")){
            datetime = getArabicFromEnglish(datetime);
            datetime = AppUtils.getAmPmByArabicLanguage(datetime);
        }else if(language.equalsIgnoreCase("ur")){
            datetime = getNumericUrdu(datetime);
            datetime = AppUtils.getAmPmByUrduLanguage(datetime);
        }else if(language.equalsIgnoreCase("hi")){
            datetime = getNumericHindi(datetime);
            datetime = AppUtils.getAmPmByHindiLanguage(datetime);
        }
        return datetime;
    }


    /**
     * After turning "+" into "/", replaces the three-letter English month abbreviations with
     * Bangla names. Matching is case-sensitive and by substring, so input should carry the
     * abbreviations; in a full English name only the first three letters would change.
     */
    public static String getBanglaMonthsFromEnglish(String month_name) {
        month_name = month_name.replace("+","/");
        month_name = month_name.replace("Jan","জানু");
        month_name = month_name.replace("Feb","ফেব্রু");
        month_name = month_name.replace("Mar","মার্চ");
        month_name = month_name.replace("Apr","এপ্রিল");
        month_name = month_name.replace("May","মে");
        month_name = month_name.replace("Jun","জুন");
        month_name = month_name.replace("Jul","জুলাই");
        month_name = month_name.replace("Aug","আগস্ট");
        month_name = month_name.replace("Sep","সেপ্ট");
        month_name = month_name.replace("Oct","অক্টো");
        month_name = month_name.replace("Nov","নভে");
        month_name = month_name.replace("Dec","ডিসে");
        return month_name;
    }

    /**
     * Arabic counterpart, called by getDateAsLanguage after getArabicFromEnglish. Month
     * abbreviations contain no digits, so the digit step and this step do not affect each other.
     */
    public static String getArabicMonthsFromEnglish(String month_name) {
        month_name = month_name.replace("+","/");
        month_name = month_name.replace("Jan","يناير");
        month_name = month_name.replace("Feb","شباط");
        month_name = month_name.replace("Mar","مارس");
        month_name = month_name.replace("Apr","أبريل");
        month_name = month_name.replace("May","مايو");
        month_name = month_name.replace("Jun","يونيه");
        month_name = month_name.replace("Jul","يوليو");
        month_name = month_name.replace("Aug","أغسطس");
        month_name = month_name.replace("Sep","سبتمبر");
        month_name = month_name.replace("Oct","اكتوبر");
        month_name = month_name.replace("Nov","نوفمبر");
        month_name = month_name.replace("Dec","ديسمبر");
        return month_name;
    }

    /**
     * Devanagari month names for the same abbreviations; getDateAsLanguage pairs it with
     * getNumericHindi for "hi".
     */
    public static String getHindMonthsFromEnglish(String month_name) {
        month_name = month_name.replace("+","/");
        month_name = month_name.replace("Jan","जनवरी");
        month_name = month_name.replace("Feb","फ़रवरी");
        month_name = month_name.replace("Mar","मार्च");
        month_name = month_name.replace("Apr","अप्रैल");
        month_name = month_name.replace("May","मई");
        month_name = month_name.replace("Jun","जून");
        month_name = month_name.replace("Jul","जुलाई");
        month_name = month_name.replace("Aug","अगस्त");
        month_name = month_name.replace("Sep","सितम्बर");
        month_name = month_name.replace("Oct","अक्टूबर");
        month_name = month_name.replace("Nov","नवंबर");
        month_name = month_name.replace("Dec","दिसम्बर");
        return month_name;
    }

    /**
     * Urdu counterpart, paired with getNumericUrdu by getDateAsLanguage for "ur".
     */
    public static String getUrduMonthsFromEnglish(String month_name) {
        month_name = month_name.replace("+","/");
        month_name = month_name.replace("Jan","جنوری");
        month_name = month_name.replace("Feb","فروری");
        month_name = month_name.replace("Mar","مارچ");
        month_name = month_name.replace("Apr","اپریل");
        month_name = month_name.replace("May","مئی");
        month_name = month_name.replace("Jun","جون");
        month_name = month_name.replace("Jul","جولائی");
        month_name = month_name.replace("Aug","اگست");
        month_name = month_name.replace("Sep","ستمبر");
        month_name = month_name.replace("Oct","اکتوبر");
        month_name = month_name.replace("Nov","نومبر");
        month_name = month_name.replace("Dec","دسمبر");
        return month_name;
    }

    /**
     * Turns a month number string into an Urdu month name. Empty input is returned as it is.
     * Otherwise Integer.parseInt runs, so "07" and "7" select the same entry and a non-numeric
     * string throws NumberFormatException. Numbers outside 1–12 give an empty string.
     */
    public static String getUrMonthFromEn(String m) {
        if(m.isEmpty()){
            return m;
        }
        String month = "";

        // Integer.parseInt reads any Unicode decimal digits through Character.digit, which is why
        // getMonthAsLanguage can pass a number already in Arabic-Indic digits. Turning the int
        // back into text drops leading zeros, and each case label such as 1 + "" is a compile-time
        // constant equal to "1".
        int i = Integer.parseInt(m);
        switch (i + "") {
            case 1 + "":
                month = "جنوری";
                break;
            case 2 + "":
                month = "فروری";
                break;
            case 3 + "":
                month = "مارچ";
                break;
            case 4 + "":
                month = "اپریل";
                break;
            case 5 + "":
                month = "مئی";
                break;
            case 6 + "":
                month = "جون";
                break;
            case 7 + "":
                month = "جولائی";
                break;
            case 8 + "":
                month = "اگست";
                break;
            case 9 + "":
                month = "ستمبر";
                break;
            case 10 + "":
                month = "اکتوبر";
                break;
            case 11 + "":
                month = "نومبر";
                break;
            case 12 + "":
                month = "دسمبر";
                break;
        }
        return month;
    }

    /**
     * Arabic counterpart with the same rules: empty input returns empty, parse failures throw, and
     * numbers outside 1–12 give an empty string.
     */
    public static String getArMonthFromEn(String m) {
        if(m.isEmpty()){
            return m;
        }
        String month = "";

        int i = Integer.parseInt(m);
        switch (i + "") {
            case 1 + "":
                month = "يناير";
                break;
            case 2 + "":
                month = "شهر فبراير";
                break;
            case 3 + "":
                month = "مارس";
                break;
            case 4 + "":
                month = "أبريل";
                break;
            case 5 + "":
                month = "مايو";
                break;
            case 6 + "":
                month = "يونيو";
                break;
            case 7 + "":
                month = "يوليو";
                break;
            case 8 + "":
                month = "أغسطس";
                break;
            case 9 + "":
                month = "سبتمبر";
                break;
            case 10 + "":
                month = "اكتوبر";
                break;
            case 11 + "":
                month = "شهر نوفمبر";
                break;
            case 12 + "":
                month = "ديسمبر";
                break;
        }
        return month;
    }

    /**
     * Bangla version. getMonthAsLanguage calls it with Bangla digits, for example "০৩", which
     * parses to 3 and selects the third entry.
     */
    public static String getBnMonthFromEn(String m) {
        if(m.isEmpty()){
            return m;
        }
        String month = "";

        int i = Integer.parseInt(m);
        switch (i + "") {
            case 1 + "":
                month = "জানুয়ারি";
                break;
            case 2 + "":
                month = "ফেব্রুয়ারি";
                break;
            case 3 + "":
                month = "মার্চ";
                break;
            case 4 + "":
                month = "এপ্রিল";
                break;
            case 5 + "":
                month = "মে";
                break;
            case 6 + "":
                month = "জুন";
                break;
            case 7 + "":
                month = "জুলাই";
                break;
            case 8 + "":
                month = "আগস্ট";
                break;
            case 9 + "":
                month = "সেপ্টেম্বর";
                break;
            case 10 + "":
                month = "অক্টোবর";
                break;
            case 11 + "":
                month = "নভেম্বর";
                break;
            case 12 + "":
                month = "ডিসেম্বর";
                break;
        }
        return month;
    }

    /**
     * Hindi version with the same empty-input, parsing and range rules as the Urdu one.
     */
    public static String getHiMonthFromEn(String m) {
        if(m.isEmpty()){
            return m;
        }
        String month = "";

        int i = Integer.parseInt(m);
        switch (i + "") {
            case 1 + "":
                month = "जनवरी";
                break;
            case 2 + "":
                month = "फ़रवरी";
                break;
            case 3 + "":
                month = "मार्च";
                break;
            case 4 + "":
                month = "अप्रैल";
                break;
            case 5 + "":
                month = "मई";
                break;
            case 6 + "":
                month = "जून";
                break;
            case 7 + "":
                month = "जुलाई";
                break;
            case 8 + "":
                month = "अगस्त";
                break;
            case 9 + "":
                month = "सितम्बर";
                break;
            case 10 + "":
                month = "अक्टूबर";
                break;
            case 11 + "":
                month = "नवंबर";
                break;
            case 12 + "":
                month = "दिसंबर";
                break;
        }
        return month;
    }


    /**
     * Returns the whole number of hours from now until startTime, with both times in "yyyy-MM-dd
     * HH:mm:ss" and the default time zone. The current time is formatted and parsed again, so both
     * sides carry second precision. A startTime 2 h 40 min ahead gives 2.0, 40 min in the past
     * gives 0.0, and 3 h in the past gives -3.0. On a ParseException the stack trace is printed
     * and 0 is returned.
     */
    public static float getDifferenceDays(String startTime) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        String currentTime = dateFormat.format(cal.getTime());
        Log.d(TAG, "refreshToken test, CurrentTime: " + currentTime);
        Date d1 = null;
        Date d2 = null;
        float hourCount = 0;
        try {
            d1 = dateFormat.parse(startTime);
            d2 = dateFormat.parse(currentTime);
            //in milliseconds
            long diff = d1.getTime() - d2.getTime();
            // TimeUnit.convert truncates toward zero, so partial hours are dropped in both
            // directions: +59 min and -59 min both give 0.
            hourCount = (float) TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS);
            Log.d(TAG, "HOUR Difference from CurrentTime : " + hourCount);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hourCount;
    }



    /**
     * Derives a key from user_id followed by app_ver_code through generateSecretKey. It then
     * Base64-encodes the UTF-8 bytes of messageText with Base64.DEFAULT, which wraps lines and
     * ends with a newline, and returns LogFormatter.combine of the key and the encoded text.
     * getDecryptedMessage removes a leading copy of the same derived key, so both calls need the
     * same user_id and app_ver_code in the same order.
     */
    public static String createEncryptedMessage(String messageText, String user_id, String app_ver_code) {
        String encryptedText;
        String secretKey = user_id + app_ver_code;
        secretKey = generateSecretKey(secretKey);
        String encodedString = Base64.encodeToString(messageText.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        encryptedText = LogFormatter.combine(secretKey,encodedString);
        Log.d(AppUtils.TAG, "Encrypted messageText: " + encryptedText);
        return encryptedText;
    }

    /**
     * Derives the key the same way as createEncryptedMessage, strips it when the message starts
     * with it, and decodes the rest from Base64 as UTF-8. A message without that prefix is decoded
     * whole. Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException,
     * which is not caught here.
     */
    public static String getDecryptedMessage(String messageText, String user_id, String app_ver_code) {
        String decryptedText;
        String secretKey = user_id + app_ver_code;
        secretKey = generateSecretKey(secretKey);
        // The startsWith test guards the substring, so a missing or different key leaves the text
        // as it is instead of cutting characters off its front.
        if (messageText.startsWith(secretKey)) {
            messageText = messageText.substring(secretKey.length());
        }
        byte[] decodedBytes = Base64.decode(messageText, Base64.DEFAULT);
        decryptedText = new String(decodedBytes, StandardCharsets.UTF_8);
        Log.d(AppUtils.TAG, "Decrypted messageText: " + decryptedText);
        return decryptedText;
    }

    /**
     * Rewrites the input character by character: "+" becomes "/" and each digit 0–9 becomes the
     * letter a–j at the same position. So "u12v30" becomes "ubcvda". Letters produced by one pass
     * are never matched by a later digit pass, so the order of the passes does not matter.
     */
    public static String generateSecretKey(String secretKey) {
        secretKey = secretKey.replace("+", "/");
        secretKey = secretKey.replace("0", "a");
        secretKey = secretKey.replace("1", "b");
        secretKey = secretKey.replace("2", "c");
        secretKey = secretKey.replace("3", "d");
        secretKey = secretKey.replace("4", "e");
        secretKey = secretKey.replace("5", "f");
        secretKey = secretKey.replace("6", "g");
        secretKey = secretKey.replace("7", "h");
        secretKey = secretKey.replace("8", "i");
        secretKey = secretKey.replace("9", "j");
        return secretKey;
    }

    /**
     * Converts digits in a countdown string for "bn" and "ar" only, using the variants that also
     * turn "+" into "/"; other languages, including "ur" and "hi", get the string back unchanged.
     * Both comparisons use case-sensitive equals, and the language is read a second time when it
     * is not "bn".
     */
    public static String getNextPrayerCounter(Context context, String counter) {
        if (AppUtils.getApplicationCurrentLanguage(context).equals("bn")) {
            counter = getNumericBangla(counter);
        } else if (AppUtils.getApplicationCurrentLanguage(context).equals("ar")) {
            counter = getArabicFromEnglish(counter);
        }
        return counter;
    }

    /**
     * Daily limit backed by PersistData, which stores "yyyy-MM-dd:count" for the last day a send
     * was allowed. If that day is today and the count is already above 2, it returns false without
     * writing; otherwise it stores count + 1 and returns true. A stored value whose first part is
     * not today's date resets to "today:1". The first three calls in a day store 1, 2 and 3 and
     * pass, and the fourth returns false.
     */
    public static boolean smsSendDateCount(Context context) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf.format(cal.getTime());
        String smsCounter = PersistData.getStringData(context, sms_counter_key);
        // Dates contain "-" but never ":", so the date lands in slot 0. Values written by this
        // method always carry both parts, so smsCtr[1] exists whenever slot 0 matches today.
        String[] smsCtr = smsCounter.split(":");
        if (smsCtr[0].equals(currentDate)) {
            int countValue = Integer.parseInt(smsCtr[1]);
            if (countValue > 2)
                return false;
            else {
                PersistData.setStringData(context, sms_counter_key, currentDate + ":" + (countValue + 1));
                return true;
            }
        } else {
            PersistData.setStringData(context, sms_counter_key, currentDate + ":" + 1);
            return true;
        }
    }

    /**
     * Same three-per-day limit as smsSendDateCount, kept under email_change_counter_key_per_day,
     * so SMS and e-mail allowances are counted separately.
     */
    public static boolean emailSendDateCount(Context context) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf.format(cal.getTime());
        String emailCounter = PersistData.getStringData(context, email_change_counter_key_per_day);
        String[] smsCtr = emailCounter.split(":");
        if (smsCtr[0].equals(currentDate)) {
            int countValue = Integer.parseInt(smsCtr[1]);
            if (countValue > 2)
                return false;
            else {
                PersistData.setStringData(context, email_change_counter_key_per_day, currentDate + ":" + (countValue + 1));
                return true;
            }
        } else {
            PersistData.setStringData(context, email_change_counter_key_per_day, currentDate + ":" + 1);
            return true;
        }
    }

    /**
     * Removes the fixed English prefix, then every colon and space. "This is your verification
     * code : 4821" loses the prefix to leave " 4821", has no colons left, and ends as "4821". Text
     * worded any other way keeps its words, only without spaces and colons.
     */
    public static String getVerificationCode(String messageStatus) {
        messageStatus = messageStatus.replace("This is your verification code :", "");
        messageStatus = messageStatus.replace(": ", "");
        messageStatus = messageStatus.replace(":", "");
        messageStatus = messageStatus.replace(" ", "");
        return messageStatus;
    }

    /**
     * Deletes a single file, or a directory tree depth-first. A null argument returns true and
     * deletes nothing, and a directory that cannot be listed returns false at once. Every child is
     * attempted even after an earlier failure. The directory itself is deleted only if all
     * children succeeded, because && stops before dir.delete(), so true means everything was
     * removed.
     */
    public static boolean deleteFile(File dir) {
        boolean isFileDeleted = true;
        if (dir != null) {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                if (children == null)
                    return false;
                for (int i = 0; i < children.length; i++) {
                    // Equivalent to isFileDeleted = childDeleted && isFileDeleted. The recursive
                    // call sits on the left, so it runs for every child regardless of earlier
                    // failures.
                    if (deleteFile(new File(dir, children[i])) && isFileDeleted)
                        isFileDeleted = true;
                    else
                        isFileDeleted = false;
                }
                isFileDeleted = isFileDeleted && dir.delete();
            } else {
                isFileDeleted = dir.delete();
            }
        }
        return isFileDeleted;
    }

    /**
     * Undoes encode by shifting forward by 26 - shift, which brings each letter back to where it
     * started. decode("Dec", 3) calls encode with 23 and returns "Abz".
     */
    public static String decode(String input, int shift) {

        return encode(input, 26 - shift);

    }

    /**
     * Rotates each letter within its own case and passes every other character through unchanged.
     * shift % 26 + 26 makes the effective shift positive even for negative input (-3 becomes 23),
     * and the later % 26 wraps the sum. encode("Abz", 3) gives 'A' + (0 + 29) % 26 = 'D', 'b'
     * becomes 'e', and 'z' wraps to 'c', so the result is "Dec".
     */
    public static String encode(String rawInput, int shift) {

        shift = shift % 26 + 26;
        StringBuilder encoded = new StringBuilder();
        for (char i : rawInput.toCharArray()) {
            if (Character.isLetter(i)) {
                if (Character.isUpperCase(i)) {
                    encoded.append((char) ('A' + (i - 'A' + shift) % 26));
                } else {
                    encoded.append((char) ('a' + (i - 'a' + shift) % 26));
                }
            } else {
                encoded.append(i);
            }
        }
        return encoded.toString();
    }

    /**
     * Reads a 24-hour "H:mm" string and rewrites it as 12-hour "hh:mm a" in the default locale, so
     * "13:05" becomes "01:05 PM" (the marker text follows the locale). DateFormat.parse needs only
     * a leading match, so trailing text such as seconds is ignored. A string that does not parse
     * is returned unchanged after its stack trace is printed.
     */
    public static String formatedTimeV2(String milliSec) {
        SimpleDateFormat readFormat24Hours = new SimpleDateFormat("H:mm");
        try {
            Date date = readFormat24Hours.parse(milliSec);
            SimpleDateFormat writeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            String formattedDate = "";
            if (date != null) {
                formattedDate = writeFormat.format(date);
                return formattedDate;
            }
        } catch (final ParseException e) {
            e.printStackTrace();
        }

        return milliSec;
    }

    /**
     * Same conversion with spaces around the colon, so "13:05" gives "01 : 05 PM". It catches
     * every Exception, not only ParseException, before falling back to the input.
     */
    public static String formatedTime(String milliSec) {
        SimpleDateFormat readFormat24Hours = new SimpleDateFormat("H:mm");
        try {
            Date date = readFormat24Hours.parse(milliSec);
            SimpleDateFormat writeFormat = new SimpleDateFormat("hh : mm a", Locale.getDefault());
            String formattedDate = "";
            if (date != null) {
                formattedDate = writeFormat.format(date);
                return formattedDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return milliSec;
    }

    /**
     * Formats a duration as [h:]m:ss. Hours appear only when non-zero and are not wrapped at 24,
     * minutes are not padded, and seconds are padded to two digits. 3,725,000 ms gives 1 hour with
     * a remainder of 125,000, which is 2 minutes and 5 seconds, so "1:2:05"; 65,000 ms gives
     * "1:05".
     */
    public static String formateMilliSeccond(long milliSec) {
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int) (milliSec / (1000 * 60 * 60));
        // The (int) cast applies to the remainder before the division, since the cast binds
        // tighter than /. The remainder is below 3,600,000, so the cast loses nothing.
        int minutes = (int) (milliSec % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliSec % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        // Add hours if there
        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    /**
     * Reads the duration metadata of a media file in milliseconds and formats it with
     * formateMilliSeccond. Any failure (an unreadable source, a missing duration where
     * Long.parseLong(null) throws, or a malformed number) is logged and returns "0.0". The
     * retriever is released in finally on both paths, and a failure during release is only logged.
     */
    public static String getFileDuration(File file) {
        String duration;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
            String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long millis = Long.parseLong(durationStr);
            duration = formateMilliSeccond(millis);
        } catch (Exception e) {
            Log.d(TAG, "AudioDuration excption:" + e.getMessage());
            duration = "0.0";
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                Log.d(TAG, "AudioDuration release excption:" + e.getMessage());
            }
        }
        return duration;
    }

    /**
     * Extracts one two-digit field from a millisecond value: i == 0 gives hours, 1 gives minutes,
     * and anything else gives seconds. UTC keeps the device's zone offset out, so the value acts
     * as a duration from midnight, and 3,725,000 ms gives "01", "02" or "05". Hours wrap past 24,
     * so 90,000,000 ms (25 h) gives "01".
     */
    public static String millisecToTime(long milliSec, int i) {
        SimpleDateFormat dateFormat;
        if (i == 0) {
            dateFormat = new SimpleDateFormat("HH");
        } else if (i == 1) {
            dateFormat = new SimpleDateFormat("mm");
        } else {
            dateFormat = new SimpleDateFormat("ss");
        }
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(new Date(milliSec));
    }

    /**
     * When show is true, forces the soft keyboard open through toggleSoftInput with SHOW_FORCED.
     * Hiding needs a focused view, and requireNonNull throws NullPointerException when none has
     * focus; hideSoftKeyboard, by contrast, simply skips that case.
     */
    public static void setKeyboardVisibility(Activity activity, boolean show) {

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else {
            imm.hideSoftInputFromWindow(Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), 0);
        }
    }

    /**
     * Picks a BitmapFactory sample size from the bounds already decoded into options. If the image
     * exceeds either requested side, step one takes the smaller of the rounded height and width
     * ratios. Step two then raises the size until the sampled pixel count is at most twice the
     * requested area. For 3000×1000 (width×height) against 500×500 the ratios are 6 and 2, so 2.
     * 3,000,000 / 4 = 750,000 exceeds the 500,000 cap, so it rises to 3 (333,333 pixels).
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // The smaller ratio keeps both sampled sides at about the requested size or above; the
            // loop below then caps the total pixel count.
            if (heightRatio < widthRatio) {
                inSampleSize = heightRatio;
            } else {
                inSampleSize = widthRatio;
            }
        }

        // Sampling by n divides each side by n, so the pixel count falls by n squared, which is
        // what the loop divides by.
        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * True only when the package manager reports an installer package and that name is one of the
     * two in the list; a null installer returns false.
     */
    public static boolean isAppInstalledFromPlaystore(Context context){
        ArrayList listOfAuthorizedInstallers = new ArrayList<>(
                Arrays.asList("com.android.vending", "com.google.android.feedback"));

        // Package name of the installer of this app
        String installer = context.getPackageManager()
                .getInstallerPackageName(context.getPackageName());

        // true if your app has been downloaded from Play Store
        return installer != null && listOfAuthorizedInstallers.contains(installer);
    }

    /**
     * Replaces full English weekday names with the current language's names for bn, ar, ur and hi;
     * any other language returns the input unchanged. Matching is case-sensitive and by substring,
     * so surrounding text such as a day number is kept while the weekday word changes.
     */
    public static String getWeekDayLocal(Context context, String datetime) {
        String language = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0).getLanguage();
        if(language.equalsIgnoreCase("bn")){
            datetime = datetime.replace("Saturday", "শনিবার");
            datetime = datetime.replace("Sunday", "রবিবার");
            datetime = datetime.replace("Monday", "সোমবার");
            datetime = datetime.replace("Tuesday", "মঙ্গলবার");
            datetime = datetime.replace("Wednesday", "বুধবার");
            datetime = datetime.replace("Thursday", "বৃহস্পতিবার");
            datetime = datetime.replace("Friday", "শুক্রবার");
        }else if(language.equalsIgnoreCase("ar")){
            datetime = datetime.replace("Saturday", "يوم السبت");
            datetime = datetime.replace("Sunday", "الأحد");
            datetime = datetime.replace("Monday", "الإثنين");
            datetime = datetime.replace("Tuesday", "يوم الثلاثاء");
            datetime = datetime.replace("Wednesday", "الأربعاء");
            datetime = datetime.replace("Thursday", "يوم الخميس");
            datetime = datetime.replace("Friday", "يوم الجمعة");
        }else if(language.equalsIgnoreCase("ur")){
            datetime = datetime.replace("Saturday", "ہفتہ");
            datetime = datetime.replace("Sunday", "اتوار");
            datetime = datetime.replace("Monday", "پیر");
            datetime = datetime.replace("Tuesday", "منگل");
            datetime = datetime.replace("Wednesday", "بدھ");
            datetime = datetime.replace("Thursday", "جمعرات");
            datetime = datetime.replace("Friday", "جمعہ");
        }else if(language.equalsIgnoreCase("hi")){
            datetime = datetime.replace("Saturday", "शनिवार");
            datetime = datetime.replace("Sunday", "रविवार");
            datetime = datetime.replace("Monday", "सोमवार");
            datetime = datetime.replace("Tuesday", "मंगलवार");
            datetime = datetime.replace("Wednesday", "बुधवार");
            datetime = datetime.replace("Thursday", "गुरुवार");
            datetime = datetime.replace("Friday", "शुक्रवार");
        }
        return datetime;
    }

    /**
     * Abbreviated variant that replaces the three-letter forms from "Sat" to "Fri". Matching is by
     * substring, so it expects abbreviated input; a full name would have only its first three
     * letters replaced.
     */
    public static String getWeekDayLocalV2(Context context, String datetime) {
        String language = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0).getLanguage();
        if (language.equalsIgnoreCase("bn")) {
            datetime = datetime.replace("Sat", "শনি");
            datetime = datetime.replace("Sun", "রবি");
            datetime = datetime.replace("Mon", "সোম");
            datetime = datetime.replace("Tue", "মঙ্গল");
            datetime = datetime.replace("Wed", "বুধ");
            datetime = datetime.replace("Thu", "বৃহস্পতি");
            datetime = datetime.replace("Fri", "শুক্র");
        } else if (language.equalsIgnoreCase("ar")) {
            datetime = datetime.replace("Sat", "قعد");
            datetime = datetime.replace("Sun", "شمس");
            datetime = datetime.replace("Mon", "الإثنين");
            datetime = datetime.replace("Tue", "الثلاثاء");
            datetime = datetime.replace("Wed", "تزوج");
            datetime = datetime.replace("Thu", "خميس");
            datetime = datetime.replace("Fri", "الجمعة");
        } else if (language.equalsIgnoreCase("ur")) {
            datetime = datetime.replace("Sat", "سات");
            datetime = datetime.replace("Sun", "راوی");
            datetime = datetime.replace("Mon", "پیر");
            datetime = datetime.replace("Tue", "مریخ");
            datetime = datetime.replace("Wed", "بدھ");
            datetime = datetime.replace("Thu", "مشتری");
            datetime = datetime.replace("Fri", "زہرہ");
        } else if (language.equalsIgnoreCase("hi")) {
            datetime = datetime.replace("Sat", "बैठा");
            datetime = datetime.replace("Sun", "रवि");
            datetime = datetime.replace("Mon", "सोमवार");
            datetime = datetime.replace("Tue", "मंगल ग्रह");
            datetime = datetime.replace("Wed", "बुधवार");
            datetime = datetime.replace("Thu", "बृहस्पति");
            datetime = datetime.replace("Fri", "शुक्र");
        }
        return datetime;
    }

    /**
     * Arabic-Indic digits with "+" kept; the String overload of getDigitAsLanguageV2 selects it
     * for "ur".
     */
    public static String getNumericUrduV2(String datetime) {
        datetime = datetime.replace("/","/");
        //arabic
        datetime = datetime.replace("0","٠");
        datetime = datetime.replace("1","١");
        datetime = datetime.replace("2","٢");
        datetime = datetime.replace("3","٣");
        datetime = datetime.replace("4","٤");
        datetime = datetime.replace("5","٥");
        datetime = datetime.replace("6","٦");
        datetime = datetime.replace("7","٧");
        datetime = datetime.replace("8","٨");
        datetime = datetime.replace("9","٩");
        return datetime;
    }

    /**
     * Produces the same output as getNumericUrduV2 and getArabicFromEnglishV2: digits converted,
     * "+" and "/" left as they are.
     */
    public static String getUrduFromEnglishV2(String datetime) {
        datetime = datetime.replace("/","/");
        //arabic
        datetime = datetime.replace("0","٠");
        datetime = datetime.replace("1","١");
        datetime = datetime.replace("2","٢");
        datetime = datetime.replace("3","٣");
        datetime = datetime.replace("4","٤");
        datetime = datetime.replace("5","٥");
        datetime = datetime.replace("6","٦");
        datetime = datetime.replace("7","٧");
        datetime = datetime.replace("8","٨");
        datetime = datetime.replace("9","٩");
        return datetime;
    }

    /**
     * Translates transliterated Hijri month names, matched exactly with their diacritics, into
     * Bangla or Arabic depending on the current language; "ur", "hi" and every other language
     * return the input unchanged. Replacement is by substring, so surrounding text such as a day
     * number is kept.
     */
    public static String getArabicMonthName(Context context, String tempMonthsName) {
        if (AppUtils.getApplicationCurrentLanguage(context).equalsIgnoreCase("bn")) {
            tempMonthsName = tempMonthsName.replace("Muḥarram", "মহররম");
            tempMonthsName = tempMonthsName.replace("Ṣafar", "সফর");
            tempMonthsName = tempMonthsName.replace("Rabīʿ al-awwal", "রবিউল আউয়াল");
            tempMonthsName = tempMonthsName.replace("Rabīʿ al-thānī", "রবি আল থানি");
            tempMonthsName = tempMonthsName.replace("Jumādá al-ūlá", "জুমাদাউল আউয়াল");
            tempMonthsName = tempMonthsName.replace("Jumādá al-ākhirah", "জুমাদা আল-থানি");
            tempMonthsName = tempMonthsName.replace("Rajab", "রজব");
            tempMonthsName = tempMonthsName.replace("Shaʿbān", "শাবান");
            tempMonthsName = tempMonthsName.replace("Ramaḍān", "রমজান");
            tempMonthsName = tempMonthsName.replace("Shawwāl", "শাওয়াল");
            tempMonthsName = tempMonthsName.replace("Dhū al-Qaʿdah", "যুল কাদাহ");
            tempMonthsName = tempMonthsName.replace("Dhū al-Ḥijjah", "জুল হিজ্জাহ");
        } else if (AppUtils.getApplicationCurrentLanguage(context).equalsIgnoreCase("ar")) {
            tempMonthsName = tempMonthsName.replace("Muḥarram", "مُحَرَّم");
            tempMonthsName = tempMonthsName.replace("Ṣafar", "صَفَر");
            tempMonthsName = tempMonthsName.replace("Rabīʿ al-awwal", "رَبيع الأوّل");
            tempMonthsName = tempMonthsName.replace("Rabīʿ al-thānī", "رَبيع الثاني");
            tempMonthsName = tempMonthsName.replace("Jumādá al-ūlá", "جُمادى الأولى");
            tempMonthsName = tempMonthsName.replace("Jumādá al-ākhirah", "جُمادى الآخرة");
            tempMonthsName = tempMonthsName.replace("Rajab", "رَجَب");
            tempMonthsName = tempMonthsName.replace("Shaʿbān", "شَعْبان");
            tempMonthsName = tempMonthsName.replace("Ramaḍān", "رَمَضان");
            tempMonthsName = tempMonthsName.replace("Shawwāl", "شَوّال");
            tempMonthsName = tempMonthsName.replace("Dhū al-Qaʿdah", "ذوالقعدة");
            tempMonthsName = tempMonthsName.replace("Dhū al-Ḥijjah", "ذوالحجة");
        }

        return tempMonthsName;
    }

    /**
     * Maps a Hijri month number to its name in the current language (bn, ar, ur or hi). Empty
     * input is returned as it is. Any other language, or a number outside 1–12, returns
     * month_name, which serves as the caller's fallback. Both log calls use Log.e under the
     * "tempMonthsName" tag.
     */
    public static String getArabicMonthNameV2(Context context, String tempMMonth, String month_name) {
        Log.e("tempMonthsName", tempMMonth);
        if(tempMMonth.isEmpty()){
            return tempMMonth;
        }
        // Parsing and turning the value back into text strips leading zeros and accepts Unicode
        // digits, so "09" and "٠٩" both select case "9"; non-digits throw NumberFormatException.
        tempMMonth = "" + Integer.parseInt(tempMMonth);

        if (AppUtils.getApplicationCurrentLanguage(context).equalsIgnoreCase("bn")) {
            switch (tempMMonth) {
                case 1 + "":
                    month_name = "মহররম";
                    break;
                case 2 + "":
                    month_name = "সফর";
                    break;
                case 3 + "":
                    month_name = "রবিউল আউয়াল";
                    break;
                case 4 + "":
                    month_name = "রবি আল থানি";
                    break;
                case 5 + "":
                    month_name = "জুমাদাউল আউয়াল";
                    break;
                case 6 + "":
                    month_name = "জুমাদা আল-থানি";
                    break;
                case 7 + "":
                    month_name = "রজব";
                    break;
                case 8 + "":
                    month_name = "শাবান";
                    break;
                case 9 + "":
                    month_name = "রমজান";
                    break;
                case 10 + "":
                    month_name = "শাওয়াল";
                    break;
                case 11 + "":
                    month_name = "যুল কাদাহ";
                    break;
                case 12 + "":
                    month_name = "জুল হিজ্জাহ";
                    break;

            }
        } else if (AppUtils.getApplicationCurrentLanguage(context).equalsIgnoreCase("ar")) {
            switch (tempMMonth) {
                case 1 + "":
                    month_name = "مُحَرَّم";
                    break;
                case 2 + "":
                    month_name = "صَفَر";
                    break;
                case 3 + "":
                    month_name = "رَبيع الأوّل";
                    break;
                case 4 + "":
                    month_name = "رَبيع الثاني";
                    break;
                case 5 + "":
                    month_name = "جُمادى الأولى";
                    break;
                case 6 + "":
                    month_name = "جُمادى الآخرة";
                    break;
                case 7 + "":
                    month_name = "رَجَب";
                    break;
                case 8 + "":
                    month_name = "شَعْبان";
                    break;
                case 9 + "":
                    month_name = "رَمَضان";
                    break;
                case 10 + "":
                    month_name = "شَوّال";
                    break;
                case 11 + "":
                    month_name = "ذوالقعدة";
                    break;
                case 12 + "":
                    month_name = "ذوالحجة";
                    break;

            }
        } else if (AppUtils.getApplicationCurrentLanguage(context).equalsIgnoreCase("ur")) {
            switch (tempMMonth) {
                case 1 + "":
                    month_name = "محرم";
                    break;
                case 2 + "":
                    month_name = "ظفر";
                    break;
                case 3 + "":
                    month_name = "ربیع الاول";
                    break;
                case 4 + "":
                    month_name = "ربیع الثانی";
                    break;
                case 5 + "":
                    month_name = "جمعۃ الاولاء";
                    break;
                case 6 + "":
                    month_name = "جمعۃ الآخرۃ";
                    break;
                case 7 + "":
                    month_name = "رجب";
                    break;
                case 8 + "":
                    month_name = "شعبان";
                    break;
                case 9 + "":
                    month_name = "رمضان";
                    break;
                case 10 + "":
                    month_name = "شوال";
                    break;
                case 11 + "":
                    month_name = "ذی القعدہ";
                    break;
                case 12 + "":
                    month_name = "ذی الحجہ";
                    break;

            }
        } else if (AppUtils.getApplicationCurrentLanguage(context).equalsIgnoreCase("hi")) {
            switch (tempMMonth) {
                case 1 + "":
                    month_name = "मुहर्रम";
                    break;
                case 2 + "":
                    month_name = "सफ़र";
                    break;
                case 3 + "":
                    month_name = "रबी अल-अव्वल";
                    break;
                case 4 + "":
                    month_name = "रबी अल-थानी";
                    break;
                case 5 + "":
                    month_name = "जुमादा अल-उला";
                    break;
                case 6 + "":
                    month_name = "जुमादा अल-आखिराह";
                    break;
                case 7 + "":
                    month_name = "रज्जब";
                    break;
                case 8 + "":
                    month_name = "शाबान";
                    break;
                case 9 + "":
                    month_name = "रमजान";
                    break;
                case 10 + "":
                    month_name = "शव्वाल";
                    break;
                case 11 + "":
                    month_name = "धू अल-कायदा";
                    break;
                case 12 + "":
                    month_name = "धू अल-हिज्जाह";
                    break;

            }
        }

        Log.e("tempMonthsName", AppUtils.getApplicationCurrentLanguage(context) + "-" + month_name);
        return month_name;
    }
    /**
     * Locale-based variant without the empty check or parseInt, so tempMMonth must already be
     * exactly "1" to "12"; "09" matches no case. For bn, ar, ur and hi an unmatched value falls to
     * default and gives an empty string, and for those four languages a null tempMMonth throws
     * when the string switch runs.
     */
    public static String getArabicMonthNameV3(Locale locale, String tempMMonth, String month_name) {

        if (locale.getLanguage().equalsIgnoreCase("bn")) {
            switch (tempMMonth) {
                case 1 + "":
                    month_name = "মহররম";
                    break;
                case 2 + "":
                    month_name = "সফর";
                    break;
                case 3 + "":
                    month_name = "রবিউল আউয়াল";
                    break;
                case 4 + "":
                    month_name = "রবি আল থানি";
                    break;
                case 5 + "":
                    month_name = "জুমাদাউল আউয়াল";
                    break;
                case 6 + "":
                    month_name = "জুমাদা আল-থানি";
                    break;
                case 7 + "":
                    month_name = "রজব";
                    break;
                case 8 + "":
                    month_name = "শাবান";
                    break;
                case 9 + "":
                    month_name = "রমজান";
                    break;
                case 10 + "":
                    month_name = "শাওয়াল";
                    break;
                case 11 + "":
                    month_name = "যুল কাদাহ";
                    break;
                case 12 + "":
                    month_name = "জুল হিজ্জাহ";
                    break;
                default:
                    month_name = "";
                    break;
            }
        } else if (locale.getLanguage().equalsIgnoreCase("ar")) {
            switch (tempMMonth) {
                case 1 + "":
                    month_name = "مُحَرَّم";
                    break;
                case 2 + "":
                    month_name = "صَفَر";
                    break;
                case 3 + "":
                    month_name = "رَبيع الأوّل";
                    break;
                case 4 + "":
                    month_name = "رَبيع الثاني";
                    break;
                case 5 + "":
                    month_name = "جُمادى الأولى";
                    break;
                case 6 + "":
                    month_name = "جُمادى الآخرة";
                    break;
                case 7 + "":
                    month_name = "رَجَب";
                    break;
                case 8 + "":
                    month_name = "شَعْبان";
                    break;
                case 9 + "":
                    month_name = "رَمَضان";
                    break;
                case 10 + "":
                    month_name = "شَوّال";
                    break;
                case 11 + "":
                    month_name = "ذوالقعدة";
                    break;
                case 12 + "":
                    month_name = "ذوالحجة";
                    break;
                default:
                    month_name = "";
                    break;
            }
        } else if (locale.getLanguage().equalsIgnoreCase("ur")) {
            switch (tempMMonth) {
                case 1 + "":
                    month_name = "محرم";
                    break;
                case 2 + "":
                    month_name = "ظفر";
                    break;
                case 3 + "":
                    month_name = "ربیع الاول";
                    break;
                case 4 + "":
                    month_name = "ربیع الثانی";
                    break;
                case 5 + "":
                    month_name = "جمعۃ الاولاء";
                    break;
                case 6 + "":
                    month_name = "جمعۃ الآخرۃ";
                    break;
                case 7 + "":
                    month_name = "رجب";
                    break;
                case 8 + "":
                    month_name = "شعبان";
                    break;
                case 9 + "":
                    month_name = "رمضان";
                    break;
                case 10 + "":
                    month_name = "شوال";
                    break;
                case 11 + "":
                    month_name = "ذی القعدہ";
                    break;
                case 12 + "":
                    month_name = "ذی الحجہ";
                    break;
                default:
                    month_name = "";
                    break;
            }
        } else if (locale.getLanguage().equalsIgnoreCase("hi")) {
            switch (tempMMonth) {
                case 1 + "":
                    month_name = "मुहर्रम";
                    break;
                case 2 + "":
                    month_name = "सफ़र";
                    break;
                case 3 + "":
                    month_name = "रबी अल-अव्वल";
                    break;
                case 4 + "":
                    month_name = "रबी अल-थानी";
                    break;
                case 5 + "":
                    month_name = "जुमादा अल-उला";
                    break;
                case 6 + "":
                    month_name = "जुमादा अल-आखिराह";
                    break;
                case 7 + "":
                    month_name = "रज्जब";
                    break;
                case 8 + "":
                    month_name = "शाबान";
                    break;
                case 9 + "":
                    month_name = "रमजान";
                    break;
                case 10 + "":
                    month_name = "शव्वाल";
                    break;
                case 11 + "":
                    month_name = "धू अल-कायदा";
                    break;
                case 12 + "":
                    month_name = "धू अल-हिज्जाह";
                    break;
                default:
                    month_name = "";
                    break;
            }
        } else {
           // Any other language skips the tables and returns the fallback name exactly as it was
           // passed.
           return month_name;
        }

        return month_name;
    }
    /**
     * Same rules as getArabicMonthNameV2, with the language passed as a string so no Context is
     * needed; unmatched numbers and unsupported languages return month_name.
     */
    public static String getArabicMonthNameV4(String lanuage, String tempMMonth, String month_name) {
        Log.e("tempMonthsName", tempMMonth);
        if(tempMMonth.isEmpty()){
            return tempMMonth;
        }
        tempMMonth = "" + Integer.parseInt(tempMMonth);

        if (lanuage.equalsIgnoreCase("bn")) {
            switch (tempMMonth) {
                case 1 + "":
                    month_name = "মহররম";
                    break;
                case 2 + "":
                    month_name = "সফর";
                    break;
                case 3 + "":
                    month_name = "রবিউল আউয়াল";
                    break;
                case 4 + "":
                    month_name = "রবি আল থানি";
                    break;
                case 5 + "":
                    month_name = "জুমাদাউল আউয়াল";
                    break;
                case 6 + "":
                    month_name = "জুমাদা আল-থানি";
                    break;
                case 7 + "":
                    month_name = "রজব";
                    break;
                case 8 + "":
                    month_name = "শাবান";
                    break;
                case 9 + "":
                    month_name = "রমজান";
                    break;
                case 10 + "":
                    month_name = "শাওয়াল";
                    break;
                case 11 + "":
                    month_name = "যুল কাদাহ";
                    break;
                case 12 + "":
                    month_name = "জুল হিজ্জাহ";
                    break;

            }
        } else if (lanuage.equalsIgnoreCase("ar")) {
            switch (tempMMonth) {
                case 1 + "":
                    month_name = "مُحَرَّم";
                    break;
                case 2 + "":
                    month_name = "صَفَر";
                    break;
                case 3 + "":
                    month_name = "رَبيع الأوّل";
                    break;
                case 4 + "":
                    month_name = "رَبيع الثاني";
                    break;
                case 5 + "":
                    month_name = "جُمادى الأولى";
                    break;
                case 6 + "":
                    month_name = "جُمادى الآخرة";
                    break;
                case 7 + "":
                    month_name = "رَجَب";
                    break;
                case 8 + "":
                    month_name = "شَعْبان";
                    break;
                case 9 + "":
                    month_name = "رَمَضان";
                    break;
                case 10 + "":
                    month_name = "شَوّال";
                    break;
                case 11 + "":
                    month_name = "ذوالقعدة";
                    break;
                case 12 + "":
                    month_name = "ذوالحجة";
                    break;

            }
        } else if (lanuage.equalsIgnoreCase("ur")) {
            switch (tempMMonth) {
                case 1 + "":
                    month_name = "محرم";
                    break;
                case 2 + "":
                    month_name = "ظفر";
                    break;
                case 3 + "":
                    month_name = "ربیع الاول";
                    break;
                case 4 + "":
                    month_name = "ربیع الثانی";
                    break;
                case 5 + "":
                    month_name = "جمعۃ الاولاء";
                    break;
                case 6 + "":
                    month_name = "جمعۃ الآخرۃ";
                    break;
                case 7 + "":
                    month_name = "رجب";
                    break;
                case 8 + "":
                    month_name = "شعبان";
                    break;
                case 9 + "":
                    month_name = "رمضان";
                    break;
                case 10 + "":
                    month_name = "شوال";
                    break;
                case 11 + "":
                    month_name = "ذی القعدہ";
                    break;
                case 12 + "":
                    month_name = "ذی الحجہ";
                    break;

            }
        } else if (lanuage.equalsIgnoreCase("hi")) {
            switch (tempMMonth) {
                case 1 + "":
                    month_name = "मुहर्रम";
                    break;
                case 2 + "":
                    month_name = "सफ़र";
                    break;
                case 3 + "":
                    month_name = "रबी अल-अव्वल";
                    break;
                case 4 + "":
                    month_name = "रबी अल-थानी";
                    break;
                case 5 + "":
                    month_name = "जुमादा अल-उला";
                    break;
                case 6 + "":
                    month_name = "जुमादा अल-आखिराह";
                    break;
                case 7 + "":
                    month_name = "रज्जब";
                    break;
                case 8 + "":
                    month_name = "शाबान";
                    break;
                case 9 + "":
                    month_name = "रमजान";
                    break;
                case 10 + "":
                    month_name = "शव्वाल";
                    break;
                case 11 + "":
                    month_name = "धू अल-कायदा";
                    break;
                case 12 + "":
                    month_name = "धू अल-हिज्जाह";
                    break;

            }
        }

        Log.e("tempMonthsName", lanuage + "-" + month_name);
        return month_name;
    }

    /**
     * For bn, ar, ur and hi, converts digits (with "+" to "/") and then the three-letter English
     * month abbreviations; any other language returns dateTime as given. With "hi", "12 Jan"
     * becomes "१२ जनवरी".
     */
    public static String getDateAsLanguage(Context context, String language, String dateTime) {
        String date_or_timestamp;
        if(language.equalsIgnoreCase("bn")){
            date_or_timestamp = getNumericBangla(dateTime);
            date_or_timestamp = getBanglaMonthsFromEnglish(date_or_timestamp);
        }else if(language.equalsIgnoreCase("ar")){
            date_or_timestamp = getArabicFromEnglish(dateTime);
            date_or_timestamp = getArabicMonthsFromEnglish(date_or_timestamp);
        }else if(language.equalsIgnoreCase("ur")){
            date_or_timestamp = getNumericUrdu(dateTime);
            date_or_timestamp = getUrduMonthsFromEnglish(date_or_timestamp);
        }else if(language.equalsIgnoreCase("hi")){
            date_or_timestamp = getNumericHindi(dateTime);
            date_or_timestamp = getHindMonthsFromEnglish(date_or_timestamp);
        }else {
            date_or_timestamp = dateTime;
        }
        Log.d(AppUtils.TAG, "date_or_timestamp: "+date_or_timestamp);
        return date_or_timestamp;
    }

    /**
     * When isArabic is true, uses the Hijri names from getArabicMonthNameV2. Otherwise the month
     * number is first converted to local digits and then looked up as a Gregorian month, which
     * still parses because Integer.parseInt accepts those digits. For "bn", "3" becomes "৩" and
     * then "মার্চ". Outside bn, ar, ur and hi, month_name is returned unchanged.
     */
    public static String getMonthAsLanguage(Context context, String month_number,
                                            String month_name, boolean isArabic) {
        String date_or_timestamp = month_name;

        if (isArabic) {
            date_or_timestamp = getArabicMonthNameV2(context, month_number, month_name);
        } else if (getApplicationCurrentLanguage(context).equalsIgnoreCase("bn")) {
            date_or_timestamp = getBnMonthFromEn(getNumericBangla(month_number));
        } else if (getApplicationCurrentLanguage(context).equalsIgnoreCase("ar")) {
            date_or_timestamp = getArMonthFromEn(getArabicFromEnglish(month_number));
        } else if (getApplicationCurrentLanguage(context).equalsIgnoreCase("ur")) {
            date_or_timestamp = getUrMonthFromEn(getNumericUrdu(month_number));
        } else if (getApplicationCurrentLanguage(context).equalsIgnoreCase("hi")) {
            date_or_timestamp = getHiMonthFromEn(getNumericHindi(month_number));
        }

        Log.d(AppUtils.TAG, "getMonthAsLanguage: "+date_or_timestamp+" "+isArabic);
        return date_or_timestamp;
    }

    /**
     * Gregorian months come from the per-language number tables, with monthNumber passed as it is,
     * and monthName is used for other languages. Otherwise the Hijri month is read from hijriDate:
     * the third space-separated token, second dash-separated part, so a token shaped like "x-09-y"
     * yields 9. English returns monthName. Every other language goes to getArabicMonthNameV2 with
     * the number as both input and fallback, so a language without a table gets the bare number,
     * such as "9".
     */
    public static String getDateAsLanguageV2(String monthNumber, String monthName, boolean isGregorian, Context context, String hijriDate) {
        String date_or_timestamp = monthName;
        if (isGregorian) {
            if (AppUtils.getApplicationCurrentLanguage(context).equalsIgnoreCase("bn")) {
                date_or_timestamp = AppUtils.getBnMonthFromEn(monthNumber);
            } else if (AppUtils.getApplicationCurrentLanguage(context).equalsIgnoreCase("ar")) {
                date_or_timestamp = AppUtils.getArMonthFromEn(monthNumber);
            } else if (AppUtils.getApplicationCurrentLanguage(context).equalsIgnoreCase("ur")) {
                date_or_timestamp = AppUtils.getUrMonthFromEn(monthNumber);
            } else if (AppUtils.getApplicationCurrentLanguage(context).equalsIgnoreCase("hi")) {
                date_or_timestamp = AppUtils.getHiMonthFromEn(monthNumber);
            } else {
                date_or_timestamp = monthName;
            }
            Log.d("hijriMonth", "gregorian-1: " + date_or_timestamp + " " + isGregorian + " " + monthName + " " + getApplicationCurrentLanguage(context));
        } else {
            // Throws ArrayIndexOutOfBoundsException when hijriDate has fewer than three
            // space-separated tokens or the third token has no dash, and NumberFormatException
            // when the extracted part is not a number.
            int hijriMonth = Integer.parseInt(hijriDate.split(" ")[2].split("-")[1]);
            if (AppUtils.getApplicationCurrentLanguage(context).equalsIgnoreCase("en")) {
                date_or_timestamp = monthName;
                Log.e("getDateAsLanguageV2", "gregorian arabic-" + isGregorian);
            } else {
                date_or_timestamp = AppUtils.getArabicMonthNameV2(context, "" + hijriMonth, "" + hijriMonth);
            }
        }
        return date_or_timestamp;
    }

    /**
     * Digit-only dispatcher keyed by a language code passed in. It uses the mappers that also turn
     * "+" into "/", and any other code returns the text unchanged.
     */
    public static String getDigitAsLanguage(String language, String dateTime) {
        String date_or_timestamp;
        if(language.equalsIgnoreCase("bn")){
            date_or_timestamp = getNumericBangla(dateTime);
        }else if(language.equalsIgnoreCase("ar")){
            date_or_timestamp = getArabicFromEnglish(dateTime);
        }else if(language.equalsIgnoreCase("ur")){
            date_or_timestamp = getNumericUrdu(dateTime);
        }else if(language.equalsIgnoreCase("hi")){
            date_or_timestamp = getNumericHindi(dateTime);
        }else {
            date_or_timestamp = dateTime;
        }
        Log.d(AppUtils.TAG, "date_or_timestamp: "+date_or_timestamp);
        return date_or_timestamp;
    }

    /**
     * Same mappers as getDigitAsLanguage, but the language is read from the resource
     * configuration, so "+" still becomes "/".
     */
    public static String getDigitAsLanguageV2(Context context, String dateTime ) {
        String date_or_timestamp;
        String language = AppUtils.getApplicationCurrentLanguage(context);
        if(language.equalsIgnoreCase("bn")){
            date_or_timestamp = getNumericBangla(dateTime);
        }else if(language.equalsIgnoreCase("ar")){
            date_or_timestamp = getArabicFromEnglish(dateTime);
        }else if(language.equalsIgnoreCase("ur")){
            date_or_timestamp = getNumericUrdu(dateTime);
        }else if(language.equalsIgnoreCase("hi")){
            date_or_timestamp = getNumericHindi(dateTime);
        }else {
            date_or_timestamp = dateTime;
        }
        Log.d(AppUtils.TAG, "date_or_timestamp: "+date_or_timestamp);
        return date_or_timestamp;
    }

    /**
     * String overload that uses the V2 mappers, which convert digits but leave "+" alone. With
     * "bn", "1+2" becomes "১+২" here and "১/২" from getDigitAsLanguage.
     */
    public static String getDigitAsLanguageV2(String language, String dateTime) {
        String date_or_timestamp;
        if(language.equalsIgnoreCase("bn")){
            date_or_timestamp = getNumericBanglaV2(dateTime);
        }else if(language.equalsIgnoreCase("ar")){
            date_or_timestamp = getArabicFromEnglishV2(dateTime);
        }else if(language.equalsIgnoreCase("ur")){
            date_or_timestamp = getNumericUrduV2(dateTime);
        }else if(language.equalsIgnoreCase("hi")){
            date_or_timestamp = getHindiFromEnglishV2(dateTime);
        }else {
            date_or_timestamp = dateTime;
        }
        Log.d(AppUtils.TAG, "date_or_timestamp: "+date_or_timestamp);
        return date_or_timestamp;
    }
}
