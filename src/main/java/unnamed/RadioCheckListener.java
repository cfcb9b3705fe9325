package unnamed;

import android.util.Log;
import android.widget.RadioGroup;

import com.melnovex.waqt_al_salaah.activities.AlarmSettingsActivity;

/**
 * AlarmSettingsActivity's sound group: the choice itself is saved by each button's
 * IndexClickListener, so a change is only logged.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final AlarmSettingsActivity activity;

    public RadioCheckListener(AlarmSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Log.d("WaqtAlSalaah", "Alarm sound checked: " + checkedId);
    }
}
