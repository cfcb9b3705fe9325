package unnamed;

import android.os.Build;
import android.os.VibrationEffect;

import androidx.annotation.RequiresApi;

/** The Qibla compass's vibration on alignment: one 200 ms pulse, as on devices before API 26. */
public final class VibrationHelper {
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static VibrationEffect createEffect() {
        return VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
