/*
 * Defines what a playback engine must offer. play starts a VideoPlayerBean, and pause, resume,
 * seekTo, stop and destory drive it afterwards. getCurrentState reports where it is. Position and
 * duration come in a blocking form and in a form that hands the millisecond value to a listener.
 * Observers attach through addMediaPlayerListener and get the IMediaPlayerStateListener callbacks.
 */
package net.ralrador.social.media.video.interfaces;

import android.content.Context;
import android.view.View;

import net.ralrador.social.media.video.entity.VideoPlayerBean;

/**
 *  播放器接口定义
 */
public interface IMediaPlayer {

    /**
     * These are the coarse states returned by getCurrentState. Unlike PlayerMessageState, the only
     * in-between step they have is LOADING.
     */
    enum State {
        IDLE,           //空闲的
        INITIALIZED,    //新建
        PREPARED,       //准备
        LOADING,        //加载中
        PLAYING,        //播放中
        PAUSED,         //暂停中
        STOPPED,        //停止
        END,            //到末尾
        DESTORY,        //资源销毁
        ERROR           //错误状态

    }

    /**
     * Gives the address of the stream the player is handling.
     */
    String getVideoUrl();

    /**
     * 设置当前播放模式
     */
    @Deprecated
    void setCurrentPlayMode(int playMode);

    /**
     * 播放视频
     *
     * @param bean :视频播放数据包
     */
    void play(VideoPlayerBean bean);

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 重新播放
     */
    void resume();

    /**
     * 快进到 duration 的位置播放
     */
    void seekTo(int msec);

    /**
     * 开启一个线程得到当前播放进度
     */
    void getCurrentPosition(final IMediaPlayerStateListener.IProgressListener iProgressListener);

    /**
     * 获取当前播放进度 同步方法
     */
    int getCurrentPosition();

    /**
     * 开启一个线程得到当前播放视频流的时长
     */
    void getDuration(final IMediaPlayerStateListener.IDurationListener iDurationListener);

    /**
     * 获取当前播放视频流的时长 同步方法
     */
    int getDuration();

    /**
     * 获取当前状态
     */
    State getCurrentState();

    /**
     * 添加播放器监听事件
     */
    void addMediaPlayerListener(IMediaPlayerStateListener listener);

    /**
     * 移除播放监听事件
     */
    void removeMediaPlayerListener(IMediaPlayerStateListener listener);

    /**
     * 设置播放界面
     */
    void setPlayerView(View mPlayerView);

    /**
     * 停止播放
     */
    void stop();

    /**
     *  快照
     */
    void snapshot(IMediaPlayerStateListener.ISnapshotListener snapshotListener);

    /**
     *  销毁视频
     */
    void destory();

    /**
     * 设置播放速度
     */
    boolean setSpeed(float speed, int step, Context context);
}
