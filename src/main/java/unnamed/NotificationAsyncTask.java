package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.melnovex.waqt_al_salaah.services.MyFirebaseMessagingService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a push message's picture off the main thread, then shows the message. The picture is the
 * given image URL, else the image_url of the meta data's images (the last one, whose redirect_url
 * the notification opens). No picture, or one that can't be loaded, shows the message without it.
 */
public final class NotificationAsyncTask extends AsyncTask<Void, Void, Bitmap> {
    public final MyFirebaseMessagingService service;
    public final String type;
    public final String title;
    public final String message;
    public final String metaData;
    public final String imageUrl;

    public NotificationAsyncTask(MyFirebaseMessagingService service, String type, String title, String message, String metaData, String imageUrl) {
        this.service = service;
        this.type = type;
        this.title = title;
        this.message = message;
        this.metaData = metaData;
        this.imageUrl = imageUrl;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        String url = imageUrl;
        try {
            if (url == null) {
                JSONArray images = new JSONObject(metaData).optJSONArray("images");
                for (int i = 0; images != null && i < images.length(); i++) {
                    url = images.optJSONObject(i).optString("image_url");
                }
            }
            if (url == null || url.isEmpty()) {
                return null;
            }
            try (InputStream in = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Log.d("WarrantyActivation", "FCM image not loaded: " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        MyFirebaseMessagingService.showNotification(service, type, title, message, metaData, bitmap);
    }
}
