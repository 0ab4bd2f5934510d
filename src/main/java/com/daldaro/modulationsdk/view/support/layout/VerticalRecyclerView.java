/*
 * A vertical RecyclerView that remembers and restores its scroll place per integer key, using two
 * static maps shared by every instance. When scrolling settles, the first visible item's position
 * and left edge are stored under mKey. setAdapter(adapter, key) and both setList variants set mKey
 * from the key and jump back to the stored place. Detaching any instance clears both maps for all
 * instances. It can also forward View scroll changes to one listener and, when marked as inner,
 * stop intercepting touches.
 */
package com.daldaro.modulationsdk.view.support.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.modulationsdk.export.adapter.RecyclerAdapter;
import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.widget.RecycylerViewLinearlayoutManager;

import java.util.HashMap;
import java.util.List;

public class VerticalRecyclerView extends RecyclerView {

    // recyclerView滑动位置缓存
    protected static HashMap<Integer, Integer> mRecylerScrolls = new HashMap<>();
    /**
     * Shares its keys with mRecylerScrolls: that map holds the offset, and this one holds the
     * first visible adapter position. A missing entry is read as 0.
     */
    protected static HashMap<Integer, Integer> mRecylerPositions = new HashMap<>();
    /**
     * Key used when saving. It stays 0 until a keyed setAdapter or setList call sets it.
     */
    protected int mKey;

    private boolean isInnerRecyclerView;//是否是内层的recyclerview


    public VerticalRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public VerticalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerticalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor runs this, installing a vertical RecycylerViewLinearlayoutManager and
     * making the view non-focusable.
     */
    private void init(Context context) {
        // 默认竖直布局
        LinearLayoutManager layoutManager = new RecycylerViewLinearlayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
        setFocusable(false);
    }

    private void resetRecyclerPosition(VerticalRecyclerView recyclerView, int key) {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            // Key -1 selects this view's hashCode, so the saved place is tied to this instance
            // rather than to a caller key.
            if (key == -1) {
                key = recyclerView.hashCode();
            }
            mKey = key;
            Integer scroll = mRecylerScrolls.get(key);
            Integer position = mRecylerPositions.get(mKey);
            int offSet = scroll == null ? 0 : scroll;
            // Example: stored position 5 and offset 0 put item 5 at the top, while an unknown key
            // restores position 0 with offset 0.
            int pos = position == null ? 0 : position;
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(pos, offSet);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both maps are static, so detaching one instance erases the saved places for every key
        // and every instance.
        mRecylerPositions.clear();
        mRecylerScrolls.clear();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An inner list never takes a touch stream away from its children at this stage.
        if (isInnerRecyclerView)
            return false;
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 垂直方向滑动状态监听器
     */
    public interface OnScrollListener {
        /**
         * 滑动时回调监听事件
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollListener mListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The values are forwarded unchanged to the one listener set through setOnScrollListener,
        // if any.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Saving waits for the idle state, so one save happens per drag or fling rather than one
        // per frame.
        if (state == SCROLL_STATE_IDLE) {
            if (getLayoutManager() instanceof LinearLayoutManager) {
                int firstVisibleItemPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                View firstVisibleItem = ((LinearLayoutManager) getLayoutManager()).findViewByPosition(firstVisibleItemPosition);
                // The offset is the first visible view's left edge, and it stays 0 if that view
                // cannot be found.
                int offSet = 0;
                if (firstVisibleItem != null)
                    offSet = firstVisibleItem.getLeft();
                mRecylerPositions.put(mKey, firstVisibleItemPosition);
                mRecylerScrolls.put(mKey, offSet);
            }
        }
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // The cast assumes the adapter is a RecyclerAdapter; an adapter of another class set
        // through the plain setAdapter makes this throw ClassCastException.
        return (RecyclerAdapter) super.getAdapter();
    }

    /**
     * Overloads RecyclerView's own scroll-listener setter rather than replacing it. Only one
     * listener is kept, and null removes it.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.mListener = listener;
    }
    /**
     * A null adapter is ignored, and any Throwable from setting the adapter or restoring the place
     * is printed and swallowed.
     */
    public void setAdapter(RecyclerAdapter adapter, int key) {
        try {
            if (adapter != null){
                setAdapter(adapter);
                resetRecyclerPosition(this, key);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setInnerRecyclerView(boolean isInnerRecyclerView) {
        this.isInnerRecyclerView = isInnerRecyclerView;
    }

    /**
     * Does nothing until an adapter is set. Otherwise it replaces the data, refreshes the whole
     * list and restores the place saved under key.
     */
    public void setList(List<TemplateBase> list, int key) {
        if (getAdapter() != null) {
            getAdapter().setDatas(list);
            getAdapter().notifyDataSetChanged();
            resetRecyclerPosition(this, key);
        }
    }

    /**
     * Same steps as the two-argument form, but it passes oldData on to the adapter's setDatas.
     */
    public void setList(List<TemplateBase> list, int key, boolean oldData) {
        if (getAdapter() != null) {
            getAdapter().setDatas(list,oldData);
            getAdapter().notifyDataSetChanged();
            resetRecyclerPosition(this, key);
        }
    }
}
