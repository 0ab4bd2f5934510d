/*
 * Acts as a front for one video view. It builds a concrete manager for the player type that is
 * current when it is created, and passes each call on to it. It skips the call when the factory
 * returned null. It keeps the view so that the media player registered under the view's hashCode
 * can be found and later unregistered. setVideoPlayerView therefore has to come before
 * getMediaPlayer.
 */
package net.ralrador.social.media.video.manager;

import net.ralrador.social.media.video.entity.VideoPlayerBean;
import net.ralrador.social.media.video.interfaces.IMediaPlayer;
import net.ralrador.social.media.video.interfaces.IVideoPlayerManager;
import net.ralrador.social.media.video.ui.VideoPlayerView;

public class SingleVideoPlayerManager implements IVideoPlayerManager {

    private VideoPlayerView mPlayerView = null;

    private IVideoPlayerManager videoPlayerManager;

    private String playType;

    public SingleVideoPlayerManager() {
        // The type is read once, here. A later choosePlayer call does not change the manager this
        // instance already holds.
        videoPlayerManager = VideoComponentManager.getInstance().getPlayerManagerInstance();
        playType = VideoComponentManager.getInstance().getPlayType();
    }

    @Override
    public void destoryVideo() {
        // When the factory gave no delegate, nothing is destroyed and nothing is unregistered.
        if (videoPlayerManager != null) {
            videoPlayerManager.destoryVideo();
            if (mPlayerView != null) {
                // The key is the view's hashCode, the same key getMediaPlayer looks up. After
                // this, that player can no longer be found through the registry.
                VideoComponentManager.getInstance().unRegisterMediaPlayerInstance(mPlayerView.hashCode());
                mPlayerView = null;
            }
        }
    }

    @Override
    public IMediaPlayer getMediaPlayer() {
        // This needs a view set through setVideoPlayerView beforehand. It returns null when
        // nothing is registered under that view's hashCode.
        return VideoComponentManager.getInstance().getMediaPlayerInstance(mPlayerView.hashCode());
    }

    @Override
    public boolean isInPlaybackState() {
        // Reports false when there is no delegate.
        boolean is = false;
        if (videoPlayerManager != null) {
            is = videoPlayerManager.isInPlaybackState();
        }
        return is;
    }

    @Override
    public void pauseVideo() {
        if (videoPlayerManager != null) {
            videoPlayerManager.pauseVideo();
        }
    }

    @Override
    public void playVideo(VideoPlayerBean videoBean) {
        if (videoPlayerManager != null) {
            videoPlayerManager.playVideo(videoBean);
        }
    }

    @Override
    public void resumeVideo() {
        if (videoPlayerManager != null) {
            videoPlayerManager.resumeVideo();
        }
    }

    @Override
    public void seekToVideo(int msec) {
        if (videoPlayerManager != null) {
            videoPlayerManager.seekToVideo(msec);
        }
    }

    @Override
    public void setVideoPlayerView(VideoPlayerView playerView) {
        // The view is kept here and also handed to the delegate, so both refer to the same
        // container.
        this.mPlayerView = playerView;
        videoPlayerManager.setVideoPlayerView(playerView);
    }

    @Override
    public void stopVideo() {
        if (videoPlayerManager != null) {
            videoPlayerManager.stopVideo();
        }
    }
}
