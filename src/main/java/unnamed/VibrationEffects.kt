package unnamed

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/**
 * The tasbih counter's vibrations: a pattern when a round ends, a click on each count.
 */
@RequiresApi(Build.VERSION_CODES.O)
object VibrationEffects {
    fun waveform(timings: LongArray): VibrationEffect = VibrationEffect.createWaveform(timings, -1)

    fun click(): VibrationEffect =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
        else VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE)
}
