// Stand-in for the Boxing media picker's base preview screen (com.bilibili:boxing, the app's fork), which is not served.
package com.bilibili.boxing;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.daldaro.base.BaseAppCompatActivity;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.AlbumEntity;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing.presenter.PickerContract;
import com.bilibili.boxing.presenter.PickerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The preview screens' base: reads the selection, the tapped media and the album from the Intent
 * (or the saved state), and loads the album's media through the picker presenter.
 */
public abstract class AbsBoxingViewActivity extends BaseAppCompatActivity implements PickerContract.View {
    protected BoxingConfig config;
    /**
     * The media that was tapped to open the preview, or null.
     */
    protected MediaEntity mStartMedia;

    private ArrayList<MediaEntity> mSelectedImages;
    private String mAlbumId;
    private PickerContract.Presenter mPresenter;

    /**
     * Called when the screen is ready to show its media.
     */
    public abstract void startLoading();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        config = BoxingManager.getInstance().getBoxingConfig();
        if (config == null) {
            config = new BoxingConfig();
            BoxingManager.getInstance().setBoxingConfig(config);
        }
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (bundle != null) {
            mSelectedImages = bundle.getParcelableArrayList(Boxing.EXTRA_SELECTED_MEDIA);
            mAlbumId = bundle.getString(Boxing.EXTRA_ALBUM_ID);
            mStartMedia = bundle.getParcelable(Boxing.EXTRA_CURRENT_MEDIA);
        }
        if (mSelectedImages == null) {
            mSelectedImages = new ArrayList<>();
        }
        new PickerPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void setPresenter(PickerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public final ArrayList<MediaEntity> getSelectedImages() {
        return mSelectedImages;
    }

    public final String getAlbumId() {
        return mAlbumId;
    }

    public final int getMaxCount() {
        return config == null ? 9 : config.getMaxCount();
    }

    public final void loadMedias(int page, String albumId) {
        if (mPresenter != null) {
            mPresenter.loadMedias(page, albumId, config != null && config.isShowVideo());
        }
    }

    public final void checkSelectedMedia(List<MediaEntity> allMedias, List<MediaEntity> selectedMedias) {
        if (mPresenter != null) {
            mPresenter.checkSelectedMedia(allMedias, selectedMedias);
        }
    }

    @Override
    public ContentResolver getAppCr() {
        return getApplicationContext().getContentResolver();
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void showMedia(@Nullable List<MediaEntity> medias, int count) {
    }

    @Override
    public void showMediaAlbum(@Nullable List<AlbumEntity> albums) {
    }

    @Override
    public void clearMedia() {
    }
}
