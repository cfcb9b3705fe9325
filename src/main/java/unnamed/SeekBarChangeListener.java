package unnamed;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.melnovex.waqt_al_salaah.activities.AlarmActivity;
import com.melnovex.waqt_al_salaah.services.CustomAlarmService;

/**
 * AlarmActivity's "swipe to stop": released at the end of the bar, it sends ACTION_STOP with the
 * alarm's extras to CustomAlarmService, which stops the sound, schedules the next occurrence and
 * closes the screen through PassEvent. Released earlier, the thumb goes back to its start.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final AlarmActivity activity;
    public final ImageView imageView;

    public SeekBarChangeListener(AlarmActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getProgress() < seekBar.getMax()) {
            seekBar.setProgress(activity.seekBarProgress);
            return;
        }
        imageView.clearAnimation();
        Intent stop = new Intent(activity, CustomAlarmService.class).setAction("ACTION_STOP");
        if (activity.getIntent().getExtras() != null) stop.putExtras(activity.getIntent().getExtras());
        activity.startService(stop);
    }
}
