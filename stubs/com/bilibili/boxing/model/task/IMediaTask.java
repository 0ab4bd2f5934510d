// Stand-in for the Boxing media picker's loading task (com.bilibili:boxing, the app's fork), which is not served.
package com.bilibili.boxing.model.task;

import android.content.ContentResolver;

import com.bilibili.boxing.model.callback.IMediaTaskCallback;

/**
 * Loads one page of media of an album (all albums when bucketId is empty) and posts it to the callback.
 */
public interface IMediaTask<T> {
    void load(ContentResolver resolver, int page, String bucketId, IMediaTaskCallback<T> callback);
}
