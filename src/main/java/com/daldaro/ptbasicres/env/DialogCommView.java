/*
 * Shows a full-width dialog anchored to the bottom of the screen, whose body is a vertical list of
 * rows. The rows are built from ItemDialogVM models or are views passed in directly. init inflates
 * the frame and wires the cancel text and the outer layout to onClick. bind fills ll_content and
 * removeAll empties it for rebinding. show positions the window and hides the system navigation
 * bar before displaying it. Tapping the cancel text or the outer layout dismisses the dialog and
 * reports flag 0 to the listener given to setListener, while each ItemCommDialogView handles taps
 * on its own row.
 */
package com.daldaro.ptbasicres.env;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daldaro.commlibrary.system.OsUtil;
import com.daldaro.extlib.utils.PopupWindowUtils;
import com.daldaro.ptbasicres.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class DialogCommView extends Dialog implements View.OnClickListener {

    private TextView tv_cancle;
    private RelativeLayout rl_all;
    private Context context;
    private ShareDialogListener mListener;
    private Window window = null;
    /**
     * Becomes false when hideNavigationBar hides the bar and true again when showNavigationBar
     * restores it.
     */
    protected boolean isShowNavigation = true;
    private LinearLayout ll_content;

    /**
     * resId is the dialog theme; the constructor inflates the layout and sets it as content, so
     * bind can be called right after construction.
     */
    public DialogCommView(Context context, int resId) {
        super(context, resId);
        this.context = context;
        init();
    }

    /**
     * Appends one row per model after any rows already present, handing each row this dialog so
     * the row can dismiss it on tap; call removeAll first to replace the list rather than extend
     * it.
     */
    public void bind(ArrayList<ItemDialogVM> modelList) {
        for (ItemDialogVM model : modelList) {
            ItemCommDialogView view = new ItemCommDialogView(context, this);
            view.bind(model);
            ll_content.addView(view);
        }
    }

    public void bind(View view) {
        ll_content.addView(view);
    }

    public void hideNavigationBar() {
        // On Xiaomi devices the bar is hidden only when checkMIUINavBar reports true; on every
        // other maker it is hidden unconditionally, with immersive-sticky so a swipe brings it
        // back only briefly.
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            //判断MIUI的导航栏是否显示，如果没有则隐藏状态栏的同时不隐藏导航栏
            if (PopupWindowUtils.checkMIUINavBar(context)) {
                isShowNavigation = false;
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        } else {
            isShowNavigation = false;
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.comm_dialog, null);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(this);
        rl_all = view.findViewById(R.id.rl_all);
        rl_all.setOnClickListener(this);

        ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        // ll_content is looked up here, so this must run before any bind or removeAll call.
        setContentView(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // The outer layout acts as the tap-outside area, so both it and the cancel text close the
        // dialog and report flag 0.
        if (id == R.id.rl_all || id == R.id.tv_cancle) {
            dismiss();
            if (mListener != null) {
                mListener.share(0);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void removeAll() {
        ll_content.removeAllViews();
    }

    public void setListener(ShareDialogListener listener) {
        this.mListener = listener;
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // Restores the navigation bar at the moment a dismiss listener is set, not when the dialog
        // is later dismissed; show then hides it again.
        showNavigationBar();
    }

    @Override
    public void show() {
        hideNavigationBar();

        // The dialog must be built with an Activity context, otherwise this cast throws
        // ClassCastException.
        Activity activity = (Activity) context;
        activity.getWindowManager();
        window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding together with MATCH_PARENT width lets the sheet span the whole screen
        // width along the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(attributes);
        //动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        super.show();
    }

    /**
     * 显示导航栏
     */
    public void showNavigationBar() {
        // On MIUI the flags are reset only when checkMIUINavBar reports false; the MIUI test here
        // is OsUtil.isMIUI, not the maker-name check used in hideNavigationBar.
        if (OsUtil.isMIUI()) {
            //判断MIUI的导航栏是否显示，如果没有则隐藏状态栏的同时不隐藏导航栏
            if (!PopupWindowUtils.checkMIUINavBar(context)) {
                isShowNavigation = true;
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else {
            isShowNavigation = true;
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

}
