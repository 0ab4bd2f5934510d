/*
 * Draws the view's current drawable through a BitmapShader paint, either as a circle or as a
 * rounded rectangle that fills the view. onMeasure fixes the size: a square of the smaller side in
 * circle mode, or a height taken from the width ratio otherwise. onSizeChanged builds the
 * rectangle for the rounded mode. Each onDraw rebuilds the shader from the drawable before
 * painting, scaling the bitmap from its top-left corner.
 */
package com.daldaro;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.daldaro.ptbasicres.R;

/**
 * 加载圆形或圆形转角的图片
 * <p>
 * 属性描述,本类自定义属性
 * angle 设置图片圆角半径
 * ratio 设置图片宽高比
 * isCircle 设置默认图片显示为圆形 会自动忽略圆角半径和宽高比
 */
public class CircularImageView extends androidx.appcompat.widget.AppCompatImageView {
    //圆角尺寸(常规)
    private int mBorderRadius;
    /**
     * Side length used to scale the bitmap in circle mode; in that mode onMeasure sets it to the
     * square's side before setUpShader reads it.
     */
    private int widthSize;
    //宽高比
    private float ratio = 0.0f;

    //是否需要处理圆形图
    private boolean imgType = false;

    private Paint mBitmapPaint;

    //图片矩阵与填充 渲染
    private Matrix mMatrix;
    private BitmapShader mBitmapShader;
    //圆角矩形尺寸
    private RectF mRoundRect;
    /**
     * Half the square side, set in onMeasure; integer division, so a 101-pixel side gives 50.
     */
    private int mRadius;

    public CircularImageView(Context context) {
        this(context, null);
    }

    /**
     * 初始化所需参数
     */
    public CircularImageView(Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the superclass; the custom attributes below are read
        // without any default style.
        this(context, attrs, -1);
    }

    public CircularImageView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The two-argument form applies no default style, so unset attributes fall back to the
        // defaults given to each getter; recycle returns the array to its pool.
        TypedArray mTypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CircularImageViewRatio);
        ratio = mTypedArray.getFloat(R.styleable.CircularImageViewRatio_ratio, 0.0f);
        // Read as a plain integer, so the value reaches drawRoundRect unchanged as canvas pixels,
        // not scaled from dp.
        mBorderRadius = mTypedArray.getInteger(R.styleable.CircularImageViewRatio_angle, 0);
        imgType = mTypedArray.getBoolean(R.styleable.CircularImageViewRatio_isCircle, false);
        mTypedArray.recycle();
        mMatrix = new Matrix();
        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);
    }

    /**
     * drawable转bitmap
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        // A BitmapDrawable hands back its own bitmap, with no redraw.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            return bd.getBitmap();
        }

        // Drawables without an intrinsic size report -1, and createBitmap then throws an
        // IllegalArgumentException that the second catch turns into null.
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        try {
            Bitmap bitmap;
            // Non-opaque drawables need the alpha channel of ARGB_8888; opaque ones use RGB_565 at
            // half the bytes per pixel.
            if (drawable.getOpacity() != PixelFormat.OPAQUE) {
                bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                        Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                        Bitmap.Config.RGB_565);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            // On running out of memory a collection is requested and null is returned, so
            // setUpShader leaves the paint's earlier shader, if any, in place.
            System.gc();
            return null;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * 初始化bitmapShader
     */
    private void setUpShader() {
        // Runs on every onDraw, so the bitmap conversion and shader creation repeat for each
        // frame.
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        Bitmap bmp = drawableToBitamp(drawable);
        if (bmp == null) {
            return;
        }
        // 将bmp作为着色器，就是在指定区域内绘制bmp
        mBitmapShader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;

        if (imgType) {
            // 拿到bitmap宽或高的小值
            int bSize = Math.min(bmp.getWidth(), bmp.getHeight());
            // The shorter bitmap side is scaled to the square side: a 200x300 bitmap with a
            // 100-pixel side gets 0.5 and becomes 100x150; the matrix only scales, so the overflow
            // on the right or bottom is cropped.
            scale = widthSize * 1.0f / bSize;
        } else {

            // 如果图片的宽或者高与view的宽高不匹配，计算出需要缩放的比例；缩放后的图片的宽高，一定要大于我们view的宽高；所以我们这里取大值；
            if (bmp.getWidth() != getWidth() || bmp.getHeight() != getHeight()) {
                float scaleX = getWidth() * 1.0f / bmp.getWidth();
                float scaleY = getHeight() * 1.0f / bmp.getHeight();
                // The larger factor makes the bitmap cover both dimensions: a 150x150 bitmap in a
                // 300x200 view gets max(2.0, 1.33) = 2.0, becoming 300x300, so the bottom 100
                // pixels fall outside the view.
                scale = Math.max(scaleX, scaleY);
            }
        }
        // shader的变换矩阵，我们这里主要用于放大或者缩小
        mMatrix.setScale(scale, scale);
        // 设置变换矩阵
        mBitmapShader.setLocalMatrix(mMatrix);
        // 设置shader
        mBitmapPaint.setShader(mBitmapShader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only the shader output is drawn, not the ImageView's
        // usual rendering.
        setUpShader();
        if (imgType) {
            canvas.drawCircle(mRadius, mRadius, mRadius, mBitmapPaint);
        } else {
            // mRoundRect is created in onSizeChanged, so before the first size change nothing is
            // drawn.
            if (mRoundRect != null)
                canvas.drawRoundRect(mRoundRect, mBorderRadius, mBorderRadius, mBitmapPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width from the spec; with a ratio of 1.5 and 300 pixels the height becomes (int)(300 /
        // 1.5) = 200, while a ratio of 0 keeps the superclass measurement.
        widthSize = MeasureSpec.getSize(widthMeasureSpec);

        if(imgType) {
            // Circle mode forces a square of the smaller measured side and ignores the ratio.
            widthSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
            mRadius = widthSize / 2;
            setMeasuredDimension(widthSize, widthSize);
        } else
            if(ratio != 0)
                setMeasuredDimension(widthSize, (int) (widthSize / ratio));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Circle mode draws around mRadius instead, so the rectangle is only needed otherwise; it
        // spans the whole new size.
        if(!imgType){
            //绘制圆角矩形
            mRoundRect = new RectF(0, 0, w, h);
        }
    }
}
