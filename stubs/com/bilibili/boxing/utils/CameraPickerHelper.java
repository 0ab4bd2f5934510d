// Stand-in for the Boxing picker's camera helper (com.bilibili:boxing, the app's fork), which is not served.
package com.bilibili.boxing.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Starts the system camera (a photo or a video capture) into a new file and reports the result:
 * type 0 for a photo, 1 for a video, and the file written.
 */
public class CameraPickerHelper {
    public static final int REQ_CODE_CAMERA = 0x2001;

    private Callback mCallback;
    private String mSourceFilePath;
    private int mType;

    public void setPickCallback(Callback callback) {
        mCallback = callback;
    }

    public void startCamera(Activity activity, @Nullable Fragment fragment, String subFolderPath, String action) {
        boolean video = MediaStore.ACTION_VIDEO_CAPTURE.equals(action);
        mType = video ? 1 : 0;
        File dir = new File(activity.getExternalFilesDir(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES), subFolderPath);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        mSourceFilePath = file.getAbsolutePath();
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQ_CODE_CAMERA);
        } else {
            activity.startActivityForResult(intent, REQ_CODE_CAMERA);
        }
    }

    /**
     * Hands a camera result to the callback; false when the request was not the camera's.
     */
    public boolean onActivityResult(int requestCode, int resultCode) {
        if (requestCode != REQ_CODE_CAMERA) {
            return false;
        }
        if (mCallback != null) {
            if (resultCode == Activity.RESULT_OK) {
                mCallback.onFinish(this);
            } else {
                mCallback.onError(this);
            }
        }
        return true;
    }

    /**
     * 0 for a photo, 1 for a video.
     */
    public int getType() {
        return mType;
    }

    public String getSourceFilePath() {
        return mSourceFilePath;
    }

    public interface Callback {
        void onFinish(@NonNull CameraPickerHelper helper);

        void onError(@NonNull CameraPickerHelper helper);
    }
}
