// Stand-in for the Boxing picker's photo-and-video select callback (com.bilibili:boxing, the app's fork, shrunk there
// to model.callback.b_2), which is not served.
package com.bilibili.boxing.model.callback;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.bilibili.boxing.model.entity.MediaEntity;

import java.util.List;

public interface SelectPhotoVideoCallback {
    void onPhotoSelected(MediaEntity photo);

    void onVideoSelected(MediaEntity video);

    void onPhotoUnselected(MediaEntity photo);

    void onVideoUnselected(MediaEntity video);

    void onFinish(Intent result, @Nullable List<MediaEntity> photos, @Nullable List<MediaEntity> videos);

    void onNoVideo();

    void onPhotoTabShown(MediaEntity photo, List<MediaEntity> selectedPhotos);

    void onVideoTabShown(MediaEntity video, List<MediaEntity> selectedVideos);
}
