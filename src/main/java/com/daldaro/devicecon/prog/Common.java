/*
 * getAllAcos reads ax, ay and az from the map and divides each by the vector's length. It writes
 * the angle to each axis, in degrees, back into the same map as cx, cy and cz.
 */
package com.daldaro.devicecon.prog;

import java.util.Map;

/**
 * Angle helpers of the sensor code.
 */
public class Common {

    public double radToDeg(double rad) {
        return rad * 180 / Math.PI;
    }

    /**
     * The angles (degrees) between the acceleration vector (ax, ay, az) and each axis, put as cx, cy, cz.
     */
    public Map getAllAcos(Map vec) {
        // Each value must be a Float; a Double or an Integer here throws ClassCastException.
        float ax = (float) vec.get("ax"), ay = (float) vec.get("ay"), az = (float) vec.get("az");
        double len = Math.sqrt(ax * ax + ay * ay + az * az);
        vec.put("cx", acos(ax, len));
        vec.put("cy", acos(ay, len));
        vec.put("cz", acos(az, len));
        return vec;
    }

    private float acos(float v, double len) {
        // The ratio is clamped to [-1, 1] because rounding can push it just past 1, where
        // Math.acos returns NaN; a zero-length vector gives 90.
        return len == 0 ? 90f : (float) radToDeg(Math.acos(Math.max(-1, Math.min(1, v / len))));
    }
}
