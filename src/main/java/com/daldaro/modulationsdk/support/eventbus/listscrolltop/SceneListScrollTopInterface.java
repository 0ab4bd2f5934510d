package com.daldaro.modulationsdk.support.eventbus.listscrolltop;

/**
 * SceneListScrollTopManager calls onScrollToTop with the index passed to notifyScrollTotop.
 */
public interface SceneListScrollTopInterface {

    /**
     * 通知场景列表滑动到顶部
     * @param index 列表item索引值
     */
    public void onScrollToTop(int index);
}
