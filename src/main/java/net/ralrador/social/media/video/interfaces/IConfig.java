package net.ralrador.social.media.video.interfaces;

/**
 *  播放器组件配置类
 */
public interface IConfig {

    /**
     *   初始化
     */
    void init();
}
