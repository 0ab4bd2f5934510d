/*
 * A per-sample state machine that process drives. Each call turns the latest thigh and shank
 * readings into angles and moves between straight, bent (counting the hold) and relaxing (counting
 * the rest). Every result leaves as a Handler message, so loadHandler must come before process,
 * and loadProgram sets the thresholds. pause and reset clear the per-repetition state between
 * sessions.
 */
package com.daldaro.devicecon.prog;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The training program that SensorAI runs: from the two sensors' tilt (thigh and shank) it works out the
 * segment and knee angles, reports them (2121), counts a repetition when the knee reaches the target
 * flexion and comes back straight (2022: 2 if it was held for CompleteHoldingDuration, else 1), counts
 * the hold (2024, type 2) and the relax time after it (2024,
 * type 1).
 */
public class TrainingProgram {
    /** Each entry: tag (thigh, shank) and the bodySite a sensor reports for it (SensorAI.sensorReady). */
    public List<Map> sensorTable = new ArrayList<>();
    private Handler handler;
    private int targetFlexion = 90;
    private int holdSeconds = 0;
    private int relaxSeconds = 0;
    private boolean bent;
    private boolean started;
    private long holdStart;
    private long relaxStart;
    /**
     * The last whole second already sent in a 2024 message; the hold count and the relax count
     * share it and never run at the same time.
     */
    private int lastTick;
    private int maxFlexion;
    private int maxExtension;

    public TrainingProgram(int side, Object name) {
        // The devices' positions (大腿, 小腿, as WearThatActivity reads them); SensorAI suffixes "1" to a sensor numbered other than 1.
        sensorTable.add(site("thigh", "大腿"));
        sensorTable.add(site("shank", "小腿1"));
    }

    private static Map site(String tag, String bodySite) {
        Map<String, Object> s = new HashMap<>();
        s.put("tag", tag);
        s.put("bodySite", bodySite);
        return s;
    }

    public void loadHandler(Handler handler) {
        this.handler = handler;
    }

    /** The exercise's init config: TargetAngle (knee flexion to reach), CompleteHoldingDuration, RelaxHoldingDuration. */
    public void loadProgram(Map config) {
        targetFlexion = number(config.get("TargetAngle"), targetFlexion);
        holdSeconds = number(config.get("CompleteHoldingDuration"), holdSeconds);
        relaxSeconds = number(config.get("RelaxHoldingDuration"), relaxSeconds);
    }

    private static int number(Object v, int fallback) {
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        // Fractions are truncated, so 2.7 or "2.7" gives 2. A null or an empty string keeps the
        // fallback, and a non-numeric string throws NumberFormatException.
        return v == null || v.toString().isEmpty() ? fallback : (int) Double.parseDouble(v.toString());
    }

    /**
     * Drops any repetition in progress and the relax count, but keeps started and both maxima.
     */
    public void pause() {
        bent = false;
        holdStart = 0;
        relaxStart = 0;
    }

    /**
     * Also clears started, so the next process sends the 2023 message again.
     */
    public void reset() {
        pause();
        started = false;
        maxFlexion = 0;
        maxExtension = 0;
    }

    /** One step: the latest vector (cx: angle of the sensor's long axis from the vertical, timestamp) per tag. */
    public void process(Map vecByTag) {
        Map thigh = (Map) vecByTag.get("thigh");
        Map shank = (Map) vecByTag.get("shank");
        if (thigh == null || shank == null || handler == null) {
            return;
        }
        // The later of the two timestamps stands for this step; they count in milliseconds, since
        // the /1000 below turns them into seconds.
        long now = Math.max(((Number) thigh.get("timestamp")).longValue(), ((Number) shank.get("timestamp")).longValue());
        if (!started) {
            started = true;
            send(2023, 0, 0, "开始训练");
        }
        // 90 - cx, so cx 0 gives 90 and cx 90 gives 0. For example, thigh 90 and shank 0 give
        // flexion 90 and jointAngle 90.
        int thighAngle = Math.round(90 - ((Number) thigh.get("cx")).floatValue());
        int shankAngle = Math.round(90 - ((Number) shank.get("cx")).floatValue());
        int flexion = Math.abs(thighAngle - shankAngle);
        int jointAngle = 180 - flexion;
        maxExtension = Math.max(maxExtension, jointAngle);
        Map<String, Object> angles = new HashMap<>();
        angles.put("status", 1);
        angles.put("thighAngle", thighAngle);
        angles.put("shankAngle", shankAngle);
        angles.put("jointAngle", jointAngle);
        angles.put("jointExtendMaxAngle", maxExtension);
        // Reaching targetFlexion while straight starts a repetition and its hold clock. This
        // branch also wins over a relax count that is still running.
        if (!bent && flexion >= targetFlexion) {
            bent = true;
            holdStart = now;
            lastTick = 0;
            maxFlexion = flexion;
        } else if (bent) {
            maxFlexion = Math.max(maxFlexion, flexion);
            int held = (int) ((now - holdStart) / 1000);
            if (flexion >= targetFlexion && held > lastTick && held <= holdSeconds) {
                lastTick = held;
                send(2024, held, 2, null);
            }
            if (flexion < targetFlexion) {
                // Below target the clock is moved so that held stays at lastTick. With lastTick 3
                // at now 10000, holdStart becomes 7000, and counting resumes at 4 once the knee is
                // back above target.
                holdStart = now - lastTick * 1000L;
            }
            // Coming back to 10 degrees or less ends the repetition. The angles go out once with
            // jointFlexedMaxAngle, and the early return skips the ordinary 2121 below.
            if (flexion <= 10) {
                bent = false;
                angles.put("jointFlexedMaxAngle", maxFlexion);
                send(2121, 0, 0, angles);
                // With holdSeconds 0 this is always 2, since lastTick is never negative.
                send(2022, lastTick >= holdSeconds ? 2 : 1, 0, null);
                relaxStart = relaxSeconds > 0 ? now : 0;
                lastTick = 0;
                return;
            }
        } else if (relaxStart > 0) {
            int relaxed = (int) ((now - relaxStart) / 1000);
            if (relaxed > lastTick) {
                lastTick = relaxed;
                send(2024, relaxed, 1, null);
            }
            // Once relaxSeconds is reached, the relax count stops until the next repetition ends.
            if (relaxed >= relaxSeconds) {
                relaxStart = 0;
                lastTick = 0;
            }
        }
        send(2121, 0, 0, angles);
    }

    private void send(int what, int arg1, int arg2, Object obj) {
        Message m = handler.obtainMessage(what, arg1, arg2, obj);
        handler.sendMessage(m);
    }
}
