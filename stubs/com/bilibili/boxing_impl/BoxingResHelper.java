// Stand-in for the Boxing picker UI's drawable choice (com.bilibili:boxing-impl, the app's fork), which is not served.
package com.bilibili.boxing_impl;

import androidx.annotation.DrawableRes;

import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;

/**
 * The drawables of the picker's check marks and camera cell: the ones the config names, else the
 * defaults.
 */
public class BoxingResHelper {

    @DrawableRes
    public static int getMediaCheckedRes() {
        BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
        return config != null && config.getIconCheckedId() != 0 ? config.getIconCheckedId()
                : R.drawable.medrecord_ic_selected_circle_185bf5;
    }

    @DrawableRes
    public static int getMediaUncheckedRes() {
        BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
        return config != null && config.getIconUnCheckId() != 0 ? config.getIconUnCheckId()
                : R.drawable.comm_unselect_unenable;
    }

    @DrawableRes
    public static int getCameraRes() {
        // This stub always returns the fixed drawable, unlike Boxing, which uses the config's
        // camera drawable when the config sets one.
        return R.drawable.ic_camera_icon;
    }

    @DrawableRes
    public static int getVideoCameraRes() {
        return R.drawable.ic_video_logo;
    }

    @DrawableRes
    public static int getArrowDownRes() {
        return R.drawable.ic_down;
    }

    @DrawableRes
    public static int getArrowUpRes() {
        return R.drawable.ic_up;
    }
}
