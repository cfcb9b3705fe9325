package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.melnovex.waqt_al_salaah.activities.AlarmSettingsActivity;
import com.melnovex.waqt_al_salaah.services.DownloadService;

/**
 * AlarmSettingsActivity's binding to DownloadService: once bound, the screen becomes the
 * service's callback and hears when the download is done or failed.
 */
public final class AzanServiceConnection implements ServiceConnection {
    public final AlarmSettingsActivity activity;

    public AzanServiceConnection(AlarmSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ((DownloadService.LocalBinder) binder).getService().setDownloadServiceCallback(activity);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
