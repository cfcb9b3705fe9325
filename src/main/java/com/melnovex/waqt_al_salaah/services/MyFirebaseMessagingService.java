/*
 * Handles Firebase Cloud Messaging events. Each incoming message is reduced to a type, title, text
 * and meta data and handed to NotificationAsyncTask. Each new token is stored and registered with
 * the app's server through postDeviceInfoUpdateApiCall. That task drops topic subscriptions whose
 * stored previous value differs from the current one, subscribes to topics built from device,
 * location, platform, app name and version, and then posts the device details and topic list
 * through Retrofit, with DeviceTokenCallback recording success. showNotification builds and posts
 * the notification, choosing its tap target and style by type, and it and onNewToken read
 * currentService, which only onCreate sets.
 */
package com.melnovex.waqt_al_salaah.services;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.activities.MainActivity;
import com.melnovex.waqt_al_salaah.api_services.ApiInterface;
import com.melnovex.waqt_al_salaah.api_services.Retrofits;
import com.melnovex.waqt_al_salaah.api_services.ServerInfo;
import com.melnovex.waqt_al_salaah.models.FCMReqBody;
import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.utils.VariousTask;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ForegroundServiceStarter;
import unnamed.MultiRoleHolder2;
import unnamed.NotificationAsyncTask;
import unnamed.TopicUnsubscribeListener;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Refers to this service once onCreate has run and is null before that; showNotification uses
     * it as the context for the tap intent and the color.
     */
    public MyFirebaseMessagingService currentService;

    @Override
    public void onCreate() {
        // Set before any other callback so that onNewToken can pass it as the Context for storage
        // and registration.
        currentService = this;
        Log.d("WarrantyActivation", "FCM called , onMessageReceived not called yet: ");
        super.onCreate();
    }

    @SuppressLint("WrongThread")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("WarrantyActivation", "onMessageReceived called, Notification From: " + remoteMessage.getFrom());

        Log.d("WarrantyActivation", "FCM Notification Message: " + remoteMessage.getData() + ", " + remoteMessage);

        // Turns the data map's keys into JSON fields, so a missing key later reads as "" through
        // optString instead of throwing.
        final JSONObject json_response = new JSONObject(remoteMessage.getData());
        Log.d("WarrantyActivation", "FCM Notification json_response: " + json_response);

        // A data payload takes priority. The notification payload is read only when the data map
        // is empty, and a message with neither payload produces nothing.
        if (remoteMessage.getData().size() > 0) {
            String notification_type = json_response.optString("notification_type");// Text/Image
            String notification_title = json_response.optString("notification_title");
            String notification_message = json_response.optString("notification_message");
            String meta_data = json_response.optString("meta_data");

            // Data messages carry no separate image URL, so null is passed in that position.
            new NotificationAsyncTask(this, notification_type, notification_title, notification_message, meta_data, null).execute();

        } else {
            if (remoteMessage.getNotification() != null) {
                //notification_type == tag
                String notification_type = Objects.toString(remoteMessage.getNotification().getTag(), "");
                String notification_title = remoteMessage.getNotification().getTitle();
                String notification_message = remoteMessage.getNotification().getBody();
                // For notification payloads the ticker text serves as the meta data;
                // Objects.toString turns a null tag or ticker into "".
                String meta_data = Objects.toString(remoteMessage.getNotification().getTicker(), "");
                String notification_image_url = "" + remoteMessage.getNotification().getImageUrl();

                new NotificationAsyncTask(this, notification_type, notification_title, notification_message, meta_data, notification_image_url).execute();

            }
        }
    }

    @SuppressLint("NewApi")
    public static void sendRegistrationToServer(Context context, String token) {
        // Starts the registration task and returns before the request has finished.
        new postDeviceInfoUpdateApiCall(context, token).execute();
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.d("fcm_TAG", "FCM onNewToken called,. Token: " + token);
        Log.d("WarrantyActivation", "FCM onNewToken called,. Token: " + token);
        // Cleared before the send, so the flag reads true only after DeviceTokenCallback has seen
        // a successful response for this token. A failed send leaves it false.
        PersistData.setBooleanData(currentService, "FCM_TOKEN_SENT_TO_SERVER", false);
        PersistData.setStringData(currentService, "fcm_registration_token", token);

        sendRegistrationToServer(currentService, token);
    }

    @SuppressLint("StaticFieldLeak")
    public static class postDeviceInfoUpdateApiCall extends AsyncTask<String, String, String> {
        public final Context context;
        public final String token;

        public postDeviceInfoUpdateApiCall(Context context, String token) {
            this.context = context;
            this.token = token;
        }

        @Override
        public void onPreExecute() {
            try {
                Log.d("WarrantyActivation", "postDeviceInfoUpdateApiCall updating FCM Token: " + token);
                super.onPreExecute();
            } catch (Exception e) {
                e.getMessage();
            }
        }

        @Override
        public String doInBackground(String... voids) {
            Context context2 = context;
            try {
                String current_division = "";
                String current_district = "";
                String current_thana = "";
                String current_post_code = "";

                if (PersistData.getStringData(context2, "DEVICE_MAC").equals("")) {
                    AppUtils.getMacAddr();
                }

                // Each location level compares its current and previous stored names. When they
                // differ, the previous topic is dropped here and the current one is subscribed
                // below; for example, previous "A" and current "B" unsubscribes "A".
                // unsubscribeFromTopic2 skips an empty previous name.
                if (!PersistData.getStringData(context2, "divisionname_current").equals(PersistData.getStringData(context2, "divisionname_previous"))) {
                    unsubscribeFromTopic2(PersistData.getStringData(context2, "divisionname_previous")); //unsubscribed previous + subscribe current = current on local storage
                }

                if (!PersistData.getStringData(context2, "districtname_current").equals(PersistData.getStringData(context2, "districtname_previous"))) {
                    unsubscribeFromTopic2(PersistData.getStringData(context2, "districtname_previous"));
                }

                if (!PersistData.getStringData(context2, "thananame_current").equals(PersistData.getStringData(context2, "thananame_previous"))) {
                    unsubscribeFromTopic2(PersistData.getStringData(context2, "thananame_previous"));
                }

                if (!PersistData.getStringData(context2, "post_code_current").equals(PersistData.getStringData(context2, "post_code_previous"))) {
                    unsubscribeFromTopic2(PersistData.getStringData(context2, "post_code_previous"));
                }

                // Builds the device topic, lowercased, with spaces stripped from the model only.
                // For example, brand "Acme" and model "X 10 Pro" give "acme_x10pro".
                String modelName = subscribeToTopic2(context2, "brandname_model", Build.BRAND.toLowerCase() + "_" + Build.MODEL.toLowerCase().replace(" ", ""));

                // Each call returns the topic it subscribed, or "" when the stored value is empty,
                // and these returns fill the topics list below.
                current_division = subscribeToTopic2(context2, "divisionname", PersistData.getStringData(context2, "divisionname_current"));
                current_district = subscribeToTopic2(context2, "districtname", PersistData.getStringData(context2, "districtname_current"));
                current_thana = subscribeToTopic2(context2, "thananame", PersistData.getStringData(context2, "thananame_current"));
                current_post_code = subscribeToTopic2(context2, "postcode", PersistData.getStringData(context2, "post_code_current"));
                String platform = subscribeToTopic2(context2, "platform", "Android");
                // Removes spaces from the app name because FCM topic names may not contain spaces.
                String appName = subscribeToTopic2(context2, "appName", context2.getString(R.string.app_name).replace(" ", ""));
                String appVersionName = subscribeToTopic2(context2, "appVersionName", VariousTask.INSTANCE.getAppVersionName());

                // At this point version_name still holds the previously registered version.
                // Comparing before overwriting it lets the old version's topic be dropped after an
                // update; for example, stored "1.2" and current "1.3" unsubscribes "1.2".
                if (!PersistData.getStringData(context2, "version_name").equals(VariousTask.INSTANCE.getAppVersionName())) {
                    unsubscribeFromTopic2(PersistData.getStringData(context2, "version_name"));
                }
                // Saved only after the comparison, so the next run compares against this version.
                PersistData.setStringData(context2, "version_name", VariousTask.INSTANCE.getAppVersionName());

                String device_imei_sim1 = PersistData.getStringData(context2, "DEVICE_IMEI_SIM1");
                String device_imei_sim2 = PersistData.getStringData(context2, "DEVICE_IMEI_SIM2");
                if (!(device_imei_sim1.equals("") || device_imei_sim2.equals(""))
                        || !(device_imei_sim1.equals("") || device_imei_sim2.equals(""))
                ) {
                }

                // Entries can be "" for location values that are not stored.
                ArrayList<String> topics = new ArrayList<>(Arrays.asList(modelName, current_division, current_district, current_thana, current_post_code, platform, appName, appVersionName));

                // Arguments are positional and must follow FCMReqBody's constructor order. The
                // token is the one this task was created with.
                FCMReqBody postDataParams = new FCMReqBody(
                        VariousTask.INSTANCE.getDeviceID(context2),
                        "0",
                        appName,
                        VariousTask.INSTANCE.getAppVersionName(),
                        platform,
                        VariousTask.INSTANCE.getOsVersion(),
                        VariousTask.INSTANCE.getMac(context2),
                        VariousTask.INSTANCE.getSsid(context2),
                        VariousTask.INSTANCE.getIMEIDeviceId(context2),
                        token,
                        topics,
                        null,
                        "waqt_al_salaah"
                );
                Log.d("WarrantyActivation", "postDeviceInfoUpdateApiCall postDataParams with topic: " + postDataParams);

                String BASE_URL = ServerInfo.INSTANCE.getBASE_URL();
                // enqueue runs the request asynchronously, so its result reaches
                // DeviceTokenCallback and not this method. A null client makes requireNonNull
                // throw, and the catch below handles it.
                Objects.requireNonNull(Retrofits.INSTANCE.getClient(BASE_URL))
                        .create(ApiInterface.class)
                        .fcmTokenRegistration(postDataParams)
                        .enqueue(new DeviceTokenCallback(this));
                // null means the request was queued, and "" means an exception was caught.
                // onPostExecute ignores both values.
                return null;
            } catch (Exception e) {
                // Any failure while reading settings, subscribing or building the request ends up
                // here. The request is then never sent, so FCM_TOKEN_SENT_TO_SERVER stays false.
                Log.d("WarrantyActivation", "postDeviceInfoUpdateApiCall Exception FCM: " + e.getMessage());
                e.printStackTrace();
            }

            return "";

        }

        @Override
        public void onPostExecute(String s) {
        }
    }


    /**
     * Needs a service whose onCreate has run, because currentService supplies the intent context
     * and the color. notification_type must not be null, since a switch on a null String throws.
     */
    public static void showNotification(MyFirebaseMessagingService fcmService, String notification_type, String notification_title, String notification_message, String meta_data, Bitmap bitmap_image) {
        String channelId = fcmService.getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilder1 = null;
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(fcmService.currentService, MainActivity.class);
        notificationBuilder1 = new NotificationCompat.Builder(fcmService, channelId)
                .setSmallIcon(R.drawable.app_logo_white)
                .setContentTitle(notification_title)
                .setContentText(notification_message)
                .setColorized(true)
                .setColor(ContextCompat.getColor(fcmService.currentService, R.color.colorOnService))
                .setAutoCancel(true)
                .setSound(defaultSoundUri);

        // Android 12 (API S) and later require every PendingIntent to state its mutability. Older
        // versions use FLAG_UPDATE_CURRENT.
        int pending_intent_flag = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pending_intent_flag = PendingIntent.FLAG_MUTABLE;
        } else {
            pending_intent_flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        // Default tap action opens the meta data as a URI
        intent.setData(Uri.parse(meta_data));
        // This default tap target opens meta_data. The branches below may replace it, and because
        // all of them reuse request code 0 and the same Intent, the last setContentIntent call
        // decides where a tap goes.
        notificationBuilder1.setContentIntent(PendingIntent.getActivity(fcmService, 0, intent, pending_intent_flag));

        String image_url_web = "";
        // "image" always gets the expanded picture and a possible redirect target. "text" keeps
        // meta_data as the target and uses the bitmap as a large icon. "messaging" keeps the
        // default. Any other type is handled like "image" when a bitmap exists, and otherwise
        // keeps the meta_data target.
        switch (notification_type) {
            case "image":
                try {
                    JSONObject data = new JSONObject(meta_data);
                    JSONArray jsonArray = data.optJSONArray("images");
                    // Each object entry overwrites image_url_web, so the last one decides, even
                    // when its redirect_url is missing and reads as "". For example, entries with
                    // redirect_url "a.com" then "b.com" make a tap open "b.com". Non-object
                    // entries are skipped, and a missing array leaves the value "".
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        if (jsonObject == null) {
                            continue;
                        }
                        String image_description = jsonObject.optString("image_description");
                        String image_url = jsonObject.optString("image_url");
                        image_url_web = jsonObject.optString("redirect_url");


                    }

                } catch (JSONException e) {
                    // meta_data that is not a JSON object ends up here. image_url_web stays "", so
                    // the URL check below fails and the meta_data target remains.
                    e.printStackTrace();
                }

                // Only text that matches Android's WEB_URL pattern replaces the tap target; "" or
                // malformed text keeps the meta_data URI.
                if (Patterns.WEB_URL.matcher(image_url_web).matches()) {
                    Log.d("WarrantyActivation", "FCM URL Valid, :" + image_url_web);
                    try {

                        intent.setData(Uri.parse(image_url_web));
                        PendingIntent pendingIntent = PendingIntent.getActivity(fcmService, 0, intent, pending_intent_flag);
                        notificationBuilder1.setContentIntent(pendingIntent);

                    } catch (Exception e) {
                        Log.d("WarrantyActivation", "FCM URL Exception :" + e.getMessage());
                    }


                } else {
                    Log.d("WarrantyActivation", "FCM URL Not Valid, :" + image_url_web);


                }
                // The expanded view shows the bitmap, with the title as its heading and the
                // message as its summary.
                NotificationCompat.BigPictureStyle bigPictureStyle =
                        new NotificationCompat.BigPictureStyle()
                                .bigPicture(bitmap_image)
                                .setBigContentTitle(notification_title)
                                .setSummaryText(notification_message);
                notificationBuilder1.setStyle(bigPictureStyle);
                break;

            // Sets the same meta_data target as the default, so only the optional large icon
            // differs from a plain notification.
            case "text":
                intent.setData(Uri.parse(meta_data));
                PendingIntent pendingIntent2 = PendingIntent.getActivity(fcmService, 0, intent, pending_intent_flag);
                notificationBuilder1.setContentIntent(pendingIntent2);
                if (bitmap_image != null) {
                    notificationBuilder1.setLargeIcon(bitmap_image);
                }
                break;
            // Leaves the default meta_data target in place and adds no style or icon.
            case "messaging":

                break;
            default:
                // With a bitmap, this repeats the "image" handling and also sets the large icon.
                // Without one, it falls back to the meta_data target.
                if (bitmap_image != null) {
                    try {
                        try {
                            JSONObject data = new JSONObject(meta_data);
                            JSONArray jsonArray = data.optJSONArray("images");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                String image_description = jsonObject.optString("image_description");
                                String image_url = jsonObject.optString("image_url");
                                image_url_web = jsonObject.optString("redirect_url");


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (Patterns.WEB_URL.matcher(image_url_web).matches()) {
                            Log.d("WarrantyActivation", "FCM URL Valid, :" + image_url_web);
                            try {

                                intent.setData(Uri.parse(image_url_web));
                                PendingIntent pendingIntent = PendingIntent.getActivity(fcmService, 0, intent, pending_intent_flag);
                                notificationBuilder1.setContentIntent(pendingIntent);

                            } catch (Exception e) {
                                Log.d("WarrantyActivation", "FCM URL Exception :" + e.getMessage());
                            }


                        } else {
                            Log.d("WarrantyActivation", "FCM URL Not Valid, :" + image_url_web);


                        }
                        NotificationCompat.BigPictureStyle bigPictureStyle1 =
                                new NotificationCompat.BigPictureStyle()
                                        .bigPicture(bitmap_image)
                                        .setBigContentTitle(notification_title)
                                        .setSummaryText(notification_message);
                        notificationBuilder1.setLargeIcon(bitmap_image);
                        notificationBuilder1.setStyle(bigPictureStyle1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    intent.setData(Uri.parse(meta_data));
                    PendingIntent pendingIntent = PendingIntent.getActivity(fcmService, 0, intent, pending_intent_flag);
                    notificationBuilder1.setContentIntent(pendingIntent);
                }

                break;
        }

        NotificationManager notificationManager =
                (NotificationManager) fcmService.getSystemService(NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later a notification is not shown unless its channel exists.
            // Creating an existing channel ID again keeps the user's changes to it, so this can
            // run on every notification.
            NotificationChannel channel = ForegroundServiceStarter.buildNotificationChannel(channelId);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        if (notificationManager != null) {
            // Using the fixed ID 0 means each new notification replaces the one posted before it
            // instead of adding another.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder1.build());
        }


    }

    /**
     * Skips null or empty names, so callers can pass stored previous values that are still empty.
     * TopicUnsubscribeListener receives the completion together with the topic name.
     */
    public static void unsubscribeFromTopic2(String topicName) {
        if (topicName != null && !topicName.equals("")) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topicName)
                    .addOnCompleteListener(new TopicUnsubscribeListener(topicName, 4));
        }

    }

    /**
     * newTopic is only a label, not the topic itself. The method subscribes to currentTopic and
     * passes the context, currentTopic and newTopic to MultiRoleHolder2 on completion. It returns
     * currentTopic, or "" when that is null or empty. The subscription finishes asynchronously, so
     * a non-empty return does not mean it succeeded.
     */
    public static String subscribeToTopic2(Context context, String newTopic, String currentTopic) {
        if (currentTopic != null && !currentTopic.equals("")) {
            FirebaseMessaging.getInstance().subscribeToTopic(currentTopic)
                    .addOnCompleteListener((OnCompleteListener) new MultiRoleHolder2(context, currentTopic, newTopic));

        } else {
            currentTopic = "";
        }
        return currentTopic;
    }
}
