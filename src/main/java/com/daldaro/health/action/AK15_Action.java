/*
 * Only constructor values differ from AK1_Action: angle1, angle2 and angle3 rise through 60, 80
 * and 90, and both max angles equal angle3.
 */
package com.daldaro.health.action;

/**
 * Sitting knee bend (K15): the K1 figure with a 90-degree sector; TrainActivity hides its arrow while
 * -V1 lies inside startAngle..startAngle + angle3.
 */
public class AK15_Action extends AK1_Action {
    public AK15_Action() {
        circleType = 2;
        angle1 = 60;
        angle2 = 80;
        angle3 = 90;
        v1maxAngle = 90;
        v3maxAngle = 90;
    }
}
