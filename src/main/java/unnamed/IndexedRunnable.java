package unnamed;

import com.melnovex.waqt_al_salaah.services.CustomAlarmService;

/**
 * Ends a ringing alarm the way the service's ACTION_STOP does: stops the service and its sound,
 * schedules the alarm's next occurrence and closes the alarm screen. Posted by CustomAlarmService
 * (index 13) for the end of the azan, and run by AlarmVolumeProvider for a volume key.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final CustomAlarmService service;

    public IndexedRunnable(int index, CustomAlarmService service) {
        this.index = index;
        this.service = service;
    }

    @Override
    public void run() {
        service.stopAlarmService(service.getApplicationContext());
        service.setRepeatAlarm(service.hour, service.minute, service.alarmId);
        if (CustomAlarmService.mPassEvent != null) CustomAlarmService.mPassEvent.onEventPass(true);
    }
}
