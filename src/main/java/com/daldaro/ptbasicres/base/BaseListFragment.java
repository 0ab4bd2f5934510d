/*
 * Base list fragment that drives a pull-to-refresh RecyclerView with paged loading. init finds the
 * views, installs a loading/empty/retry overlay and shows its loading state, then builds the
 * adapter and fetches the first page. Refresh and load-more both go through requestData, which
 * sets pageIndex and calls the subclass's loadData. The subclass hands the results back through
 * setData, which replaces or appends rows according to isRefresh and ends the matching refresh or
 * load-more animation.
 */
package com.daldaro.ptbasicres.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.commlibrary.network.NetworkUtil;
import com.daldaro.commonadapter.recyclerview.RecyclerViewBaseAdapter;
import com.daldaro.extlib.loadandretry.AbstractOnLoadingAndRetryListener;
import com.daldaro.extlib.loadandretry.LoadingAndRetryManager;
import com.daldaro.ptbasicres.R;
import com.daldaro.refreshandload.loadmore.HeaderAndFooterRecyclerViewAdapter;
import com.daldaro.refreshandload.loadmore.OnLoadMoreListener;
import com.daldaro.refreshandload.loadmore.RecyclerViewFinal;
import com.daldaro.refreshandload.refresh.OnDefaultRefreshListener;
import com.daldaro.refreshandload.refresh.PtrFrameLayout;
import com.daldaro.refreshandload.refresh.widget.PullToRefFrameLayout;
import com.daldaro.widget.RecycylerViewLinearlayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment implements OnLoadMoreListener, HeaderAndFooterRecyclerViewAdapter.OnItemClickListener {


    protected LoadingAndRetryManager mLoadingAndRetryManager;
    public List<T> mDataList = new ArrayList<>();
    public RecyclerViewFinal mRecyclerView;
    public PullToRefFrameLayout mPullToRef;
    /**
     * True for pull-to-refresh and the first load, false for load-more; requestData and setData
     * both read it, so it must not change between a request and its setData call.
     */
    protected boolean isRefresh = true;
    protected RecyclerViewBaseAdapter<T> mAdapter;
    /**
     * These fields shadow the same-named fields in BaseFragment, and code in this class uses these
     * copies.
     */
    public int pageIndex = 1;
    public int pageSize = 20;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.common_base_fragment_list;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new RecycylerViewLinearlayoutManager(getContext().getApplicationContext());
    }

    /**
     * 设置头部数据
     */
    protected View setHeadView() {
        return null;
    }

    @Override
    protected void init(View rootView) {
        super.init(rootView);
        mPullToRef = (PullToRefFrameLayout) rootView.findViewById(R.id.pull_ref_lay);
        mRecyclerView = (RecyclerViewFinal) rootView.findViewById(R.id.rv_list);

        if (mRecyclerView != null) {
            mRecyclerView.setOnLoadMoreListener(this);
            mRecyclerView.setOnItemClickListener(this);
            mRecyclerView.setLayoutManager(getLayoutManager());
        }
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(mPullToRef, new AbstractOnLoadingAndRetryListener() {
            // 自定义空页面的操作可以替换框架的空页面展示，或者在空页面显示的时候操作已有的空页面
            @Override
            public int generateEmptyLayoutId() {
                int emptyLayoutId = setEmptyLayoutId();
                // Zero from setEmptyLayoutId means there is no custom layout, so the shared empty
                // layout is used.
                return emptyLayoutId != 0 ? emptyLayoutId : R.layout.common_base_empty;
            }

            /**
             * 如果不是retry_view，则调用该方法为重试布局添加事件
             */
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Retry goes through getData, so it shows the retry view again while the
                        // network stays unavailable.
                        getData();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
        mLoadingAndRetryManager.showLoading();
        mPullToRef.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // A pull starts a refresh only when both the subclass switch and the default check
                // allow it.
                return getCanDoRefresh() && super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                requestData();
            }
        });
        initData();
    }

    public boolean getCanDoRefresh() {
        return true;
    }

    private void initData() {
        mAdapter = getAdapter();
        // The adapter is bound to mDataList before the first request returns, so the list starts
        // empty.
        mAdapter.setDatas(mDataList);
        View headView = setHeadView();
        if (headView != null) {
            mRecyclerView.addHeaderView(headView);
        }
        mRecyclerView.setAdapter(mAdapter);
        getData();
    }

    /**
     * 获取空页面布局的id ，如果没有返回为0
     */
    protected int setEmptyLayoutId() {
        return 0;
    }

    protected abstract RecyclerViewBaseAdapter<T> getAdapter();

    private void getData() {
        // Without a network the retry overlay is shown instead of calling requestData, so
        // pageIndex is left unchanged.
        if (NetworkUtil.isNetworkAvailable()) {
            requestData();
        } else {
            if (mLoadingAndRetryManager != null) {
                mLoadingAndRetryManager.showRetry();
            }
        }
    }

    @Override
    public void loadMore() {
        isRefresh = false;
        requestData();
    }

    private void requestData() {
        // Example: after two load-mores pageIndex is 3, and a pull-to-refresh sets it back to 1.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        loadData();
    }

    protected abstract void loadData();

    public void setData(List<T> list) {

        if (isRefresh) {
            mDataList.clear();
        }

        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showContent();
        }

        // From here mDataList holds only the latest page rather than every row shown, so the size
        // check below measures that page.
        mDataList = list;
        if (mAdapter != null) {
            if (isRefresh) {
                mAdapter.setDatas(list);
            } else {
                mAdapter.addMoreDatas(list);
            }
        }
        if (mRecyclerView != null) {
            // A page with at least pageSize items keeps load-more enabled. For example, 20 of 20
            // keeps it on and 13 of 20 turns it off; an empty list also turns it off.
            if (mDataList.size() >= pageSize) {
                mRecyclerView.setHasLoadMore(true);
            } else {
                mRecyclerView.setHasLoadMore(false);
            }
        }

        if (isRefresh) {
            if (mPullToRef != null)
                mPullToRef.onRefreshComplete();
        } else {
            if (mRecyclerView != null) {
                mRecyclerView.onLoadMoreComplete();
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        // The position indexes the adapter's own data list, and the row object found there is
        // passed to the subclass's typed handler.
        onItemClick(mAdapter.getmDatas().get(position), vh, position);
    }

    protected abstract void onItemClick(T itemData, RecyclerView.ViewHolder vh, int position);
}
