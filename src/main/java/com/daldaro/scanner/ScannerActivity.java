/*
 * Runs a full-screen barcode scanner: the layout's ZBarView previews the camera and reports decode
 * results and camera errors back to this activity as its delegate. Recognition runs only between
 * onStart and onStop, so leaving the screen releases the camera and returning restarts it. A
 * successful decode ends the activity with result code 1002 and the decoded text under
 * SCANNER_DATA_KEY. Taps toggle the flashlight, close the screen, or open a fixed H5 page; the
 * flashlight state lives in one flag that must stay in step with the icon.
 */
package com.daldaro.scanner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.daldaro.extlib.utils.JaegerStatusBarUtil;
import com.daldaro.ptbasicres.base.BaseActivity;
import com.daldaro.ptbasicres.helper.UiHelper;
import com.daldaro.widget.ToastCustom;
import com.taldanor.health.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ScannerActivity extends BaseActivity implements QRCodeView.Delegate, View.OnClickListener {

    private ZBarView mZBarView;
    private ImageView mFlashLightIv;
    private ImageView mCloseIv;
    private TextView mGetCodeMsgTv;
    /**
     * Starts false, so the first tap on the flashlight icon opens the torch.
     */
    private boolean mIsFlashLightOn = false;

    @Override
    protected void setFitsSystemWindowsUI() {
        // 空操作
    }

    @Override
    protected void setStatusBarColor() {
        super.setStatusBarColor();
        // Makes the status bar translucent with dark-mode styling instead of the base activity's
        // colour.
        JaegerStatusBarUtil.setTranslucent(this, 0);
        JaegerStatusBarUtil.setDarkMode(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_scanner;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mGetCodeMsgTv = findViewById(R.id.get_code_msg_tv);
        mFlashLightIv = findViewById(R.id.flashlight_icon_iv);
        mZBarView = findViewById(R.id.zbarview);
        mCloseIv = findViewById(R.id.scanner_close_iv);
        // Set here so decode results and camera-open failures from the view reach this activity's
        // callbacks.
        mZBarView.setDelegate(this);
        setViewListener();
    }

    private void setViewListener() {
        mFlashLightIv.setOnClickListener(this);
        mCloseIv.setOnClickListener(this);
        mGetCodeMsgTv.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 1.打开关闭手电筒
            case R.id.flashlight_icon_iv:
                // Each tap flips the flag together with the torch and its icon: off to on shows
                // ic_flashlight_on, and a second tap restores ic_flashlight_off.
                if (!mIsFlashLightOn) {
                    mZBarView.openFlashlight();
                    mFlashLightIv.setBackgroundResource(R.drawable.ic_flashlight_on);
                    mIsFlashLightOn = true;
                } else {
                    mZBarView.closeFlashlight();
                    mFlashLightIv.setBackgroundResource(R.drawable.ic_flashlight_off);
                    mIsFlashLightOn = false;
                }
                break;
            // 2.关闭扫码页面
            case R.id.scanner_close_iv:
                finish();
                break;
            case R.id.get_code_msg_tv:
                // 启动h5页面
                Bundle bundle = new Bundle();
                bundle.putString("H5_URL", "https://patient.example/patientEducation/patientDetail?browseStatus=1&id=1661132410222");
                bundle.putBoolean("H5_HAS_TITLE_BAR", true);
                UiHelper.Companion.goH5Activity(bundle);
                break;

        }
        // Runs for every clicked view after its action, including the close branch that has
        // already called finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZBarView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZBarView.startSpotAndShowRect(); // 开始识别
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera(); // 停止识别并关闭摄像头
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZBarView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // 返回扫码结果
        Intent intent = new Intent();
        intent.putExtra("SCANNER_DATA_KEY", result);
        // Callers must check for result code 1002 before reading SCANNER_DATA_KEY from the
        // returned intent.
        setResult(1002, intent);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // 打开相机失败时给个提示
        ToastCustom.showMsg(R.string.open_camera_error);
    }

    /**
     * Left empty, so a dark scene changes nothing on screen.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }


}
