/*
 * Draws the ActionPainter outline as an anti-aliased stroked closed path through the four corners,
 * in gray by default. The path is built in pre-view coordinates and drawn under the view matrix,
 * with the stroke width rescaled so it stays constant on screen.
 */
package com.elnovex.widget.ui.painter;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Region;

public class DefaultActionPainter extends ActionPainter {

    private int mColor = 0xff888888;
    
    private float mStrokeWidth = 2f;
    
    private Paint mPaint = null;
    
    private Path mPath = new Path();

    public DefaultActionPainter() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Style.STROKE);
        mPaint.setStrokeJoin(Join.ROUND);
        mPaint.setStrokeCap(Cap.ROUND);
        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    /**
     * The path is stored in pre-view coordinates, so the canvas takes the view matrix for the
     * duration of the draw.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(mViewMatrix);
        if (mPath != null) {
            mPaint.setStyle(Style.STROKE);
            // Stroke width
            float[] f = new float[9];
            mViewMatrix.getValues(f);
            // Only the X scale is read, so the width adjustment assumes uniform scaling. Example:
            // a width of 2 at scale 4 becomes 0.5 units, which is 2 pixels on screen.
            float scale = f[Matrix.MSCALE_X];
            float deviation = mStrokeWidth / scale;
            mPaint.setStrokeWidth(deviation);
            canvas.drawPath(mPath, mPaint);
        }
        canvas.restore();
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
        mColor = color;
        mPaint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    /**
     * The value set on the paint here is replaced in draw by the scale-adjusted width.
     */
    public void setWidth(float width) {
        mStrokeWidth = width;
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected void updateDrawable(Matrix matrix) {
        mPath.reset();
        mPath.moveTo(mLeftTop.x, mLeftTop.y);
        mPath.lineTo(mRightTop.x, mRightTop.y);
        mPath.lineTo(mRightBottom.x, mRightBottom.y);
        mPath.lineTo(mLeftBottom.x, mLeftBottom.y);
        mPath.lineTo(mLeftTop.x, mLeftTop.y);
        mPath.close();
    }

    @Override
    protected void updateRegion(Rect region) {
        this.mRegion.setPath(mPath, new Region(region));
        super.updateRegion(region);
    }
}
