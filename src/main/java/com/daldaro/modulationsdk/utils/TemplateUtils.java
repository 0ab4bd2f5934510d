/*
 * Sizes views through their layout params. A view without params gets wrap-content ones, which the
 * setters change and set back so the view lays out again.
 */
package com.daldaro.modulationsdk.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View helpers shared by the containers and grid layouts.
 */
public class TemplateUtils {

    /**
     * Shows the text, or an empty text for null.
     */
    public static void setText(TextView textView, String text) {
        // A null view is ignored here; the size setters need a non-null view.
        if (textView == null) return;
        textView.setText(text == null ? "" : text);
    }

    /**
     * Width and height take pixels or the MATCH_PARENT and WRAP_CONTENT constants.
     */
    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams(view);
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams params = getLayoutParams(view);
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = getLayoutParams(view);
        params.height = height;
        view.setLayoutParams(params);
    }

    private static ViewGroup.LayoutParams getLayoutParams(View view) {
        // Existing params are changed in place, and setLayoutParams then requests a new layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return params;
    }
}
