package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melnovex.waqt_al_salaah.activities.TestAlarmActivity;

/**
 * TestAlarmActivity's two-way bar (snooze to the left, stop to the right): a trial of the alarm
 * screen with no alarm behind it, so a release only puts the thumb back in the middle.
 */
public final class TestSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TestAlarmActivity activity;
    public final View view;
    public final TextView snooze;
    public final TextView stop;

    public TestSeekBarListener(TestAlarmActivity activity, View view, TextView snooze, TextView stop) {
        this.activity = activity;
        this.view = view;
        this.snooze = snooze;
        this.stop = stop;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.setProgress(activity.seekProgress);
    }
}
