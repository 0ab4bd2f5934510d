// Stand-in for the Boxing media picker's entry point (com.bilibili:boxing, the app's fork), which is not served.
package com.bilibili.boxing;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.MediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the picker's screens with their Intent extras, wires a picker fragment to its host, and
 * reads the picked media back from a result Intent.
 */
public class Boxing {
    public static final String EXTRA_SELECTED_MEDIA = "com.bilibili.boxing.Boxing.selected_media";
    public static final String EXTRA_ALBUM_ID = "com.bilibili.boxing.Boxing.album_id";
    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";
    public static final String EXTRA_CURRENT_MEDIA = "com.bilibili.boxing.Boxing.current_media";
    public static final String EXTRA_IS_ONE = "com.bilibili.boxing.Boxing.is_one";
    public static final String EXTRA_SHOW_ALL = "com.bilibili.boxing.Boxing.show_all";

    private final Intent mIntent;

    private Boxing(BoxingConfig config) {
        BoxingManager.getInstance().setBoxingConfig(config);
        mIntent = new Intent();
    }

    /**
     * The picker with the config already in use.
     */
    public static Boxing get() {
        BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
        return new Boxing(config != null ? config : new BoxingConfig());
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    /**
     * The picked media of a result Intent, or null when there are none.
     */
    @Nullable
    public static ArrayList<MediaEntity> getResult(Intent data) {
        return data == null ? null : data.getParcelableArrayListExtra(EXTRA_RESULT);
    }

    public Intent getIntent() {
        return mIntent;
    }

    /**
     * Opens cls (a preview screen) on the selection, starting at current, inside album albumId.
     */
    public Boxing withIntent(Context context, Class<?> cls, ArrayList<MediaEntity> selectedMedias,
                             @Nullable MediaEntity current, String albumId) {
        mIntent.setClass(context, cls);
        if (selectedMedias != null && !selectedMedias.isEmpty()) {
            mIntent.putParcelableArrayListExtra(EXTRA_SELECTED_MEDIA, selectedMedias);
        }
        if (current != null) {
            mIntent.putExtra(EXTRA_CURRENT_MEDIA, (Parcelable) current);
        }
        mIntent.putExtra(EXTRA_ALBUM_ID, albumId);
        return this;
    }

    public Boxing withIntent(Context context, Class<?> cls, ArrayList<MediaEntity> selectedMedias,
                             @Nullable MediaEntity current, String albumId, boolean isOne, boolean showAll) {
        withIntent(context, cls, selectedMedias, current, albumId);
        mIntent.putExtra(EXTRA_IS_ONE, isOne);
        mIntent.putExtra(EXTRA_SHOW_ALL, showAll);
        return this;
    }

    /**
     * Starts the Intent from the fragment, for a result under requestCode, in viewMode.
     */
    public void start(@NonNull Fragment fragment, int requestCode, BoxingConfig.ViewMode viewMode) {
        BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
        if (config != null) {
            config.withViewer(viewMode);
        }
        fragment.startActivityForResult(mIntent, requestCode);
    }

    /**
     * Sends the picker fragment's results to the host.
     */
    public void setupFragment(@NonNull AbsBoxingMediaViewFragment fragment, OnBoxingMediaFinishListener onFinishListener) {
        fragment.setOnFinishListener(onFinishListener);
    }

    public interface OnBoxingMediaFinishListener {
        void onBoxingMediaFinish(Intent intent, @Nullable List<MediaEntity> medias);

        void onFinish();
    }

    public static final String EXTRA_SELECTED_VIDEO = "com.bilibili.boxing.Boxing.selected_video";
    public static final String EXTRA_CONTINUE_SELECT_VIDEO = "com.bilibili.boxing.Boxing.continue_select_video";
    public static final String EXTRA_PHOTO_TOTAL_COUNT = "com.bilibili.boxing.Boxing.photo_total_count";
    public static final String EXTRA_VIDEO_MAX_COUNT = "com.bilibili.boxing.Boxing.video_max_count";

    @Nullable
    public static ArrayList<MediaEntity> getSelectedPhotos(Intent intent) {
        return intent.getParcelableArrayListExtra(EXTRA_SELECTED_MEDIA);
    }

    @Nullable
    public static ArrayList<MediaEntity> getSelectedVideos(Intent intent) {
        return intent.getParcelableArrayListExtra(EXTRA_SELECTED_VIDEO);
    }

    public static boolean isContinueSelectVideo(Intent intent) {
        return intent.getBooleanExtra(EXTRA_CONTINUE_SELECT_VIDEO, true);
    }

    public static int getPhotoTotalCount(Intent intent) {
        return intent.getIntExtra(EXTRA_PHOTO_TOTAL_COUNT, 0);
    }

    public static int getVideoMaxCount(Intent intent) {
        return intent.getIntExtra(EXTRA_VIDEO_MAX_COUNT, 0);
    }
}
