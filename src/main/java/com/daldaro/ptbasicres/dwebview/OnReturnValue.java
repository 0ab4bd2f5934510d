/*
 * Callback that hands one typed value to whoever registered it.
 */
package com.daldaro.ptbasicres.dwebview;

import androidx.annotation.Keep;

/**
 * 用于异步通信时的有返回值的回调
 */
@Keep
public interface OnReturnValue<T> {
    void onValue(T value);
}
