// Stand-in for the AutoLayout library (com.zhy:autolayout, not served): only what widget
// ExpandTextView and IconWithTextLayout call.
package com.zhy.autolayout.utils;

import android.view.ViewGroup;

import com.zhy.autolayout.AutoLinearLayout;

/** Scales the design-pixel sizes of a ViewGroup's children to the screen. */
public class AutoLayoutHelper {

    private final ViewGroup mHost;

    public AutoLayoutHelper(ViewGroup host) {
        mHost = host;
    }

    /** Sets each child's width and height from the design sizes its layout file gave. */
    public void adjustChildren() {
        // Only the width and height of AutoLinearLayout children are rescaled here. The library's
        // helper applies every attribute in each child's AutoLayoutInfo.
        for (int i = 0; i < mHost.getChildCount(); i++) {
            ViewGroup.LayoutParams params = mHost.getChildAt(i).getLayoutParams();
            if (params instanceof AutoLinearLayout.LayoutParams) {
                AutoLinearLayout.LayoutParams lp = (AutoLinearLayout.LayoutParams) params;
                if (lp.designWidth > 0) {
                    lp.width = AutoUtils.getPercentWidthSize(lp.designWidth);
                }
                if (lp.designHeight > 0) {
                    lp.height = AutoUtils.getPercentHeightSize(lp.designHeight);
                }
            }
        }
    }
}
