/*
 * Shows short custom toasts built from the video_toast_common layout, with text size and padding
 * scaled from screen width by AutoUtils. All three styles share one static Toast, so a new message
 * replaces the view of the toast on screen rather than stacking another. showVideoOrientationAuto
 * picks either the centred landscape style or the top-anchored portrait style, and showMsg is the
 * plain centred form. Every method catches and prints any exception, so a failure shows nothing
 * and never reaches the caller.
 */
package com.daldaro.health.video;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daldaro.commlibrary.LibApp;
import com.daldaro.ptbasicres.base.ApplicationContext;
import com.taldanor.health.R;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 封装Toast，快速提示用户信息
 *
 */
public class ToastUtilsForVideoTerminal {

    /**
     * Created on the first call of any method and reused afterwards, so it keeps the context of
     * whichever method created it.
     */
    private static Toast mToast;

    public static void showMsg(String msg) {
        try{
            Context context = LibApp.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.video_toast_common, null);
            LinearLayout root = view.findViewById(R.id.ll_root_view);
            TextView tv_toast_content = view.findViewById(com.daldaro.extlib.R.id.tv_toast_content);
            // AutoUtils returns raw pixels, hence COMPLEX_UNIT_PX rather than sp.
            tv_toast_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(28));
            tv_toast_content.setText(msg);
            root.setPadding(AutoUtils.getPercentWidthSize(40), AutoUtils.getPercentWidthSize(28), AutoUtils.getPercentWidthSize(40), AutoUtils.getPercentWidthSize(28));
            // Gravity and duration are set only when the toast is created here. Later calls only
            // swap the view and keep whatever gravity the shared toast last had, which may come
            // from another method.
            if (mToast == null) {
                mToast = new Toast(context);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.setDuration(Toast.LENGTH_SHORT);
                mToast.setView(view);
                mToast.show();
            } else {
                mToast.setView(view);
                mToast.show();
            }
        }catch (Exception e){
            e.printStackTrace();

        }

    }

    // 自定义横屏样式
    public static void showVideoLandscapeCustom(int resId, String msg, int gravity) {
        try{
            // Uses ApplicationContext.context, not LibApp.getContext as showMsg does.
            Context context = ApplicationContext.context;
            View view = LayoutInflater.from(context).inflate(R.layout.video_toast_common, null);
            LinearLayout root = view.findViewById(R.id.ll_root_view);
            ImageView iv = view.findViewById(R.id.iv_toast);
            // Zero or a negative id hides the icon, so callers pass 0 for a text-only toast.
            if(resId>0){
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(resId);
            }else{
                iv.setVisibility(View.GONE);
            }
            TextView tv_toast_content = view.findViewById(com.daldaro.extlib.R.id.tv_toast_content);
            tv_toast_content.setText(msg);
            tv_toast_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) AutoUtils.getPercentWidthSize(32));
            root.setPadding(AutoUtils.getPercentWidthSize(10), AutoUtils.getPercentWidthSize(10), AutoUtils.getPercentWidthSize(10), AutoUtils.getPercentWidthSize(10));
            // The height comes from AutoUtils.getPercentHeightSize(42) while the width wraps the text, so long messages
            // grow wider but not taller.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, AutoUtils.getPercentHeightSize(42)
            );
            view.setLayoutParams(layoutParams);
            root.setBackgroundResource(R.drawable.video_terminal_prompt);
            // The caller's gravity is applied below on every call, including the call that creates
            // the toast.
            if (mToast == null) {
                mToast = new Toast(context);
                mToast.setDuration(Toast.LENGTH_SHORT);
                mToast.setView(view);
                mToast.show();
            }
            mToast.setGravity(gravity, 0, 0);
            mToast.setView(view);
            mToast.show();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }
    // 根据屏幕方向自动选择竖屏/横屏样式
    public static void showVideoOrientationAuto(int resId, String msg, int orientation) {
        // Anything other than ORIENTATION_LANDSCAPE, including ORIENTATION_UNDEFINED, takes the
        // portrait style with Gravity.TOP.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            showVideoLandscapeCustom(resId, msg, Gravity.CENTER);
        }else{
            showVideoVerticalCustom(resId, msg, Gravity.TOP);
        }
    }
    // 自定义竖屏样式
    public static void showVideoVerticalCustom(int resId, String msg, int gravity) {
        try{
            Context context = ApplicationContext.context;
            View view = LayoutInflater.from(context).inflate(R.layout.video_toast_common, null);
            ImageView iv = view.findViewById(R.id.iv_toast);
            if(resId>0){
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(resId);
            }else{
                iv.setVisibility(View.GONE);
            }
            TextView tv_toast_content = view.findViewById(com.daldaro.extlib.R.id.tv_toast_content);
            LinearLayout root = view.findViewById(R.id.ll_root_view);
            tv_toast_content.setText(msg);
            tv_toast_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(32));
            root.setPadding(AutoUtils.getPercentWidthSize(10), AutoUtils.getPercentWidthSize(10), AutoUtils.getPercentWidthSize(10), AutoUtils.getPercentWidthSize(10));
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, AutoUtils.getPercentHeightSize(42)
            );
            view.setLayoutParams(layoutParams);
            root.setBackgroundResource(R.drawable.video_terminal_prompt);
            if (mToast == null) {
                mToast = new Toast(context);
                mToast.setDuration(Toast.LENGTH_SHORT);
                mToast.setView(view);
                mToast.show();
            }
            // The y offset of 240 pixels moves the toast away from the gravity edge, so with
            // Gravity.TOP it sits below the top of the screen.
            mToast.setGravity(gravity, 0, 240);
            mToast.setView(view);
            mToast.show();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

}
