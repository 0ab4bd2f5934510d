/*
 * Builds confirm and message dialogs from one fixed layout and theme. Each public overload fills
 * in defaults (empty title, empty negative caption, 0 for colors and sizes) and forwards to the
 * private builder. The builder shows a CustomDialog, looks up the title, message, buttons and
 * divider, styles them, and wires clicks and dismissal to a DialogCallback. A 0 color or size
 * keeps what the layout gives. An empty title hides the title, and an empty negative caption hides
 * the second button. The dialog is returned already showing.
 */
package com.daldaro.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.daldaro.widget.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class DialogManager {

    /**
     * Context handed to the builder by every public overload, used to create the dialog and to
     * resolve color resources.
     */
    private Context mContext = null;

    public DialogManager(Context context) {
        mContext = context;
    }


    /**
     * True only for a non-null, non-zero-length string that is not the literal text "null", so a
     * caption of "null" hides its view just like an empty one.
     */
    private static boolean isNotEmpty(String str) {

        if (str != null && str.length() > 0
                && !("".equals(str)) && !("null".equals(str))
                ) {

            return true;
        } else {
            return false;
        }
    }


    /**
     * Single-button form with no title: the empty negative caption hides the cancel button and the
     * divider.
     */
    public Dialog showConfirmDialog(String msg, String positiveBtnCaption, boolean cancelable, final DialogCallback callback) {
        return showConfirmDialog(mContext, "", msg, positiveBtnCaption, "", 0, 0, 0, 0, 0, 0, cancelable, callback);
    }

    /**
     * Two-button form with no title; all colors and sizes stay at the layout defaults.
     */
    public Dialog showMsgDialog(String msg, String positiveBtnCaption, String negativeBtnCaption, boolean cancelable, final DialogCallback callback) {
        return showConfirmDialog(mContext, "", msg, positiveBtnCaption, negativeBtnCaption, 0, 0, 0, 0, 0, 0, cancelable, callback);
    }

    public Dialog showTitleAndMsgDialog(String title, String message, String confirm, boolean cancelable, final DialogCallback callback) {
        return showConfirmDialog(mContext, title, message, confirm, "", 0, 0, 0, 0, 0, 0, cancelable, callback);
    }


    /**
     * positiveColor is a color resource id, not a color value; passing 0 leaves the layout's text
     * color.
     */
    public Dialog showConfirmDialog(String msg, String positiveBtnCaption, @ColorRes int positiveColor, boolean cancelable, final DialogCallback callback) {
        return showConfirmDialog(mContext, "", msg, positiveBtnCaption, "", positiveColor, 0, 0, 0, 0, 0, cancelable, callback);
    }

    /**
     * CharSequence variants let styled text reach setText unchanged, while the negative caption is
     * only tested for emptiness via toString().
     */
    public Dialog showMsgDialog(CharSequence msg, CharSequence positiveBtnCaption, String negativeBtnCaption, boolean cancelable, final DialogCallback callback) {
        return showConfirmDialog(mContext, "", msg, positiveBtnCaption, negativeBtnCaption, 0, 0, 0, 0, 0, 0, cancelable, callback);
    }

    public Dialog showTitleAndMsgDialog(CharSequence title, CharSequence message, String confirm, boolean cancelable, final DialogCallback callback) {
        return showConfirmDialog(mContext, title, message, confirm, "", 0, 0, 0, 0, 0, 0, cancelable, callback);
    }

    public Dialog showConfirmDialog(CharSequence msg, String positiveBtnCaption, boolean cancelable, final DialogCallback callback) {
        return showConfirmDialog(mContext, "", msg, positiveBtnCaption, "", 0, 0, 0, 0, 0, 0, cancelable, callback);
    }

    public Dialog showMsgDialog(String msg, String positiveBtnCaption, String negativeBtnCaption, @ColorRes int positiveBtnColor, @ColorRes int negativeBtnColor, boolean cancelable, final DialogCallback callback) {
        return showConfirmDialog(mContext, "", msg, positiveBtnCaption, negativeBtnCaption, positiveBtnColor, negativeBtnColor, 0, 0, 0, 0, cancelable, callback);
    }

    public Dialog showTitleAndMsgDialog(String title, String message, String confirm, @ColorRes int confirmBtnColor, boolean cancelable, final DialogCallback callback) {
        return showConfirmDialog(mContext, title, message, confirm, "", confirmBtnColor, 0, 0, 0, 0, 0, cancelable, callback);
    }


    public Dialog showConfirmDialog(CharSequence msg, String positiveBtnCaption, @ColorRes int positiveColor, boolean cancelable, final DialogCallback callback) {
        return showConfirmDialog(mContext, "", msg, positiveBtnCaption, "", positiveColor, 0, 0, 0, 0, 0, cancelable, callback);
    }

    public Dialog showMsgDialog(CharSequence msg, CharSequence positiveBtnCaption, String negativeBtnCaption, @ColorRes int positiveBtnColor, @ColorRes int negativeBtnColor, boolean cancelable, final DialogCallback callback) {
        return showConfirmDialog(mContext, "", msg, positiveBtnCaption, negativeBtnCaption, positiveBtnColor, negativeBtnColor, 0, 0, 0, 0, cancelable, callback);
    }

    public Dialog showTitleAndMsgDialog(CharSequence title, CharSequence message, String confirm, @ColorRes int confirmBtnColor, boolean cancelable, final DialogCallback callback) {
        return showConfirmDialog(mContext, title, message, confirm, "", confirmBtnColor, 0, 0, 0, 0, 0, cancelable, callback);
    }


    /**
     * 自定义dialog
     *
     * @param context
     * @param title
     * @param msg
     * @param positiveBtnCaption
     * @param negativeBtnCaption
     * @param cancelable
     * @param callback
     * @return
     */
    private Dialog showConfirmDialog(Context context, final CharSequence title, CharSequence msg, CharSequence positiveBtnCaption, CharSequence negativeBtnCaption,
                                     @ColorRes int positiveBtnColor,  //确定按钮文字颜色
                                     @ColorRes int negativeBtnColor,  //取消按钮文字颜色
                                     float titleTextSize,  //标题字体大小
                                     float msgTextSize,    //提示信息字体大小
                                     float positiveTextSize,   //确定按钮字体大小
                                     float negativeTextSize,   //取消按钮字体大小
                                     boolean cancelable, final DialogCallback callback) {
        // A non-zero layout id is passed, so CustomDialog's onCreate sets this layout as the
        // content view.
        final CustomDialog dialog = new CustomDialog(context, R.style.customDialog, R.layout.commwidget_comm_custom_dialog);
        dialog.setCancelable(cancelable);
        // show() runs onCreate, which attaches the layout; the findViewById calls below must come
        // after it or they find no views.
        dialog.show();

        TextView tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        TextView tvMessage = dialog.findViewById(R.id.tv_dialog_message);

        // title.toString() needs a non-null title. With a title the message defaults to #555555 at
        // 15 sp; without one it defaults to #222222 at 17 sp, so a caller passing msgTextSize 0
        // and title "" gets 17 sp.
        if (isNotEmpty(title.toString())) {
            // 0 means no size was given, so the layout's title size is kept.
            if (titleTextSize != 0) {
                tvTitle.setTextSize(titleTextSize);
            }
            tvTitle.setText(title);

            tvMessage.setTextColor(Color.parseColor("#555555"));
            if (msgTextSize == 0)
                tvMessage.setTextSize(15);
            else
                tvMessage.setTextSize(msgTextSize);
        } else {
            tvTitle.setVisibility(TextView.GONE);

            tvMessage.setTextColor(Color.parseColor("#222222"));
            if (msgTextSize == 0)
                tvMessage.setTextSize(17);
            else
                tvMessage.setTextSize(msgTextSize);
        }

        TextView btnPositive = dialog.findViewById(R.id.btn_ok);
        // The resource id is resolved against the given context; 0 skips the call and keeps the
        // layout color.
        if (positiveBtnColor != 0)
            btnPositive.setTextColor(ContextCompat.getColor(context, positiveBtnColor));

        // Drawing glyphs with fill plus a 2-pixel stroke thickens the positive caption, giving it
        // a bolder look than the negative one.
        TextPaint tp = btnPositive.getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(2);

        TextView btnNegative = dialog.findViewById(R.id.btn_cancel);
        if (negativeBtnColor != 0)
            btnNegative.setTextColor(ContextCompat.getColor(context, negativeBtnColor));

        // Divider between the two buttons; it is hidden together with the negative button so no
        // stray line remains.
        View horLine = dialog.findViewById(R.id.ll_line);//中间的竖线
        // negativeBtnCaption must be non-null because toString() is called on it.
        if (isNotEmpty(negativeBtnCaption.toString())) {
            btnNegative.setText(negativeBtnCaption);
        } else {
            btnNegative.setVisibility(TextView.GONE);
            horLine.setVisibility(View.GONE);
        }

        tvTitle.setText(title);
        tvMessage.setText(msg);

        // The positive caption is never checked, so the positive button stays visible even when
        // its caption is empty.
        btnPositive.setText(positiveBtnCaption);
        if (positiveTextSize != 0) {
            btnPositive.setTextSize(positiveTextSize);
        }

        // The dialog is dismissed before the callback runs, so the dismiss listener also fires and
        // the caller gets onDialogDismiss in addition to onPositiveButton.
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null)
                    callback.onPositiveButton();
                // Reports the click to the analytics helper after the callback has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (negativeTextSize != 0) {
            btnNegative.setTextSize(negativeTextSize);
        }
        // Set even when the negative button is hidden; a hidden view gets no clicks, so the
        // listener then has no effect.
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null)
                    callback.onNegativeButton();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Fires for every dismissal, whether from either button, back press or an outside touch
        // when cancelable, so onDialogDismiss is the one hook that runs on every close.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null)
                    callback.onDialogDismiss();
            }
        });

        // Returned already showing, so the caller can dismiss it or add its own listeners.
        return dialog;
    }


    /**
     * 带两个按钮文字颜色的弹窗
     *
     * @param msg                内容信息
     * @param positiveBtnCaption 右侧确定按钮文字
     * @param negativeBtnCaption 左侧取消按钮文字
     * @param positiveColor      确定按钮文字颜色
     * @param negativeColor      取消按钮文字颜色
     * @param messageTextSize    内容文字大小
     * @param cancelable         是否可以点击外部取消
     * @param callback
     */
    public Dialog showMsgDialog(CharSequence msg, CharSequence positiveBtnCaption, String negativeBtnCaption, @ColorRes int positiveColor, @ColorRes int negativeColor, float messageTextSize, boolean cancelable, final DialogCallback callback) {
        // Only the message size is taken from the caller; the title is empty, so the non-title
        // branch uses messageTextSize in place of 17 sp.
        return showConfirmDialog(mContext, "", msg, positiveBtnCaption, negativeBtnCaption, positiveColor, negativeColor, 0, messageTextSize, 0, 0, cancelable, callback);
    }

    /**
     * 带标题的两个button的弹窗
     *
     * @param title
     * @param message
     * @param cancel
     * @param confirm
     * @param cancelable
     * @param callback
     */
    public Dialog showTitleAndMsgDialog(String title, String message, String cancel, String confirm, boolean cancelable, final DialogCallback callback) {
        // The parameters come as cancel then confirm, but the builder takes positive then
        // negative, so confirm goes to the positive button.
        return showConfirmDialog(mContext, title, message, confirm, cancel, 0, 0, 0, 0, 0, 0, cancelable, callback);
    }

    /**
     * @param msg
     * @param positiveBtnCaption
     * @param negativeBtnCaption
     * @param positiveBtnColor
     * @param negativeBtnColor
     * @param titleTextSize
     * @param msgTextSize
     * @param cancelable
     * @param callback
     * @return
     */
    public Dialog showMsgDialog(CharSequence msg, CharSequence positiveBtnCaption, String negativeBtnCaption, @ColorRes int positiveBtnColor, @ColorRes int negativeBtnColor, float titleTextSize, float msgTextSize, boolean cancelable, final DialogCallback callback) {
        // The title passed on is empty, so the builder's non-title branch applies and msgTextSize
        // in place of 17 sp sizes the message.
        return showConfirmDialog(mContext, "", msg, positiveBtnCaption, negativeBtnCaption, positiveBtnColor, negativeBtnColor, titleTextSize, msgTextSize, 0, 0, cancelable, callback);
    }

    /**
     * 带标题的两个button的弹窗
     *
     * @param title
     * @param message
     * @param cancel
     * @param confirm
     * @param cancelable
     * @param callback
     */
    public Dialog showTitleAndMsgDialog(CharSequence title, CharSequence message, String cancel, String confirm, boolean cancelable, final DialogCallback callback) {
        // Same swap as the String form: confirm becomes the positive button and cancel the
        // negative one.
        return showConfirmDialog(mContext, title, message, confirm, cancel, 0, 0, 0, 0, 0, 0, cancelable, callback);
    }

    /**
     * @param title
     * @param message
     * @param cancel
     * @param confirm
     * @param confirmBtnColor
     * @param cancelBtnColor
     * @param cancelable
     * @param callback
     * @return
     */
    public Dialog showTitleAndMsgDialog(CharSequence title, CharSequence message, String cancel, String confirm, @ColorRes int confirmBtnColor, @ColorRes int cancelBtnColor, boolean cancelable, final DialogCallback callback) {
        // Colors follow the same pairing: confirmBtnColor styles the positive button and
        // cancelBtnColor the negative one.
        return showConfirmDialog(mContext, title, message, confirm, cancel, confirmBtnColor, cancelBtnColor, 0, 0, 0, 0, cancelable, callback);
    }

    /**
     * Receives dialog events. The builder calls only onPositiveButton(), onNegativeButton() and
     * onDialogDismiss(); the other hooks are empty defaults that this class never calls.
     */
    public abstract static class DialogCallback {
        /**
         * ③ 点击按钮事件
         */
        public void onPositiveButton(Object obj) {
        }

        /**
         * The only abstract hook, so every callback must handle the positive click.
         */
        public abstract void onPositiveButton();

        public void onGetReturnValue(ArrayList<Object> list) {
        }

        /**
         * ④ 点击按钮事件
         */
        public void onNegativeButton() {
        }

        /**
         * ⑤ 点击按钮事件
         */
        public void onNeutralButton() {
        }

        /**
         * Called on every close, after either button or a cancel.
         */
        public void onDialogDismiss() {
        }
    }
}
