/*
 * The constructor sets the sector size and a lower v2 bound of 180; everything else comes from
 * AK21_Action.
 */
package com.daldaro.health.action;

/**
 * Standing knee bend (K17, K18): the K21 figure (B1 held at -90, only B2 moves) over a 90-degree sector.
 */
public class AK17_Action extends AK21_Action {
    public AK17_Action() {
        angle3 = 90;
        v2minAngle = 180;
    }
}
