/*
 * Callbacks VideoTrimmerView makes; onFinishTrim gets the path of the new file.
 */
package com.daldaro.trim.listener;

/**
 * What the trimmer view tells its screen: the cut started, the cut file is ready, the user cancelled.
 */
public interface TrimVideoListener {
    void onStartTrim();

    void onFinishTrim(String url);

    void onCancel();
}
