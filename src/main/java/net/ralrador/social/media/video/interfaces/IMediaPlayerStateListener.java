/*
 * Sets out the callbacks a player sends about its life: prepare, buffering percent, completion,
 * error and info codes, size changes, position, duration, start, pause, stop and seek completion.
 * Three nested single-method interfaces each carry one result that arrives later: progress,
 * duration or a snapshot bitmap.
 */
package net.ralrador.social.media.video.interfaces;

import android.graphics.Bitmap;

/**
 * 播放器操作状态监听
 */
public interface IMediaPlayerStateListener {

    /**
     * Gets the single reading asked for through IMediaPlayer.getCurrentPosition(listener).
     */
    interface IProgressListener {

        /**
         * 播放进度回调(单位为毫秒)
         */
        void onProgress(int progress);
    }

    /**
     * Gets the single value asked for through IMediaPlayer.getDuration(listener).
     */
    interface IDurationListener {

        /**
         * 视频流的时长回调(单位为毫秒)
         */
        void onDuration(int duration);
    }

    /**
     * Gets the bitmap asked for through IMediaPlayer.snapshot.
     */
    interface ISnapshotListener {

        /**
         * 快照回调
         */
        void onSnapshot(Bitmap bitmap);
    }

    /**
     * 准备监听
     */
    void onPreparedCallback();

    /**
     * 缓冲监听
     */
    void onBufferingUpdateCallback(int percent);

    /**
     * 结束监听
     */
    void onCompletionCallback();

    /**
     * 错误监听
     */
    void onErrorCallback(int arg1, int arg2);

    /**
     * 信息监听
     */
    void onInfoCallback(int arg1, int arg2);

    /**
     * 视频尺寸变化监听
     */
    void onVideoSizeChangedCallback(int width, int height);

    /**
     * 设置播放进度
     */
    void onCurrentPositionCallback(int position);

    /**
     * 设置播放总时间
     */
    void onDurationCallback(int duration);

    /**
     * 播放开始监听
     */
    void onVideoStartCallback();

    /**
     * 播放暂停监听
     */
    void onVideoPauseCallback();

    /**
     * 播放停止监听
     */
    void onVideoStoppedCallback();

    /**
     * 快进完成监听
     */
    void onSeekCompleteCallback();
}
