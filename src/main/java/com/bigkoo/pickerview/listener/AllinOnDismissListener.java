/*
 * Callback run when a picker is dismissed, receiving an object.
 */
package com.bigkoo.pickerview.listener;

/**
 * 选择其消失监听(dismiss)
 *
 */

public interface AllinOnDismissListener {
    void onDismiss(Object o);

}
