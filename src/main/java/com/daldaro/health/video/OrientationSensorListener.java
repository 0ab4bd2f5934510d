/*
 * Runs on every accelerometer event and posts a message each time, even when the angle has not
 * changed; the handler decides what to do with repeats.
 */
package com.daldaro.health.video;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

/**
 * Turns the accelerometer's readings into the angle the device is turned by (0–359 degrees, -1 while it lies
 * flat) and hands it to the handler as message 888 with the angle in arg1, as ChangeOrientationHandler reads it.
 */
public class OrientationSensorListener implements SensorEventListener {
    private static final int MESSAGE_ORIENTATION = 888;
    private final Handler handler;

    public OrientationSensorListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];
        int orientation = -1;
        // Lying flat, gravity is nearly all on z and the angle in the screen's plane means nothing.
        if ((x * x + y * y) * 4 >= z * z) {
            // Example: held upright, values (0, 9.8, 0) give atan2(9.8, 0) = 90 and an angle of 0;
            // values (9.8, 0, 0) give 180, and 90 − 180 = −90, which the next line turns into 270.
            orientation = 90 - Math.round((float) Math.toDegrees(Math.atan2(-y, x)));
            orientation = ((orientation % 360) + 360) % 360;
        }
        if (handler != null) {
            // arg2 is always 0.
            handler.obtainMessage(MESSAGE_ORIENTATION, orientation, 0).sendToTarget();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
