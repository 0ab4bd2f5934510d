/*
 * Visibility setter that accepts null and compares before writing, so a call that repeats the
 * current visibility leaves the view untouched.
 */
package com.daldaro.extlib.utils;

import android.view.View;

public class ViewUtils {

    /**
     * Sets the visibility only when it changes; a null view is ignored.
     */
    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
