/*
 * A started service whose job is to notice when the user removes the app's task. When that happens
 * it launches FakeActivity_OnTaskRemoved in a new task and then stops itself. onCreate stores the
 * running instance in a static field.
 */
package com.melnovex.waqt_al_salaah.services;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.melnovex.waqt_al_salaah.activities.FakeActivity_OnTaskRemoved;

public class OnTaskRemovedDetectorService extends Service {

    public static OnTaskRemovedDetectorService instance;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("WaqtAlSalaah", "onCreate() OnTaskRemovedDetectorService: ");
        this.instance = this;
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("WaqtAlSalaah", "onStartCommand OnTaskRemovedDetectorService, intent: " + intent);
        // START_STICKY asks the system to recreate the service after it is killed, so it keeps
        // watching for task removal.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.e("AppLog", "onTaskRemoved");

        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context,
        // not from an activity.
        Intent rSelfIntent = new Intent(this, FakeActivity_OnTaskRemoved.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(rSelfIntent);

        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
