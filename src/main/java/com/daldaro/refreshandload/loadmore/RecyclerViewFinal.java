/*
 * Extends RecyclerView with a wrapping adapter that is always the one set on the view; adapters
 * passed in become its inner adapter. mHasLoadMore and mLoadingMore decide whether reaching the
 * end starts a load. Call setHasLoadMore(true) before any load can start, and call
 * onLoadMoreComplete after each one, or no further load starts.
 */
package com.daldaro.refreshandload.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with header and footer views and a load-more footer: scrolled to its end while
 * it has more, it shows loading and asks its OnLoadMoreListener for the next page once, until
 * onLoadMoreComplete().
 */
public class RecyclerViewFinal extends RecyclerView {
    /**
     * Its footer list starts with the load-more view, so footers added later come after it.
     */
    private final HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter();
    private final ILoadMoreView mLoadMoreView;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mHasLoadMore;
    private boolean mLoadingMore;

    public RecyclerViewFinal(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewFinal(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewFinal(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLoadMoreView = new DefaultLoadMoreView(context);
        // The footer stays hidden until setHasLoadMore is called.
        mLoadMoreView.hiddenUI();
        mHeaderAndFooterAdapter.addFooterView(mLoadMoreView.getFooterView());
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Checked only when scrolling comes to rest and the list can't scroll any further
                // down.
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // A load starts only when there are more pages, none is already running, and a listener is
        // set.
        if (mHasLoadMore && !mLoadingMore && mOnLoadMoreListener != null) {
            // Set before the listener runs, so a listener that finishes at once and calls
            // onLoadMoreComplete leaves it false.
            mLoadingMore = true;
            mLoadMoreView.showLoading();
            mOnLoadMoreListener.loadMore();
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The given adapter is wrapped, so getAdapter returns the wrapper. A null adapter keeps
        // the headers and footers with no rows between them.
        mHeaderAndFooterAdapter.setAdapter(adapter);
        super.setAdapter(mHeaderAndFooterAdapter);
    }

    public void addHeaderView(View view) {
        mHeaderAndFooterAdapter.addHeaderView(view);
    }

    public void addFooterView(View view) {
        mHeaderAndFooterAdapter.addFooterView(view);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        setHasLoadMore(hasLoadMore, null);
    }

    /**
     * Without more pages the footer shows noMoreText, or its own text when that is null.
     */
    public void setHasLoadMore(boolean hasLoadMore, String noMoreText) {
        // Doesn't touch mLoadingMore, so a load already running still blocks the next one until
        // onLoadMoreComplete.
        mHasLoadMore = hasLoadMore;
        if (hasLoadMore) {
            mLoadMoreView.showNormal();
        } else if (noMoreText == null) {
            mLoadMoreView.showNoMore();
        } else {
            mLoadMoreView.showNoMore(noMoreText);
        }
    }

    public void onLoadMoreComplete() {
        // The flag is cleared even without more pages; the footer then keeps its no-more text.
        mLoadingMore = false;
        if (mHasLoadMore) {
            mLoadMoreView.showNormal();
        }
    }

    public void setOnItemClickListener(HeaderAndFooterRecyclerViewAdapter.OnItemClickListener listener) {
        mHeaderAndFooterAdapter.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(HeaderAndFooterRecyclerViewAdapter.OnItemLongClickListener listener) {
        mHeaderAndFooterAdapter.setOnItemLongClickListener(listener);
    }

    /**
     * A one-line text footer.
     */
    static class DefaultLoadMoreView extends TextView implements ILoadMoreView {
        DefaultLoadMoreView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // The padding is in raw pixels, not dp.
            setPadding(0, 30, 0, 30);
            // MATCH_PARENT makes the footer span the list's width.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override public void showNormal() {
            setVisibility(VISIBLE);
            setText("上拉加载更多");
        }

        @Override public void showLoading() {
            setVisibility(VISIBLE);
            setText("加载中...");
        }

        @Override public void showNoMore() {
            showNoMore("没有更多了");
        }

        @Override public void showNoMore(String text) {
            setVisibility(VISIBLE);
            setText(text);
        }

        @Override public void showFail() {
            setVisibility(VISIBLE);
            setText("加载失败");
        }

        @Override public void hiddenUI() {
            setVisibility(GONE);
        }

        @Override public void setLoadViewBackColor(int color) {
            setBackgroundColor(color);
        }

        @Override public View getFooterView() {
            return this;
        }
    }
}
