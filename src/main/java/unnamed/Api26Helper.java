package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Notification channel calls of CustomAlarmService that exist from API 26 (Android O) on.
 */
public final class Api26Helper {

    private Api26Helper() {
    }

    /**
     * Nothing needs setting up before the channel is made; kept for the caller's call order.
     */
    public static void prepare() {
    }

    public static NotificationChannel createNotificationChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * The alarm channel vibrates and makes no sound of its own: the service plays the azan.
     */
    public static void configureChannel(NotificationChannel channel) {
        channel.enableVibration(true);
        channel.setSound(null, null);
    }
}
