// Stand-in for the AutoLayout library (com.zhy:autolayout, not served): only what widget
// ExpandTextView and IconWithTextLayout call.
package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Converts sizes given in pixels of the design (750 x 1334) to pixels of this screen, in
 * proportion to the screen's width or height.
 */
public class AutoUtils {

    /**
     * The design size is fixed in this stub. The library reads it from the design_width and
     * design_height meta-data in the app's manifest.
     */
    private static final int DESIGN_WIDTH = 750;
    private static final int DESIGN_HEIGHT = 1334;

    private static final Set<View> AUTO_DONE = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private static final Set<View> MARGIN_DONE = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public static int getPercentWidthSize(int val) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return (int) ((long) val * Math.min(dm.widthPixels, dm.heightPixels) / DESIGN_WIDTH);
    }

    public static int getPercentHeightSize(int val) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return (int) ((long) val * Math.max(dm.widthPixels, dm.heightPixels) / DESIGN_HEIGHT);
    }

    /** Scales the view's size, padding, margins and (for a TextView) text size, once per view. */
    public static void auto(View view) {
        if (!AUTO_DONE.add(view)) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = getPercentWidthSize(lp.width);
            }
            if (lp.height > 0) {
                lp.height = getPercentHeightSize(lp.height);
            }
        }
        view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentHeightSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()), getPercentHeightSize(view.getPaddingBottom()));
        autoMargin(view);
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPercentWidthSize((int) tv.getTextSize()));
        }
    }

    /** Scales the view's margins, once per view; a view without margin parameters is left alone. */
    public static void autoMargin(View view) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) || !MARGIN_DONE.add(view)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(getPercentWidthSize(lp.leftMargin), getPercentHeightSize(lp.topMargin),
                getPercentWidthSize(lp.rightMargin), getPercentHeightSize(lp.bottomMargin));
        view.setLayoutParams(lp);
    }
}
