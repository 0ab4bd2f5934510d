/*
 * Shows app-wide toasts through one static Toast, using either a text-only layout or a layout with
 * an icon. Each show first cancels the previous toast, then inflates a fresh view with the LibApp
 * context and shows it with the given duration, gravity and offset. Resource-id overloads resolve
 * the text and forward to the string versions, and showBizExceptionMsg and showWifiTip add a fixed
 * fallback message or a fixed icon. Any failure while building or showing is printed and
 * swallowed.
 */
package com.daldaro.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daldaro.commlibrary.LibApp;
import com.daldaro.commlibrary.StringUtils;

/**
 * 吐丝组件
 *
 */
public class ToastCustom {
    /**
     * The only toast reference: cancelToast clears it, and each show method replaces it.
     */
    private static Toast mToast;


    /**
     * 显示Toast,图片软件库默认放入公共样式
     * @param confirmMsg 要显示的文字
     * @param picRes 图标
     */
    public static  void showCustom(String confirmMsg, int picRes) {
        // A duration of 0 equals Toast.LENGTH_SHORT.
        showCustom(confirmMsg, picRes,0);
    }

    /**
     * 显示Toast,公共样式,字符串
     * @param msg 要显示的文字
     */
    public static void showMsg(String msg) {
        showMsg(msg,0);
    }

    /**
     * 显示Toast,图片软件库默认放入公共样式
     * @param confirmMsg 要显示的文字
     * @param picRes 图标
     * @param duration 显示时间 Toast.Length_short Toast.Length_long
     */
    public static void showCustom(String confirmMsg, int picRes, int duration) {
        // Dismisses any toast still on screen so the new message replaces it at once instead of
        // waiting behind it.
        cancelToast();

        try {
            Context context = LibApp.getContext();
            View view = View.inflate(context, R.layout.commwidget_toast_custom, null);
            ImageView wifi_state = (ImageView) view.findViewById(R.id.iv_my_toast);
            TextView wifi_state_tv = (TextView) view.findViewById(R.id.tv_my_toast);
            // The icon is set as the ImageView background, so it stretches to the view's bounds
            // rather than being scaled as an image.
            wifi_state.setBackgroundResource(picRes);
            wifi_state_tv.setText(confirmMsg);
            if (mToast == null) {
                mToast = new Toast(context);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.setDuration(duration);
                mToast.setView(view);
                mToast.show();
            } else {
                mToast.setView(view);
                mToast.show();
            }
        } catch (Exception e) {
            // Any failure, such as a null LibApp context or creating the Toast on a thread without
            // a Looper, is only logged, so the caller gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * 显示Toast,公共样式,字符串
     * @param msg 要显示的文字
     * @param duration 显示时间 Toast.Length_short Toast.Length_long
     */
    public static void showMsg(String msg, int duration) {
        cancelToast();

        try {
            Context context = LibApp.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent, so the toast view takes its size from its own layout root.
            View view = inflater.inflate(R.layout.commwidget_toast_common, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_toast_content);
            textView.setText(msg);
            if (mToast == null) {
                mToast = new Toast(context);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.setDuration(duration);
                mToast.setView(view);
                mToast.show();
            } else {
                mToast.setView(view);
                mToast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示Toast,公共样式,字符串,不常用重载
     * @param msg 要显示的文字
     *            <p>
     *            <查看Toast方法 />
     */
    public static void showMsg(String msg, int duration, int Gravity,int mY) {
        cancelToast();

        try {
            Context context = LibApp.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.commwidget_toast_common, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_toast_content);
            // The parameter named Gravity hides the android.view.Gravity class, so the constant
            // needs its full name here.
            textView.setGravity(android.view.Gravity.CENTER);
            textView.setText(msg);

            if (mToast == null) {
                mToast = new Toast(context);
                // Here Gravity is the caller's int; the x offset is fixed at 0 and only the y
                // offset can be set.
                mToast.setGravity(Gravity, 0, mY);
                mToast.setDuration(duration);
                mToast.setView(view);
                mToast.show();
            } else {
                mToast.setView(view);
                mToast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示Toast,图片软件库默认放入公共样式,不常用重载
     * @param confirmMsg 要显示的文字
     * @param picRes 图标
     * @param duration 显示时间 Toast.Length_short Toast.Length_long
     * @param Gravity 显示方位 详见Gravity
     * @param yOffset  Y偏移 详见Toast
     *
     */
    public static void showCustom(String confirmMsg, int picRes, int duration,int Gravity,int yOffset) {
        cancelToast();

        try {
            Context context = LibApp.getContext();
            View view = View.inflate(context, R.layout.commwidget_toast_custom, null);
            ImageView wifi_state = (ImageView) view.findViewById(R.id.iv_my_toast);
            TextView wifi_state_tv = (TextView) view.findViewById(R.id.tv_my_toast);
            wifi_state.setBackgroundResource(picRes);
            wifi_state_tv.setText(confirmMsg);
            if (mToast == null) {
                mToast = new Toast(context);
                mToast.setGravity(Gravity, 0, yOffset);
                mToast.setDuration(duration);
                mToast.setView(view);
                mToast.show();
            } else {
                mToast.setView(view);
                mToast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 取消吐丝
     */
    public static void cancelToast() {
        // The null check lets this run when nothing is showing, and clearing the field makes the
        // next show build a new Toast.
        if (mToast != null) {
            mToast.cancel();
            mToast =null;
        }
    }

    /**
     *
     * @param msg 要显示的文字
     * @param picRes 图标
     * 取自Int文字资源
     */
    public static void showCustom(int msg, int picRes) {
        // getText may return styled text; toString drops the styling before it reaches the
        // TextView.
        showCustom(LibApp.getContext().getText(msg).toString(), picRes,Toast.LENGTH_SHORT);
    }

    /**
     *
     * @param msg 要显示的文字
     * @param picRes 图标
     * @param duration 显示时间 Toast.Length_short Toast.Length_long
     * 取自Int文字资源
     */
    public static void showCustom(int msg, int picRes,int duration) {
        showCustom(LibApp.getContext().getText(msg).toString(), picRes,duration);
    }

    /**
     *
     * @param msg 要显示的文字
     * 取自Int文字资源
     */
    public static void showMsg(int msg) {
        showMsg(LibApp.getContext().getText(msg).toString());
    }

    /**
     *
     * @param msg 要显示的文字
     * @param duration 显示时间 Toast.Length_short Toast.Length_long
     * 取自Int文字资源
     */
    public static void showMsg(int msg,int duration) {
        showMsg(LibApp.getContext().getText(msg).toString(),duration);
    }

    /**
     * 业务异常的吐司封装
     * @param msg
     */
    public static void showBizExceptionMsg(String msg) {
        // Passing null makes the fixed network-error text the fallback.
        showBizExceptionMsg(msg,null);
    }

    /**
     * 业务异常的吐司封装
     * @param msg
     * @param defaultMsg
     */
    public static void showBizExceptionMsg(String msg, String defaultMsg) {
        // Both checks use StringUtils.isNotEmpty, so null and empty count alike; for example ("",
        // null) shows the built-in network-error text and (null, "x") shows x.
        if (!StringUtils.isNotEmpty(defaultMsg)){defaultMsg="网络错误，请检查网络设置";}
        if (!StringUtils.isNotEmpty(msg)) {msg=defaultMsg;}
        showMsg(msg);
    }



    //常用吐司
    public static  void showWifiTip(String wifiText) {
        // The standard icon toast with the library's wifi drawable and short duration.
        showCustom(wifiText, R.drawable.commwidget_wifi,0);
    }
    //常用吐司
    public static  void showWifiTip(String wifiText, int duration) {
        showCustom(wifiText, R.drawable.commwidget_wifi,duration);
    }


    /**
     *
     * @param msg 要显示的文字图片库默认图标
     *            取自Int文字资源
     */
    public static void showWifiTip(int msg) {
      // The resource text is resolved once here and passed to the string overload.
      showWifiTip(LibApp.getContext().getText(msg).toString());
    }

    /**
     *
     * @param msg 要显示的文字图片库默认图标
     * @param duration 显示时间 Toast.Length_short Toast.Length_long
     *            取自Int文字资源
     */
    public static void showWifiTip(int msg,int duration) {
        showWifiTip(LibApp.getContext().getText(msg).toString(),duration);
    }


}
