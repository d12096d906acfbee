/*
 * Draws one stroked line segment as a caret and keeps the Drawable bounds around it. Each
 * setPosition rebuilds the path, invalidates the old bounds, sets new bounds with one-pixel
 * margins, and invalidates again so both the old and new areas repaint.
 */
package com.elnovex.widget.ui.painter;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

public class CaretDrawable extends Drawable {

    private int mColor = 0xFF000000;
    
    private float mStrokeWidth = 1;
    
    private Paint mPaint = null;
    
    private Path mPath = new Path();

    /**
     * The stroke width is 1 times scale, so the caret's thickness follows the caller's display
     * scale.
     */
    public CaretDrawable( float scale) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Style.STROKE);
        mPaint.setStrokeJoin(Join.ROUND);
        mPaint.setStrokeCap(Cap.ROUND);
        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(mStrokeWidth * scale);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    /**
     * Draws a vertical line from (x,y) up to (x,y-h). Example: x=10, y=100, h=20 give bounds
     * (9,79,13,102), because the right edge adds two margins plus mStrokeWidth and the bottom edge
     * adds two margins.
     */
    public void setPosition(float x, float y, float h) {
        mPath.reset();
        mPath.moveTo(x, y);
        mPath.lineTo(x, y - h);
        mPath.close();
        
        invalidateSelf();
        
        int dirty = 1;
        setBounds(
                (int)(x - dirty), 
                (int)(y - h - dirty), 
                (int)(x + dirty + mStrokeWidth + dirty), 
                (int)(y + dirty + dirty));

        invalidateSelf();
    }
    
    public void setPosition(PointF p1, PointF p2) {
        mPath.reset();
        mPath.moveTo(p1.x, p1.y);
        mPath.lineTo(p2.x, p2.y);
        mPath.close();
        
        invalidateSelf();
        
        int dirty = 1;
        // The smaller y is used as the rectangle's top and the larger as its bottom, so the
        // segment may run in any direction.
        float left = p1.x >= p2.x ? p2.x : p1.x;
        float right = p1.x >= p2.x ? p1.x : p2.x;
        float bottom = p1.y >= p2.y ? p2.y : p1.y;
        float top = p1.y >= p2.y ? p1.y : p2.y;
        setBounds(
                (int)(left - dirty), 
                (int)(bottom - dirty), 
                (int)(right + dirty + mStrokeWidth + dirty), 
                (int)(top + dirty + dirty));

        invalidateSelf();
    }
}
