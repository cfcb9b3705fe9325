/*
 * Turns the seek bar's progress into a volume index on the alarm stream, only for changes the user
 * makes, so programmatic progress updates leave the stream alone.
 */
package unnamed;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.melnovex.waqt_al_salaah.activities.AlarmSettingsActivity;

/**
 * AlarmSettingsActivity's volume bar: a percentage of the alarm stream's maximum, set on the
 * alarm stream as the user moves it.
 */
public final class AlarmVolumeListener implements SeekBar.OnSeekBarChangeListener {
    public final AlarmSettingsActivity activity;
    public final int maxVolume;
    public final AudioManager audioManager;

    public AlarmVolumeListener(AlarmSettingsActivity activity, int maxVolume, AudioManager audioManager) {
        this.activity = activity;
        this.maxVolume = maxVolume;
        this.audioManager = audioManager;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Integer division truncates: with a maximum of 7, progress 50 gives 350 / 100 = 3.
            // Flags 0 means no system volume panel is shown.
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress * maxVolume / 100, 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
