/*
 * Receives the result of the asynchronous token-registration request that
 * postDeviceInfoUpdateApiCall sends. Only a successful response with a non-null body sets
 * FCM_TOKEN_SENT_TO_SERVER to true, using the task's context. An unsuccessful response, an empty
 * body or a transport failure is only logged, so the flag keeps the false value that onNewToken
 * stored.
 */
package com.melnovex.waqt_al_salaah.services;

import android.util.Log;

import com.melnovex.waqt_al_salaah.utils.PersistData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeviceTokenCallback implements Callback {

    public final MyFirebaseMessagingService.postDeviceInfoUpdateApiCall task;

    public DeviceTokenCallback(MyFirebaseMessagingService.postDeviceInfoUpdateApiCall task) {
        this.task = task;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!response.isSuccessful() || response.body() == null) {
            Log.e("FCMTokenRes", "not isSuccessful");
            return;
        }
        Object resString = response.body();
        Log.e("fcm_TAG", "FCMTokenRes-" + resString);
        PersistData.setBooleanData(this.task.context, "FCM_TOKEN_SENT_TO_SERVER", true);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Log.e("FCMTokenRes", "onFailure");
    }
}
