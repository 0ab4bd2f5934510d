// Stand-in for the Tencent LiteAV SDK's VOD listener (com.tencent.rtmp), which is not served.
package com.tencent.rtmp;

import android.os.Bundle;

/** Told of the player's events (2013 prepared, 2004 begin, 2005 progress, 2006 end, negative: error). */
public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
