/*
 * Sets up a pull-to-refresh frame whose header is a PullToRefHeaderRevision. It then tunes the
 * pull resistance, close durations, refresh trigger ratio, loading hold offset and pull limit
 * through setters inherited from FixPrtFrameLayout.
 */
package com.daldaro.refreshandload.refresh.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.daldaro.refreshandload.refresh.FixPrtFrameLayout;

public class PullToRefFrameLayout extends FixPrtFrameLayout {

    public PullToRefFrameLayout(Context context) {
        super(context);
        initView();
    }

    public PullToRefFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // header
        final PullToRefHeaderRevision evHeader = new PullToRefHeaderRevision(getContext());
        setHeaderView(evHeader);
        // The same header instance serves as both the displayed header and a registered UI
        // handler, so it receives the position and refresh callbacks that drive its animations.
        addPtrUIHandler(evHeader);

        setKeepHeaderWhenRefresh(true);
        //设置是否启用下拉刷新
        setPullToRefresh(false);
        setDurationToClose(200);
        setDurationToCloseHeader(300);
        //设置下拉阻力
        setResistance(1.7f);
        //这个比率是判断什么时候触发刷新的比例值
        setRatioOfHeaderHeightToRefresh(1.01f);
        //这里设置背景色
        setBackgroundColor(Color.parseColor("#FFFFFF"));
        setOffsetToKeepHeaderWhileLoading(200);
        //这里设置能下拉的最大值 0-maxPullOffset
        setMaxPullOffset(360);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends any refresh still in progress when the layout leaves the window.
        onRefreshComplete();
    }

    /**
     * Writes the inherited maxPullOffset field; initView calls this with 360, so any later call
     * replaces that limit.
     */
    public void setMaxPullOffset(int maxPullOffset) {
        this.maxPullOffset = maxPullOffset;
    }

}
