package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

/**
 * Starts the shake animation on the view again, posted 3 s after an alarm screen opens (role 0
 * AlarmActivity, 9 TestAlarmActivity).
 */
public final class DelayedShakeRunnable implements Runnable {
    public final Activity activity;
    public final View view;
    public final int role;
    public final Animation animation;

    public DelayedShakeRunnable(Activity activity, View view, int role, Animation animation) {
        this.activity = activity;
        this.view = view;
        this.role = role;
        this.animation = animation;
    }

    @Override
    public void run() {
        view.startAnimation(animation);
    }
}
