/*
 * Runs a prayer alarm as a foreground service. A start without an action posts an ongoing
 * high-priority notification, plays the chosen alarm sound with alarm usage, vibrates in a
 * repeating pattern and schedules its own stop five minutes later. The notification's Dismiss and
 * Snooze buttons send intents back to this same service carrying ACTION_DISMISS or ACTION_SNOOZE.
 * Dismiss stops the service; snooze sets an exact wakeup broadcast to PrayerAlarmReceiver five
 * minutes ahead and then stops. alarmId and alarmName carry over from the latest start intent into
 * the notification's pending intents, and onDestroy releases the player, ringtone, vibration,
 * pending callbacks and media session.
 */
package com.melnovex.waqt_al_salaah.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.AlarmManagerCompat;
import androidx.core.app.NotificationCompat;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.activities.AlarmActivity;
import com.melnovex.waqt_al_salaah.receiver.PrayerAlarmReceiver;
import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.PersistData;

import unnamed.RingtoneHelper;
import unnamed.AlarmMediaSessionCallback;

public class AlarmService extends Service {

    /**
     * Self-reference set in onCreate; used as the Context for the media session, the stored
     * alarm-name lookup and the snooze broadcast.
     */
    public AlarmService service;
    public NotificationManager notificationManager;
    public MediaPlayer mediaPlayer;
    public Ringtone ringtone;
    public Vibrator vibrator;
    /**
     * Bound clients receive this binder and reach the running instance through getService().
     */
    public final AlarmBinder binder = new AlarmBinder();
    /**
     * Last alarm id and name taken from a start intent. They persist between commands and are
     * written into every pending intent the notification builds.
     */
    public int alarmId = 0;
    public String alarmName = "";
    public MediaSessionCompat mediaSession;
    /**
     * The same id is used for notify() in createNotification and for startForeground(), so both
     * post into one notification slot.
     */
    public static int NOTIFICATION_ID_FOREGROUND_SERVICE = 11;
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
    /**
     * Set in onCreate and never cleared here, so it keeps pointing at the last created instance
     * even after onDestroy.
     */
    public static AlarmService instance;

    public static AlarmService getInstance() {
        return instance;
    }

    public class AlarmBinder extends Binder {
        public AlarmService getService() {
            return AlarmService.this;
        }
    }
    /**
     * Built with the no-argument constructor while the service is constructed on the main thread,
     * so it runs on the main looper. It carries the five-minute auto-stop, and onDestroy clears
     * it.
     */
    public final Handler handler = new Handler();
    public static final String ACTION_DISMISS = "com.melnovex.waqt_al_salaah.services.action.DISMISS";
    public static final String ACTION_SNOOZE = "com.melnovex.waqt_al_salaah.services.action.SNOOZE";
    public static final int UPPER_BOUND = 100;


    /**
     * Builds and posts the alarm notification and returns it for startForeground. The channel id
     * and name are both the app_name string, and the channel is created only when missing. Its
     * description, vibration and importance therefore come from the first call, and later
     * contentText values do not change them.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    public Notification createNotification(String contentText){
        NotificationCompat.Builder notificationBuilder;

        String NOTIFICATION_CHANNEL_ID = getString(R.string.app_name);
        String channelName = getString(R.string.app_name);
        String channelDescription = getString(R.string.app_name);

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
            if (notificationChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
                notificationChannel.setDescription(contentText);
                notificationChannel.enableVibration(true);
                long[] pattern = new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400};
                notificationChannel.setVibrationPattern(pattern);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // Dismiss and Snooze target this service with different actions, and each carries the
        // current alarmId and alarmName. Request codes 0, 1 and 2 keep the three pending intents
        // apart, and FLAG_UPDATE_CURRENT refreshes their extras on every call.
        Intent dismissIntent = new Intent(this, AlarmService.class);
        dismissIntent.setAction(AlarmService.ACTION_DISMISS);
        dismissIntent.putExtra("alarmId", alarmId);
        dismissIntent.putExtra("alarmName", alarmName);

        PendingIntent dismissPendingIntent = PendingIntent.getService(this, 0, dismissIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Intent snoozeIntent = new Intent(this, AlarmService.class);
        snoozeIntent.setAction(AlarmService.ACTION_SNOOZE);
        snoozeIntent.putExtra("alarmId", alarmId);
        snoozeIntent.putExtra("alarmName", alarmName);

        PendingIntent snoozePendingIntent = PendingIntent.getService(this, 1, snoozeIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Intent alarmIntent = new Intent(this, AlarmActivity.class);
        alarmIntent.putExtra("alarmId", alarmId);
        alarmIntent.putExtra("alarmName", alarmName);
        // NEW_TASK lets the activity start from the notification's non-activity context, and
        // CLEAR_TASK replaces any task the alarm screen already has.
        alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingAlarmOpenIntent = PendingIntent.getActivity(this, 2, alarmIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        // Sound is left off the notification because the service plays the ringtone itself. The
        // vibration pattern matches the channel's for devices that use the builder's setting.
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(channelName)
                .setSubText(alarmName)
                .setContentText(contentText)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(pendingAlarmOpenIntent)
                .setAutoCancel(true)
                .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                .setSound(null)
                .addAction(android.R.drawable.ic_delete, "Dismiss",  dismissPendingIntent)
                .addAction(android.R.drawable.ic_btn_speak_now, "Snooze", snoozePendingIntent);
        Notification build = notificationBuilder.build();
        // Plain assignment replaces every flag the builder set, including the auto-cancel one,
        // leaving the notification ongoing and not clearable by the user.
        build.flags = Notification.FLAG_NO_CLEAR|Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(NOTIFICATION_ID_FOREGROUND_SERVICE, build);
        return build;
    }

    @Override
    public void onCreate(){
        super.onCreate();
        Log.d("WaqtAlSalaah", "onCreate() AlarmService: " );
        service = this;
        instance = this;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mediaPlayer = new MediaPlayer();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Create a MediaSessionCompat with remote volume handling
        mediaSession = new MediaSessionCompat(service, "PlayerService");
        // The session reports a playing state and is activated with the callback as its remote
        // playback handler; the callback gets this and service, which are the same object.
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_PLAYING,
                        0, 0)
                .build());
        AlarmMediaSessionCallback callback = new AlarmMediaSessionCallback(this,
                service);
        mediaSession.setPlaybackToRemote(callback);
        mediaSession.setActive(true);

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        Log.d("WaqtAlSalaah", "onDestroy() AlarmService" );
        // Teardown order: the player is stopped, reset and released, the ringtone is stopped only
        // if it is playing, and vibration is cancelled. Pending handler work, including the
        // five-minute auto-stop, is then dropped so it cannot run against a destroyed service.
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        vibrator.cancel();
        handler.removeCallbacksAndMessages(null);
        // Release the MediaSession
        if (mediaSession != null) {
            mediaSession.release();
        }
    }

    /**
     * Dispatches on the intent action. ACTION_DISMISS stops the service, ACTION_SNOOZE reschedules
     * and then stops, and any other action, including none (mapped to an empty string), starts the
     * alarm. Every path returns START_NOT_STICKY, so the system does not recreate the service
     * after killing it.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        Log.d("WaqtAlSalaah", "onStartCommand AlarmService, intent: " + intent);
        // A null intent is handled as a stop request.
        if(intent == null) {
            stopForeground(true);
            stopSelfResult(startId);
            getInstance().stopAlarmService(this);

            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        if(action == null) action = "";
        // Each extra is read only when present, so a missing alarmId or alarmName keeps the value
        // from the previous command.
        if(intent.getExtras().containsKey("alarmId")){
            alarmId = intent.getExtras().getInt("alarmId");
        }
        if(intent.getExtras().containsKey("alarmName")){
            alarmName = intent.getExtras().getString("alarmName");
        }

        Log.d("WaqtAlSalaah", "AlarmService alarm ID: " + alarmId + ",, alarmName: " + alarmName);
        if(action.equals(ACTION_DISMISS)){
            Log.d("WaqtAlSalaah", "Stop AlarmService" );
            stopForeground(true);
            stopSelfResult(startId);
            stopAlarmService(this);
        }else if(action.equals(ACTION_SNOOZE)){
            Log.d("WaqtAlSalaah", "Snooze AlarmService" );

            // The snooze always uses id 7, both as the extra and as the broadcast request code. A
            // later snooze then matches the same PendingIntent, updates its extras and replaces
            // the earlier alarm instead of adding another.
            alarmId = 7;
            Intent alarmServiceIntent = new Intent(service, PrayerAlarmReceiver.class);
            alarmServiceIntent.putExtra("alarmId", alarmId);
            alarmServiceIntent.putExtra("alarmName", alarmName);
            alarmServiceIntent.setAction("ACTION_SET_ALARM_FOR_PRAYER_TIME");

            PendingIntent alarmServicePendingIntent;
            alarmServicePendingIntent = PendingIntent.getBroadcast(service, alarmId, alarmServiceIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) service.getSystemService(ALARM_SERVICE);
            // Fires at now plus 300000 ms, even in idle mode; for example, a snooze at 12:00:00
            // wakes the device at 12:05:00.
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager,
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + (5 * 60 * 1000),//5min snooze
                    alarmServicePendingIntent
            );
            // Posted to the main looper so the toast is shown from the main thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                Toast.makeText(getApplicationContext(), "Snoozed prayer alarm for 5 minutes", Toast.LENGTH_LONG).show();
            });
            stopForeground(true);
            stopSelfResult(startId);
            stopAlarmService(this);
        }else{
            Notification notification;
            // Foreground status is entered right after the notification is posted and before any
            // sound starts.
            notification = createNotification("Prayer Alarm");
            startForeground(NOTIFICATION_ID_FOREGROUND_SERVICE, notification);

            Uri DEFAULT_RINGTONE_URI = Settings.System.DEFAULT_ALARM_ALERT_URI;
            String selectedAlarmName = PersistData.getStringData(service, "selected_alarm_name");
            Uri alarmUri;
            Log.d("WaqtAlSalaah", "selectedAlarmName: " + selectedAlarmName);
            // An empty stored name selects the bundled R.raw.alarm by its numeric resource id.
            // Otherwise the stored name is used as a raw resource name under this package.
            if (selectedAlarmName.equals("")) {
                alarmUri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.alarm);
            } else {
                alarmUri = Uri.parse("android.resource://" + this.getPackageName() + "/raw/" + selectedAlarmName);
            }


            // A ringtone still playing from an earlier start is stopped before the field is
            // replaced; otherwise the old one would keep sounding with no reference left to stop
            // it.
            if (ringtone != null && ringtone.isPlaying()) {
                ringtone.stop();
            }
            ringtone = RingtoneManager.getRingtone(getApplicationContext(), alarmUri);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            // getRingtone can return null for a URI it cannot play, and then only the vibration
            // runs.
            if (ringtone != null) {
                ringtone.setAudioAttributes(audioAttributes);
                ringtone.play();
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    RingtoneHelper.configure(ringtone);
                }
            }
            // Pattern {0, 100, 1000} with repeat index 0 means no delay, 100 ms on and 1000 ms
            // off, looping from the start until vibrator.cancel() in onDestroy.
            vibrator.vibrate(new long[]{0, 100, 1000}, 0);

            // Stop the alarm automatically after 5 minutes
            handler.postDelayed(new Runnable() {
                public void run() {
                    stopAlarmService(service);
                }
            }, 5 * 60 * 1000);
        }

        return START_NOT_STICKY;
    }



    /**
     * Stops the service only when AppUtils reports it running. stopService ends it through the
     * normal path that calls onDestroy, and on API 24 and above the foreground state and
     * notification are also dropped.
     */
    public void stopAlarmService(Context context) {
        boolean isRunning = AppUtils.isServiceRunning(context, AlarmService.class);

        if (isRunning) {
            Intent startIntent = new Intent(context, AlarmService.class);
            context.stopService(startIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(true);
            }
        }
    }
}
