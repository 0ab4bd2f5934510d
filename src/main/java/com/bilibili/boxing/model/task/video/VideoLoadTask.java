/*
 * Loads one page of videos from the external media store, optionally limited to one bucket, and
 * hands them back through a callback. load passes straight to queryVideos, which asks for rows
 * with a positive duration, newest modification first, up to 1000 per page. Each row becomes a
 * MediaEntity through its builder. The list and the row count are then handed to TaskRunner rather
 * than to the callback directly. The cursor is closed in a finally block whether or not any row
 * was read.
 */
package com.bilibili.boxing.model.task.video;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bilibili.boxing.model.callback.IMediaTaskCallback;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.bilibili.boxing.model.task.IMediaTask;
import com.bilibili.boxing.utils.TaskRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * a task of video-loading task.
 */
@WorkerThread
public class VideoLoadTask implements IMediaTask<MediaEntity> {

    /**
     * Projection read back by name in the row loop, so every column read there must be listed here
     * or getColumnIndex finds nothing for it.
     */
    private static String[] columns = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID,
            MediaStore.Video.Media.TITLE, MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Images.Media.RESOLUTION,
            MediaStore.Video.Media.DURATION};

    private void queryVideos(ContentResolver resolver, int page, String albumId,
            @NonNull IMediaTaskCallback<MediaEntity> callback) {

        final List<MediaEntity> medias = new ArrayList<>();
        Cursor cursor = null;
        // A null or empty albumId queries every video; otherwise the bucket id is bound as a
        // selection argument.
        if (TextUtils.isEmpty(albumId)) {
            // The LIMIT rides on the sort-order string as offset then size: page 2 gives "LIMIT
            // 2000 , 1000", rows 2000 to 2999.
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                    MediaStore.Video.Media.DURATION + ">0",
                    null, MediaStore.Video.Media.DATE_MODIFIED + " desc LIMIT " + page * 1000
                            + " , 1000");
        } else {
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                    MediaStore.Video.Media.BUCKET_ID + "=? and " + MediaStore.Video.Media.DURATION + ">0",
                    new String[]{albumId}, MediaStore.Video.Media.DATE_MODIFIED + " desc LIMIT "
                            + page * 1000 + " , 1000");
        }
        try {
            // A null cursor or an empty page still reaches the callback, with an empty list and a
            // count of 0.
            if (cursor != null && cursor.moveToFirst()) {
                // Rows in this page only, so at most 1000, not the total across all pages.
                final int count = cursor.getCount();
                do {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    String id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                    String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
                    String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
                    String size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                    String dateTaken = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN));
                    String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    String resolution = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.RESOLUTION));
                    long dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));

                    MediaEntity.Builder builder = new MediaEntity.Builder(id, path).setTitle(displayName).setDuration(duration).setSize(size).
                            setDataTaken(dateTaken).setMimeType(mimeType).setDateModified(dateModified).setResolution(resolution);
                    medias.add(builder.build());
                } while (!cursor.isLast() && cursor.moveToNext());
                // If a row read throws before this point, nothing is posted, but the finally block
                // still closes the cursor.
                postResult(callback, medias, count);
            } else {
                postResult(callback, medias, 0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * hands the result to the callback through the task runner.
     */
    private void postResult(@NonNull final IMediaTaskCallback<MediaEntity> callback, final List<MediaEntity> medias, final int count) {
        TaskRunner.getInstance().post(new Runnable() {
            @Override
            public void run() {
                callback.postMedia(medias, count);
            }
        });
    }

    @Override
    public void load(ContentResolver resolver, int page, String bucketId, IMediaTaskCallback<MediaEntity> callback) {
        // bucketId becomes queryVideos' albumId, and the query runs on the calling thread.
        queryVideos(resolver, page, bucketId, callback);
    }
}
