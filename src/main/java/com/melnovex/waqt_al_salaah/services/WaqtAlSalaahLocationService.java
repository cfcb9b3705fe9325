/*
 * Runs as queued background work that waits for location permission. Once it is granted, the work
 * asks LocationUtils for the last known location and sends the stored FCM token to the server
 * three seconds later. Work arrives through enqueueFcmTopicJobService, and onHandleWork reads the
 * token into a field before requesting permissions. The grant callback uses locationService, set
 * in onCreate, as its Context, and onCreate also publishes the instance through the static
 * instance field for getInstance().
 */
package com.melnovex.waqt_al_salaah.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.JobIntentService;

import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.LocationUtils;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import unnamed.InternetCheckCallback;

public class WaqtAlSalaahLocationService extends JobIntentService {

    public WaqtAlSalaahLocationService locationService;

    public static AlarmManager alarmManager;
    public static PendingIntent pendingIntent;

    /**
     * The stored FCM registration token, read when the work starts.
     */
    public String token = "";

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueFcmTopicJobService(Context context, Intent work) {
        Log.d("WaqtAlSalaah", "FcmTopicJobIntentService enqueueWork() called");
        // Job id 1000 identifies this work with the scheduler; every enqueue for this class must
        // use the same id.
        enqueueWork(context, WaqtAlSalaahLocationService.class, 1000, work);
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    @RequiresApi(api = Build.VERSION_CODES.S)
    @Override
    public void onCreate() {
        super.onCreate();
        // Stored so the anonymous permission callbacks can reach the service as a Context.
        locationService = WaqtAlSalaahLocationService.this;
        instance = this;
        Log.d("WaqtAlSalaah", "FcmTopicJobIntentService onCreate() called");


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("WaqtAlSalaah", "FcmTopicJobIntentService onDestroy");
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        Log.d("WaqtAlSalaah","FCM WA_MechanismJobIntentService executing onHandleWork() called");
        // Read on the work thread before the permission request, so the delayed send uses the
        // token as it stood when this work began.
        token = PersistData.getStringData(this, AppUtils.FCM_REGISTRATION_TOKEN);
        // Requests both coarse and fine location, passes addPermissionsGoSettings(true) to the
        // wrapper and receives the outcome through the callbacks below.
        PermissionWrapper permissionWrapper =  new PermissionWrapper.Builder(this)
                .addPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onDenied(String permission) {
                        // On denial nothing is fetched or sent; the work only logs.
                        Log.d("WaqtAlSalaah", "Permission was not granted.");
                    }
                    @SuppressLint({"HardwareIds", "MissingPermission"})
                    @Override
                    public void onGrant() {
                        Log.d("WaqtAlSalaah", "Permission was granted.");
                        try {
                            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(locationService);
                            LocationUtils.getInstance().getLastLocation(locationService,fusedLocationClient);
                            // Inside the anonymous callback, this refers to the
                            // OnRequestPermissionsCallBack rather than the service, so that object
                            // is what InternetCheckCallback receives.
                            AppUtils.InternetCheck internetCheck = new AppUtils.InternetCheck(new InternetCheckCallback(this));
                            // getLastLocation is not awaited. The send is simply posted 3000 ms
                            // later on the main looper (the work thread has none).
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                public void run() {
                                    MyFirebaseMessagingService.sendRegistrationToServer(locationService, token);
                                }
                            }, 3000);

                        } catch (Exception e) {
                            // An exception raised before the post is logged and swallowed, and no
                            // send is scheduled.
                            Log.d("WaqtAlSalaah", "FcmTopicJobIntentService exception: " + e.getMessage());
                        }
                    }
                }).build();
        // Returns once the request has started; the result is handled in the callbacks, not here.
        permissionWrapper.request();
    }




    public static WaqtAlSalaahLocationService getInstance() {
        return instance;
    }

    /**
     * Set in onCreate and not cleared in onDestroy, so it can outlive the running work.
     */
    public static WaqtAlSalaahLocationService instance;

    @Override
    public boolean onStopCurrentWork() {
        Log.d("WaqtAlSalaah", "FcmTopicJobIntentService onStopCurrentWork called");
        // Defers to JobIntentService's default answer on whether interrupted work should be
        // rescheduled.
        return super.onStopCurrentWork();
    }

    public static void setAlarmTimerToTrySendingSmsAgain(Context context, long delay) {}
}
