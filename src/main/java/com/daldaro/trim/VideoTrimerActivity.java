/*
 * Hosts the trimming view for one video, shows a progress dialog while a trim runs, and opens the
 * result in TrimPreviewActivity. The path, origin and request code arrive as extras from call or
 * callForResult, and onInitData hands the path to the trimmer view, which reports back through the
 * TrimVideoListener callbacks. The preview is started for a result with the same request code. An
 * OK result is passed back to this screen's caller and the screen closes, while any other result
 * deletes the trimmed file and leaves the trimmer open.
 */
package com.daldaro.trim;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.daldaro.commlibrary.StringUtils;
import com.daldaro.trim.listener.TrimVideoListener;
import com.daldaro.trim.util.BackgroundExecutor;
import com.daldaro.trim.util.TrimVideoUtil;
import com.daldaro.trim.util.UiThreadExecutor;
import com.daldaro.trim.view.VideoTrimmerView;
import com.bilibili.boxing.AbsBaseActivity;
import com.bilibili.boxing_impl.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoTrimerActivity extends AbsBaseActivity implements TrimVideoListener {

    private static final String VIDEO_PATH_KEY = "video-file-path";
    private static final String FROM_PATH_KEY = "from-file-path";
    private static final String REQUEST_CODE_KEY = "request_code_key";

    private VideoTrimmerView trimmerView;
    private ProgressDialog mProgressDialog;
    private String path;
    private String mFrom;
    /**
     * Output path of the last finished trim; it is deleted if the preview returns anything but
     * RESULT_OK.
     */
    private String trimPath;
    private String mOriginPage;
    private int mRequestCode;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video_trimmer;
    }

    /**
     * ProgressDialog.show creates and shows the dialog only on the first call; later calls reuse
     * it and only replace the message.
     */
    private ProgressDialog buildDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(this, "", msg);
        }
        mProgressDialog.setMessage(msg);
        return mProgressDialog;
    }

    @Override
    public void onInitData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            path = bundle.getString(VIDEO_PATH_KEY);
            mFrom = bundle.getString(FROM_PATH_KEY);
            mOriginPage = bundle.getString("origin_page_key");
            // Bundle.getInt yields 0 when the key is missing, as after call. The preview is then
            // started with request code 0, which still matches in onActivityResult.
            mRequestCode = bundle.getInt(REQUEST_CODE_KEY);
        }

        // Skips video setup when the path is empty or the trimmer view is not yet bound.
        if (trimmerView != null && StringUtils.isNotEmpty(path)) {
            trimmerView.initVideo(path);
        }
    }

    @Override
    public void onInitView() {
        trimmerView = findViewById(R.id.trimmer_view);
        trimmerView.setOnTrimVideoListener(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The back button and the back key both come here, and the trimmer view is released before the
     * screen finishes.
     */
    public void onBack() {
        trimmerView.onDestroy();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return false;
    }

    public static void call(Context context, String file, String from) {
        if (!TextUtils.isEmpty(file)) {
            Bundle bundle = new Bundle();
            bundle.putString(VIDEO_PATH_KEY, file);
            bundle.putString(FROM_PATH_KEY, from);
            // Records the caller's class name as the origin, which onFinishTrim forwards to the
            // preview.
            bundle.putString("origin_page_key", context.getClass().getName());
            Intent intent = new Intent(context, VideoTrimerActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }


    /**
     * Like call, but it also stores the request code so the preview's result can be matched and
     * forwarded. The context must be an Activity for the cast.
     */
    public static void callForResult(Context context, String file, String from, int requestCode) {
        if (!TextUtils.isEmpty(file)) {
            Bundle bundle = new Bundle();
            bundle.putString(VIDEO_PATH_KEY, file);
            bundle.putString(FROM_PATH_KEY, from);
            bundle.putInt(REQUEST_CODE_KEY, requestCode);
            bundle.putString("origin_page_key", context.getClass().getName());
            Intent intent = new Intent(context, VideoTrimerActivity.class);
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result from the preview deletes the trimmed file and keeps this screen open
        // for another trim.
        if (resultCode != Activity.RESULT_OK) {
            TrimVideoUtil.clearFile(trimPath);
            return;
        }
        // Forwards the preview's data, including its "path" extra, to this screen's caller.
        if (requestCode == mRequestCode) {
            setResult(Activity.RESULT_OK, data);
            trimmerView.onDestroy();
            finish();
        }
    }

    /**
     * Closes the screen and cancels pending tasks in both the background and the UI-thread
     * executors.
     */
    @Override
    public void onCancel() {
        finish();
        BackgroundExecutor.cancelAll("", true);
        UiThreadExecutor.cancelAll("");
    }

    /**
     * Relies on onStartTrim having already built the dialog. Pausing the trimmer view before the
     * preview opens keeps it from playing behind the preview.
     */
    @Override
    public void onFinishTrim(String url) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        trimPath = url;
        trimmerView.onVideoPause();
        TrimPreviewActivity.call(this, url,mFrom, mOriginPage, mRequestCode);
    }

    @Override
    public void onStartTrim() {
        buildDialog(getResources().getString(R.string.boxing_trimming)).show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the trimmer view only when the screen is destroyed, so the video goes on when
        // the screen comes back from the preview or the background.
        trimmerView.onDestroy();
        super.onDestroy();
    }
}
