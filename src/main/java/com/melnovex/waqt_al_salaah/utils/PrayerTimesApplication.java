/*
 * Application subclass that installs MultiDex before anything else runs. In onCreate it records
 * itself in a static instance, points AzanUrl's audio base path at an app-specific folder and
 * turns off analytics collection.
 */
package com.melnovex.waqt_al_salaah.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.melnovex.waqt_al_salaah.file_download_lib.AzanUrl;
import com.google.firebase.analytics.FirebaseAnalytics;

public class PrayerTimesApplication extends Application {

    public PrayerTimesApplication application;

    public static PrayerTimesApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static PrayerTimesApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        super.onCreate();

        application = this;
        instance = this;

        // The folder lookup and the analytics call share one try, so a failure in the first skips
        // the second and is only printed.
        try {
            AzanUrl.INSTANCE.setBaseUrlAudio(VariousTask.INSTANCE.getAppSpecificFolder(this, ".byslFile", "azanAudio").getAbsolutePath());

            FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
