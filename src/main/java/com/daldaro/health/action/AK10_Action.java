/*
 * Only the two v2 bounds are set; everything else comes from AK5_Action.
 */
package com.daldaro.health.action;

/**
 * Side leg raise (K10): the K5 figure (V1 held at 0, only B2 moves), lifted from 0 up to 45.
 */
public class AK10_Action extends AK5_Action {
    public AK10_Action() {
        v2maxAngle = 45;
        v2minAngle = 0;
    }
}
