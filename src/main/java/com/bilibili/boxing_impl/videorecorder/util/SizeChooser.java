/*
 * Chooses a size that is both a supported video and preview size. The first pass keeps sizes whose
 * width/height ratio is within 0.1 of maxWidth/maxHeight and takes the height nearest maxHeight;
 * if none qualifies, a second pass ignores the ratio. The result is null when no video size is
 * also a preview size.
 */
package com.bilibili.boxing_impl.videorecorder.util;

import android.hardware.Camera.Size;

import java.util.List;

public class SizeChooser {

    public static Size chooseOptimalSize(List<Size> VideoSizeList, List<Size> PreviewSizeList, int maxWidth, int maxHeight) {
        double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) maxWidth / maxHeight;
        int size = PreviewSizeList.size();
        for (int i = 0; i < size; i++) {
            String tmp = "PreviewSizes : " + PreviewSizeList.get(i).width + "x" + PreviewSizeList.get(i).height;

        }
        // A null video size list falls back to the preview sizes.
        if (VideoSizeList == null)
            VideoSizeList = PreviewSizeList;

        Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        for (Size s : VideoSizeList) {
            double ratio = (double) s.width / s.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue;

            // Strict less-than keeps the earlier size on ties. Example: for target 1920/1080 ≈
            // 1.78, 640x480 (1.33) is skipped while 1280x720 stays a candidate.
            if (Math.abs(s.height - maxHeight) < minDiff
                    && PreviewSizeList.contains(s)) {
                optimalSize = s;
                minDiff = Math.abs(s.height - maxHeight);
            }
        }

        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;

            for (Size s : VideoSizeList) {
                if (Math.abs(s.height - maxHeight) < minDiff
                        && PreviewSizeList.contains(s)) {
                    optimalSize = s;
                    minDiff = Math.abs(s.height - maxHeight);
                }
            }
        }

        return optimalSize;

    }
}
