// Stand-in for the Boxing media picker's presenter (com.bilibili:boxing, the app's fork), which is not served.
package com.bilibili.boxing.presenter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.AlbumEntity;
import com.bilibili.boxing.model.entity.MediaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the device's images (and videos when asked) and their albums from MediaStore off the main
 * thread, newest first, a page at a time, and hands them to the picker view on the main thread.
 */
public class PickerPresenter implements PickerContract.Presenter {
    private static final int PAGE_SIZE = 1000;
    private static final String ALL_PHOTOS = "所有相片";
    private static final String ALL_ALBUMS = "全部相册";
    private static final String ALL_VIDEOS = "全部视频";

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private PickerContract.View mTasksView;
    private int mTotalPage;
    private int mCurrentPage;
    private boolean mIsLoadingNextPage;
    private String mCurrentAlbumId = "";
    private boolean mNeedVideo;
    /**
     * Loads of the bottom-sheet picker's video grid read videos only.
     */
    private boolean mVideoOnly;
    /**
     * The MediaStore bucket id of each item read, for grouping the items into albums.
     */
    private final Map<MediaEntity, String> mBucketIds = Collections.synchronizedMap(new HashMap<>());

    public PickerPresenter(PickerContract.View tasksView) {
        mTasksView = tasksView;
        tasksView.setPresenter(this);
    }

    @Override
    public void loadMedias(int page, String albumId, boolean needVideo) {
        mCurrentAlbumId = albumId == null ? "" : albumId;
        mNeedVideo = needVideo;
        if (page == 0) {
            mTasksView.clearMedia();
            mCurrentPage = 0;
        }
        final ContentResolver cr = mTasksView.getAppCr();
        if (cr == null) {
            return;
        }
        final String bucketId = mCurrentAlbumId;
        final boolean videoOnly = mVideoOnly;
        mExecutor.execute(() -> {
            // This stub reads the whole album on every page and slices it in memory, unlike
            // Boxing's media tasks, which ask MediaStore for one page at a time.
            List<MediaEntity> all = videoOnly ? query(cr, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, bucketId, true)
                    : queryMedias(cr, bucketId, needVideo);
            int total = all.size();
            int from = Math.min(page * PAGE_SIZE, total);
            int to = Math.min(from + PAGE_SIZE, total);
            List<MediaEntity> pageItems = new ArrayList<>(all.subList(from, to));
            mMainHandler.post(() -> {
                if (mTasksView == null) {
                    return;
                }
                mTotalPage = (total + PAGE_SIZE - 1) / PAGE_SIZE;
                mIsLoadingNextPage = false;
                mTasksView.showMedia(pageItems, total);
            });
        });
    }

    @Override
    public void loadAlbums(boolean needVideo) {
        final ContentResolver cr = mTasksView.getAppCr();
        if (cr == null) {
            return;
        }
        mExecutor.execute(() -> {
            List<AlbumEntity> albums = queryAlbums(cr, needVideo);
            mMainHandler.post(() -> {
                if (mTasksView != null) {
                    mTasksView.showMediaAlbum(albums);
                }
            });
        });
    }

    @Override
    public void loadMedias(int page, String albumId) {
        BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
        mVideoOnly = config != null && config.isVideoMode();
        loadMedias(page, albumId, false);
    }

    @Override
    public void loadImageAlbums() {
        loadAlbumsOf(false);
    }

    @Override
    public void loadVideoAlbums() {
        loadAlbumsOf(true);
    }

    private void loadAlbumsOf(boolean video) {
        final ContentResolver cr = mTasksView.getAppCr();
        if (cr == null) {
            return;
        }
        mExecutor.execute(() -> {
            List<AlbumEntity> albums = video ? queryVideoAlbums(cr) : queryAlbums(cr, false);
            mMainHandler.post(() -> {
                if (mTasksView == null) {
                    return;
                }
                if (video) {
                    mTasksView.showVideoAlbum(albums);
                } else {
                    mTasksView.showImageAlbum(albums);
                }
            });
        });
    }

    @Override
    public void checkSelectedMedia(List<MediaEntity> allMedias, List<MediaEntity> selectedMedias, int videoLimit, int photoLimit) {
        checkSelectedMedia(allMedias, selectedMedias);
    }

    @Override
    public void destroy() {
        mTasksView = null;
        mExecutor.shutdownNow();
    }

    @Override
    public boolean hasNextPage() {
        return mCurrentPage < mTotalPage - 1;
    }

    @Override
    public boolean canLoadNextPage() {
        return !mIsLoadingNextPage;
    }

    @Override
    public void onLoadNextPage() {
        mCurrentPage++;
        mIsLoadingNextPage = true;
        loadMedias(mCurrentPage, mCurrentAlbumId, mNeedVideo);
    }

    @Override
    public void checkSelectedMedia(List<MediaEntity> allMedias, List<MediaEntity> selectedMedias) {
        if (allMedias == null) {
            return;
        }
        for (MediaEntity media : allMedias) {
            int index = selectedMedias == null ? -1 : selectedMedias.indexOf(media);
            media.setSelected(index >= 0);
            media.setSelectedNum(index + 1);
        }
    }

    private List<MediaEntity> queryMedias(ContentResolver cr, String bucketId, boolean needVideo) {
        List<MediaEntity> medias = new ArrayList<>(query(cr, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, bucketId, false));
        if (needVideo) {
            medias.addAll(query(cr, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, bucketId, true));
            Collections.sort(medias, (l, r) -> Long.compare(r.getDateModified(), l.getDateModified()));
        }
        return medias;
    }

    private List<AlbumEntity> queryAlbums(ContentResolver cr, boolean needVideo) {
        List<MediaEntity> images = query(cr, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "", false);
        List<MediaEntity> videos = needVideo ? query(cr, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "", true)
                : new ArrayList<>();
        List<AlbumEntity> albums = new ArrayList<>();
        if (images.isEmpty() && videos.isEmpty()) {
            return albums;
        }
        BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
        boolean imgNew = config != null && config.getMode() == BoxingConfig.Mode.IMG_NEW;
        AlbumEntity all = new AlbumEntity("", imgNew ? ALL_PHOTOS : ALL_ALBUMS);
        all.mImageList.addAll(images);
        all.mImageList.addAll(videos);
        all.mCount = all.mImageList.size();
        albums.add(all);
        if (!videos.isEmpty() && !imgNew) {
            albums.add(allVideos(videos));
        }
        addBuckets(albums, images);
        return albums;
    }

    private List<AlbumEntity> queryVideoAlbums(ContentResolver cr) {
        List<MediaEntity> videos = query(cr, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "", true);
        List<AlbumEntity> albums = new ArrayList<>();
        if (videos.isEmpty()) {
            return albums;
        }
        albums.add(allVideos(videos));
        addBuckets(albums, videos);
        return albums;
    }

    private static AlbumEntity allVideos(List<MediaEntity> videos) {
        AlbumEntity all = new AlbumEntity("", ALL_VIDEOS);
        all.mImageList.addAll(videos);
        all.mCount = videos.size();
        return all;
    }

    private void addBuckets(List<AlbumEntity> albums, List<MediaEntity> medias) {
        Map<String, AlbumEntity> buckets = new LinkedHashMap<>();
        for (MediaEntity media : medias) {
            String path = media.getPath();
            String dir = path == null || path.lastIndexOf('/') < 0 ? "0" : path.substring(0, path.lastIndexOf('/'));
            AlbumEntity album = buckets.get(dir);
            if (album == null) {
                album = new AlbumEntity(mBucketIds.get(media), dir.substring(dir.lastIndexOf('/') + 1));
                buckets.put(dir, album);
            }
            album.mImageList.add(media);
            album.mCount++;
        }
        albums.addAll(buckets.values());
    }

    private List<MediaEntity> query(ContentResolver cr, Uri uri, String bucketId, boolean video) {
        List<MediaEntity> medias = new ArrayList<>();
        String[] columns = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.TITLE,
                MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.TITLE,
                MediaStore.Images.Media.BUCKET_ID};
        String selection = TextUtils.isEmpty(bucketId) ? null : MediaStore.Images.Media.BUCKET_ID + "=?";
        String[] args = TextUtils.isEmpty(bucketId) ? null : new String[]{bucketId};
        try (Cursor cursor = cr.query(uri, columns, selection, args, MediaStore.MediaColumns.DATE_MODIFIED + " desc")) {
            if (cursor == null) {
                return medias;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                String mime = cursor.getString(3);
                MediaEntity.Builder builder = new MediaEntity.Builder(cursor.getString(0), path)
                        .setSize(cursor.getString(2))
                        .setMimeType(mime != null ? mime : (video ? "video/mp4" : "image/jpeg"))
                        .setDateModified(cursor.getLong(4))
                        .setTitle(cursor.getString(5));
                if (video) {
                    builder.setDuration(cursor.getString(7));
                }
                MediaEntity media = builder.build();
                mBucketIds.put(media, cursor.getString(6));
                medias.add(media);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return medias;
    }
}
