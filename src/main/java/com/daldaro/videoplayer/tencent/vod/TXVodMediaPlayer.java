/*
 * Wraps a Tencent TXVodPlayer behind the IMediaPlayer interface. It keeps its own State field,
 * which each control method checks before acting and which player events update. Player events
 * arrive in vodPlayListener, which updates the cached position and duration, sets the state and
 * sends messages to WeakHandler. WeakHandler turns those event codes into calls on the shared
 * MediaPlayerListenerList, while pause, play, resume, seekTo and stop post their own notifications
 * through uiHandler on the main thread. setPlayerView must run before play, since it moves the
 * state out of IDLE, and destory releases the player, view, handler and listener list.
 */
package com.daldaro.videoplayer.tencent.vod;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.daldaro.videoplayer.tencent.config.SuperPlayerGlobalConfig;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.lang.ref.WeakReference;

import net.ralrador.social.media.video.entity.VideoPlayerBean;
import net.ralrador.social.media.video.interfaces.IMediaPlayer;
import net.ralrador.social.media.video.interfaces.IMediaPlayerStateListener;
import net.ralrador.social.media.video.manager.MediaPlayerListenerList;

/**
 * 文件描述：VOD播放控制
 */
public class TXVodMediaPlayer implements IMediaPlayer {
    private static final String TAG = "TXVodPlayerAllin";
    private View videoPlayerView;
    private TXVodPlayer mVodPlayer;
    private TXVodPlayConfig mVodPlayConfig;
    private WeakHandler weakHandler;
    /**
     * Written both by control methods and by the player's event callback, hence volatile. After
     * destory it holds DESTORY, which no state switch in this class accepts, so pause, seekTo and
     * stop then do nothing.
     */
    private volatile State mState = State.IDLE;
    // 播放器监听器管理
    private MediaPlayerListenerList mediaPlayerListenerList = new MediaPlayerListenerList();

    /**
     * Field initializers, including vodPlayListener and uiHandler declared further down, run
     * before this body, so the listener passed to setVodListener below is already set.
     */
    public TXVodMediaPlayer(@NonNull Context context) {
        mVodPlayer = new TXVodPlayer(context);
        SuperPlayerGlobalConfig.getInstance();
        mVodPlayConfig = new TXVodPlayConfig();
        // getExternalFilesDir can return null, for example when shared storage is unavailable; in
        // that case no cache folder is configured.
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            mVodPlayConfig.setCacheFolderPath(externalFilesDir.getPath() + "/txcache");
        }
        mVodPlayConfig.setMaxCacheItems(0);
        /**
         * 普通播放器初始化
         */
        mVodPlayer.setConfig(mVodPlayConfig);
        mVodPlayer.setRenderMode(1);
        mVodPlayer.enableHardwareDecode(false);
        mVodPlayer.setVodListener(vodPlayListener);
        // WeakHandler uses Handler's no-argument constructor, so it binds to the Looper of the
        // thread creating this player, which must have one. The listener calls it makes run on
        // that thread, and it holds the context only weakly.
        weakHandler = new WeakHandler<>(context, mediaPlayerListenerList);
        setCurrentState(State.IDLE);
        TXCLog.d(TAG,"VodMediaPlayer - 播放器创建");
    }

    /***
     * 增加播放器监听器
     */
    @Override
    public void addMediaPlayerListener(IMediaPlayerStateListener listener) {
        mediaPlayerListenerList.addMediaPlayerListener(listener);
    }

    @Override
    public void destory() {
        // Only states from INITIALIZED onward are released; a player that is still IDLE because no
        // view was set is left untouched and stays IDLE.
        if (null != mVodPlayer) {
            switch (mState) {
                case INITIALIZED:
                case PREPARED:
                case PLAYING:
                case PAUSED:
                case STOPPED:
                case END:
                case ERROR:
                    // Detaching the listener first keeps later player events out of
                    // vodPlayListener, which would dereference weakHandler after it is set to null
                    // below.
                    mVodPlayer.setVodListener(null);
                    mVodPlayer.stopPlay(true);
                    mVodPlayer = null;
                    if (videoPlayerView instanceof TXCloudVideoView) {
                        ((TXCloudVideoView) videoPlayerView).onDestroy();
                        videoPlayerView = null;
                    }
                    weakHandler = null;
                    mediaPlayerListenerList.clearMediaPlayerListener();
                    // Runnables already posted to uiHandler check this list for null, so any that
                    // run after destruction do nothing.
                    mediaPlayerListenerList = null;
                    setCurrentState(State.DESTORY);
                    TXCLog.d(TAG,"VodMediaPlayer - destory ");
                    break;
                default:
                    break;
            }
        }
    }

    /***
     * 获取当前进度
     */
    private volatile long currentPostion = 0, currentDuration = 0, currentPostionSecond = 0;

    /**
     * Reports the cached millisecond position, narrowed from long to int. The value was last set
     * by a progress event, a seek or the end event, not read from the player at call time.
     */
    @Override
    public void getCurrentPosition(IMediaPlayerStateListener.IProgressListener listener) {
        if (null != listener) {
            TXCLog.d(TAG,"VodMediaPlayer-" + "getCurrentPosition.onProgress " + currentPostion);
            listener.onProgress((int) currentPostion);
        }
    }

    @Override
    public int getCurrentPosition() {
        TXCLog.d(TAG,"VodMediaPlayer-" + "getCurrentPosition " + currentPostion);
        return (int) currentPostion;
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    /**
     * Last URL handed to startPlay by play. resume restarts it after END, and play compares
     * against it while PLAYING to detect a switch of video.
     */
    private String url = "";

    @Override
    public void getDuration(IMediaPlayerStateListener.IDurationListener listener) {
        // Duration in milliseconds cached from progress events; it stays 0 until a progress event
        // arrives while PLAYING or PREPARED.
        if (null != listener) {
            TXCLog.d(TAG,"VodMediaPlayer-" + "getDuration.onDuration " + currentDuration);
            listener.onDuration((int) currentDuration);
        }
    }

    /**
     * 获取视频流时常
     */
    @Override
    public int getDuration() {
        TXCLog.d(TAG,"VodMediaPlayer-" + "getDuration " + currentDuration);
        return (int) currentDuration;
    }

    @Override
    public String getVideoUrl() {
        TXCLog.d(TAG,"VodMediaPlayer-" + "getVideoUrl " + url);
        return url;
    }


    @Override
    public void setCurrentPlayMode(int mode) {
    }


    /**
     * 暂停播放
     */
    @Override
    public void pause() {
        // PAUSED and END are accepted, so a repeated pause notifies listeners again; every other
        // state is ignored.
        switch (mState) {
            case PREPARED:
            case PLAYING:
            case PAUSED:
            case END:
                mVodPlayer.pause();
                setCurrentState(State.PAUSED);
                TXCLog.d(TAG,"VodMediaPlayer - pause ");
                // Posting through uiHandler runs the callbacks on the main thread even if pause
                // was called from another thread. Info code 702 is the same code WeakHandler sends
                // when loading ends.
                uiHandler.post(() -> {
                    if (null != mediaPlayerListenerList) {
                        mediaPlayerListenerList.onVideoPauseCallback();
                        mediaPlayerListenerList.onInfoCallback(702, 0);
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * 视频播放
     */
    @Override
    public void play(VideoPlayerBean bean) {
        if (TextUtils.isEmpty(bean.getUrl())) {
            return;
        }
        if (mVodPlayer != null) {
            // IDLE falls to default, so setPlayerView must have run first; STOPPED and DESTORY are
            // ignored as well.
            switch (mState) {
                case INITIALIZED:
                case PREPARED:
                case PAUSED:
                case END:
                case ERROR:
                    mVodPlayer.setVodListener(vodPlayListener);
                    // The bean position is divided by 1000, as seekTo does, to turn the
                    // millisecond position into the player's start time.
                    mVodPlayer.setStartTime(bean.getPosition() / 1000);
                    mVodPlayer.setAutoPlay(true);
                    mVodPlayer.startPlay(bean.getUrl());
                    // The state stays PREPARED until the player's begin, first-frame or
                    // loading-end event moves it to PLAYING.
                    setCurrentState(State.PREPARED);
                    url = bean.getUrl();
                    TXCLog.d(TAG,"VodMediaPlayer - play " + url + " currentPostion " + currentPostion);
                    break;
                // While PLAYING, the same URL does not restart playback and only the start
                // notification below is posted; a different URL restarts from the bean's position.
                case PLAYING:
                    if (!TextUtils.equals(url, bean.getUrl())) {
                        mVodPlayer.setAutoPlay(true);
                        mVodPlayer.setVodListener(vodPlayListener);
                        mVodPlayer.setStartTime(bean.getPosition() / 1000);
                        mVodPlayer.startPlay(bean.getUrl());
                        setCurrentState(State.PREPARED);
                        url = bean.getUrl();
                        TXCLog.d(TAG,"VodMediaPlayer - 切换视频 play " + url + " currentPostion " + currentPostion);
                    }
                    //手动通知开始播放
                    uiHandler.post(() -> {
                        if (null != mediaPlayerListenerList) {
                            mediaPlayerListenerList.onVideoStartCallback();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 移除播放器监听器
     */
    @Override
    public void removeMediaPlayerListener(IMediaPlayerStateListener listener) {
        mediaPlayerListenerList.removeMediaPlayerListener(listener);
    }

    /**
     * 播放
     */
    @Override
    public void resume() {
        if (mVodPlayer != null) {
            // END is set by the end event and by stop(). In that state the stored url is started
            // again from 0; in any other state the player's resume is called and the state is set
            // to PLAYING.
            if (mState == State.END) {
                mVodPlayer.setStartTime(0);
                mVodPlayer.startPlay(url);
                setCurrentState(State.PREPARED);
            } else {
                mVodPlayer.resume();
                setCurrentState(State.PLAYING);
            }
            // The start is announced at once on the main thread; when restarting after END, later
            // begin or first-frame events may announce it again through WeakHandler.
            uiHandler.post(() -> {
                if (null != mediaPlayerListenerList) {
                    mediaPlayerListenerList.onVideoStartCallback();
                }
            });
        }
    }

    /**
     * 拖动播放
     */
    @Override
    public void seekTo(int position) {
        if (mVodPlayer != null) {
            // Seeking is accepted only while PLAYING, PAUSED or END, so a seek made while still
            // PREPARED is dropped.
            switch (mState) {
                case PLAYING:
                case PAUSED:
                case END:
                    // 1 和 -1 不做跳转
                    if (position == 1 || position == -1) {
                        return;
                    }
                    // The cache is updated before the player reports any progress, so
                    // getCurrentPosition shows the target at once. For example, seekTo(65400)
                    // stores 65400 and passes 65 to the player, because int division drops the
                    // 400.
                    currentPostion = position;
                    mVodPlayer.seek(position / 1000);
                    TXCLog.d(TAG,"VodMediaPlayer - seek currentPostion " + currentPostion);
                    uiHandler.post(() -> {
                        if (null != mediaPlayerListenerList) {
                            mediaPlayerListenerList.onCurrentPositionCallback(position);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only stores the value; it does not touch the underlying player.
     */
    public void setCurrentState(State mState) {
        this.mState = mState;
    }

    /***
     * 设置播放视图
     */
    @Override
    public void setPlayerView(View videoPlayerView) {
        this.videoPlayerView = videoPlayerView;
        if (videoPlayerView instanceof TXCloudVideoView) {
            mVodPlayer.setPlayerView((TXCloudVideoView) videoPlayerView);
        }
        // Moves from IDLE or ERROR to INITIALIZED even if the view is not a TXCloudVideoView and no
        // view was attached. play() requires this state or a later one to start.
        if (mState == State.IDLE || mState == State.ERROR) {
            setCurrentState(State.INITIALIZED);
        }
    }

    /***
     * 设置播放倍速
     */
    @Override
    public boolean setSpeed(float speed, int whatx, Context context) {
        if (mVodPlayer != null) {
            TXCLog.d(TAG,"VodMediaPlayer - setSpeed " + speed);
            mVodPlayer.setRate(speed);
        }
        // Returns true even when no player exists, and whatx and context are not read.
        return true;
    }

    /***
     * 截图回调
     */
    @Override
    public void snapshot(IMediaPlayerStateListener.ISnapshotListener listener) {
        // If the player was already destroyed, no snapshot is taken and the listener is never
        // called.
        if (null != mVodPlayer) {
            mVodPlayer.snapshot(new TXLivePlayer.ITXSnapshotListener() {
                @Override
                public void onSnapshot(Bitmap bmp) {
                    if (null != listener) {
                        listener.onSnapshot(bmp);
                    }
                }
            });
        }
    }

    /**
     * 停止播放
     */

    @Override
    public void stop() {
        if (mVodPlayer != null) {
            switch (mState) {
                case PREPARED:
                case PLAYING:
                case PAUSED:
                case END:
                    mVodPlayer.stopPlay(false);
                    // Stopping leaves the state END, not STOPPED, so a later resume restarts the
                    // stored url from 0 and play accepts a new url.
                    setCurrentState(State.END);
                    TXCLog.d(TAG,"VodMediaPlayer - stop ");
                    uiHandler.post(() -> {
                        if (null != mediaPlayerListenerList) {
                            mediaPlayerListenerList.onVideoStoppedCallback();
                            mediaPlayerListenerList.onInfoCallback(702, 0);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Main-thread handler for the callbacks made directly by control methods, separate from
     * weakHandler, which carries player events.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Message ids mix the player's own event codes, 2003 to 2014, with the MESSAGE_ constants 17
     * to 19, so any new constant must stay clear of both ranges.
     */
    private class WeakHandler<T> extends Handler {

        public static final int MESSAGE_POS = 17;
        public static final int MESSAGE_DURATION = 18;
        /**
         * 播放器遇到错误
         */
        public static final int MESSAGE_ERROR = 19;

        private WeakReference<T> mWeakRef;

        private IMediaPlayerStateListener listener;

        public WeakHandler(T target, @NonNull IMediaPlayerStateListener listener) {
            mWeakRef = new WeakReference<T>(target);
            this.listener = listener;
        }

        /**
         * 收到首帧后才转发缓冲状态回调
         */
        private boolean isReady = false;

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Dispatch stops for good once the weakly held target, the context, has been
            // collected.
            if (mWeakRef.get() == null) {
                return;
            }
            if (listener == null) return;
            switch (msg.what) {
                // isReady is never cleared in this class, so once any first frame has arrived,
                // buffering info for later videos is forwarded as well.
                case 2003: // PLAY_EVT_RCV_FIRST_I_FRAME
                    listener.onVideoStartCallback();
                    isReady = true;
                    break;
                case WeakHandler.MESSAGE_POS:
                    int progrece = msg.arg1;
                    listener.onCurrentPositionCallback(progrece);
                    break;
                case 2014: // PLAY_EVT_VOD_LOADING_END
                    if (isReady) {
                        listener.onInfoCallback(702, 0);
                    }
                    break;
                case 2010: // PLAY_EVT_GET_PLAYINFO_SUCC
                    listener.onInfoCallback(0, 0);
                    break;
                case 2007: // PLAY_EVT_PLAY_LOADING
                    if (isReady) {
                        listener.onInfoCallback(701, 0);
                    }
                    break;
                case 2004: // PLAY_EVT_PLAY_BEGIN
                    listener.onVideoStartCallback();
                    break;
                case 2009: // PLAY_EVT_CHANGE_RESOLUTION
                    listener.onVideoSizeChangedCallback(msg.arg1, msg.arg2);
                    break;
                case 2006: // PLAY_EVT_PLAY_END
                    listener.onCompletionCallback();
                    break;
                case WeakHandler.MESSAGE_DURATION:
                    listener.onDurationCallback(msg.arg1);
                    break;
                case WeakHandler.MESSAGE_ERROR:
                    // No error details are carried: listeners always receive 0, 0, and the
                    // negative event code is only logged.
                    listener.onErrorCallback(0, 0);
                    break;
                default:
                    break;
            }
        }
    }

    private ITXVodPlayListener vodPlayListener = new ITXVodPlayListener() {
        // Shared slot for the message being sent; obtainMessage supplies a new Message each time,
        // so the field only links each obtain call to the send that follows it.
        private volatile Message message;

        @Override
        public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
            switch (event) {
                case 2013:// PLAY_EVT_VOD_PLAY_PREPARED，资源准备完成
                    TXCLog.d(TAG,"[视频PLAY_PREPARED事件[" + event + "]");
                    message = weakHandler.obtainMessage(2013);
                    weakHandler.sendMessage(message);
                    break;
                case 2014:// PLAY_EVT_VOD_LOADING_END，视频缓冲完成
                    setCurrentState(State.PLAYING);
                    TXCLog.d(TAG,"[视频PLAY_EVT_VOD_LOADING_END事件 - onInfoCallback(702,0)[" + event + "]");
                    message = weakHandler.obtainMessage(2014);
                    weakHandler.sendMessage(message);
                    break;
                case 2003:// PLAY_EVT_RCV_FIRST_I_FRAME，收到首帧
                    setCurrentState(State.PLAYING);
                    TXCLog.d(TAG,"[视频PLAY_EVT_RCV_FIRST_I_FRAME事件 - onVideoStartCallback[" + event + "]");
                    message = weakHandler.obtainMessage(2003);
                    weakHandler.sendMessage(message);
                    break;
                case 2007:// PLAY_EVT_PLAY_LOADING，视频缓冲中
                    TXCLog.d(TAG,"[视频PLAY_EVT_PLAY_LOADING事件 - onInfoCallback(701,0)[" + event + "]");
                    message = weakHandler.obtainMessage(2007);
                    weakHandler.sendMessage(message);
                    break;
                case 2009:// PLAY_EVT_CHANGE_RESOLUTION
                    message = weakHandler.obtainMessage(2009, txVodPlayer.getWidth(), txVodPlayer.getHeight());
                    weakHandler.sendMessage(message);
                    TXCLog.d(TAG,"[视频PLAY_EVT_CHANGE_RESOLUTION事件 - onVideoSizeChangedCallback" + event + " " + txVodPlayer.getWidth() + " * " + txVodPlayer.getHeight() + "]");
                    break;
                case 2010:// PLAY_EVT_GET_PLAYINFO_SUCC
                    message = weakHandler.obtainMessage(2010);
                    weakHandler.sendMessage(message);
                    TXCLog.d(TAG,"[打印信息PLAY_EVT_GET_PLAYINFO_SUCC - onInfoCallback" + event + "]");
                    break;
                case 2004:// PLAY_EVT_PLAY_BEGIN，开始播放
                    setCurrentState(State.PLAYING);
                    TXCLog.d(TAG,"[视频PLAY_BEGIN事件 - onVideoStartCallback[" + event + "]");
                    message = weakHandler.obtainMessage(2004);
                    weakHandler.sendMessage(message);
                    break;
                case 2005:// PLAY_EVT_PLAY_PROGRESS，播放进度
                    int playMs = param.getInt("EVT_PLAY_PROGRESS_MS");
                    int durationMs = param.getInt("EVT_PLAY_DURATION_MS");
                    // Progress is dropped in every state other than PLAYING and PREPARED, so a
                    // late event cannot overwrite a position set by seekTo or by the end event.
                    if (mState != State.PLAYING && mState != State.PREPARED) {
                        break;
                    }
                    currentPostion = playMs;
                    long playSecond = (playMs / 1000);
                    // Throttles position messages to one per whole second. For example, playMs
                    // 1200 sends, 1700 (still second 1) does not, and 2050 sends; playMs 0 always
                    // sends, so a restart is reported even when the cached second is already 0.
                    if (playSecond != currentPostionSecond || playMs == 0) { //减少progress回调
                        currentPostionSecond = playSecond;
                        TXCLog.d(TAG,"[视频PROGRESS事件-onCurrentPositionCallback " + playMs);
                        message = weakHandler.obtainMessage(WeakHandler.MESSAGE_POS, playMs, 0); //UI界面显示进度
                        weakHandler.sendMessage(message);
                    }
                    // In effect a message is sent whenever the reported duration differs from the
                    // cached one. For example, with 0 cached and 180000 reported, one message is
                    // sent and identical later reports send nothing.
                    if ((currentDuration == 0 && durationMs != 0) || currentDuration != durationMs) {
                        currentDuration = durationMs;
                        TXCLog.d(TAG,"[视频MESSAGE_DURATION事件 - onDurationCallback " + durationMs);
                        message = weakHandler.obtainMessage(WeakHandler.MESSAGE_DURATION, durationMs, 0);
                        weakHandler.sendMessage(message);
                    }
                    break;
                case 2006:// PLAY_EVT_PLAY_END
                    // The final position from the event is cached, and a position message is
                    // queued after the completion message so listeners see the last position.
                    // Control then continues into default.
                    setCurrentState(State.END);
                    currentPostion = (int) (param.getInt("EVT_PLAY_PROGRESS_MS"));
                    TXCLog.d(TAG,"[视频PLAY_END事件 - onCompletionCallback[" + event + " progress: " + currentPostion + "]");
                    message = weakHandler.obtainMessage(2006);
                    weakHandler.sendMessage(message);
                    message = weakHandler.obtainMessage(WeakHandler.MESSAGE_POS, (int) currentPostion, 0);
                    weakHandler.sendMessage(message);
                default:
                    break;
            }

            // Checked after the switch, so every negative code, including unlisted ones, marks
            // ERROR, stops the player and sends MESSAGE_ERROR. play and setPlayerView both accept
            // ERROR, so playback can start again afterwards.
            if (event < 0) {
                //出错
                setCurrentState(State.ERROR);
                TXCLog.d(TAG,"[视频MESSAGE_ERROR事件 - onErrorCallback" + event);
                mVodPlayer.stopPlay(true);
                message = weakHandler.obtainMessage(WeakHandler.MESSAGE_ERROR);
                weakHandler.sendMessage(message);
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
        }
    };

}
