package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * From API 34 (Android 14) startForeground names the service's type, which must be the one its
 * manifest entry declares (mediaPlayback for CustomAlarmService).
 */
public final class Api34Helper {

    private Api34Helper() {
    }

    public static void startForeground(Service service, Notification notification) {
        service.startForeground(11, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
    }
}
