package unnamed;

import androidx.media.VolumeProviderCompat;

import com.melnovex.waqt_al_salaah.services.AlarmService;

/**
 * Remote volume handler of AlarmService's media session: while the alarm rings, a volume key
 * stops it (as the notification's Dismiss does).
 */
public final class AlarmMediaSessionCallback extends VolumeProviderCompat {
    public final AlarmService service;

    public AlarmMediaSessionCallback(AlarmService owner, AlarmService service) {
        super(VOLUME_CONTROL_RELATIVE, 100, 100);
        this.service = service;
    }

    @Override
    public void onAdjustVolume(int direction) {
        service.stopAlarmService(service);
    }
}
