/*
 * TextClock whose formats and text locale follow the language the app has chosen, not the device
 * default; every constructor applies them right after the superclass is set up.
 */
package com.melnovex.waqt_al_salaah.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class MyTextClock extends TextClock {


    public MyTextClock(Context context) {
        super(context);
        setLocaleDateFormat(context);
    }

    public MyTextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLocaleDateFormat(context);
    }

    public MyTextClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLocaleDateFormat(context);
    }

    /**
     * Builds a Locale from the app's language code and reads the current weekday and month names
     * once, when the view is created.
     */
    private void setLocaleDateFormat(Context context) {
        String languageType = AppUtils.getApplicationCurrentLanguage(context);
        Locale locale = new Locale(languageType);

        Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), locale);
        String dayOfWeek = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, locale);
        String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale);
        String date = calendar.getDisplayName(Calendar.HOUR, Calendar.LONG, locale);
        String period = calendar.getDisplayName(Calendar.MINUTE, Calendar.LONG, locale);
        String time = calendar.getDisplayName(Calendar.SECOND, Calendar.LONG, locale);



        // The 12-hour pattern has no am/pm field, so 01:00:00 shows for both 1 am and 1 pm.
        String FORMAT_12 = "hh:mm:ss";
        // The names are quoted as literal text. Example: with "en" on a Friday in March, the
        // pattern becomes 'Friday', dd 'March' yyyy HH:mm:ss.
        String FORMAT_24 = "'" + dayOfWeek + "', dd '" + month + "' yyyy HH:mm:ss";

        this.setFormat12Hour(FORMAT_12);
        this.setFormat24Hour(FORMAT_24);
        this.setTextLocale(locale);
    }
}
