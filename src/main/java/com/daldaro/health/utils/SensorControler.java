/*
 * Turns accelerometer readings into a refocus trigger for the camera. onStart resets the state and
 * registers for events, onSensorChanged compares each reading with the last one and calls
 * CameraFocusListener.onFocus once the phone has come to rest after moving, and onStop
 * unregisters. lockFocus and unlockFocus wrap a focus run; while it runs, every reading resets the
 * state, so motion during focusing is ignored. The singleton is shared, so its listener and lock
 * counter belong to whichever screen set them last.
 */
package com.daldaro.health.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.daldaro.ptbasicres.base.ApplicationContext;

import java.util.Calendar;

/**
 * Watches the accelerometer while the camera is open: when the phone has moved and then been held
 * still for DELEY_DURATION ms, the camera is asked to refocus. A focus in progress locks it.
 */
public class SensorControler implements IActivityLifiCycle, SensorEventListener {
    public static final int DELEY_DURATION = 500;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_STATIC = 1;
    public static final int STATUS_MOVE = 2;

    private static SensorControler mInstance;

    private final SensorManager mSensorManager;
    /**
     * Null when the device has no accelerometer; onStart then registers nothing.
     */
    private final Sensor mSensor;
    /**
     * The last reading, truncated to whole m/s², and zero after a reset.
     */
    private int mX, mY, mZ;
    /**
     * Time of the first still reading after a move; the wait before refocusing is measured from
     * it.
     */
    private long lastStaticStamp = 0;
    private int STATUE = STATUS_NONE;
    /** 1 表示没有被锁定，0 表示被锁定 */
    private int foucsing = 1;
    /**
     * While true, onSensorChanged discards readings and resets the motion state.
     */
    private boolean isFocusing = false;
    /**
     * Armed by the switch from moving to still and cleared once onFocus is sent, so one rest gives
     * one refocus.
     */
    private boolean canFocusIn = false;
    /**
     * True only between onStart and onStop; outside that span isFocusLocked reports unlocked.
     */
    private boolean canFocus = false;

    private CameraFocusListener mCameraFocusListener;

    private SensorControler(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /**
     * Built with the application context, so the singleton holds no activity.
     */
    public static SensorControler getInstance() {
        if (mInstance == null) {
            mInstance = new SensorControler(ApplicationContext.context);
        }
        return mInstance;
    }

    public void setCameraFocusListener(CameraFocusListener listener) {
        mCameraFocusListener = listener;
    }

    @Override
    public void onStart() {
        restParams();
        canFocus = true;
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onStop() {
        mSensorManager.unregisterListener(this, mSensor);
        canFocus = false;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null) {
            return;
        }
        // Resetting to STATUS_NONE makes the first reading after unlockFocus a fresh baseline
        // instead of a comparison with a stale one.
        if (isFocusing) {
            restParams();
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            int x = (int) event.values[0];
            int y = (int) event.values[1];
            int z = (int) event.values[2];
            long stamp = Calendar.getInstance().getTimeInMillis();
            if (STATUE != STATUS_NONE) {
                int px = Math.abs(mX - x);
                int py = Math.abs(mY - y);
                int pz = Math.abs(mZ - z);
                // Distance between two integer readings: (0,9,0) then (1,9,1) gives √2 ≈ 1.414,
                // which is over 1.4 and so a move, while a change of 1 on a single axis gives 1.0
                // and counts as still. With whole numbers, any change on two axes, or by 2 on one
                // axis, is movement.
                double value = Math.sqrt(px * px + py * py + pz * pz);
                if (value > 1.4) {
                    STATUE = STATUS_MOVE;
                } else {
                    // Moved and now still: the refocus waits until it has stayed still long enough.
                    if (STATUE == STATUS_MOVE) {
                        lastStaticStamp = stamp;
                        canFocusIn = true;
                    }
                    // Example: still from t=1000 after a move, a reading at 1400 keeps waiting,
                    // and one at 1600 (600 > 500) calls onFocus and disarms.
                    if (canFocusIn && stamp - lastStaticStamp > DELEY_DURATION && !isFocusing) {
                        canFocusIn = false;
                        if (mCameraFocusListener != null) {
                            mCameraFocusListener.onFocus();
                        }
                    }
                    STATUE = STATUS_STATIC;
                }
            } else {
                // The first reading after a reset only sets the baseline; it can neither count as
                // a move nor trigger a refocus.
                lastStaticStamp = stamp;
                STATUE = STATUS_STATIC;
            }
            mX = x;
            mY = y;
            mZ = z;
        }
    }

    /**
     * Clears only the motion state; foucsing and canFocus are kept.
     */
    private void restParams() {
        STATUE = STATUS_NONE;
        canFocusIn = false;
        mX = 0;
        mY = 0;
        mZ = 0;
    }

    /**
     * 对焦是否被锁定
     */
    public boolean isFocusLocked() {
        // foucsing starts at 1. One lockFocus makes it 0, which is locked, and unlockFocus brings
        // it back to 1. Calls that are not paired move the count further, and restFoucs sets it
        // back to 1.
        if (canFocus) {
            return foucsing <= 0;
        }
        return false;
    }

    /**
     * 锁定对焦
     */
    public void lockFocus() {
        isFocusing = true;
        foucsing--;
    }

    /**
     * 解锁对焦
     */
    public void unlockFocus() {
        isFocusing = false;
        foucsing++;
    }

    public void restFoucs() {
        foucsing = 1;
    }

    public interface CameraFocusListener {
        void onFocus();
    }
}
