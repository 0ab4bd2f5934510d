/*
 * Draws two round-capped progress arcs centered at the bottom middle of the view, each over a
 * light background arc. setProgress converts percentages into sweep angles and requests a redraw,
 * and onMeasure sets the center that onDraw uses.
 */
package com.daldaro.health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.daldaro.extlib.R;

public class HomeView extends View {
  private static final String TAG = "HomeView";

  private int height = 0;
  private int width = 0;
  protected Context mContext;

  private Paint mPaint;//画笔


  //外圈进度
  private int p1 = 0;

  //内圈进度
  private int p2 = 0;

  /**
   * Stroke width for both rings, in pixels from the dp20 resource.
   */
  private int pw = 0;
  private float cx = 150;
  private float cy = 160;

  public HomeView(Context context) {
    super(context);
    init(context);
  }

  public HomeView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public HomeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    mContext = context;
    mPaint = new Paint(); //实例化画笔
    pw = mContext.getResources().getDimensionPixelSize(R.dimen.dp20);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    String tag1 = "onDraw width = " + width + " ， height = " + height;
    final int wh = width / 2;
    // The radius keeps half a stroke inside the view edge. Width 400 and pw 40 give r = 180, so
    // the stroke's outer edge reaches 200, half the width.
    int r = wh - pw / 2;
    RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);  //将矩形变成内切椭圆
    mPaint.setStrokeCap(Paint.Cap.ROUND); // 圆角
    mPaint.setStyle(Paint.Style.STROKE);//设置空心
    mPaint.setStrokeWidth(pw);
    // The background spans 189 to 351 degrees, which is symmetric about 270 (straight up). The
    // inner arc, from 204 over 132 degrees, is centered the same way.
    mPaint.setColor(ContextCompat.getColor(mContext, com.taldanor.health.R.color.color_FFF6F0));
    //绘制第一个圈(外圈)，只是单纯的背景，总进度最大可以走的范围
    canvas.drawArc(oval, 189, 162, false, mPaint);
    mPaint.setColor(ContextCompat.getColor(mContext, com.taldanor.health.R.color.color_F06035));
    // A zero sweep is raised to 1 so the round cap still shows a dot at the start. This writes the
    // field, so the change persists.
    if (p1 == 0) {
      p1 = 1;
    }
    //绘制第一个圈(外圈) 走的进度
    canvas.drawArc(oval, 189, p1, false, mPaint);
    //绘制第二个内圈的背景
    int pw1 = mContext.getResources().getDimensionPixelSize(R.dimen.dp24);
    mPaint.setColor(ContextCompat.getColor(mContext, com.taldanor.health.R.color.color_E4F2E9));
    // The inner ring uses the dp24 size directly as its radius and keeps the same stroke width.
    RectF oval2 = new RectF(cx - pw1, cy - pw1, cx + pw1, cy + pw1);  //将矩形变成内切椭圆
    canvas.drawArc(oval2, 204.0f, 132.0f, false, mPaint);
    mPaint.setColor(ContextCompat.getColor(mContext, com.taldanor.health.R.color.color_36B274));
    if (p2 == 0) {
      p2 = 1;
    }
    //绘制第二个内圈有进度
    canvas.drawArc(oval2, 204.0f, p2, false, mPaint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    height = getMeasuredHeight();
    width = getMeasuredWidth();
    int x = width / 2;
    // Centering on the horizontal middle and the bottom edge means only the upper half of each
    // circle falls inside the view.
    cx = x;
    cy = height;
  }

  public void setProgress(int progress1, int progress2) {
    // Integer scaling of a percentage: 50 gives 50*162/100 = 81 degrees outer and 50*132/100 = 66
    // degrees inner. Only inputs from 0 to 100 keep the sweep within its background arc.
    p1 = progress1 * 162 / 100;
    p2 = progress2 * 132 / 100;
    String strResult = "p1 = " + p1;
    invalidate();
  }

}
