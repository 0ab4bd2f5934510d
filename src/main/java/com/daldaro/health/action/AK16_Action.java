/*
 * setAngle runs the inherited handling first and then copies the same value into circleAngle, so
 * circleAngle follows every angle change.
 */
package com.daldaro.health.action;

/**
 * Knee bend with the ring following the joint (K16): the K15 figure whose circleAngle is the
 * joint angle, which TrainActivity compares against the sector for its arrow.
 */
public class AK16_Action extends AK15_Action {
    @Override
    public void setAngle(int angle) {
        super.setAngle(angle);
        setCircleAngle(angle);
    }
}
