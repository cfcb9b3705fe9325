package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Notification helpers of the services.
 */
public final class ForegroundServiceStarter {

    private ForegroundServiceStarter() {
    }

    /** The channel the push messages are posted on, named after its id. */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel buildNotificationChannel(String channelId) {
        return new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
