package unnamed;

import java.util.TimerTask;

import com.melnovex.waqt_al_salaah.activities.AlarmActivity;

/**
 * AlarmActivity's repeating timer task: it runs on the Timer's thread, so it posts the shake of
 * the drag button to the activity's UI handler.
 */
public final class ButtonAnimationTask extends TimerTask {
    public final AlarmActivity activity;

    public ButtonAnimationTask(AlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uiHandler.post(() -> activity.binding.ibDragButton.startAnimation(activity.shakeAnimation));
    }
}
