/*
 * Called once per load; the list asks again only after onLoadMoreComplete.
 */
package com.daldaro.refreshandload.loadmore;

/**
 * Asked for the next page when a RecyclerViewFinal is scrolled to its end.
 */
public interface OnLoadMoreListener {
    void loadMore();
}
