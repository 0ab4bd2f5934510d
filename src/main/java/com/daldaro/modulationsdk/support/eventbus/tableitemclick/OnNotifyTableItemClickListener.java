/*
 * Callback with no arguments that TableItemClickManager invokes when a table item click is
 * broadcast.
 */
package com.daldaro.modulationsdk.support.eventbus.tableitemclick;

/**
 * @description 事件点击
 */
public interface OnNotifyTableItemClickListener {
    void onNotifyTableItemClick();
}
