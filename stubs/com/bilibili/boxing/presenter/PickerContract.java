// Stand-in for the Boxing media picker's view/presenter contract (com.bilibili:boxing, the app's fork), which is not served.
package com.bilibili.boxing.presenter;

import android.content.ContentResolver;
import android.content.Context;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.AlbumEntity;
import com.bilibili.boxing.model.entity.MediaEntity;

import java.util.List;

public interface PickerContract {

    interface View {
        void setPresenter(Presenter presenter);

        ContentResolver getAppCr();

        Context getAppContext();

        /**
         * A loaded page of media; count is the number of items the album holds.
         */
        void showMedia(List<MediaEntity> medias, int count);

        default void showMediaAlbum(List<AlbumEntity> albums) {
        }

        void clearMedia();

        // The bottom-sheet picker's views: image and video albums apart, and the picker's other calls.
        default void showImageAlbum(List<AlbumEntity> albums) {
        }

        default void showVideoAlbum(List<AlbumEntity> albums) {
        }

        default void startCrop(MediaEntity media, int position) {
        }

        default void setPickerConfig(BoxingConfig config) {
        }

        default void onFinish(List<MediaEntity> medias) {
        }
    }

    interface Presenter {
        void loadMedias(int page, String albumId, boolean needVideo);

        void loadAlbums(boolean needVideo);

        void destroy();

        boolean hasNextPage();

        boolean canLoadNextPage();

        void onLoadNextPage();

        /**
         * Marks the items of allMedias that are in selectedMedias, numbered in selection order.
         */
        void checkSelectedMedia(List<MediaEntity> allMedias, List<MediaEntity> selectedMedias);

        // The bottom-sheet picker's loads, of the kind the current config's mode names.
        void loadMedias(int page, String albumId);

        void loadImageAlbums();

        void loadVideoAlbums();

        void checkSelectedMedia(List<MediaEntity> allMedias, List<MediaEntity> selectedMedias, int videoLimit, int photoLimit);
    }
}
