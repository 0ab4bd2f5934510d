/*
 * A ListView that measures the full height of all its rows and ignores its parent's height limit.
 */
package com.daldaro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class SetHighListview  extends ListView {
    public SetHighListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新计算控件的宽高
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);//将值设置成int型最大值的四分之一
        // MeasureSpec keeps the size in the low 30 bits, so MAX_VALUE >> 2 is the largest size
        // that fits; with AT_MOST, ListView adds up every row's height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public SetHighListview(Context context) {
        super(context);
    }

    public SetHighListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
