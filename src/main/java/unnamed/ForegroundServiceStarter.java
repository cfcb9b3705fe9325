package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a service that must call startForeground (API 26 and later).
 */
public final class ForegroundServiceStarter {

    private ForegroundServiceStarter() {
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
