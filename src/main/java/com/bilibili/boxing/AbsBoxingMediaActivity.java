/*
 * Base activity for media picking: onCreate builds the subclass's fragment from the media already
 * selected in the launching intent, gives it a PickerPresenter and the global BoxingConfig, then
 * hands it to Boxing to attach to this activity.
 */
package com.bilibili.boxing;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing.presenter.PickerPresenter;

import java.util.ArrayList;

/**
 * acitivty-基类,获取媒体后调用
 *
 */

public abstract class AbsBoxingMediaActivity extends AbsBaseActivity implements Boxing.OnBoxingMediaFinishListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list may be null when the launching intent carries no selection extra.
        AbsBoxingMediaViewFragment fragment = createMediaFragment(getSelectedMedia(getIntent()));
        BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
        // The presenter and config are set before setupFragment is called.
        fragment.setPresenter(new PickerPresenter(fragment));
        fragment.setPickerConfig(config);
        Boxing.get().setupFragment(fragment, this);
    }

    @NonNull
    public abstract AbsBoxingMediaViewFragment createMediaFragment(ArrayList<MediaEntity> selectedMedias);

    /**
     * 获取已选择媒体数据
     *
     * @param intent Intent
     * @return ArrayList<MediaEntity>
     */
    private ArrayList<MediaEntity> getSelectedMedia(Intent intent) {
        // Returns null if the extra was never put on the intent.
        return intent.getParcelableArrayListExtra("com.bilibili.boxing.Boxing.selected_media");
    }

}
