/*
 * Lazily created singleton; getInstance is synchronized, so concurrent first calls still create
 * only one instance.
 */
package com.daldaro.videoplayer.tencent.config;

/**
 * The Tencent player's settings shared by every player of the app; made once, when the first player is.
 */
public class SuperPlayerGlobalConfig {
    private static SuperPlayerGlobalConfig instance;

    public static synchronized SuperPlayerGlobalConfig getInstance() {
        if (instance == null) {
            instance = new SuperPlayerGlobalConfig();
        }
        return instance;
    }
}
