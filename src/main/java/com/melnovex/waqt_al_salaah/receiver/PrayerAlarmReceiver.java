/*
 * Receives alarm and boot broadcasts and hands each to a background component by its action. Boot
 * completion starts CustomRescheduleAlarmsService, the prayer-time action passes the alarm id and
 * name on to AlarmService, and the FCM action hands work to WaqtAlSalaahLocationService. A null or
 * unmatched action does nothing beyond the log.
 */
package com.melnovex.waqt_al_salaah.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.melnovex.waqt_al_salaah.services.AlarmService;
import com.melnovex.waqt_al_salaah.services.CustomRescheduleAlarmsService;
import com.melnovex.waqt_al_salaah.services.WaqtAlSalaahLocationService;

public class PrayerAlarmReceiver extends BroadcastReceiver {
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceive(Context context, Intent intent) {

        // Action strings the app's own alarm intents must match exactly; the boot one is used here
        // only as a log message.
        String ACTION_SET_ALARM_FOR_PRAYER_TIME = "ACTION_SET_ALARM_FOR_PRAYER_TIME";
        String ACTION_SET_ALARM_FOR_BOOT_COMPLETED = "ACTION_SET_ALARM_FOR_BOOT_COMPLETED";
        String ACTION_SET_ALARM_TO_SEND_FCM_INFO = "ACTION_SET_ALARM_TO_SEND_FCM_INFO";

        String action = intent.getAction();
        // Extras are read before the action is checked; a missing alarmId reads as 0 and a missing
        // alarmName as null.
        int alarmId = intent.getExtras().getInt("alarmId");
        String alarmName = intent.getExtras().getString("alarmName");

        Log.d("WaqtAlSalaah", "Alarm receiver called, action: " + action + ",, alarmId:" + alarmId + ",, alarmName:" + alarmName);

        if (action != null) {
            // Locked boot completed can arrive before the user unlocks a direct-boot device, so
            // both boot actions lead to the same rescheduling.
            if (action.equals(Intent.ACTION_BOOT_COMPLETED) || action.equals(Intent.ACTION_LOCKED_BOOT_COMPLETED)) {
                Log.d("WaqtAlSalaah", ACTION_SET_ALARM_FOR_BOOT_COMPLETED);
                Intent service = new Intent(context, CustomRescheduleAlarmsService.class);
                // From Android O, an app in the background must start services as foreground
                // services, and the started service must then call startForeground promptly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, service);
                } else {
                    context.startService(service);
                }
            } else if (action.equals(ACTION_SET_ALARM_FOR_PRAYER_TIME)) {
                Log.d("WaqtAlSalaah", ACTION_SET_ALARM_FOR_PRAYER_TIME);
                Intent service = new Intent(context, AlarmService.class);
                // The id and name are put on the service intent for AlarmService to read.
                service.putExtra("alarmId", alarmId);
                service.putExtra("alarmName", alarmName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.d("WaqtAlSalaah", ACTION_SET_ALARM_FOR_PRAYER_TIME+"2");
                    ContextCompat.startForegroundService(context, service);
                } else {
                    context.startService(service);
                }
            } else if (action.equals(ACTION_SET_ALARM_TO_SEND_FCM_INFO)) {
                Log.d("WaqtAlSalaah", ACTION_SET_ALARM_TO_SEND_FCM_INFO);
                // Passed to the location service's static enqueue helper, with an intent aimed at
                // that service.
                WaqtAlSalaahLocationService.enqueueFcmTopicJobService(context, new Intent(context, WaqtAlSalaahLocationService.class));
            }
        }
    }
}
