/*
 * The constructor only sets both v2 bounds; drawing and angles come from AK6_Action.
 */
package com.daldaro.health.action;

/**
 * Straight-leg raise (K12, K13): the K6 figure (V1 held at 0), the leg lifted from 0 up to 60.
 */
public class AK12_Action extends AK6_Action {
    public AK12_Action() {
        v2maxAngle = 60;
        v2minAngle = 0;
    }
}
