// Stand-in for the Tencent LiteAV SDK's VOD player (com.tencent.rtmp), which is not served: plays through Android's
// MediaPlayer and reports its states as the SDK's events. No licence is involved.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Plays one URL at a time on the main thread: 2013 when prepared, 2004 when playing begins, 2005 twice a second
 * with EVT_PLAY_PROGRESS_MS / EVT_PLAY_DURATION_MS, 2009 when the picture size is known, 2006 at the end, and
 * -2301 when the source can't be played.
 */
public class TXVodPlayer {
    private static final int PROGRESS_INTERVAL_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private boolean autoPlay = true;
    private boolean prepared;
    private float startTimeSeconds;
    private float rate = 1f;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                notifyEvent(2005, progressBundle());
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public TXVodPlayer(Context context) {
    }

    /**
     * Ignores the config, so nothing is cached, unlike the SDK, which applies the cache folder and
     * item limit set on it.
     */
    public void setConfig(TXVodPlayConfig config) {
    }

    /**
     * Ignores the mode, unlike the SDK, where it chooses whether the picture fills the view or
     * fits inside it.
     */
    public void setRenderMode(int mode) {
    }

    /**
     * Ignored here, so MediaPlayer picks its own decoder, unlike the SDK, which switches hardware
     * decoding on or off.
     */
    public void enableHardwareDecode(boolean enable) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
        view.setOnSurfaceListener(() -> {
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(view.getSurface());
            }
        });
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setStartTime(float seconds) {
        startTimeSeconds = seconds;
    }

    public int startPlay(String url) {
        release();
        mediaPlayer = new MediaPlayer();
        if (playerView != null && playerView.getSurface() != null) {
            mediaPlayer.setSurface(playerView.getSurface());
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            notifyEvent(2013, new Bundle());
            if (autoPlay) {
                if (startTimeSeconds > 0) {
                    mp.seekTo((int) (startTimeSeconds * 1000));
                }
                begin();
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> notifyEvent(2009, new Bundle()));
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progress);
            notifyEvent(2006, progressBundle());
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(progress);
            notifyEvent(-2301, new Bundle());
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            return 0;
        } catch (Exception e) {
            notifyEvent(-2301, new Bundle());
            return -1;
        }
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progress);
        }
    }

    public void resume() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            begin();
        }
    }

    public void seek(float seconds) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo((int) (seconds * 1000));
        }
    }

    public void setRate(float rate) {
        this.rate = rate;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(rate));
        }
    }

    /**
     * Ignores clearLastFrame, which in the SDK decides whether the last picture stays on the view
     * after stopping.
     */
    public int stopPlay(boolean clearLastFrame) {
        release();
        return 0;
    }

    /** Hands the picture now shown, or null when there is none. */
    public void snapshot(TXLivePlayer.ITXSnapshotListener listener) {
        handler.post(() -> listener.onSnapshot(playerView == null ? null : playerView.getTextureView().getBitmap()));
    }

    public int getWidth() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
    }

    public int getHeight() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
    }

    private void begin() {
        if (rate != 1f) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(rate));
        }
        mediaPlayer.start();
        notifyEvent(2004, new Bundle());
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    private Bundle progressBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("EVT_PLAY_PROGRESS_MS", mediaPlayer.getCurrentPosition());
        bundle.putInt("EVT_PLAY_DURATION_MS", mediaPlayer.getDuration());
        return bundle;
    }

    private void notifyEvent(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }

    private void release() {
        handler.removeCallbacks(progress);
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
