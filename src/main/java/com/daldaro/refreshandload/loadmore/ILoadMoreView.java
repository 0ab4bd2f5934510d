/*
 * States the load-more footer can show; RecyclerViewFinal calls them, and the view from
 * getFooterView is added to the list.
 */
package com.daldaro.refreshandload.loadmore;

import android.view.View;

/**
 * The footer of a RecyclerViewFinal that shows the load-more state.
 */
public interface ILoadMoreView {

    void showNormal();

    void showLoading();

    void showNoMore();

    void showNoMore(String text);

    void showFail();

    void hiddenUI();

    void setLoadViewBackColor(int color);

    View getFooterView();
}
