// Stand-in for the Boxing media picker's base picker fragment (com.bilibili:boxing, the app's fork), which is not served.
package com.bilibili.boxing;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.AlbumEntity;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing.presenter.PickerContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker grid's base: keeps the config and the presenter, asks for the storage permission and
 * then starts loading, and reports the picked media to the host's finish listener.
 */
public abstract class AbsBoxingMediaViewFragment extends Fragment implements PickerContract.View {
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    private static final int REQUEST_CODE_PERMISSION = 233;

    private PickerContract.Presenter mPresenter;
    private Boxing.OnBoxingMediaFinishListener mOnFinishListener;
    private ArrayList<MediaEntity> mSelectedMedias;
    /**
     * Whether the media loaded into the grid include videos.
     */
    protected boolean mNeedVideo;

    /**
     * Builds the fragment's state from the selection given in setSelectedBundle.
     */
    public abstract void onCreateWithSelectedMedias(Bundle savedInstanceState, @Nullable List<MediaEntity> selectedMedias);

    /**
     * Called once the storage permission is there: loads the media and albums.
     */
    public abstract void startLoading();

    public abstract void onRequestPermissionError(String[] permissions, Exception e);

    public abstract void onRequestPermissionSuc(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        if (bundle != null) {
            mSelectedMedias = bundle.getParcelableArrayList(Boxing.EXTRA_SELECTED_MEDIA);
        }
        onCreateWithSelectedMedias(savedInstanceState, mSelectedMedias);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkPermissionAndLoad();
    }

    private void checkPermissionAndLoad() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Loading starts when either storage permission is granted; Boxing asks for them again
        // unless both are granted.
        if (ContextCompat.checkSelfPermission(context, STORAGE_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, STORAGE_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED) {
            startLoading();
        } else {
            requestPermissions(STORAGE_PERMISSIONS, REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onRequestPermissionSuc(requestCode, permissions, grantResults);
        } else {
            onRequestPermissionError(permissions, new SecurityException("request permission failed"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    /**
     * The media already picked, shown as selected when the grid loads.
     */
    public AbsBoxingMediaViewFragment setSelectedBundle(ArrayList<MediaEntity> selectedMedias) {
        Bundle bundle = new Bundle();
        if (selectedMedias != null && !selectedMedias.isEmpty()) {
            bundle.putParcelableArrayList(Boxing.EXTRA_SELECTED_MEDIA, selectedMedias);
        }
        setArguments(bundle);
        return this;
    }

    @Override
    public void setPresenter(@NonNull PickerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public void setPickerConfig(BoxingConfig config) {
        if (config == null) {
            return;
        }
        BoxingManager.getInstance().setBoxingConfig(config);
    }

    public void setOnFinishListener(Boxing.OnBoxingMediaFinishListener onFinishListener) {
        mOnFinishListener = onFinishListener;
    }

    @Override
    public ContentResolver getAppCr() {
        Context context = getContext();
        return context == null ? null : context.getApplicationContext().getContentResolver();
    }

    @Override
    public Context getAppContext() {
        Context context = getContext();
        return context == null ? null : context.getApplicationContext();
    }

    public final void loadMedias() {
        loadMedias(0, "", mNeedVideo);
    }

    public final void loadMedias(int page, String albumId, boolean needVideo) {
        if (mPresenter != null) {
            mPresenter.loadMedias(page, albumId, needVideo);
        }
    }

    public final void loadAlbum() {
        if (mPresenter != null) {
            mPresenter.loadAlbums(mNeedVideo);
        }
    }

    public final boolean hasNextPage() {
        return mPresenter != null && mPresenter.hasNextPage();
    }

    public final boolean canLoadNextPage() {
        return mPresenter != null && mPresenter.canLoadNextPage();
    }

    public final void onLoadNextPage() {
        if (mPresenter != null) {
            mPresenter.onLoadNextPage();
        }
    }

    public final void checkSelectedMedia(List<MediaEntity> allMedias, List<MediaEntity> selectedMedias) {
        if (mPresenter != null) {
            mPresenter.checkSelectedMedia(allMedias, selectedMedias);
        }
    }

    public final int getMaxCount() {
        BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
        return config == null ? 9 : config.getMaxCount();
    }

    /**
     * The app's crop helper (BoxingCrop with BoxingUcrop) has no crop step, so a pick is never
     * cropped.
     */
    public final boolean hasCropBehavior() {
        return false;
    }

    /**
     * With no crop step the picked image is the result.
     */
    public final void startCrop(@NonNull MediaEntity media, int requestCode) {
        ArrayList<MediaEntity> medias = new ArrayList<>();
        medias.add(media);
        onFinish(medias);
    }

    /**
     * Reports the picked media to the host as a result Intent.
     */
    public final void onFinish(List<MediaEntity> medias) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(Boxing.EXTRA_RESULT, new ArrayList<>(medias));
        if (mOnFinishListener != null) {
            mOnFinishListener.onBoxingMediaFinish(intent, medias);
        }
    }

    /**
     * Closes the picker without a result.
     */
    public final void onFinish() {
        if (mOnFinishListener != null) {
            mOnFinishListener.onFinish();
        }
    }

    public final void onSaveMedias(Bundle outState, ArrayList<MediaEntity> selected) {
        if (selected != null && !selected.isEmpty()) {
            outState.putParcelableArrayList(Boxing.EXTRA_SELECTED_MEDIA, selected);
        }
    }

    @Override
    public void showMedia(List<MediaEntity> medias, int count) {
    }

    @Override
    public void showMediaAlbum(List<AlbumEntity> albums) {
    }

    @Override
    public void clearMedia() {
    }
}
