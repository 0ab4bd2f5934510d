// Stand-in for the Boxing media picker's browse-log callback (com.bilibili:boxing, the app's fork), which is not served.
package com.bilibili.boxing.model.callback;

/**
 * Receives the picker screens' browse logs; the app sets none.
 */
public interface BoxingLogCallback {
}
