// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp), which is not served: only the snapshot listener that the VOD player hands on.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePlayer {
    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }
}
