/*
 * Shows a centred help dialog listing a phone number and a WeChat ID, each taken from the
 * constructor or, when that is empty or null, from a string resource. The BaseDialog hooks supply
 * the layout, fade animation and window sizing, and onInitContentView fills the two text views and
 * wires the buttons. Close dismisses, while the phone and WeChat icons dismiss first and then run
 * their own handlers, the WeChat one copying the ID and toasting. A permission result with request
 * code 10 either places a call or toasts a refusal, and each click is reported to the Sensors Data
 * tracker.
 */
package com.daldaro.ptbasicres.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daldaro.extlib.utils.UiUtil;
import com.daldaro.extlib.utils.Utils;
import com.daldaro.ptbasicres.R;
import com.daldaro.widget.ToastCustom;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Description:联系客服
 */

public class HelpDialog extends BaseDialog {

    /**
     * Must match the code used when the call-phone permission is requested, or
     * onRequestPermissionsResult ignores the result.
     */
    private static final int REQUEST_CODE_CALL_PHONE_PERMISSION = 10;
    private String classPath ="";

    private String mPhoneNumber;
    private String mWeChatNumber;

    public HelpDialog() {
    }

    public HelpDialog(String phoneNumber, String wechatNumber) {
        mPhoneNumber = phoneNumber;
        mWeChatNumber = wechatNumber;
    }

    private String getPhoneNumber() {
        // TextUtils.isEmpty covers both null and "", so a dialog built with no arguments shows the
        // resource number.
        return TextUtils.isEmpty(mPhoneNumber) ? UiUtil.getString(mContext, R.string.phone_400_001_0210) : mPhoneNumber;
    }

    private String getWeChatNumber() {
        return TextUtils.isEmpty(mWeChatNumber) ? UiUtil.getString(mContext, R.string.weiyiguke123) : mWeChatNumber;
    }

    @Override
    protected int getDialogStyle() {
        return 0;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_auth_base_help;
    }

    @Override
    protected int getWindowAnimations() {
        return R.style.dialogFadeAnim;
    }

    @Override
    protected void onInitContentView(@NonNull Dialog dialog) {
        // These two views are used without a null check, so the layout must contain tv_tel and
        // tv_wx, while the icon views below may be absent.
        final TextView mPhoneView = dialog.findViewById(R.id.tv_tel);
        final TextView mWechatView = dialog.findViewById(R.id.tv_wx);
        mPhoneView.setText(getPhoneNumber());
        mWechatView.setText(getWeChatNumber());

        View close_vew = dialog.findViewById(R.id.fl_dialog_help_close);
        View tel_view = dialog.findViewById(R.id.iv_tel);
        View wx_view = dialog.findViewById(R.id.iv_wx);

        if(close_vew != null){
            close_vew.setOnClickListener(v -> {
                onCloseClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if(tel_view != null){
            tel_view.setOnClickListener(v -> {
                dismiss();
                onTelViewClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        if(wx_view != null){
            wx_view.setOnClickListener(v -> {
                dismiss();
                onCopyViewClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_CALL_PHONE_PERMISSION) {
            // An empty grantResults, as on a cancelled request, counts as a refusal, and only the
            // first permission is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCallPhoneActivity(getPhoneNumber());
            } else {
                ToastCustom.showMsg(UiUtil.getString(mContext, R.string.call_phone_denied));
            }
        }
    }

    @Override
    protected void onResetWindowAttributes(@NonNull Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // A transparent window background lets only the layout's own drawing show, without the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void onTelViewClick() {
    }

    private void onCopyViewClick() {
        // Copies the same fallback-aware ID that the dialog displays.
        Utils.setPrimaryClip(mContext, getWeChatNumber());
        ToastCustom.showMsg(UiUtil.getString(mContext, R.string.clip_success_wx));
    }

    private void onCloseClick() {
        dismiss();
    }

    public void setClassPath(String classPath){
        this.classPath = classPath;
    }
    /**
     * <p><b>Startup the activity for calling phone.</b></p >
     *
     * @param phoneNumber The phone number to call.
     */
    private void startCallPhoneActivity(String phoneNumber) {
        // Because of the resource fallback, this returns early only if that resource is itself
        // empty.
        if (TextUtils.isEmpty(phoneNumber))
            return;
        try {
            // ACTION_CALL dials at once and needs the CALL_PHONE permission, so a missing grant
            // surfaces as the SecurityException below; number 123, for example, gives the URI
            // tel:123.
            Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
            requiredActivity().startActivity(phoneIntent);
        } catch (SecurityException e) {
            e.printStackTrace();
            ToastCustom.showMsg(e.getMessage());
        }
    }
}
