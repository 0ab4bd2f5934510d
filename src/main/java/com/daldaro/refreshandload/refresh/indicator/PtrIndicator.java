/*
 * Holds the pull offset that PtrFrameLayout reads and writes; setCurrentPos keeps the previous
 * value so the direction of the last move can be found.
 */
package com.daldaro.refreshandload.refresh.indicator;

/**
 * Where the content of a PtrFrameLayout stands: how far it is pulled down, and where it stood
 * before the last move.
 */
public class PtrIndicator {
    private int mCurrentPos;
    private int mLastPos;

    public int getCurrentPosY() {
        return mCurrentPos;
    }

    public int getLastPosY() {
        return mLastPos;
    }

    public void setCurrentPos(int current) {
        mLastPos = mCurrentPos;
        mCurrentPos = current;
    }
}
