package unnamed;

import com.melnovex.waqt_al_salaah.fragments.QiblaLocatorFragment;
import com.melnovex.waqt_al_salaah.widgets_qibla_locator.Compass;

/**
 * The Qibla screen's compass listener: each new heading turns the hands on the main thread
 * (CompassUpdateTask) by the heading less the Qibla bearing, so the needle points to the Qibla.
 */
public final class QiblaCompassCallback implements Compass.CompassListener {
    public final QiblaLocatorFragment fragment;

    public QiblaCompassCallback(QiblaLocatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNewAzimuth(float azimuth) {
        fragment.activity.runOnUiThread(new CompassUpdateTask(this, azimuth - fragment.lastHeading.floatValue(), 1));
    }
}
