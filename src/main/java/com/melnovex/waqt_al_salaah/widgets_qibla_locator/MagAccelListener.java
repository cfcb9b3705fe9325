package com.melnovex.waqt_al_salaah.widgets_qibla_locator;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Fuses the accelerometer and the magnetic field sensor: once both have reported, every reading
 * gives the delegate the rotation matrix from device to world coordinates.
 */
public class MagAccelListener implements SensorEventListener {
    private final RotationUpdateDelegate delegate;
    private float[] gravity;
    private float[] geomagnetic;
    private final float[] matrix = new float[9];

    public MagAccelListener(RotationUpdateDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        if (gravity != null && geomagnetic != null
                && SensorManager.getRotationMatrix(matrix, null, gravity, geomagnetic)) {
            delegate.onRotationUpdate(matrix);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        delegate.onAccuracyChanged(accuracy);
    }
}
