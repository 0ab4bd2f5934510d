/*
 * Carries the state of an asynchronous request as an int code plus an optional untyped payload.
 * Instances come from of, ofError or ofResponse. INVALID, START, ERROR and CANCELLED are shared
 * instances. ofResponse has no shared constant, so each call creates a new object.
 */
package com.daldaro.extlib.network;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 异步请求结果封装
 */
public class AsyncData {
    public static final int STATE_INVALID   = -1;
    public static final int STATE_START     = 1;
    public static final int STATE_ERROR     = 2;
    public static final int STATE_CANCELLED = 3;
    public static final int STATE_RESPONSE  = 4;

    /**
     * This source-only IntDef lets lint check the arguments passed to of, but the public
     * constructor accepts any int unchecked.
     */
    @IntDef({STATE_INVALID, STATE_START, STATE_ERROR, STATE_CANCELLED, STATE_RESPONSE})
    @Retention(RetentionPolicy.SOURCE)
    private @interface AsyncStateDef {
    }

    public static final AsyncData INVALID   = AsyncData.of(STATE_INVALID);
    public static final AsyncData START     = AsyncData.of(STATE_START);
    public static final AsyncData ERROR     = AsyncData.ofError();
    public static final AsyncData CANCELLED = AsyncData.of(STATE_CANCELLED);

    private final int    mState;
    /**
     * Not final because withData sets it on this instance and returns the same object. Calling
     * withData on a shared constant therefore changes the data that every holder of that constant
     * sees.
     */
    private       Object mData;

    public AsyncData(int state) {
        mState = state;
    }

    public static AsyncData of(@AsyncStateDef int state) {
        return new AsyncData(state);
    }

    public static AsyncData ofError(){
        return of(STATE_ERROR);
    }

    public static AsyncData ofResponse(){
      return of(STATE_RESPONSE);
    }

    /**
     * Callers cast the data themselves (Kotlin reads it as the data property, e.g. data as? T).
     */
    public Object getData() {
        return mData;
    }

    public int getState() {
        return mState;
    }

    public AsyncData withData(Object data) {
        mData = data;
        return this;
    }

}
