// Stand-in for NiceVideoPlayer (a modified fork, not served): the player interface its controllers drive.
package com.xiao.nicevideoplayer;

public interface INiceVideoPlayer {
    void start();

    void restart();

    void pause();

    void seekTo(long pos);

    /** The fork's seek with a MediaPlayer seek mode (MediaPlayer.SEEK_*). */
    void seekTo(long pos, int mode);

    boolean isIdle();

    boolean isPreparing();

    boolean isPrepared();

    boolean isBufferingPlaying();

    boolean isBufferingPaused();

    boolean isPlaying();

    boolean isPaused();

    boolean isCompleted();

    boolean isFullScreen();

    boolean isTinyWindow();

    boolean isNormal();

    long getDuration();

    long getCurrentPosition();

    int getBufferPercentage();

    void enterFullScreen();

    boolean exitFullScreen();

    boolean exitTinyWindow();
}
