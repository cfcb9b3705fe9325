/*
 * Stores one alarm as a Room row in alarm_table and drives the platform AlarmManager for it.
 * schedule and updateSchedule work out the next wall-clock time that matches hour:minute. They
 * wrap a broadcast to CustomAlarmBroadcastReceiver in a PendingIntent whose request code is
 * alarmId, arm it exactly and set started. cancelAlarm rebuilds an equivalent PendingIntent so
 * AlarmManager can match and drop it, then clears started. These methods change only the in-memory
 * object and write nothing back to the database.
 */
package com.melnovex.waqt_al_salaah.database;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.melnovex.waqt_al_salaah.receiver.CustomAlarmBroadcastReceiver;

import java.util.Calendar;

import unnamed.ExactAlarmScheduler;
import unnamed.TextUtil;

@Entity(tableName = "alarm_table")
public class Alarm {
    public final int hour; // 24 hour format
    public final int minute;
    /**
     * The only scheduling field that is not final: schedule and updateSchedule set it to true and
     * cancelAlarm sets it to false.
     */
    public boolean started;
    public final boolean recurring;
    /**
     * Only getRecurringDaysText and toString read this field; the trigger time that schedule and
     * updateSchedule compute does not depend on it.
     */
    public final boolean friday;
    @NonNull
    @PrimaryKey
    public int alarmId;
    public final String title;
    public long created;

    public Alarm(int alarmId, int hour, int minute, String title, long created, boolean started, boolean recurring, boolean friday) {
        this.alarmId = alarmId;
        this.hour = hour;
        this.minute = minute;
        this.started = started;
        this.recurring = recurring;
        this.friday = friday;
        this.title = title;
        this.created = created;
    }

    /**
     * AlarmManager.cancel matches PendingIntents by request code and by the Intent's component and
     * action, not its extras, so this needs the same alarmId, receiver and ACTION_NOTIFY_ALARM
     * that scheduling used.
     */
    public void cancelAlarm(Context context) {
        int intentId = alarmId;
        int intentFlag;
        // From API 31 a PendingIntent must state its mutability, hence FLAG_MUTABLE there; earlier
        // versions use FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intentFlag = PendingIntent.FLAG_MUTABLE;
        } else {
            intentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, CustomAlarmBroadcastReceiver.class);
        intent.putExtra("RECURRING", recurring);
        intent.putExtra("TITLE", title);
        intent.putExtra("HOUR", hour);
        intent.putExtra("MIN", minute);
        intent.putExtra("ALARM_ID", alarmId);
        intent.setAction("ACTION_NOTIFY_ALARM");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, intentId, intent, intentFlag);
        alarmManager.cancel(pendingIntent);
        this.started = false;
        Log.i("cancel", String.format("Alarm cancelled for %02d:%02d with id %d", hour, minute, alarmId));
    }

    /**
     * Returns null for a non-recurring alarm, "Fr " with a trailing space when recurring and
     * friday are both set, and an empty string when only recurring is set, so callers must tell
     * null apart from empty.
     */
    public String getRecurringDaysText() {

        if (!recurring) {
            return null;
        }
        return this.friday ? "Fr " : "";
    }

    /**
     * isActiveTaskToast only decides whether a Toast appears; the alarm is armed either way.
     * Unlike updateSchedule, this method does not cancel first. On API 31+ it also omits
     * FLAG_UPDATE_CURRENT, so an existing PendingIntent for this id keeps its earlier extras.
     */
    public void schedule(Context context, boolean isActiveTaskToast) {
        int intentId = alarmId;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, CustomAlarmBroadcastReceiver.class);
        intent.putExtra("RECURRING", recurring);
        intent.putExtra("TITLE", title);
        intent.putExtra("HOUR", hour);
        intent.putExtra("MIN", minute);
        intent.putExtra("ALARM_ID", alarmId);
        intent.setAction("ACTION_NOTIFY_ALARM");
        PendingIntent pendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, intentId, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, intentId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Next occurrence of hour:minute, moved to tomorrow if already passed today.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The <= test also pushes forward a time in the current minute: at 14:30:20 with hour 14
        // and minute 30, today's 14:30:00 is not after now, so the trigger becomes tomorrow at
        // 14:30.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            // Calendar is lenient by default, so adding one on the last day of a month rolls over;
            // for example, 31 January becomes 1 February.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        }

        String msg = null;
        try {
            // The day passed to DayUtil.toDay is that of the computed trigger, not today's, so a
            // time already past today is reported with tomorrow's day. Any exception here leaves
            // msg null.
            msg = String.format("Alarm set for %s %s at %02d:%02d", title, DayUtil.toDay(calendar.get(Calendar.DAY_OF_WEEK)), hour, minute, alarmId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isActiveTaskToast) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        Log.e("prefData", TextUtil.concatWith(msg, " ID-").append(alarmId).toString());

        // API 23 and later hand the trigger to ExactAlarmScheduler.scheduleExact; older versions
        // arm an exact RTC_WAKEUP alarm, which counts wall-clock time and wakes the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ExactAlarmScheduler.scheduleExact(alarmManager, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }


        this.started = true;

        ComponentName receiver = new ComponentName(context, CustomAlarmBroadcastReceiver.class);
        PackageManager pm = context.getPackageManager();
        // Enables the receiver component so the broadcast can be delivered even if the component
        // was disabled; DONT_KILL_APP keeps the app process running while the setting changes.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

    }

    /**
     * Uses FLAG_UPDATE_CURRENT so an existing PendingIntent for this alarmId takes the current
     * title, hour and minute. It then cancels whatever is armed for it and arms the next
     * occurrence, as schedule does.
     */
    public void updateSchedule(Context context, boolean isActiveTaskToast) {
        int intentId = alarmId;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, CustomAlarmBroadcastReceiver.class);
        intent.putExtra("RECURRING", recurring);
        intent.putExtra("TITLE", title);
        intent.putExtra("HOUR", hour);
        intent.putExtra("MIN", minute);
        intent.putExtra("ALARM_ID", alarmId);
        intent.setAction("ACTION_NOTIFY_ALARM");
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, intentId, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, intentId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // AlarmManager.cancel removes the armed alarm but leaves the PendingIntent usable, so the
        // same object is scheduled again below.
        alarmManager.cancel(pendingIntent);

        // Next occurrence of hour:minute, moved to tomorrow if already passed today.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        }
        String msg = null;
        try {
            msg = String.format("Alarm %s re scheduled for %s at %02d:%02d", title, DayUtil.toDay(calendar.get(Calendar.DAY_OF_WEEK)), hour, minute, alarmId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isActiveTaskToast) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }

        Log.i("updateSchedule", msg);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ExactAlarmScheduler.scheduleExact(alarmManager, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }

        this.started = true;

        ComponentName receiver = new ComponentName(context, CustomAlarmBroadcastReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public int getAlarmId() {
        return alarmId;
    }

    public long getCreated() {
        return created;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFriday() {
        return friday;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public boolean isStarted() {
        return started;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    @Override
    public String toString() {
        return "Alarm{" +
                "alarmId=" + alarmId +
                ", hour=" + hour +
                ", minute=" + minute +
                ", started=" + started +
                ", recurring=" + recurring +
                ", friday=" + friday +

                ", title='" + title + '\'' +
                ", created=" + created +

                '}';
    }
}
