package unnamed;

import static com.melnovex.waqt_al_salaah.utils.AppUtils.getApplicationCurrentLanguage;
import static com.melnovex.waqt_al_salaah.utils.AppUtils.getArabicFromEnglish;
import static com.melnovex.waqt_al_salaah.utils.AppUtils.getNumericBangla;
import static com.melnovex.waqt_al_salaah.utils.AppUtils.getNumericHindi;
import static com.melnovex.waqt_al_salaah.utils.AppUtils.getNumericUrdu;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;
import android.view.animation.RotateAnimation;

import com.melnovex.waqt_al_salaah.fragments.QiblaLocatorFragment;

public final class CompassUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final float rotation;

    public CompassUpdateTask(Object target, float rotation, int kind) {
        this.kind = kind;
        this.target = target;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        // Every kind built here needs target to be a QiblaCompassCallback.
        QiblaCompassCallback binding = (QiblaCompassCallback) this.target;
        QiblaLocatorFragment qiblaLocatorFragment = binding.fragment;
        float newAzimuth = rotation;
        qiblaLocatorFragment.lastBearing = newAzimuth;
        Log.d("WaqtAlSalaah", "will set rotation from " + qiblaLocatorFragment.azimuth + " to " + newAzimuth);
        // The old azimuth must be read before it is overwritten below, so each animation starts
        // where the last one stopped. Angles are negated to turn the image the opposite way. Pivot
        // mode 1 with 0.5, 0.5 rotates about the image's own centre.
        RotateAnimation rotateAnimation = new RotateAnimation(-qiblaLocatorFragment.azimuth, -newAzimuth, 1, 0.5F, 1, 0.5F);
        qiblaLocatorFragment.azimuth = newAzimuth;
        rotateAnimation.setDuration(500L);

        rotateAnimation.setRepeatCount(0);
        // Without this, the image would snap back to its start angle once the 500 ms run ends.
        rotateAnimation.setFillAfter(true);
        qiblaLocatorFragment.handsImage.startAnimation(rotateAnimation);
        QiblaLocatorFragment qiblaLocatorFragment1 = binding.fragment;


        // Java's float % keeps the sign of the dividend: 350 + 15 gives 5, but -10 stays -10 and
        // fails the check below. A null lastHeading throws a NullPointerException.
        float fAZ = (qiblaLocatorFragment1.lastHeading.floatValue() + newAzimuth) % 360;
        Log.d("WaqtAlSalaah", "azimuth: " + fAZ);

        // Vibration and the click sound fire only within this band, just 0.02 degrees wide.
        if (fAZ >= 0 && fAZ < 0.02) {
            Object vibratorManagerObj = qiblaLocatorFragment1.activity.getSystemService(Context.VIBRATOR_SERVICE);
            Vibrator vibratorObj;

            // API 26 and above vibrates with a VibrationEffect; older devices use a fixed 200 ms
            // vibration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibratorObj = (Vibrator) vibratorManagerObj;
                vibratorObj.vibrate(VibrationHelper.createEffect());
            } else {
                vibratorObj = (Vibrator) vibratorManagerObj;
                vibratorObj.vibrate(200);
            }

            AudioManager audioManager = qiblaLocatorFragment1.audioManager;
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1.0F);
        }

        // Digits are converted for bn, ar, ur and hi. Any other language gets the formatter's
        // output unchanged.
        if (getApplicationCurrentLanguage(qiblaLocatorFragment1.activity).equalsIgnoreCase("bn")) {
            qiblaLocatorFragment1.soTwLabel.setText(getNumericBangla(qiblaLocatorFragment1.formatter.format(fAZ)));


        } else if (getApplicationCurrentLanguage(qiblaLocatorFragment1.activity).equalsIgnoreCase("ar")) {
            qiblaLocatorFragment1.soTwLabel.setText(getArabicFromEnglish(qiblaLocatorFragment1.formatter.format(fAZ)));

        } else if (getApplicationCurrentLanguage(qiblaLocatorFragment1.activity).equalsIgnoreCase("ur")) {
            qiblaLocatorFragment1.soTwLabel.setText(getNumericUrdu(qiblaLocatorFragment1.formatter.format(fAZ)));

        } else if (getApplicationCurrentLanguage(qiblaLocatorFragment1.activity).equalsIgnoreCase("hi")) {
            qiblaLocatorFragment1.soTwLabel.setText(getNumericHindi(qiblaLocatorFragment1.formatter.format(fAZ)));

        } else {
            qiblaLocatorFragment1.soTwLabel.setText(qiblaLocatorFragment1.formatter.format(fAZ));
        }
    }
}
