// Stand-in for the Boxing media picker's view/presenter contract (com.bilibili:boxing, the app's fork), which is not served.
package com.bilibili.boxing.presenter;

import android.content.ContentResolver;
import android.content.Context;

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

        void showMediaAlbum(List<AlbumEntity> albums);

        void clearMedia();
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
    }
}
