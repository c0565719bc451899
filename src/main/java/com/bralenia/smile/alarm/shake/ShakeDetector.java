/*
 * Between start and stop it receives accelerometer readings at the UI rate and calls the callback
 * from setListener on every reading above the limit. A steady shake can therefore call onShake
 * several times. Readings include gravity, so a phone lying still measures about 1.
 */
package com.bralenia.smile.alarm.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer between start and stop and reports a shake: an acceleration of more
 * than twice gravity.
 */
public final class ShakeDetector implements SensorEventListener {
    private static final float SHAKE_GRAVITY = 2f;
    private final SensorManager sensorManager;
    private AlarmEventCallback listener;

    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setListener(AlarmEventCallback listener) {
        this.listener = listener;
    }

    public void start() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // The vector's length is divided by standard gravity: (0, 0, 30) gives about 3.06 and
        // trips the limit, while (0, 0, 9.8) gives about 1.0 and does not.
        double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        if (g > SHAKE_GRAVITY) {
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
