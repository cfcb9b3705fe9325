package unnamed;

import androidx.media.VolumeProviderCompat;

import com.melnovex.waqt_al_salaah.services.CustomAlarmService;

/**
 * Remote volume handler of CustomAlarmService's media session: while the alarm rings, a volume
 * key stops it (as the notification's stop does).
 */
public final class AlarmVolumeProvider extends VolumeProviderCompat {
    public final CustomAlarmService service;

    public AlarmVolumeProvider(CustomAlarmService owner, CustomAlarmService service) {
        super(VOLUME_CONTROL_RELATIVE, 100, 100);
        this.service = service;
    }

    @Override
    public void onAdjustVolume(int direction) {
        new IndexedRunnable(13, service).run();
    }
}
