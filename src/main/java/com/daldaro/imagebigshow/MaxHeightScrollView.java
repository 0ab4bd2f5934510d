/*
 * Caps a scroll view's measured height at a value read from its max_height attribute.
 */
package com.daldaro.imagebigshow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.bilibili.boxing_impl.R;

public class MaxHeightScrollView extends ScrollView {
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        //获取自定义属性的值，设置默认值为 100
        maxHeight = arr.getDimensionPixelSize(R.styleable.MaxHeightScrollView_max_height, 100);
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by an AT_MOST bound, so the view is never taller
        // than maxHeight, for example 100 px, and taller content scrolls inside it. A smaller
        // limit from the parent is ignored as well.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
