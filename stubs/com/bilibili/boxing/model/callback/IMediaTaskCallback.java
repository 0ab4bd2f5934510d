// Stand-in for the Boxing media picker's loading callback (com.bilibili:boxing, the app's fork), which is not served.
package com.bilibili.boxing.model.callback;

import java.util.List;

/**
 * Receives a loaded page of media; count is the number of items the query found.
 */
public interface IMediaTaskCallback<T> {
    void postMedia(List<T> medias, int count);
}
