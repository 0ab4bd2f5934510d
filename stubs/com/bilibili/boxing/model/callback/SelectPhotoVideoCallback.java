// Stand-in for the Boxing picker's photo-and-video select callback (com.bilibili:boxing, the app's fork, shrunk there
// to model.callback.b_2), which is not served.
package com.bilibili.boxing.model.callback;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.bilibili.boxing.model.entity.MediaEntity;

import java.util.List;

public interface SelectPhotoVideoCallback {
    void a(MediaEntity photo);

    void b(MediaEntity video);

    void c(MediaEntity photo);

    void d(MediaEntity video);

    void e(Intent result, @Nullable List<MediaEntity> photos, @Nullable List<MediaEntity> videos);

    void f();

    void g(MediaEntity photo, List<MediaEntity> selectedPhotos);

    void h(MediaEntity video, List<MediaEntity> selectedVideos);
}
