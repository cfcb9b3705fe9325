// Stand-in for Play app-update's AppUpdateManagerFactory (the update host, the Play Store, is missing under
// Robolectric and off-store installs): makes the stand-in AppUpdateManager.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
