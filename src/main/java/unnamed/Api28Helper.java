package unnamed;

import android.media.Ringtone;

/**
 * Ringtone calls of CustomAlarmService that exist from API 28 (Android P) on.
 */
public final class Api28Helper {

    private Api28Helper() {
    }

    public static void setLooping(Ringtone ringtone) {
        ringtone.setLooping(true);
    }
}
