package com.melnovex.waqt_al_salaah.widgets_qibla_locator;

import androidx.annotation.NonNull;

/**
 * Receives what MagAccelListener reads from the sensors: the device's rotation matrix and the
 * sensors' accuracy (a SensorManager.SENSOR_STATUS_* value).
 */
public interface RotationUpdateDelegate {
    void onRotationUpdate(@NonNull float[] matrix);

    void onAccuracyChanged(int accuracy);
}
