/*
 * FrameLayout whose height is capped at a size read from its layout attributes.
 */
package com.daldaro.health.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.taldanor.health.R;

/**
 * @Description: 最大高度的布局
 */
public class MaxHeightFrameLayout extends FrameLayout {
  private int maxHeight;

  public MaxHeightFrameLayout(Context context) {
    this(context, null);
  }

  public MaxHeightFrameLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MaxHeightFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout);
    // Index 0 is the first attribute of the MaxHeightLinearLayout styleable. When it is absent,
    // the cap defaults to 100 px.
    maxHeight = typedArray.getDimensionPixelSize(0, 100);
    typedArray.recycle();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Replaces the parent's height spec with AT_MOST maxHeight, so the layout can be shorter but
    // never taller, whatever the parent allows.
    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
  }
}
