/*
 * start blocks the caller until run has built the SensorAI on this thread and stored it. So
 * sensorAIHandler is set by the time start returns, unless the waiting thread is interrupted.
 */
package com.daldaro.devicecon.sensor;

import android.os.Handler;
import android.os.Looper;

/**
 * The sensor worker: a thread with its own looper on which SensorAI takes the frames and the program's
 * commands and answers the main handler.
 */
public class SensorThread extends Thread {
    public volatile SensorAI sensorAIHandler;
    private final Handler mainHandler;

    public SensorThread(Handler mainHandler) {
        super("SensorThread");
        this.mainHandler = mainHandler;
    }

    /** Starts the thread and returns once its handler takes messages. */
    @Override
    public synchronized void start() {
        super.start();
        while (sensorAIHandler == null) {
            try {
                // wait releases the lock so run's synchronized block can publish the handler and
                // call notifyAll; the while loop checks again after each wakeup.
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        SensorAI ai = new SensorAI();
        ai.mainHandler = mainHandler;
        synchronized (this) {
            sensorAIHandler = ai;
            notifyAll();
        }
        Looper.loop();
    }
}
