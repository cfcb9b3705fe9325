package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Layout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

/**
 * Static helpers of the screens and services.
 */
public final class ForegroundServiceStarter {

    private ForegroundServiceStarter() {
    }

    /** The channel the push messages are posted on, named after its id. */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel buildNotificationChannel(String channelId) {
        return new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** Starts a service that must call startForeground (API 26 and later). */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /** Spreads the words of each full line to both edges (API 26 and later). */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void justifyText(TextView textView) {
        textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
    }
}
