/*
 * Stores one alarm row in the Room table "alarm_table" and registers or removes that alarm with
 * the system AlarmManager. schedule and updateSchedule build a broadcast intent aimed at
 * CustomAlarmBroadcastReceiver, with action ACTION_NOTIFY_ALARM and extras RECURRING, TITLE, HOUR,
 * MIN and ALARM_ID. They wrap it in a PendingIntent whose request code is alarmId and set an exact
 * wake-up time at the next occurrence of hour:minute. cancelAlarm rebuilds a matching
 * PendingIntent from the same id, action and receiver so the system can find and drop the pending
 * alarm. All three methods change started in memory only; none of them writes the row back to the
 * database.
 */
package com.melnovex.waqt_al_salaah.database.table;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.melnovex.waqt_al_salaah.database.DayUtil;
import com.melnovex.waqt_al_salaah.receiver.CustomAlarmBroadcastReceiver;

import java.util.Calendar;

@SuppressWarnings("WeakerAccess")
@Entity(tableName = "alarm_table")
public class Alarm {

    /**
     * Primary key without auto-generation, so the value given to the constructor or to setAlarmId
     * is stored as is. It is also the PendingIntent request code, so two alarms with the same id
     * share one system alarm.
     */
    @PrimaryKey
    public int alarmId;
    public final int hour;
    public final int minute;
    /**
     * Set to true by schedule and updateSchedule and to false by cancelAlarm; only the in-memory
     * object changes.
     */
    public boolean started;
    public final boolean recurring;
    public final boolean friday;
    public final String title;
    public long created;

    /**
     * Room builds rows through this constructor by matching parameter names to the field names.
     */
    public Alarm(int alarmId, int hour, int minute, String title, long created, boolean started, boolean recurring,
                 boolean friday) {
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
     * The PendingIntent here only has to match the one used when scheduling. AlarmManager.cancel
     * compares request code, action and target component but not extras, so the extras copied here
     * just mirror schedule.
     */
    public void cancelAlarm(Context context) {
        final int FLAGS;
        // From Android 12 (VERSION_CODES.S, API 31) every PendingIntent must declare its
        // mutability, so the flag depends on the running version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) FLAGS = PendingIntent.FLAG_MUTABLE;
        else FLAGS = PendingIntent.FLAG_UPDATE_CURRENT;

        final AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent(context, CustomAlarmBroadcastReceiver.class);
        intent.putExtra("RECURRING", this.recurring);
        intent.putExtra("TITLE", this.title);
        intent.putExtra("HOUR", this.hour);
        intent.putExtra("MIN", this.minute);
        intent.putExtra("ALARM_ID", this.alarmId);
        intent.setAction("ACTION_NOTIFY_ALARM");

        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                this.alarmId,
                intent,
                FLAGS);
        alarmManager.cancel(pendingIntent);
        this.started = false;
        Log.i("cancel", String.format("Alarm cancelled for %02d:%02d with id %d", this.hour, this.minute, this.alarmId));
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

    /**
     * Returns null for a one-off alarm, "Fr " with a trailing space when the Friday flag is set,
     * and an empty string for a recurring alarm without it.
     */
    public String getRecurringDaysText() {
        if (!recurring) {
            return null;
        }
        return friday ? "Fr " : "";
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

    /**
     * Arms a single exact firing at the next hour:minute. showToast only decides whether the user
     * sees the confirmation; the text is logged either way.
     */
    public void schedule(Context context, boolean showToast) {
        String alertText = null;
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent(context, CustomAlarmBroadcastReceiver.class);
        intent.putExtra("RECURRING", this.recurring);
        intent.putExtra("TITLE", this.title);
        intent.putExtra("HOUR", this.hour);
        intent.putExtra("MIN", this.minute);
        intent.putExtra("ALARM_ID", this.alarmId);
        intent.setAction("ACTION_NOTIFY_ALARM");

        final PendingIntent pendingIntent;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent with this
        // alarm's current values; on API 31 and later the mutability flag is added as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context,
                    this.alarmId,
                    intent,
                    PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context,
                    this.alarmId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Starts from now and overwrites only the clock fields, so the date stays today. Seconds
        // and milliseconds are zeroed so the alarm fires on the minute.
        final Calendar calSet = Calendar.getInstance();
        calSet.setTimeInMillis(System.currentTimeMillis());

        calSet.set(Calendar.HOUR_OF_DAY, this.hour);
        calSet.set(Calendar.MINUTE, this.minute);
        calSet.set(Calendar.SECOND, 0);
        calSet.set(Calendar.MILLISECOND, 0);

        // A time already past today fires tomorrow
        if (calSet.getTimeInMillis() <= System.currentTimeMillis()) {
            // Calendar is lenient by default, so a day past the month's end rolls over. On 31
            // January at 14:30, an alarm for 05:10 is already past, and day 32 becomes 1 February
            // 05:10. A time exactly equal to now also moves to the next day.
            calSet.set(Calendar.DAY_OF_MONTH, calSet.get(Calendar.DAY_OF_MONTH) + 1);
        }

        try {
            // The weekday name comes from DayUtil.toDay applied to the target DAY_OF_WEEK, so an
            // alarm pushed to tomorrow names tomorrow's day. If formatting throws, alertText stays
            // null.
            alertText = String.format
                    ("Alarm set for %s %s at %02d:%02d", this.title,
                            DayUtil.toDay(calSet.get(Calendar.DAY_OF_WEEK)), this.hour,
                            this.minute, this.alarmId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (showToast) {
            Toast.makeText(context, alertText, Toast.LENGTH_SHORT).show();
        }


        Log.e("prefData", alertText +" ID-" + this.alarmId);

        // RTC_WAKEUP uses wall-clock time and wakes the device, and setExactAndAllowWhileIdle
        // fires even in Doze. This registers one firing only; the recurring flag travels solely as
        // an intent extra.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                calSet.getTimeInMillis(), pendingIntent);
        this.started = true;

        ComponentName receiver = new ComponentName(context, CustomAlarmBroadcastReceiver.class);
        PackageManager pm = context.getPackageManager();

        // Enables the receiver component so it can take the broadcast; DONT_KILL_APP keeps the app
        // process running when the state changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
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

    /**
     * Follows the same steps as schedule, but first cancels any pending alarm that matches this
     * id, action and receiver. Its toast is long and its log is at info level.
     */
    public void updateSchedule(Context context, boolean showToast) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent(context, CustomAlarmBroadcastReceiver.class);
        intent.putExtra("RECURRING", this.recurring);
        intent.putExtra("TITLE", this.title);
        intent.putExtra("HOUR", this.hour);
        intent.putExtra("MIN", this.minute);
        intent.putExtra("ALARM_ID", this.alarmId);
        intent.setAction("ACTION_NOTIFY_ALARM");

        final PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context,
                    this.alarmId,
                    intent,
                    PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent =  PendingIntent.getBroadcast(context,
                    this.alarmId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Drops the earlier firing before the new time is set, so a changed hour or minute does
        // not leave the old time armed.
        alarmManager.cancel(pendingIntent);

        final Calendar calSet = Calendar.getInstance();
        calSet.setTimeInMillis(System.currentTimeMillis());

        calSet.set(Calendar.HOUR_OF_DAY, this.hour);
        calSet.set(Calendar.MINUTE, this.minute);
        calSet.set(Calendar.SECOND, 0);
        calSet.set(Calendar.MILLISECOND, 0);

        // A time already past today fires tomorrow
        if (calSet.getTimeInMillis() <= System.currentTimeMillis()) {
            calSet.set(Calendar.DAY_OF_MONTH, calSet.get(Calendar.DAY_OF_MONTH) + 1);
        }

        String alertText = null;
        try {
            alertText = String.format
                    ("Alarm %s re scheduled for %s at %02d:%02d",
                            this.title,
                            DayUtil.toDay(calSet.get(Calendar.DAY_OF_WEEK)), this.hour,
                            this.minute,
                            this.alarmId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (showToast) {
            Toast.makeText(context, alertText, Toast.LENGTH_LONG).show();
        }

        Log.i("updateSchedule", alertText);
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                calSet.getTimeInMillis(), pendingIntent);
        this.started = true;

        ComponentName receiver = new ComponentName(context, CustomAlarmBroadcastReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

}
