package com.daldaro.ptbasicres.entity;

/**
 * 列表页面状态
 *
 */
public enum ListPageState {
    /**
     * Only STATE_PULL_UP asks for the next page; the rest act on data already loaded.
     */
    STATE_INIT,//第一次访问页面
    STATE_PULL_DOWN,//下拉刷新,从头拉取数据
    STATE_REFRESH_SELF,//刷新本页数据
    STATE_PULL_UP,//获取下一页数据
    STATE_RETRY//重试
}
