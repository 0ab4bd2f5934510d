/*
 * Hosts the media viewer fragment in content_layout and closes with the result that fragment
 * reports. createMediaFragment looks the fragment up by its tag first, so after recreation the
 * existing instance is reused and only a new one receives the medias list.
 */
package com.bilibili.boxing_impl.ui;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bilibili.boxing.AbsBoxingMediaActivity;
import com.bilibili.boxing.AbsBoxingMediaViewFragment;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing_impl.R;

import java.util.ArrayList;
import java.util.List;

public class BoxingMediaActivity  extends AbsBoxingMediaActivity {

    private BoxingMediaViewFragment mediaFragment;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_boxing;
    }

    @Override
    protected void onInitView() {
    }

    @Override
    protected void onInitData() {
    }

    @NonNull
    @Override
    public AbsBoxingMediaViewFragment createMediaFragment(ArrayList<MediaEntity> medias) {
        // The tag string must match the one used in the replace below, or every call would add a
        // fresh fragment.
        mediaFragment = (BoxingMediaViewFragment) getSupportFragmentManager().findFragmentByTag(
                "com.bilibili.boxing_impl.ui.BoxingMediaViewFragment");
        if (mediaFragment == null) {
            mediaFragment = (BoxingMediaViewFragment) BoxingMediaViewFragment.newInstance().setSelectedBundle(
                    medias
            );
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_layout, mediaFragment, "com.bilibili.boxing_impl.ui.BoxingMediaViewFragment")
                    .commit();
        }
        return mediaFragment;
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onBoxingMediaFinish(Intent intent, @Nullable List<MediaEntity> medias) {
        // The caller receives the fragment's intent with RESULT_OK; the medias list itself is not
        // read here.
        setResult(RESULT_OK, intent);
        finish();
    }
}
