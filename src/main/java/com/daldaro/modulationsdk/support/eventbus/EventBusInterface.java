/*
 * Callback contract for bus listeners: onNotify receives messages, and onNotifySync reports
 * whether it consumed one.
 */
package com.daldaro.modulationsdk.support.eventbus;

import android.os.Bundle;

public interface EventBusInterface {

    void onNotify(String method, String uniqueId, String from, Bundle extra);

    boolean onNotifySync(String method, String uniqueId, String from, Bundle extra);
}
