/*
 * Listener with two callbacks, one taking a MediaEntity and one taking nothing.
 */
package com.bilibili.boxing.utils;

import com.bilibili.boxing.model.entity.MediaEntity;

public interface CameraPickerUtil$CameraPickListener {

    void onCameraFinish(MediaEntity media);
    void onCameraError();

}
