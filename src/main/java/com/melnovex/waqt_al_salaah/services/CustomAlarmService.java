/*
 * Sounds a prayer alarm as a foreground service and handles its own dismiss and snooze commands.
 * onStartCommand branches on the intent action. ACTION_SNOOZE reschedules the alarm five minutes
 * ahead and stops the service, and ACTION_STOP stops it and leaves rescheduling to an
 * AlarmRepeatObserver. Any other action posts the notification, starts the azan ringtone and
 * vibration, and schedules a delayed task for when the audio ends. The notification's Dismiss and
 * Snooze buttons are PendingIntents back to this same service, so each press arrives as a new
 * onStartCommand. Each start overwrites title, hour, minute and alarmId, and onDestroy releases
 * the ringtone, vibrator, media session and pending handler work.
 */
package com.melnovex.waqt_al_salaah.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaMetadataRetriever;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.activities.AlarmActivity;
import com.melnovex.waqt_al_salaah.database.PrayerAlarmRepository;
import com.melnovex.waqt_al_salaah.database.table.Alarm;
import com.melnovex.waqt_al_salaah.file_download_lib.AzanUrl;
import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.PersistData;

import java.io.File;
import java.util.Calendar;

import unnamed.AlarmRepeatObserver;
import unnamed.AlarmVolumeProvider;
import unnamed.Api26Helper;
import unnamed.Api28Helper;
import unnamed.Api34Helper;
import unnamed.IndexedRunnable;

public class CustomAlarmService extends Service {

    /**
     * Used both by startForeground below Android 14 and by notificationManager.notify, so both
     * calls refer to one notification.
     */
    public final int NOTIFICATION_ID_FOREGROUND_SERVICE = 11;
    public Ringtone ringtone;
    public Vibrator vibrator;
    /**
     * Set to this in onCreate and used as the Context for preferences, the media session and the
     * notification builder.
     */
    public CustomAlarmService alarmService;
    public String title = "";
    public NotificationManager notificationManager;
    /**
     * Comes from the latest command; createNotification reads it for the channel description.
     */
    public int alarmId;
    public PendingIntent fullScreenIntent;
    public MediaSessionCompat mediaSession;

    public int hour;
    public int minute;

    /**
     * Created with the service, so it posts to the main thread's looper; onDestroy clears its
     * queue.
     */
    public final Handler handler = new Handler();

    /**
     * One static listener shared by all instances. setPassEvent replaces any earlier one, and the
     * listener stays set after the service is destroyed.
     */
    public static PassEvent mPassEvent;

    public static void setPassEvent(PassEvent callback) {
        mPassEvent = callback;
    }

    /**
     * Started-only service; binding is refused by returning null.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        alarmService = this;
        try {

            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

            setupMediaSession(alarmService);
            PersistData.getStringData(alarmService, AppUtils.SELECTED_LANGUAGE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // With START_STICKY the system may restart the service after killing it and deliver a null
        // intent. That restart returns with no sound and no notification.
        if (intent == null) {
            return START_STICKY;
        }

        String action = intent.getAction();
        // Missing extras default to 0, and a missing title to null, so a command without ALARM_ID
        // is treated as id 0.
        title = intent.getStringExtra("TITLE");
        hour = intent.getIntExtra("HOUR", 0);
        minute = intent.getIntExtra("MIN", 0);
        alarmId = intent.getIntExtra("ALARM_ID", 0);
        Log.d("WaqtAlSalaah", "Alarm onStartCommand " + action + " " + hour + " " + minute + " " + alarmId);



        // Snooze and stop both tell the listener true after their work. The null check is needed
        // because the static listener may never have been set.
        if (action != null && action.equals("ACTION_SNOOZE")) {
            snoozeAlarm(alarmId, title);
            if (mPassEvent != null) mPassEvent.onEventPass(true);
        } else if (action != null && action.equals("ACTION_STOP")) {
            // stopSelf only schedules destruction, so setRepeatAlarm can still use this service as
            // a Context right afterwards.
            stopAlarmService(getApplicationContext());
            setRepeatAlarm(hour, minute, alarmId);
            if (mPassEvent != null) mPassEvent.onEventPass(true);
        } else {
            try {
                // The foreground start, sound and vibration run even without notification
                // permission; only the notification itself may not be shown.
                    // startForeground must follow a foreground-service start promptly. On Android
                    // 14 and later the call goes through Api34Helper.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        Api34Helper.startForeground(this, createNotification(intent, title));
                    } else {
                        startForeground(NOTIFICATION_ID_FOREGROUND_SERVICE, createNotification(intent, title));
                    }

                    Uri alarmSound = Settings.System.DEFAULT_ALARM_ALERT_URI;
                    // If the stored name is null, getAzanUri throws. The catch below logs it after
                    // the foreground notification is already up, and neither sound nor vibration
                    // starts.
                    String selectedAlarmName = PersistData.getStringData(alarmService, "selected_alarm_name");

                    Log.d("WaqtAlSalaah", "selectedAlarmName: " + selectedAlarmName);
                    Uri azanUri = getAzanUri(alarmId, selectedAlarmName);

                    // Stops a ringtone left from an earlier start before the field is replaced, so
                    // two starts do not leave two sounds playing.
                    if (ringtone != null && ringtone.isPlaying()) {
                        ringtone.stop();
                    }
                    // getRingtone can return null for an unusable URI; then there is no sound and
                    // no delayed task, but vibration still runs.
                    ringtone = RingtoneManager.getRingtone(getApplicationContext(), azanUri);
                    if (ringtone != null) {
                        // USAGE_ALARM routes the sound to the alarm stream, so it follows alarm
                        // volume rather than media or ringer volume.
                        ringtone.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
                        ringtone.play();
                        // 5 minutes is 300000 ms. This value is kept for the subhan_allah choice
                        // and whenever the file's duration cannot be read.
                        long audioDuration = 5 * 60 * 1000;
                        if (selectedAlarmName.equalsIgnoreCase("subhan_allah")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                                // Looping exists only from Android 9; on earlier versions the
                                // sound plays once while the timer still waits the full 5 minutes.
                                Api28Helper.setLooping(ringtone);
                            }
                        } else {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            try {
                                retriever.setDataSource(alarmService.getApplicationContext(), azanUri);
                                // Duration metadata is a millisecond string: a 3 min 12 s file
                                // yields "192000", so audioDuration becomes 192000. A null value
                                // makes parseInt throw NumberFormatException, which this catch
                                // does not cover. That exception reaches the outer catch after
                                // release, skipping the timer and the vibration.
                                audioDuration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                                Log.d("WaqtAlSalaah", "Azan Audio Duration in milli: " + audioDuration);
                            } catch (IllegalArgumentException | SecurityException e) {
                                Log.d("WaqtAlSalaah", "e: " + e);
                            } finally {
                                try {
                                    retriever.release();
                                } catch (Exception ex) {
                                    Log.d("WaqtAlSalaah", "e: " + ex);
                                }
                            }
                        }
                        // Runs IndexedRunnable with index 13 once audioDuration has passed;
                        // onDestroy removes it if the service ends first.
                        handler.postDelayed(new IndexedRunnable(13, this), audioDuration);

                    }

                    // The pattern is off 0 ms, on 100 ms, off 1000 ms. Repeat index 0 loops it
                    // from the start until vibrator.cancel() in onDestroy.
                    vibrator.vibrate(new long[]{0, 100, 1000}, 0);
            } catch (Exception e) {
                Log.d("WaqtAlSalaah", "e " + e);
            }
        }
        // START_STICKY asks the system to recreate the service if its process is killed, which is
        // when the null-intent branch applies.
        return Service.START_STICKY;
    }


    /**
     * Builds the alarm notification, posts it under the foreground id and returns it for
     * startForeground. Any failure is rethrown as a RuntimeException, which onStartCommand's catch
     * logs.
     */
    public final Notification createNotification(Intent intent, String title) {
        try {
            String notificationTitle = getString(R.string.app_name);
            String CHANNEL_ID = getString(R.string.app_name);
            String notificationChannelName = getString(R.string.app_name);
            if (notificationManager == null) {
                notificationManager = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
            }

            // A channel's settings are fixed once created, so the description and vibration
            // pattern come from whichever alarm first created it. Later alarms reuse the channel
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(CHANNEL_ID) == null){
                Api26Helper.prepare();
                NotificationChannel notificationChannel = Api26Helper.createNotificationChannel(CHANNEL_ID, notificationTitle);
                notificationChannel.setDescription(getAlarmTitle(alarmId, title));
                Api26Helper.configureChannel(notificationChannel);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(notificationChannel);
            }
            int hour = 0;
            int min = 0;
            int alarm_id = 0;
            // When extras exist but ALARM_ID is missing, the id falls back to the current time
            // cast to int. When extras are null, every value stays 0.
            if (intent.getExtras() != null) {
                this.title = intent.getStringExtra("TITLE");
                hour = intent.getIntExtra("HOUR", 0);
                min = intent.getIntExtra("MIN", 0);
                alarm_id = intent.getIntExtra("ALARM_ID", (int) System.currentTimeMillis());
            }

            // ----------------------------------------------------------------------
            int flag = 0;
            // From Android 12 every PendingIntent must declare its mutability, so IMMUTABLE is
            // added there. UPDATE_CURRENT replaces the extras of an existing matching
            // PendingIntent with these.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            } else{
                flag = PendingIntent.FLAG_UPDATE_CURRENT;
            }

            // ----------------------------------------------------------------------
            Intent stopIntent;
            stopIntent = new Intent(this, CustomAlarmService.class);
            stopIntent.setAction("ACTION_STOP");
            stopIntent.putExtra("TITLE", this.title);
            stopIntent.putExtra("HOUR", hour);
            stopIntent.putExtra("MIN", min);
            stopIntent.putExtra("ALARM_ID", alarm_id);
            // Request codes 0 and 1 are fixed, so all alarms share one stop and one snooze
            // PendingIntent. UPDATE_CURRENT leaves both carrying the extras of the latest alarm.
            PendingIntent stopPendingIntent = PendingIntent.getService(this, 0, stopIntent, flag);

            Intent snoozeIntent = new Intent(this, CustomAlarmService.class);
            snoozeIntent.setAction("ACTION_SNOOZE");
            snoozeIntent.putExtra("TITLE", this.title);
            snoozeIntent.putExtra("HOUR", hour);
            snoozeIntent.putExtra("MIN", min);
            snoozeIntent.putExtra("ALARM_ID", intent.getIntExtra("ALARM_ID", 0));
            PendingIntent snoozePendingIntent = PendingIntent.getService(this, 1, snoozeIntent, flag);

            // ----------------------------------------------------------------------
            Intent alarmActivity = new Intent(this, AlarmActivity.class);
            alarmActivity.setAction("ACTION_NOTIFY_ALARM");
            alarmActivity.putExtra("TITLE", this.title);
            alarmActivity.putExtra("HOUR", hour);
            alarmActivity.putExtra("MIN", min);
            alarmActivity.putExtra("ALARM_ID", alarm_id);
            // NEW_TASK is required to start an activity from a service; CLEAR_TASK empties that
            // task first.
            alarmActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Using alarm_id as the request code keeps each alarm's full-screen PendingIntent
            // distinct.
            fullScreenIntent = PendingIntent.getActivity(
                    this,
                    alarm_id,
                    alarmActivity,
                    flag
            );

            Log.d("WaqtAlSalaah", "Alarm createNotification " + this.title + " " + hour + " " + alarm_id);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.alarmService, CHANNEL_ID);
            notificationBuilder.setSmallIcon(R.drawable.ic_waqtalsalaah_notifications);
            notificationBuilder.setContentTitle(notificationTitle);
            // getAlarmTitle also sets the prayerName field, which setSubText reads just below, so
            // this call must come first.
            notificationBuilder.setContentText(getAlarmTitle(alarm_id, title));

            notificationBuilder.setColor(AppUtils.getPrimaryColor(alarmService));

            notificationBuilder.setSubText(prayerName);
            notificationBuilder.addAction(android.R.drawable.ic_delete, getString(R.string.alarm_dismiss), stopPendingIntent);
            notificationBuilder.addAction(android.R.drawable.ic_btn_speak_now, "Snooze", snoozePendingIntent);

            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_ALARM);
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            // Together with high priority and the alarm category, this lets the system open
            // AlarmActivity directly rather than only showing the notification, depending on
            // device state.
            notificationBuilder.setFullScreenIntent(fullScreenIntent, true);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // The notification plays no sound; audio comes from the ringtone started in
            // onStartCommand.
            notificationBuilder.setSound(null);
            Notification notification = notificationBuilder.build();

            // Assignment replaces every flag the builder set, auto-cancel included, leaving the
            // notification ongoing and not clearable by the user.
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

            try {
                // A failed notify is only logged; the notification is still returned so
                // startForeground can use it.
                notificationManager.notify(NOTIFICATION_ID_FOREGROUND_SERVICE, notification);
            } catch (Exception e) {
                Log.d("WaqtAlSalaah", "Notification Exception" + e.getMessage());
            }
            return notification;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public String prayerName = "";
    /**
     * Maps the alarm id to a localized prayer name, stores it in prayerName and returns it
     * followed by the localized alarm word. Id 8 and any unlisted id give "Prayer". Example: id 5
     * with customAlarmName "Iftar" gives the iftar string, and any other name gives the magrib
     * string. A null name with id 5 throws.
     */
    public final String getAlarmTitle(int alarmID, String customAlarmName) {
        if (alarmID == 1) {
            prayerName = getResources().getString(R.string.fajr);
        } else if (alarmID == 2) {
            prayerName = getResources().getString(R.string.sunrise);
        } else if (alarmID == 3) {
            prayerName = getResources().getString(R.string.duhr);
        } else if (alarmID == 4) {
            prayerName = getResources().getString(R.string.asr);
        } else if (alarmID == 5) {
            prayerName = getResources().getString(R.string.magrib);
            if (customAlarmName.equals("Iftar")) {
                prayerName = getResources().getString(R.string.iftar);
            }
        } else if (alarmID == 6) {
            prayerName = getResources().getString(R.string.isha);
        } else if (alarmID == 7) {
            prayerName = getResources().getString(R.string.mid_night);
        } else if (alarmID == 9) {
            prayerName = getResources().getString(R.string.tahjjud);
        } else if (alarmID == 10) {
            prayerName = getResources().getString(R.string.ishraq);
        } else if (alarmID == 11) {
            prayerName = getResources().getString(R.string.chasht);
        } else if (alarmID == 101) {
            prayerName = getResources().getString(R.string.sehri);
        } else {
            prayerName = "Prayer";
        }

        Log.d("WaqtAlSalaah", "Alarm getAlarmTitleUSingID: " + alarmID + " " + customAlarmName);
        // Example: for id 1 the result is the fajr string, a space, then the alarm string.
        return String.format("%s " + getString(R.string.alarm), prayerName);
    }

    /**
     * Resolves the audio URI. subhan_allah comes from raw resources, and a downloaded file under
     * AzanUrl's base path is used when present. Every other case gets the bundled azan_mishary
     * resource.
     */
    public final Uri getAzanUri(int alarmID, String selectedAlarmName) {

        String newSelectedAlarmName = selectedAlarmName;

        // Fajr uses its own variant of the azan audio
        if (alarmID == 1 && selectedAlarmName.contains("azan")) {
            newSelectedAlarmName = selectedAlarmName.concat("_fajar");
        }

        // Checked before the file lookup, so the subhan_allah choice never touches storage.
        if (selectedAlarmName.equals("subhan_allah")){
            return Uri.parse("android.resource://" + this.getPackageName() + "/raw/" + selectedAlarmName);
        }

        // With id 1 and name "azan_x" the path is <base>/azan_x/azan_x_fajar.mp3; with id 3 it is
        // <base>/azan_x/azan_x.mp3. The folder keeps the unsuffixed name in both cases.
        File file = new File(AzanUrl.INSTANCE.getBaseUrlAudio() + "/" + selectedAlarmName + "/" + newSelectedAlarmName + ".mp3");

        Log.e("getAzanUri", file.exists() + " " + Uri.fromFile(file));

        // Fall back to the bundled azan when the selected file is not available
        if (selectedAlarmName.equals("azan_mishary") || selectedAlarmName.equals("") || !file.exists() || selectedAlarmName.isEmpty()) {
            return Uri.parse("android.resource://" + this.getPackageName() + "/raw/" + "azan_mishary");
        }
        return Uri.fromFile(file);
    }


    /**
     * Releases resources in order: sound, vibration, media session, the pending IndexedRunnable,
     * then the foreground notification. removeCallbacksAndMessages(null) clears every queued task
     * on the handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ringtone != null && ringtone.isPlaying()){
            ringtone.stop();
        }
        vibrator.cancel();
        if (mediaSession != null) {
            mediaSession.release();
        }
        handler.removeCallbacksAndMessages(null);
        stopForeground(true);
        Log.e("fullScreen", "onDestroy called");
    }

    /**
     * Marks the session as playing with remote playback through AlarmVolumeProvider. While the
     * session is active, hardware volume key presses can go to that provider instead of changing a
     * stream volume.
     */
    public final void setupMediaSession(CustomAlarmService alarmService) {
        mediaSession = new MediaSessionCompat(alarmService, "PlayerService");

        PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_PLAYING,
                        0L, 0.0f).build();
        mediaSession.setPlaybackState(playbackState);
        AlarmVolumeProvider volumeProvider = new AlarmVolumeProvider(this, alarmService);

        mediaSession.setPlaybackToRemote(volumeProvider);
        mediaSession.setActive(true);
    }


    /**
     * Shows the stopped toast, then leaves rescheduling to an AlarmRepeatObserver watching the
     * stored alarm with this id. observeForever has no lifecycle owner, so the observer stays
     * registered until something removes it.
     */
    public final void setRepeatAlarm(int hour, int minute, int alarmID) {
        Toast.makeText(this, R.string.alarm_stopped, Toast.LENGTH_SHORT).show();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Log.d("WaqtAlSalaah", "Alarm setRepeatAlarm " + calendar.get(Calendar.MINUTE));

        PrayerAlarmRepository prayerAlarmRepository = new PrayerAlarmRepository(getApplication());
        prayerAlarmRepository.getAlarmById(alarmID).observeForever(new AlarmRepeatObserver(this, alarmID));
    }

    /**
     * Schedules a one-off alarm five minutes from now under the same id and name, then leaves the
     * foreground and stops the service.
     */
    public final void snoozeAlarm(int alarmID, String name) {
        Toast.makeText(this, R.string.snooz_alarm, Toast.LENGTH_SHORT).show();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // add rolls over hours and days: at 23:58 the snooze lands at 00:03, and only hour 0 and
        // minute 3 go into the Alarm.
        calendar.add(Calendar.MINUTE, 5);
        Log.e("mService", "snoozeAlarm " + calendar.get(Calendar.MINUTE));
        Alarm alarm = new Alarm(alarmID, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), name, System.currentTimeMillis(), true, false, false);
        alarm.schedule(getApplicationContext(), false);

        // An explicit intent to this class stops the running instance whatever its extras.
        Intent stopIntent = new Intent(getApplicationContext(), CustomAlarmService.class);
        stopForeground(true);
        getApplicationContext().stopService(stopIntent);
    }

    /**
     * Removes the foreground notification and ends the service through both stopService and
     * stopSelf. cancelAll clears every notification this app posted, not only the alarm one.
     */
    public void stopAlarmService(Context context) {
        Log.e("WaqtAlSalaah", "stopAlarmService called");
        Intent intent = new Intent(context, CustomAlarmService.class);
        intent.setAction("ACTION_STOP");
        context.stopService(intent);
        stopForeground(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(true);
        }
        stopSelf();
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * The listener is told true after a snooze or stop command has been handled.
     */
    public interface PassEvent {
        void onEventPass(boolean status);
    }
}
