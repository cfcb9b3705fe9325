/*
 * A Runnable that turns the compass hands of a QiblaLocatorFragment to a new bearing and then
 * refreshes the heading text. It reads and writes the fragment's azimuth and lastBearing fields.
 * It animates the hands from the previous azimuth to the new one over 500 ms, then adds the new
 * value to lastHeading to get a heading in degrees. When that heading lands just at zero, the
 * device vibrates and plays a click. The formatted heading has its digits converted to suit the
 * app language.
 */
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
        QiblaCompassCallback callback = (QiblaCompassCallback) this.target;
        QiblaLocatorFragment fragment = callback.fragment;
        float newAzimuth = rotation;
        fragment.lastBearing = newAzimuth;
        Log.d("WaqtAlSalaah", "will set rotation from " + fragment.azimuth + " to " + newAzimuth);
        // The angles are negated, so the image turns opposite to the bearing. Pivot type 1 with
        // 0.5 puts the pivot at the image's own center.
        RotateAnimation rotateAnimation = new RotateAnimation(-fragment.azimuth, -newAzimuth, 1, 0.5F, 1, 0.5F);
        // The new azimuth is stored right away so that the next run starts its animation from
        // where this one ends.
        fragment.azimuth = newAzimuth;
        rotateAnimation.setDuration(500L);

        rotateAnimation.setRepeatCount(0);
        // fillAfter keeps the image at its final angle when the animation ends, instead of
        // snapping back to zero.
        rotateAnimation.setFillAfter(true);
        fragment.handsImage.startAnimation(rotateAnimation);


        // Java's float % keeps the sign of the dividend. So 350 + 20 gives 10, but a negative sum
        // stays negative and then fails the check below.
        float heading = (fragment.lastHeading.floatValue() + newAzimuth) % 360;
        Log.d("WaqtAlSalaah", "azimuth: " + heading);

        // Only a heading in [0, 0.02) triggers the feedback, so the device reacts only when the
        // heading sits almost exactly at zero.
        if (heading >= 0 && heading < 0.02) {
            Vibrator vibrator = (Vibrator) fragment.activity.getSystemService(Context.VIBRATOR_SERVICE);

            // API 26 and above need a VibrationEffect; older versions take a plain 200 ms
            // duration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationHelper.createEffect());
            } else {
                vibrator.vibrate(200);
            }

            fragment.audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1.0F);
        }

        // The language is looked up again for each branch. Codes other than bn, ar, ur and hi show
        // the formatter's output as is.
        if (getApplicationCurrentLanguage(fragment.activity).equalsIgnoreCase("bn")) {
            fragment.soTwLabel.setText(getNumericBangla(fragment.formatter.format(heading)));


        } else if (getApplicationCurrentLanguage(fragment.activity).equalsIgnoreCase("ar")) {
            fragment.soTwLabel.setText(getArabicFromEnglish(fragment.formatter.format(heading)));

        } else if (getApplicationCurrentLanguage(fragment.activity).equalsIgnoreCase("ur")) {
            fragment.soTwLabel.setText(getNumericUrdu(fragment.formatter.format(heading)));

        } else if (getApplicationCurrentLanguage(fragment.activity).equalsIgnoreCase("hi")) {
            fragment.soTwLabel.setText(getNumericHindi(fragment.formatter.format(heading)));

        } else {
            fragment.soTwLabel.setText(fragment.formatter.format(heading));
        }
    }
}
