package com.melnovex.waqt_al_salaah.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.melnovex.waqt_al_salaah.database.AlarmDatabase;
import com.melnovex.waqt_al_salaah.services.CustomAlarmService;
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AlarmUpdate;

import unnamed.AlarmExistenceCheckKt;

/**
 * Target of the exact alarms that database.table.Alarm schedules (action ACTION_NOTIFY_ALARM,
 * extras RECURRING, TITLE, HOUR, MIN, ALARM_ID). An alarm still stored in Room starts the alarm
 * service; the daily resync alarm (id 123) moves the stored alarms to the day's prayer times.
 */
public class CustomAlarmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("ACTION_NOTIFY_ALARM".equals(intent.getAction())) {
            // Alarm 123 is the daily 01:05 resync that AlarmUpdate schedules; no row stores it.
            if (intent.getIntExtra("ALARM_ID", 0) == 123) {
                AlarmUpdate.INSTANCE.getPrayersTime(context);
                return;
            }
            // The stored-alarm lookup blocks, so it runs off the main thread.
            PendingResult result = goAsync();
            AlarmDatabase.executor.execute(() -> {
                AlarmExistenceCheckKt.alarmExistenceCheck(intent, context, this);
                result.finish();
            });
        }
    }

    /**
     * Starts services.CustomAlarmService in the foreground with the alarm's extras.
     */
    public void startAlarmService(Context context, Intent intent) {
        Intent service = new Intent(intent).setClass(context, CustomAlarmService.class);
        ContextCompat.startForegroundService(context, service);
    }
}
