package unnamed;

import android.app.Activity;

/**
 * Lock-screen calls of AlarmActivity that exist from API 27 on.
 */
public final class ScreenWakeHelper {

    private ScreenWakeHelper() {
    }

    public static void enableShowWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void enableTurnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}
