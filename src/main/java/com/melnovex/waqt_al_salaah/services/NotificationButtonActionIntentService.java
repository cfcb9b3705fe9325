/*
 * An IntentService whose worker thread receives each delivered intent and does nothing with it,
 * because onHandleIntent has an empty body.
 */
package com.melnovex.waqt_al_salaah.services;

import android.app.IntentService;
import android.content.Intent;

public class NotificationButtonActionIntentService extends IntentService {
    public NotificationButtonActionIntentService() {
        super("NotificationButtonActionIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
    }
}
