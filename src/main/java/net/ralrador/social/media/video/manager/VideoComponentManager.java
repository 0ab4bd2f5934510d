/*
 * A single registry for the whole process. It maps a player type name to its config, manager
 * class, view class and media player class. choosePlayer runs the config for a type and makes it
 * the current one. The factory methods then build managers, views and media players for that type
 * by reflection. Media player instances already created are also kept under an int key, for which
 * SingleVideoPlayerManager uses the view's hashCode. Registration has to happen before choosing a
 * type or calling a factory.
 */
package net.ralrador.social.media.video.manager;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.ralrador.social.media.video.interfaces.IConfig;
import net.ralrador.social.media.video.interfaces.IMediaPlayer;
import net.ralrador.social.media.video.interfaces.IVideoPlayerManager;

public class VideoComponentManager {

    /**
     * This is the type used until choosePlayer is called.
     */
    private final String MEDIA_PLAYER = "media";

    private final String TAG = "VideoComponentManager";

    /**
     * The holder idiom lets the JVM's class initialisation create the one instance lazily, on the
     * first getInstance call, without any explicit locking.
     */
    private static class SingleHolder {
        private static final VideoComponentManager holder = new VideoComponentManager();
    }

    public static VideoComponentManager getInstance() {
        return SingleHolder.holder;
    }

    /**
     *  播放器配置
     */
    private Map<String, IConfig> configMap;

    /**
     * 视频播放管理
     */
    private Map<String, Class<? extends IVideoPlayerManager>> videoPlayerManagerMap;


    /**
     * 视频播放界面
     */
    private Map<String, Class<? extends View>> videoPlayerViewMap;

    /**
     * 视频解码器
     */
    private Map<String, Class<? extends IMediaPlayer>> mediaPlayerMap;


    /**
     * 视频解码器实例
     */
    private Map<Integer, IMediaPlayer> mediaPlayerInstanceMap;

    /**
     * It is volatile so a type set by choosePlayer on one thread is seen by factory calls on other
     * threads, which do not lock.
     */
    private volatile String playerType = MEDIA_PLAYER;

    private VideoComponentManager() {
        configMap = new ConcurrentHashMap<>();
        videoPlayerManagerMap = new ConcurrentHashMap<>();
        videoPlayerViewMap = new ConcurrentHashMap<>();
        mediaPlayerMap = new ConcurrentHashMap<>();
        mediaPlayerInstanceMap = new ConcurrentHashMap<>();
    }

    /**
     * 选择播放器
     */
    public synchronized void choosePlayer(String playerType) {
        // The config's init runs before the switch. A type with no config still becomes current.
        // For example, choosePlayer("x") with no config under "x" makes the later factory calls
        // look up "x".
        IConfig config = configMap.get(playerType);
        if (config != null) {
            config.init();
        }
        this.playerType = playerType;
    }

    /**
     *   获取已注册的播放器
     */
    public IMediaPlayer getMediaPlayerInstance(int mediaType) {
        // Returns null when no instance was registered under the key.
        return mediaPlayerInstanceMap.get(mediaType);
    }

    /**
     *   获取当前播放器类型
     */
   public String getPlayType() {
        return this.playerType;
   }

    /**
     * 获取播放器实例
     */
    public IVideoPlayerManager getPlayerManagerInstance() {
        // This needs a class registered under the current type, created through its no-argument
        // constructor. If reflection refuses, the error is logged and null is returned.
        Class<? extends IVideoPlayerManager> videoPlayerManager = videoPlayerManagerMap.get(playerType);
        try {
            return videoPlayerManager.newInstance();
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        return null;
    }

    /**
     *  获取视频界面实例
     */
    public View getVideoPlayerViewInstance(Context context) {
        Class<? extends View> videoPlayerViewClass= videoPlayerViewMap.get(playerType);
        try {
            // getDeclaredConstructor finds only a constructor taking a single Context. A class
            // without one ends in NoSuchMethodException, which is logged, and null is returned.
            Constructor c = videoPlayerViewClass.getDeclaredConstructor(Context.class);
            return (View) c.newInstance(context);
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        return null;
    }

    /**
     *  注册播放器配置
     */
    public VideoComponentManager registerConfig(String configType, IConfig config) {
        configMap.put(configType, config);
        // Returning the singleton lets registrations be chained, such as
        // registerConfig(...).registerVideoManager(...).
        return getInstance();
    }

    /**
     * 注册播放器类
     * @param playerType 播放器类型
     * @param playerClass 播放器
     */
    public VideoComponentManager registerMediaPlayer(String playerType, Class<? extends IMediaPlayer> playerClass) {
        // Registering a type again replaces the class stored before.
        mediaPlayerMap.put(playerType, playerClass);
        return getInstance();
    }

    /**
     * 注册播放器实例
     * @param mediaType 播放器标识
     * @param mediaPlayer 播放器
     */
    public void registerMediaPlayerInstance(int mediaType, IMediaPlayer mediaPlayer) {
        // An instance registered under a key that is already used replaces the earlier one.
        mediaPlayerInstanceMap.put(mediaType, mediaPlayer);
    }

    /**
     * 注册播放管理
     */
    public VideoComponentManager registerVideoManager(String playerType, Class<? extends IVideoPlayerManager> playerManager) {
        videoPlayerManagerMap.put(playerType, playerManager);
        return getInstance();
    }


    /**
     * 注册播放界面
     */
    public VideoComponentManager registerVideoView(String playerViewType, Class<? extends View> playerView) {
        videoPlayerViewMap.put(playerViewType, playerView);
        return getInstance();
    }

    /**
     * 解除某一个播放器的绑定
     */
    public void unRegisterMediaPlayerInstance(int mediaType) {
        mediaPlayerInstanceMap.remove(mediaType);
    }

    /**
     * 取消配置
     */
    public void unregister() {
        // All five maps are emptied first. After that, four of the references are set to null, and
        // mediaPlayerMap stays as an empty map.
        this.configMap.clear();
        this.videoPlayerManagerMap.clear();
        this.videoPlayerViewMap.clear();
        this.mediaPlayerMap.clear();
        this.mediaPlayerInstanceMap.clear();
        this.configMap = null;
        this.videoPlayerManagerMap = null;
        this.videoPlayerViewMap = null;
        this.mediaPlayerInstanceMap = null;

    }

    /**
     * Builds a new media player for the current type through its constructor that takes a Context.
     * The result is not stored in mediaPlayerInstanceMap; the caller has to register it with
     * registerMediaPlayerInstance.
     */
    public IMediaPlayer getMediaPlayerInstance(Context context) {
        Class<? extends IMediaPlayer> mediaPlayerClass = mediaPlayerMap.get(playerType);
        try {
            Constructor c = mediaPlayerClass.getDeclaredConstructor(Context.class);
            return (IMediaPlayer) c.newInstance(context);
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        return null;
    }
}
