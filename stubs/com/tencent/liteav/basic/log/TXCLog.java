// Stand-in for the Tencent LiteAV SDK's log (com.tencent.liteav), which is not served: writes to Android's log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
