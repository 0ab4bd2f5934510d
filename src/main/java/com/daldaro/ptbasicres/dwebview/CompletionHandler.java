package com.daldaro.ptbasicres.dwebview;

import androidx.annotation.Keep;

/**
 * 用于功能代码真正完成时主动回调到web
 */
@Keep
public interface CompletionHandler<T> {

    /**
     * 完成,不设置返回值
     */
    void complete();

    /**
     * 完成，带返回值，一般是json
     */
    void complete(T retValue);

    /**
     * 回调，带过程数据
     */
    void setProgressData(T value);
}
