package unnamed;

import android.media.Ringtone;

/**
 * AlarmService's ringtone setup from API 28 on: the alarm sound repeats until the service stops.
 */
public final class RingtoneHelper {

    private RingtoneHelper() {
    }

    public static void configure(Ringtone ringtone) {
        ringtone.setLooping(true);
    }
}
