/*
 * Holds shared constants for alarm handling: the dismiss code, the snooze action name, the
 * preference file key, the notification channel id and a fixed notification id.
 */
package com.melnovex.waqt_al_salaah.utils;

public class AlarmUtil {
    public static final String DEFAULT_DISMISS_ALARM_CODE = "StopAlarm";
    public static final String ACTION_SNOOZE = "com.melnovex.waqt_al_salaah.ACTION_SNOOZE";
    public static final String PREFERENCE_FILE_KEY = "com.melnovex.waqt_al_salaah.SHARED_PREFERENCES_KEY";
    public static final String CHANNEL_ID = "SMART_ALARM_SERVICE_CHANNEL";
    public static final int NOTIFICATION_ID = 1;
}
