package unnamed;

import androidx.lifecycle.Observer;

import com.melnovex.waqt_al_salaah.database.table.Alarm;
import com.melnovex.waqt_al_salaah.services.CustomAlarmService;

/**
 * Watches one stored alarm after it has rung and schedules it again for its next occurrence
 * (tomorrow at the same time, as Alarm.schedule moves a passed time to the next day). It acts on
 * the first value only: it is registered with observeForever and the service keeps no reference
 * to the LiveData to remove it. An alarm deleted meanwhile (null) is not scheduled.
 */
public final class AlarmRepeatObserver implements Observer<Alarm> {
    public final CustomAlarmService service;
    public final int alarmId;
    private boolean done;

    public AlarmRepeatObserver(CustomAlarmService service, int alarmId) {
        this.service = service;
        this.alarmId = alarmId;
    }

    @Override
    public void onChanged(Alarm alarm) {
        if (done) return;
        done = true;
        if (alarm != null) {
            alarm.schedule(service.getApplicationContext(), false);
        }
    }
}
