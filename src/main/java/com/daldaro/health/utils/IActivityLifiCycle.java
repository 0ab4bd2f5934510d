/*
 * Declares start and stop callbacks that only this package can see.
 */
package com.daldaro.health.utils;

interface IActivityLifiCycle {
    public void onStart();

    public void onStop();
}
