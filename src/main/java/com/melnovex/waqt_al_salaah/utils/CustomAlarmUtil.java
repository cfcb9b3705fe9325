/*
 * Defines string keys for alarm data: recurrence, id, hour, minute, title and one key per weekday.
 * It also names the actions to notify, stop and snooze an alarm. Its ACTION_SNOOZE value differs
 * from the one in AlarmUtil.
 */
package com.melnovex.waqt_al_salaah.utils;

public final class CustomAlarmUtil {
    public static final String RECURRING = "RECURRING";
    public static final String ALARM_ID = "ALARM_ID";
    public static final String HOUR = "HOUR";
    public static final String MIN = "MIN";
    public static final String TITLE = "TITLE";

    public static final String MONDAY = "MONDAY";
    public static final String TUESDAY = "TUESDAY";
    public static final String WEDNESDAY = "WEDNESDAY";
    public static final String THURSDAY = "THURSDAY";
    public static final String FRIDAY = "FRIDAY";
    public static final String SATURDAY = "SATURDAY";
    public static final String SUNDAY = "SUNDAY";

    public static final String ACTION_NOTIFY_ALARM = "ACTION_NOTIFY_ALARM";
    public static final String ACTION_STOP = "ACTION_STOP";
    public static final String ACTION_SNOOZE = "ACTION_SNOOZE";
}
