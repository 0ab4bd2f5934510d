/*
 * Draws a figure built from bitmaps for the current action object. onMeasure records the view
 * size, and onDraw passes that size to the action, then picks one of three drawing routines from
 * the action's type. Each routine first paints an optional angle sector, chosen by the action's
 * circle type, and then layers bitmaps on top of it, so the figure covers the sector. The jointed
 * variants place each part bitmap on a transparent bitmap the size of the view and rotate it about
 * a pivot by an angle from the action. The action must be set through setActionInterface before
 * the first draw.
 */
package com.daldaro.health.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.daldaro.extlib.R;
import com.daldaro.health.action.ActionBaseInterface;
import com.daldaro.health.action.ActionInterface;
import com.daldaro.health.action.ActionInterface2;
import com.daldaro.health.action.ActionInterfaceFourJoints;
import com.daldaro.health.utils.FileUtil;

public class FigureView extends View {
    private static final String TAG = "FigureView";
    /**
     * Source of all drawing data, read on every onDraw. It must be non-null by then and must
     * implement the interface that its getType value selects.
     */
    private ActionBaseInterface actionBaseInterface;
    protected Context mContext;
    //大缩放
    private Bitmap bitmapA;

    private Paint mRectPaint;//画笔
    protected Paint bitmapPaint;

    /**
     * Measured size in pixels, stored by onMeasure. It sets the size of each layer bitmap and is
     * used to bottom-align the base image.
     */
    private int height = 0;
    private int width = 0;
    /**
     * Sector center. init replaces these defaults, and onDrawCircularMarkLine overwrites both, so
     * onDrawCircularMark uses whichever center was set last.
     */
    private float cx = 850;
    private float cy = 460;
    private float radius = 120;

    public FigureView(Context context) {
        super(context);
        init(context);
    }

    public FigureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FigureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        bitmapPaint = new Paint();
        mRectPaint = new Paint(); //实例化画笔
        // The dimension resources are converted to whole pixels, so the default center scales with
        // screen density.
        cy = mContext.getResources().getDimensionPixelSize(R.dimen.dp100);
        cx = mContext.getResources().getDimensionPixelSize(R.dimen.dp260);
    }

    /**
     * 刷新页面
     */
    public void invalidateV() {
        // postInvalidate may be called from any thread, unlike invalidate, which must run on the
        // UI thread.
        this.postInvalidate();
    }


    /**
     * 绘制扇形图
     */
    private void drawSectorDiagram(Canvas canvas, ActionBaseInterface actionInterface1) {
        // Circle type 1 draws banded wedges with two spokes, and type 3 draws overlapping wedges
        // with a dashed line. Any other value draws no sector.
        if (actionInterface1.getCircleType() == 1) {
            //扇形对圈
            onDrawCircularMark(canvas, actionInterface1);
        } else if (actionInterface1.getCircleType() == 3) {
            //扇形对线
            onDrawCircularMarkLine(canvas, actionInterface1);
        }
    }

    private void drawV1(Canvas canvas) {
        String tag = "drawV1 width = " + width + "， height = " + height;
        final ActionInterface actionInterface = (ActionInterface) actionBaseInterface;
        //绘制扇形图
        drawSectorDiagram(canvas, actionInterface);

        // The base image is passed to FileUtil.imageScale with the view width and drawn with its
        // bottom edge on the view's bottom. For example, a 300 px tall image in an 800 px view is
        // drawn at y = 500.
        bitmapA = FileUtil.imageScale(BitmapFactory.decodeResource(mContext.getResources(), actionInterface.getAid()), width,0);
        canvas.drawBitmap(bitmapA, 0, height - bitmapA.getHeight(), bitmapPaint);

        // The second image is scaled using the first entry of getBWH and then moved to the getB_l
        // offset inside a view-sized layer, so the pivot from getB_c is in view coordinates.
        bitmapA = FileUtil.imageScale(BitmapFactory.decodeResource(mContext.getResources(), actionInterface.getBid()), (int) actionInterface.getBWH()[0],0);
        float[] c = actionInterface.getB_c();
        float[] r = actionInterface.getB_l();
        bitmapA = getBitmapB(r[0], r[1]);

        // The angle is negated because positive Canvas rotations turn clockwise on screen. With V1
        // = 30, the part turns 30 degrees counterclockwise around c.
        Matrix matrix = new Matrix();
        //c[0]为path上的圆心x轴坐标， c[1]为path上的圆心y轴坐标
        matrix.setRotate(-actionInterface.getV1(), c[0], c[1]);
        canvas.drawBitmap(bitmapA, matrix, bitmapPaint);

        // The third image repeats the same scale, offset and rotate steps, using the C getters and
        // the angle V2.
        bitmapA = FileUtil.imageScale(BitmapFactory.decodeResource(mContext.getResources(), actionInterface.getCid()), (int) actionInterface.getCWH()[0],0);
        c = actionInterface.getC_c();
        r = actionInterface.getC_l();
        bitmapA = getBitmapB(r[0], r[1]);

        matrix.reset();

        String tag2 = "2131 actionInterface = " + -actionInterface.getV2();
        //c[0]为path上的圆心x轴坐标， c[1]为path上的圆心y轴坐标
        matrix.setRotate(-actionInterface.getV2(), c[0], c[1]);

        canvas.drawBitmap(bitmapA, matrix, bitmapPaint);
    }

    private void drawV2(Canvas canvas) {
        final ActionInterface2 actionInterface = (ActionInterface2) actionBaseInterface;
        //绘制扇形图
        drawSectorDiagram(canvas, actionInterface);

        // getResourceId is the default image. Only a side value of 1 together with a non-empty
        // left resource switches to getResourceLId; side 1 with a left size of 0 still uses the
        // default.
        int drawableId = actionInterface.getResourceId();
        //根据左右侧参数设置绘制的图片是左侧还是右侧
        String tag = "getSide = " + actionInterface.getSide();
        if (actionInterface.getSide() == 1) {
            //说明为支持左右侧的动作
            if (actionInterface.getResourceLSize() > 0) {
                drawableId = actionInterface.getResourceLId();
            }
        }


        bitmapA = FileUtil.imageScale(BitmapFactory.decodeResource(mContext.getResources(), drawableId), width,0);
        canvas.drawBitmap(bitmapA, 0, height - bitmapA.getHeight(), bitmapPaint);
    }

    private void drawV3(Canvas canvas) {
        String tag = "drawV3 width = " + width + "， height = " + height;
        // Same layering as drawV1, plus a fourth image whose rotation follows V1 at half the
        // angle.
        final ActionInterfaceFourJoints actionInterface = (ActionInterfaceFourJoints) actionBaseInterface;
        //绘制扇形图
        drawSectorDiagram(canvas, actionInterface);

        bitmapA = FileUtil.imageScale(BitmapFactory.decodeResource(mContext.getResources(), actionInterface.getAid()), width,0);
        canvas.drawBitmap(bitmapA, 0, height - bitmapA.getHeight(), bitmapPaint);

        bitmapA = FileUtil.imageScale(BitmapFactory.decodeResource(mContext.getResources(), actionInterface.getBid()), (int) actionInterface.getBWH()[0],0);
        float[] c = actionInterface.getB_c();
        float[] r = actionInterface.getB_l();
        bitmapA = getBitmapB(r[0], r[1]);

        Matrix matrix = new Matrix();
        String tag3 = "drawV3 v1 = " + actionInterface.getV1();
        //c[0]为path上的圆心x轴坐标， c[1]为path上的圆心y轴坐标，这是获取线的角度
        matrix.setRotate(-actionInterface.getV1(), c[0], c[1]);
        canvas.drawBitmap(bitmapA, matrix, bitmapPaint);

        bitmapA = FileUtil.imageScale(BitmapFactory.decodeResource(mContext.getResources(), actionInterface.getCid()), (int) actionInterface.getCWH()[0],0);
        c = actionInterface.getC_c();
        r = actionInterface.getC_l();
        bitmapA = getBitmapB(r[0], r[1]);

        matrix.reset();
        String tag4 = "2131 actionInterface = " + -actionInterface.getV2();
        //c[0]为path上的圆心x轴坐标， c[1]为path上的圆心y轴坐标
        matrix.setRotate(-actionInterface.getV2(), c[0], c[1]);
        canvas.drawBitmap(bitmapA, matrix, bitmapPaint);

        // The fourth image is placed at getD_l and turned about getD_c by half of V1. For example,
        // V1 = 80 turns it 40 degrees counterclockwise.
        bitmapA = FileUtil.imageScale(BitmapFactory.decodeResource(mContext.getResources(), actionInterface.getDid()), (int) actionInterface.getDWH()[0],0);
        //中心点
        float[] mC_c = actionInterface.getD_c();
        //移动点
        float[] mC_r = actionInterface.getD_l();
        bitmapA = getBitmapB(mC_r[0], mC_r[1]);//原点  移动位置
        Matrix matrix1 = new Matrix();
        //c[0]为path上的圆心x轴坐标， c[1]为path上的圆心y轴坐标
        matrix1.setRotate(-(actionInterface.getV1() / 2), mC_c[0], mC_c[1]);
        canvas.drawBitmap(bitmapA, matrix1, bitmapPaint);
    }

    /**
     * Returns a new transparent ARGB_8888 bitmap the size of the view, with the current bitmapA
     * drawn at (x, y). A later matrix can then rotate it about a pivot given in view coordinates.
     * Bitmap.createBitmap rejects a zero width or height, so this needs a non-zero measured size.
     */
    private Bitmap getBitmapB(float x, float y) {
        Bitmap bitmapTemp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmapTemp);
        canvas1.drawBitmap(bitmapA, x, y, bitmapPaint);//canvas1是new的 bitmap_temp位图是背景  画图 把大图片(缩小的)放在小图的点上
        return bitmapTemp;
    }


    /**
     * 绘制一个圈的扇形
     *
     * @param canvas
     */
    private void onDrawCircularMark(Canvas canvas, ActionBaseInterface actionInterface1) {
        // A new paint on each call keeps settings from the previous sector drawing, such as a dash
        // effect, from carrying over.
        mRectPaint = new Paint(); //实例化画笔
        mRectPaint.setColor(Color.WHITE);
        mRectPaint.setStrokeWidth(3);
        mRectPaint.setStyle(Paint.Style.FILL);
        //绘制扇形的中心点
        canvas.drawCircle(cx, cy, mContext.getResources().getDimensionPixelSize(R.dimen.dp60), mRectPaint);
        int theFanRadius = mContext.getResources().getDimensionPixelSize(R.dimen.dp48);

        int v1 = actionInterface1.getV3Angle();
        // Spoke endpoints are polar offsets from the center. Because y points down, angles run
        // clockwise from the positive x axis, as in drawArc, so 90 degrees gives (0, radius),
        // straight below the center.
        float stopX = (float) (theFanRadius * Math.cos(Math.toRadians(actionInterface1.getStartAngle1())));
        float stopY = (float) (theFanRadius * Math.sin(Math.toRadians(actionInterface1.getStartAngle1())));
        float stopX2 = (float) (theFanRadius * Math.cos(Math.toRadians(v1)));
        float stopY2 = (float) (theFanRadius * Math.sin(Math.toRadians(v1)));
        // The ring rectangle is inset 4 px on each side so the 8 px stroke's outer edge lands on
        // the fan radius. The gray ring always spans 180 degrees from getStartAngle.
        RectF oval_1 = new RectF(cx - theFanRadius + 4, cy - theFanRadius + 4, cx + theFanRadius - 4, cy + theFanRadius - 4);
        mRectPaint.setStyle(Paint.Style.STROKE);//设置空心
        mRectPaint.setStrokeWidth(8);
        mRectPaint.setColor(ContextCompat.getColor(mContext, com.taldanor.health.R.color.color_E7E7E9));
        canvas.drawArc(oval_1, actionInterface1.getStartAngle(), 180, false, mRectPaint);
        //绘制扇形背景
        RectF oval_2 = new RectF(cx - theFanRadius, cy - theFanRadius, cx + theFanRadius, cy + theFanRadius);
        mRectPaint.setStyle(Paint.Style.FILL);
        mRectPaint.setStrokeWidth(3);

        // Three filled wedges split the span into consecutive bands: start to start+angle1, then
        // up to start+angle2, then up to start+angle3. For example, start 180 with angles 30, 60
        // and 90 gives 180-210, 210-240 and 240-270.
        mRectPaint.setColor(ContextCompat.getColor(mContext, com.taldanor.health.R.color.color_F5654E));
        canvas.drawArc(oval_2, actionInterface1.getStartAngle(), actionInterface1.getAngle1(), true, mRectPaint);

        mRectPaint.setColor(ContextCompat.getColor(mContext, com.taldanor.health.R.color.color_FFCF70));
        canvas.drawArc(oval_2, actionInterface1.getStartAngle() + actionInterface1.getAngle1(), actionInterface1.getAngle2() - actionInterface1.getAngle1(), true, mRectPaint);

        mRectPaint.setColor(ContextCompat.getColor(mContext, com.taldanor.health.R.color.color_B3F090));
        canvas.drawArc(oval_2, actionInterface1.getStartAngle() + actionInterface1.getAngle2(), actionInterface1.getAngle3() - actionInterface1.getAngle2(), true, mRectPaint);

        //绘制扇形前方线条
        mRectPaint.setStyle(Paint.Style.FILL);
        mRectPaint.setStrokeWidth(8);
        mRectPaint.setColor(ContextCompat.getColor(mContext, com.taldanor.health.R.color.color_899FA3));
        // drawLine always strokes with the 8 px width whatever the style, so the FILL style set
        // above still produces visible spokes.
        canvas.drawLine(cx, cy, cx + stopX, cy + stopY, mRectPaint);
        canvas.drawLine(cx, cy, cx + stopX2, cy + stopY2, mRectPaint);

        //绘制扇形的两个角
        canvas.drawCircle(cx, cy, mContext.getResources().getDimensionPixelSize(R.dimen.dp4), mRectPaint);
        // Each endpoint gets a dp4 disc with a white dp2 disc on top, leaving a ring. The center
        // gets only the dp4 disc.
        canvas.drawCircle(cx + stopX, cy + stopY, mContext.getResources().getDimensionPixelSize(R.dimen.dp4), mRectPaint);
        canvas.drawCircle(cx + stopX2, cy + stopY2, mContext.getResources().getDimensionPixelSize(R.dimen.dp4), mRectPaint);
        mRectPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx + stopX, cy + stopY, mContext.getResources().getDimensionPixelSize(R.dimen.dp2), mRectPaint);
        canvas.drawCircle(cx + stopX2, cy + stopY2, mContext.getResources().getDimensionPixelSize(R.dimen.dp2), mRectPaint);
    }

    /**
     * 绘制圈对线 扇形图
     */
    private void onDrawCircularMarkLine(Canvas canvas, ActionBaseInterface actionInterface) {
        mRectPaint = new Paint(); //实例化画笔
        mRectPaint.setStrokeWidth(3);
        mRectPaint.setStyle(Paint.Style.FILL);
        float[] circle_c = actionInterface.getCircle_c(); //圆心坐标
        // Writes the shared cx and cy fields, which also moves the center later used by
        // onDrawCircularMark.
        cx = circle_c[0];
        cy = circle_c[1];
        // getTheFanRadius and getDottedLine return dimension resource ids, which are converted to
        // pixels here. The dashed line length is set independently of the fan radius.
        int theFanRadius = mContext.getResources().getDimensionPixelSize(actionInterface.getTheFanRadius());
        int dottedLine = mContext.getResources().getDimensionPixelSize(actionInterface.getDottedLine());
        int v3Angle = actionInterface.getV3Angle();
        float stopX = (float) (dottedLine * Math.cos(Math.toRadians(actionInterface.getStartAngle())));
        float stopY = (float) (dottedLine * Math.sin(Math.toRadians(actionInterface.getStartAngle())));
        float stopX2 = (float) (dottedLine * Math.cos(Math.toRadians(v3Angle)));
        float stopY2 = (float) (dottedLine * Math.sin(Math.toRadians(v3Angle)));
        RectF oval_1 = new RectF(cx - theFanRadius + 4, cy - theFanRadius + 4, cx + theFanRadius - 4, cy + theFanRadius - 4);
        mRectPaint.setStyle(Paint.Style.STROKE);//设置空心
        mRectPaint.setStrokeWidth(8);
        mRectPaint.setColor(ContextCompat.getColor(mContext, com.taldanor.health.R.color.color_E7E7E9));
        RectF oval_2 = new RectF(cx - theFanRadius, cy - theFanRadius, cx + theFanRadius, cy + theFanRadius);
        mRectPaint.setStyle(Paint.Style.FILL);
        mRectPaint.setStrokeWidth(3);
        mRectPaint.setColor(ContextCompat.getColor(mContext, com.taldanor.health.R.color.color_F5654E));
        // All three wedges start at getStartAngle and are painted in order, so where sweeps
        // overlap, the later wedge's color covers the earlier ones.
        canvas.drawArc(oval_2, actionInterface.getStartAngle(), actionInterface.getAngle1(), true, mRectPaint);
        mRectPaint.setColor(ContextCompat.getColor(mContext, com.taldanor.health.R.color.color_FFDE84));
        canvas.drawArc(oval_2, actionInterface.getStartAngle(), actionInterface.getAngle2(), true, mRectPaint);
        // The negated circle angle must lie strictly between start and start+angle3 to pick the
        // first shade. For example, start 200, angle3 100 and circle angle -250 gives 250, which
        // is inside (200, 300). An angle equal to either bound picks the other shade.
        if (-actionInterface.getCircleAngle() > actionInterface.getStartAngle() && -actionInterface.getCircleAngle() < actionInterface.getStartAngle() + actionInterface.getAngle3()) {
            //代表已经在正常运动区域了，有利于增强圈对线的完成动作的积极性
            mRectPaint.setColor(ContextCompat.getColor(mContext, com.taldanor.health.R.color.color_4EC24E));
        } else {
            mRectPaint.setColor(ContextCompat.getColor(mContext, com.taldanor.health.R.color.color_88E051));
        }
        canvas.drawArc(oval_2, actionInterface.getStartAngle(), actionInterface.getAngle3(), true, mRectPaint);
        //绘制扇形点
        mRectPaint.setAntiAlias(true);// 设置 paint 对象抗锯齿
        mRectPaint.setStyle(Paint.Style.STROKE);//设置空心
        mRectPaint.setStrokeWidth(8);
        mRectPaint.setColor(ContextCompat.getColor(mContext, com.taldanor.health.R.color.color_899FA3));
        String strResult1 = (cx + stopX) + "   stopY = " + cy + stopY;
        String strResult2 = "angle = " + (v3Angle);
        Log.i("stopX = ", strResult1 + "  " + strResult2);
        //设置绘制路径--->虚线
        mRectPaint.setPathEffect(new DashPathEffect(new float[]{20, 20, 20, 20}, 2));
        // The dash pattern is 20 px on and 20 px off with a 2 px phase. The path runs from the
        // center to the start-angle point at the dottedLine length.
        Path path = new Path();
        path.moveTo(cx, cy);
        path.lineTo(cx + stopX, cy + stopY);
        canvas.drawPath(path, mRectPaint);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The action receives the current size before any draw routine reads its coordinates.
        actionBaseInterface.setWidthAndHeight(width, height);

        // Types 1 and 3 need the jointed interfaces and type 2 needs the single-image one; a
        // mismatched object fails the cast with ClassCastException. Any other type draws nothing.
        switch (actionBaseInterface.getType()) {
            case 1:
                //双图根据参数绘制
                drawV1(canvas);
                break;
            case 2:
                //单图 根据配置直接设置图片绘制
                drawV2(canvas);
                break;
            case 3:
                //双图四个关节绘制
                drawV3(canvas);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getMeasuredHeight();
        width = getMeasuredWidth();
    }

    //根据不同的ActionInterface 绘制不同的矢量图
    public void setActionInterface(ActionBaseInterface actionInterface) {
        // Does not redraw by itself; call invalidateV afterwards to show the new action.
        this.actionBaseInterface = actionInterface;
        String tag = "setActionInterface width = " + width + ", height = " + height;
    }

}
