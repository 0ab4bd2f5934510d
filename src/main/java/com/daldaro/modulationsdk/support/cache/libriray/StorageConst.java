/*
 * Directory names, byte limits and entry-count limits for two disk caches: templates use 30 * 1024
 * * 1024 bytes and 3000 entries, and media pictures use 250 MiB and 3000 entries.
 */
package com.daldaro.modulationsdk.support.cache.libriray;

public class StorageConst {
    /**
     * 场景模板盘缓存
     */
    public static final String TEMPLATE_CACHE_DIR = "template_v2";
    public static final int TEMPLATE_CACHE_MAX_SIZE = 30 * 1024 * 1024;
    public static final int TEMPLAGE_CACHE_MAX_COUNT = 3000;


    /**
     * 媒体图片盘缓存
     */
    public static final String MEDIA_PIC_CACHE_DIR = "mediapic";
    public static final long MEDIA_PIC_CACHE_MAX_SIZE = 250L * 1024L * 1024L;
    public static final int MEDIA_PIC_CACHE_MAX_COUNT = 3000;
}
