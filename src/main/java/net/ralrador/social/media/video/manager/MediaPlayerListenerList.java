/*
 * Fans one player's events out to many listeners. The class is itself an
 * IMediaPlayerStateListener, so a player can call it as if it were one listener. Listeners sit in
 * a set guarded by its own monitor. Every callback copies the set under that lock, then calls each
 * listener on the copy with the arguments unchanged. Registration and removal can happen from
 * other threads or from inside a callback while events are flowing.
 */
package net.ralrador.social.media.video.manager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.ralrador.social.media.video.interfaces.IMediaPlayerStateListener;

public class MediaPlayerListenerList implements IMediaPlayerStateListener {

    /**
     * Being a HashSet, adding the same listener twice keeps one entry and it is called once per
     * event. The order in which listeners are called is not defined. The set also serves as the
     * lock object for every method.
     */
    private final Set<IMediaPlayerStateListener> mMediaPlayerMainThreadListeners = new HashSet<>();

    /**
     * This add takes effect from the next event. An event already being dispatched is working from
     * its own copy.
     */
    public void addMediaPlayerListener(final IMediaPlayerStateListener listener) {
        synchronized (mMediaPlayerMainThreadListeners) {
            mMediaPlayerMainThreadListeners.add(listener);
        }
    }

    /**
     * This empties the set under the lock. Events already being dispatched still reach the
     * listeners in their copy.
     */
    public void clearMediaPlayerListener() {
        synchronized (mMediaPlayerMainThreadListeners) {
            this.mMediaPlayerMainThreadListeners.clear();
        }
    }

    @Override
    public void onBufferingUpdateCallback(int percent) {
        // The copy lets a listener add or remove listeners during its callback without a
        // ConcurrentModificationException. It also means no foreign code runs while the lock is
        // held.
        final List<IMediaPlayerStateListener> list;
        synchronized (mMediaPlayerMainThreadListeners) {
            list = new ArrayList<>(mMediaPlayerMainThreadListeners);
        }

        // The calls run outside the lock. If one listener throws, the exception stops the loop and
        // the listeners after it miss this event.
        for (IMediaPlayerStateListener iMediaPlayerStateListener : list) {
            iMediaPlayerStateListener.onBufferingUpdateCallback(percent);
        }
    }

    @Override
    public void onCompletionCallback() {
        final List<IMediaPlayerStateListener> list;
        synchronized (mMediaPlayerMainThreadListeners) {
            list = new ArrayList<>(mMediaPlayerMainThreadListeners);
        }
        // Completion is sent to each listener in the copy, the same way as the other events.
        for (IMediaPlayerStateListener iMediaPlayerStateListener : list) {
            iMediaPlayerStateListener.onCompletionCallback();
        }
    }

    @Override
    public void onCurrentPositionCallback(int position) {
        final List<IMediaPlayerStateListener> list;
        synchronized (mMediaPlayerMainThreadListeners) {
            list = new ArrayList<>(mMediaPlayerMainThreadListeners);
        }

        // The position value goes out unchanged, in whatever units the player reported.
        for (IMediaPlayerStateListener iMediaPlayerStateListener : list) {
            iMediaPlayerStateListener.onCurrentPositionCallback(position);
        }
    }

    @Override
    public void onDurationCallback(int duration) {
        final List<IMediaPlayerStateListener> list;
        synchronized (mMediaPlayerMainThreadListeners) {
            list = new ArrayList<>(mMediaPlayerMainThreadListeners);
        }

        // The duration is forwarded as given, with no caching here.
        for (IMediaPlayerStateListener iMediaPlayerStateListener : list) {
            iMediaPlayerStateListener.onDurationCallback(duration);
        }
    }

    @Override
    public void onErrorCallback(int arg1, int arg2) {
        final List<IMediaPlayerStateListener> list;
        synchronized (mMediaPlayerMainThreadListeners) {
            list = new ArrayList<>(mMediaPlayerMainThreadListeners);
        }

        // Both error codes pass through untouched. Their meaning belongs to the player that sent
        // them.
        for (IMediaPlayerStateListener iMediaPlayerStateListener : list) {
            iMediaPlayerStateListener.onErrorCallback(arg1, arg2);
        }
    }

    @Override
    public void onInfoCallback(int arg1, int arg2) {
        final List<IMediaPlayerStateListener> list;
        synchronized (mMediaPlayerMainThreadListeners) {
            list = new ArrayList<>(mMediaPlayerMainThreadListeners);
        }

        // The info codes are handled the same way as the error codes.
        for (IMediaPlayerStateListener iMediaPlayerStateListener : list) {
            iMediaPlayerStateListener.onInfoCallback(arg1, arg2);
        }
    }

    @Override
    public void onPreparedCallback() {
        final List<IMediaPlayerStateListener> list;
        synchronized (mMediaPlayerMainThreadListeners) {
            list = new ArrayList<>(mMediaPlayerMainThreadListeners);
        }

        // Prepared is sent with the same copy-then-call pattern as the rest.
        for (IMediaPlayerStateListener iMediaPlayerStateListener : list) {
            iMediaPlayerStateListener.onPreparedCallback();
        }
    }

    @Override
    public void onSeekCompleteCallback() {
        final List<IMediaPlayerStateListener> list;
        synchronized (mMediaPlayerMainThreadListeners) {
            list = new ArrayList<>(mMediaPlayerMainThreadListeners);
        }

        // Only listeners registered when the copy was taken hear that the seek is complete.
        for (IMediaPlayerStateListener iMediaPlayerStateListener : list) {
            iMediaPlayerStateListener.onSeekCompleteCallback();
        }
    }

    @Override
    public void onVideoPauseCallback() {
        final List<IMediaPlayerStateListener> list;
        synchronized (mMediaPlayerMainThreadListeners) {
            list = new ArrayList<>(mMediaPlayerMainThreadListeners);
        }

        // The pause notification goes to each listener in the copy.
        for (IMediaPlayerStateListener iMediaPlayerStateListener : list) {
            iMediaPlayerStateListener.onVideoPauseCallback();
        }
    }

    @Override
    public void onVideoSizeChangedCallback(int width, int height) {
        final List<IMediaPlayerStateListener> list;
        synchronized (mMediaPlayerMainThreadListeners) {
            list = new ArrayList<>(mMediaPlayerMainThreadListeners);
        }

        // Width and height go to each listener in the order they were received.
        for (IMediaPlayerStateListener iMediaPlayerStateListener : list) {
            iMediaPlayerStateListener.onVideoSizeChangedCallback(width, height);
        }
    }

    @Override
    public void onVideoStartCallback() {
        final List<IMediaPlayerStateListener> list;
        synchronized (mMediaPlayerMainThreadListeners) {
            list = new ArrayList<>(mMediaPlayerMainThreadListeners);
        }

        // The start notification goes to each listener in the copy.
        for (IMediaPlayerStateListener iMediaPlayerStateListener : list) {
            iMediaPlayerStateListener.onVideoStartCallback();
        }
    }

    @Override
    public void onVideoStoppedCallback() {
        final List<IMediaPlayerStateListener> list;
        synchronized (mMediaPlayerMainThreadListeners) {
            list = new ArrayList<>(mMediaPlayerMainThreadListeners);
        }

        // The stop notification goes to each listener in the copy.
        for (IMediaPlayerStateListener iMediaPlayerStateListener : list) {
            iMediaPlayerStateListener.onVideoStoppedCallback();
        }
    }

    /**
     * A listener removed while an event is being dispatched can still receive that one event,
     * because it is in the copy.
     */
    public void removeMediaPlayerListener(IMediaPlayerStateListener listener) {
        synchronized (mMediaPlayerMainThreadListeners) {
            mMediaPlayerMainThreadListeners.remove(listener);
        }
    }
}
