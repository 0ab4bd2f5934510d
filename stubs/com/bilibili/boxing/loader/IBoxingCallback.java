// Stand-in for the Boxing media picker's load callback (com.bilibili:boxing), which is not served.
package com.bilibili.boxing.loader;

public interface IBoxingCallback {
    void onSuccess();

    void onFail(Throwable t);
}
