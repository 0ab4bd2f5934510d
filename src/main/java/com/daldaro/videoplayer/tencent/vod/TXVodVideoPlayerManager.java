/*
 * Forwards playback commands to the IMediaPlayer that VideoComponentManager has registered under
 * the current VideoPlayerView's hashCode. Each command looks the player up again, stores it in
 * txVodMediaPlayer and calls it only when one is found. setVideoPlayerView must be called first,
 * because getMediaPlayer dereferences the view.
 */
package com.daldaro.videoplayer.tencent.vod;

import com.tencent.liteav.basic.log.TXCLog;

import net.ralrador.social.media.video.entity.VideoPlayerBean;
import net.ralrador.social.media.video.interfaces.IMediaPlayer;
import net.ralrador.social.media.video.interfaces.IVideoPlayerManager;
import net.ralrador.social.media.video.manager.VideoComponentManager;
import net.ralrador.social.media.video.ui.VideoPlayerView;

/**
 * 功能描述：按照组件化设置，将播放器playerView和播放状态鉴定进行管理
 */
public class TXVodVideoPlayerManager implements IVideoPlayerManager {
    private final static String TAG = "TXVodPlayerAllin";

    private IMediaPlayer txVodMediaPlayer;

    // 播放器视图
    private VideoPlayerView mPlayerView = null;

    public TXVodVideoPlayerManager() {
    }

    @Override
    public void destoryVideo() {
        txVodMediaPlayer = getMediaPlayer();
        // 播放器实例不为空，需要注销
        if (null != txVodMediaPlayer) {
            txVodMediaPlayer.destory();
            TXCLog.d(TAG, "TXVodVideoPlayerManager.destory");
            // Unregisters under the view's hashCode, the same key getMediaPlayer reads. Once
            // mPlayerView is nulled, setVideoPlayerView must run again before any other command.
            VideoComponentManager.getInstance().unRegisterMediaPlayerInstance(mPlayerView.hashCode());
            mPlayerView = null;
        }
    }

    @Override
    public IMediaPlayer getMediaPlayer() {
        return VideoComponentManager.getInstance().getMediaPlayerInstance(mPlayerView.hashCode());
    }

    @Override
    public boolean isInPlaybackState() {
        // Reads the player stored by the last command without a new lookup, so it returns false
        // until some other command has run.
        return (txVodMediaPlayer != null && txVodMediaPlayer.getCurrentState() == IMediaPlayer.State.PLAYING);
    }

    @Override
    public void pauseVideo() {
        txVodMediaPlayer = getMediaPlayer();
        if (txVodMediaPlayer != null) {
            TXCLog.d(TAG, "TXVodVideoPlayerManager.pauseVideo");
            txVodMediaPlayer.pause();
        }
    }

    /**
     * 播放
     */
    @Override
    public void playVideo(VideoPlayerBean videoPlayerBean) {
        txVodMediaPlayer = getMediaPlayer();
        if (txVodMediaPlayer != null) {
            TXCLog.d(TAG, "TXVodVideoPlayerManager.playVideo url: " + videoPlayerBean.getUrl() + " postion " + videoPlayerBean.getPosition());
            // Plays only on a TXVodMediaPlayer and only when the bean's isPlayer flag is set;
            // otherwise the call just logs.
            if (txVodMediaPlayer instanceof TXVodMediaPlayer && videoPlayerBean.isPlayer()) {
                txVodMediaPlayer.play(videoPlayerBean);
            }
        }
    }

    @Override
    public void resumeVideo() {
        txVodMediaPlayer = getMediaPlayer();
        if (txVodMediaPlayer != null) {
            TXCLog.d(TAG, "TXVodVideoPlayerManager.resumeVideo ");
            if (txVodMediaPlayer instanceof TXVodMediaPlayer) {
                ((TXVodMediaPlayer) txVodMediaPlayer).resume();
            }
        }
    }

    @Override
    public void seekToVideo(int msec) {
        txVodMediaPlayer = getMediaPlayer();
        if (txVodMediaPlayer != null) {
            TXCLog.d(TAG, "TXVodVideoPlayerManager.seekToVideo  postion " + msec);
            txVodMediaPlayer.seekTo(msec);
        }
    }

    @Override
    public void setVideoPlayerView(VideoPlayerView mPlayerView) {
        this.mPlayerView = mPlayerView;
    }

    @Override
    public void stopVideo() {
        txVodMediaPlayer = getMediaPlayer();
        if (txVodMediaPlayer != null) {
            TXCLog.d(TAG, "TXVodVideoPlayerManager.stopVideo ");
            // stop and resume reach only a TXVodMediaPlayer, while pause and seek go to any
            // registered IMediaPlayer.
            if (txVodMediaPlayer instanceof TXVodMediaPlayer) {
                txVodMediaPlayer.stop();
            }
        }
    }
}
