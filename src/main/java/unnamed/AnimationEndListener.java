package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener of the alarm screens' shake animation (role 0 AlarmActivity, 1 TestAlarmActivity).
 * The shake repeats until the screen closes, so there is nothing to do at its start, repeat or end.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final int role;
    public final View view;

    public AnimationEndListener(int role, View view) {
        this.role = role;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
