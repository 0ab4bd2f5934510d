// Stand-in for AndroidAutoSize (me.jessyan:autosize), which no registry here serves: the members this app calls.
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Width of the device screen in pixels. */
    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
