package com.daldaro.modulationsdk.define;

/**
 * 宏定义类
 */

public class SceneConst {
    //默认最小请求时间为1秒
    public static final int MIN_TIMEOUT = 1000;

    // 首次刷新
    public static final int REQUEST_FIRST = 0;
    // 下拉刷新
    public static final int REQUEST_PULL_DOWN = 1;
    // 上拉加载更多
    public static final int REQUEST_PULL_UP = 2;

}
