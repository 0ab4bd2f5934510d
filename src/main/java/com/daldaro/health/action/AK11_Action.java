/*
 * Raises only the upper bound; the lower bound of 0 stays from AK10_Action.
 */
package com.daldaro.health.action;

/**
 * Single-leg stand (K11): the K10 figure; the held time is what counts, the angle only shows the lifted leg.
 */
public class AK11_Action extends AK10_Action {
    public AK11_Action() {
        v2maxAngle = 90;
    }
}
