// Stand-in for the Tencent LiteAV SDK's VOD settings (com.tencent.rtmp), which is not served.
package com.tencent.rtmp;

/** Where and how many played videos are cached; this stand-in plays without a cache and keeps them as set. */
public class TXVodPlayConfig {
    private String cacheFolderPath;
    private int maxCacheItems;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }
}
