/*
 * Gives every IMediaPlayerStateListener callback an empty body.
 */
package net.ralrador.social.media.video.manager;

import net.ralrador.social.media.video.interfaces.IMediaPlayerStateListener;

/**
 * The class is concrete with no-op methods. A subclass overrides only the events it needs, and a
 * plain instance can serve as a listener that ignores everything.
 */
public class AbstractMediaPlayerStateListener implements IMediaPlayerStateListener {
    @Override
    public void onPreparedCallback() {

    }

    @Override
    public void onBufferingUpdateCallback(int percent) {

    }

    @Override
    public void onCompletionCallback() {

    }

    @Override
    public void onErrorCallback(int arg1, int arg2) {

    }

    @Override
    public void onInfoCallback(int arg1, int arg2) {

    }

    @Override
    public void onVideoSizeChangedCallback(int width, int height) {

    }

    @Override
    public void onCurrentPositionCallback(int position) {

    }

    @Override
    public void onDurationCallback(int duration) {

    }

    @Override
    public void onVideoStartCallback() {

    }

    @Override
    public void onVideoPauseCallback() {

    }

    @Override
    public void onVideoStoppedCallback() {

    }

    @Override
    public void onSeekCompleteCallback() {

    }
}
