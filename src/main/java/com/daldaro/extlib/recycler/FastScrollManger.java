/*
 * A LinearLayoutManager that turns off predictive item animations, catches exceptions thrown while
 * laying out children, and smooth-scrolls with a capped duration. smoothScrollToPosition builds a
 * LinearSmoothScroller that takes its direction from this manager. The scroller also clamps the
 * distance used for timing, so a long jump takes no longer than a 2000-pixel scroll.
 */
package com.daldaro.extlib.recycler;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class FastScrollManger extends LinearLayoutManager {

    public  FastScrollManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);

    }

    public FastScrollManger(Context context){
        super(context);

    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any exception from the layout pass is printed and dropped, so the pass ends without
        // rethrowing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {

        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(
                recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Direction comes from this layout manager, which accounts for its orientation and
                // reverseLayout.
                return FastScrollManger.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return super.calculateSpeedPerPixel(displayMetrics);
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // dx is the distance requiring to scroll，so we can cal the duration roughly.
                int temp = dx > 2000 ? 2000 : dx;
                return super.calculateTimeForScrolling(temp);
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);

    }
}
