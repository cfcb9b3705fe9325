/*
 * Runs as a foreground service that schedules every stored prayer alarm again. onStartCommand
 * first puts the service in the foreground with the notification from createNotification. That
 * method fetches the NotificationManager on first use, creates a high-importance channel on API 26
 * and up if none exists, and posts "Rescheduling Alarm". It then observes the repository's alarm
 * LiveData under the service lifecycle, and each emission schedules every alarm and leaves the
 * foreground.
 */
package com.melnovex.waqt_al_salaah.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.AlarmActivity
import com.melnovex.waqt_al_salaah.database.PrayerAlarmRepository

class CustomRescheduleAlarmsService : LifecycleService() {

    /**
     * The same id goes to notify and startForeground, so the posted notification and the
     * foreground notification are one entry, which stopForeground(true) later removes.
     */
    private val notificationId = 110
    private var notificationManager: NotificationManager? = null

    private fun createNotification(intent: Intent?): Notification {
        val notificationTitle = this.getString(R.string.app_name)
        val notificationChannelId = getString(R.string.app_name)
        val notificationSubTitle = getString(R.string.app_name)
        if (notificationManager == null) {
            notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when absent, and an existing channel keeps its first
            // settings. The channel id is the app name, the same id DownloadService uses with
            // IMPORTANCE_LOW, so whichever service creates the channel first fixes its importance.
            if (notificationManager!!.getNotificationChannel(notificationChannelId) == null) {
                val notificationChannel = NotificationChannel(
                    notificationChannelId,
                    notificationTitle,
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.apply {
                    enableLights(true)
                    enableVibration(true)
                }
                notificationManager!!.createNotificationChannel(notificationChannel)
            }
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Only the low 32 bits of the millisecond time are kept, so this id can be negative; it
        // serves only as the ALARM_ID default below.
        val id = currentTimeMillis.toInt()
        var hour = 0
        var min = 0
        var alarmId = 0
        try {
            // Missing extras leave hour and min at 0 and alarmId at the time-based id.
            if (intent != null && intent.extras != null) {
                hour = intent.getIntExtra("HOUR", 0)
                min = intent.getIntExtra("MIN", 0)
                alarmId = intent.getIntExtra("ALARM_ID", id)
            }
        } catch (e: Exception) {
        }
        // From API 31 every PendingIntent must declare mutability; below that FLAG_UPDATE_CURRENT
        // replaces the extras of a matching existing PendingIntent.
        val pendingFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        val stopAlarmIntent = Intent(this, CustomAlarmService::class.java).apply {
            action = "ACTION_STOP"
            putExtra("HOUR", hour)
            putExtra("MIN", min)
            putExtra("ALARM_ID", alarmId)
        }
        PendingIntent.getService(this, 0, stopAlarmIntent, pendingFlags)

        val snoozeAlarmIntent = Intent(this, CustomAlarmService::class.java).apply {
            action = "ACTION_SNOOZE"
            putExtra("HOUR", hour)
            putExtra("MIN", min)
            // This reads ALARM_ID again with default 0, so without the extra the snooze intent
            // carries 0 while stop and notify carry the time-based id.
            putExtra("ALARM_ID", intent?.getIntExtra("ALARM_ID", 0) ?: 0)
        }
        PendingIntent.getService(this, 1, snoozeAlarmIntent, pendingFlags)

        val notifyAlarmIntent = Intent(this, AlarmActivity::class.java).apply {
            action = "ACTION_NOTIFY_ALARM"
            putExtra("HOUR", hour)
            putExtra("MIN", min)
            putExtra("ALARM_ID", alarmId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Using alarmId as the request code gives each alarm its own activity PendingIntent
        // instead of replacing another alarm's.
        PendingIntent.getActivity(this, alarmId, notifyAlarmIntent, pendingFlags)

        val notificationBuilder =
            NotificationCompat.Builder(this, notificationChannelId).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notificationTitle).setContentText("Rescheduling Alarm")
                .setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true).setSound(null)
        val notification = notificationBuilder.build()
        notification.apply {
            // Assigning flags replaces every flag the builder set, including auto-cancel, so the
            // notification is only ongoing and not clearable.
            flags = Notification.FLAG_ONGOING_EVENT.or(Notification.FLAG_NO_CLEAR)
        }
        notificationManager!!.notify(notificationId, notification)
        return notification
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        try {
            // The foreground start is owed to startForegroundService even without notification
            // permission; the notification is then just not shown. Exceptions are swallowed so the
            // alarm observation below still runs.
            // From API 34 startForeground needs an explicit foreground service type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // The type passed must be one declared for this service in the manifest, or the
                // platform rejects the call.
                ServiceCompat.startForeground(
                    this,
                    notificationId,
                    createNotification(intent),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                )
            } else {
                startForeground(notificationId, createNotification(intent))
            }
        } catch (e: Exception) {
        }
        // Each start command builds a new repository and adds another observer, so repeated starts
        // make every emission schedule all alarms once per observer.
        val prayerAlarmRepository = PrayerAlarmRepository(application)
        val liveData = prayerAlarmRepository.alarmsLiveData
        // Every stored alarm is scheduled again once the list loads, then the notification goes.
        liveData.observe(this) { alarms ->
            for (alarm in alarms) {
                alarm.schedule(applicationContext, false)
            }
            // This leaves the foreground and removes the notification, but the service stays
            // started and the observer stays active, so later changes to the alarm list schedule
            // the alarms again.
            stopForeground(true)
        }
        Log.e("prefData", "RescheduleAlarmsService set alarm")

        val format = String.format("RescheduleAlarmsService called")
        // After the process is killed, the system recreates the service and calls this with a null
        // intent, so createNotification falls back to hour 0, min 0 and the time-based id.
        return START_STICKY
    }
}
