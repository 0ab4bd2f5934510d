package net.ralrador.social.media.video.manager;

import net.ralrador.social.media.video.ui.VideoPlayerView;

/**
 * 播放视窗回调
 */
public interface VideoPlayerManagerCallback {


    /**
     * 获取当前播放的状态
     */
    PlayerMessageState getCurrentPlayerState();

    /**
     * 设置播放对象的状态
     *
     * @param playerView 视频播放容器
     * @param state      当前播放状态
     */
    void setVideoPlayerState(VideoPlayerView playerView, PlayerMessageState state);

    /**
     * 设置当前的播放对象
     *
     * @param playerView 当前的播放对象
     */
    void setCurrentView(VideoPlayerView playerView);
}
