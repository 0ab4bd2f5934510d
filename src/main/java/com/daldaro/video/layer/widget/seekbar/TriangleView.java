/*
 * Draws a filled triangle pointing down in a color taken from the Triangle styleable. Its top edge
 * spans the full view width and its apex touches the bottom center.
 */
package com.daldaro.video.layer.widget.seekbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.daldaro.video.layer.R;

public class TriangleView extends View {

    int lineColor;

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.Triangle, 0, 0);
        // Falls back to black when the layout gives no line_color.
        lineColor = ta.getInt(R.styleable.Triangle_line_color, Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A 20x20 fallback is used while the view has no measured size yet, for example when width
        // or height is still 0.
        int lw = 20;
        int lh = 20;

        if (getWidth() > 0) {
            lw = getWidth();
        }

        if (getHeight() > 0) {
            lh = getHeight();
        }

        Paint paint = new Paint();
        paint.setColor(lineColor);

        // For a 40x30 view the points are (0,0), (20,30) and (40,0). Integer division means a
        // width of 41 still puts the apex at x=20.
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(lw / 2, lh);
        path.lineTo(lw, 0);
        path.close();

        canvas.drawPath(path, paint);
    }
}
