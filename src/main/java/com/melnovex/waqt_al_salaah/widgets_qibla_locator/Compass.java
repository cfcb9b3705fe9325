/*
 * A single MagAccelListener is registered for both the accelerometer and the magnetic field
 * sensor. It hands each rotation matrix back to onRotationUpdate, which turns the matrix into an
 * azimuth and passes that to the listener. stop unregisters the listener from both sensors at
 * once.
 */
package com.melnovex.waqt_al_salaah.widgets_qibla_locator;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

/**
 * The device's heading: while started, each sensor reading gives the listener the azimuth of the
 * top of the screen, in degrees clockwise from magnetic north (0 to 360).
 */
public class Compass implements RotationUpdateDelegate {

    public interface CompassListener {
        void onNewAzimuth(float azimuth);
    }

    private final SensorManager sensorManager;
    private final MagAccelListener sensorListener = new MagAccelListener(this);
    private final CompassListener listener;
    private final float[] orientation = new float[3];

    public Compass(Context context, CompassListener listener) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.listener = listener;
    }

    public void start() {
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(sensorListener);
    }

    @Override
    public void onRotationUpdate(@NonNull float[] matrix) {
        SensorManager.getOrientation(matrix, orientation);
        // getOrientation gives the azimuth in radians from -π to π, so here it comes out between
        // -180 and 180 degrees.
        float azimuth = (float) Math.toDegrees(orientation[0]);
        // Adding 360 and taking the remainder maps negative angles into range: -90 becomes 270,
        // and 45 stays 45.
        listener.onNewAzimuth((azimuth + 360) % 360);
    }

    @Override
    public void onAccuracyChanged(int accuracy) {
    }
}
