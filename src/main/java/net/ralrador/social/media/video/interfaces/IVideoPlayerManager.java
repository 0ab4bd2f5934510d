package net.ralrador.social.media.video.interfaces;

import net.ralrador.social.media.video.entity.VideoPlayerBean;
import net.ralrador.social.media.video.ui.VideoPlayerView;

/**
 *    播放器管理
 */
public interface IVideoPlayerManager {

    /**
     * 销毁视频播放
     */
    void destoryVideo();

    /**
     * 获取当前播放器
     */
    IMediaPlayer getMediaPlayer();

    /**
     * 判断视频播放器状态
     */
    boolean isInPlaybackState();

    /**
     * 暂停播放
     */
    void pauseVideo();

    /**
     * 播放视频
     *
     * @param videoBean 播放所需参数封装对象
     */
    void playVideo(final VideoPlayerBean videoBean);

    /**
     * 重新播放
     */
    void resumeVideo();

    /**
     * 快进到 duration 的位置播放
     */
    void seekToVideo(int msec);

    /**
     * 设置播放器容器
     */
    void setVideoPlayerView(VideoPlayerView playerView);

    /**
     *  停止播放
     */
    void stopVideo();
}
