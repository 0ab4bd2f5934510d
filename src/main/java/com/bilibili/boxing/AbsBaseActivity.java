/*
 * Base activity that records a browse-log entry each time a screen resumes and sets up the status
 * bar and window insets. onResume passes the runtime class name to setBrowseData, which fills
 * browseLog with that name, a browse type derived from it by BoxingUtils, the current time and the
 * origin page taken from the launching intent's "origin_page_key" extra. Subclasses get no action
 * bar, a translucent status bar with dark text, and a content root that fits system windows.
 */
package com.bilibili.boxing;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.daldaro.base.BaseAppCompatActivity;
import com.daldaro.commlibrary.TimeUtils;
import com.daldaro.commlibrary.system.StatusBarUtil;
import com.bilibili.boxing.utils.BoxingUtils;
import com.bilibili.boxing.model.callback.BoxingLogCallback;
import com.bilibili.boxing.model.entity.BoxingBrowseLog;

/**
 * 基础activity
 *
 */
public abstract class AbsBaseActivity extends BaseAppCompatActivity {
    /**
     * One record per activity instance, overwritten field by field on every resume rather than
     * replaced.
     */
    protected BoxingBrowseLog browseLog = new BoxingBrowseLog();

    static {
        // Runs once when the class loads, so vector drawables from resources work in every
        // subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static BoxingLogCallback mBoxingLogCallback;
    private String mOriginPage;


    public static void setBoxingLogCallback(BoxingLogCallback boxingLogCallback) {
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBoxingLogCallback != null) {
            throw null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getClass returns the concrete subclass, so each screen is logged under its own name
        // rather than this base class.
        setBrowseData(this.getClass().getName());
    }

    protected void setBrowseData(String activityName) {
        browseLog.setOpDesc(activityName);
        browseLog.setBrowseType(BoxingUtils.getBrowseType(activityName));
        browseLog.setOpenTime(TimeUtils.getCurrentTime());
        // Without an intent the origin page is left as it was from an earlier resume.
        if (getIntent() != null) {
            mOriginPage = getIntent().getStringExtra("origin_page_key");
            browseLog.setOriginPage(mOriginPage);
        }
    }

    @Override
    protected void setFitsSystemWindowsUI() {
        super.setFitsSystemWindowsUI();
        // The first child of the content frame is the inflated layout root; the null check covers
        // an activity that has not set a content view yet.
        View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (view != null) {
            view.setFitsSystemWindows(true);
        }
    }

    @Override
    protected void setStatusBarColor() {
        // The translucent bar and light-mode text are applied only from KitKat on; older versions
        // keep the default bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            StatusBarUtil.translucent(this,
                    ContextCompat.getColor(this, R.color.colorPrimaryDark));
            //设置黑色字体
            StatusBarUtil.setStatusBarLightMode(this);
        }
    }
}
