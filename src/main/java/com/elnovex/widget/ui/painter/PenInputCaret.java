/*
 * Shows a dashed gray caret that marks the pen input position inside a bounding box on an
 * InkCanvas, wrapping to the next line when it runs past the right edge. mPoints holds either one
 * segment (two points) or two segments (four points). The second segment starts at the box's left
 * edge one line height lower. Every setPosition first invalidates the previous dirty area,
 * rebuilds mPoints in canvas coordinates, then calls flushBounds to invalidate and set the new
 * view-space bounds. Visibility changes add or remove this drawable from the canvas.
 */
package com.elnovex.widget.ui.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.elnovex.eink.util.g;
import com.elnovex.widget.InkCanvas;

public class PenInputCaret extends Drawable {

    public static final float INPUT_CARET_WIDTH = 2;

    private static final int INPUT_CARET_COLOR = Color.GRAY;

    /**
     * Padding around the segments when building the dirty area, and the tolerance passed to the g
     * checks on start and end coordinates.
     */
    private static final float TOLERATE = 3.1f;

    private static final float DEFAULT_CARET_LENGTH = 50;

    private static final float DEFAULT_LINE_HEIGHT = 20;
    
    /**
     * Starts at 50; setLineHeight resets it to twice the line height.
     */
    private float mCaretLength = DEFAULT_CARET_LENGTH;

    private float mLineHeight = DEFAULT_LINE_HEIGHT;
    private InkCanvas mInkCanvas;

    Paint mPaint;

    /**
     * The view-space area last covered by the caret; it is invalidated before each move so the old
     * caret is erased.
     */
    private RectF mDirtyBounds = new RectF();

    /**
     * Null when no position is set; otherwise two points for one segment or four for a segment
     * plus its continuation on the next line.
     */
    private PointF mPoints[];
    
    
    /**
     * 辅助变量
     */
    private PointF mTmpPointF = new PointF();
    private PointF mStart = new PointF();

    private PointF mEnd = new PointF();

    /**
     * Text area: left and right drive wrapping in setPosition, and bottom hides segments below it
     * in draw.
     */
    private RectF mBound = new RectF();
    

    
    public PenInputCaret(InkCanvas inkCanvas) {
        mInkCanvas = inkCanvas;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(INPUT_CARET_WIDTH);
        mPaint.setColor(INPUT_CARET_COLOR);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // A Drawable starts out visible, so this call changes visibility and removes the caret
        // from the canvas's slot 3.
        setVisible(false);
        // Dash pattern: 10 drawn, 5 gap, 5 drawn, 5 gap, starting 1 unit into the pattern.
        final float[] intervals = new float[] {
                10.0f, 5.0f, 5.0f, 5.0f
        };
        final float phase = 1.0f;
        PathEffect pathEffect = new DashPathEffect(intervals, phase);
        mPaint.setPathEffect(pathEffect);
    }

    /**
     * Requires mPoints to be set. It pads each segment by TOLERATE, maps the union through the
     * canvas view matrix, invalidates that area, and uses its rounded-out form as the bounds.
     */
    private void flushBounds() {
        mDirtyBounds.set(mPoints[0].x - TOLERATE, mPoints[0].y - TOLERATE, mPoints[1].x+ TOLERATE,
                mPoints[1].y + TOLERATE);
        
        if (mPoints.length == 4) {
            mDirtyBounds.union(mPoints[2].x - TOLERATE, mPoints[2].y - TOLERATE,
                    mPoints[3].x + TOLERATE, mPoints[3].y + TOLERATE);
        }
        
        mInkCanvas.mViewMatrix.mapRect(mDirtyBounds);
        mInkCanvas.invalidate(mDirtyBounds);
        Rect bounds = new Rect();
        mDirtyBounds.roundOut(bounds);
        super.setBounds(bounds);
    }

    private static boolean inArea(PointF point, float left, float top, float right, float bottom) {
        if (left <= point.x && point.x <= right && top <= point.y && point.y <= bottom) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isVisible() || mPoints == null) {
            return;
        }

        // A segment is drawn only while its y is not below the bounding box's bottom.
        float bottom = mBound.bottom;
        if (bottom >= mPoints[0].y) {
            canvas.drawLine(mPoints[0].x, mPoints[0].y, mPoints[1].x, mPoints[1].y, mPaint);
        }
        if (mPoints.length == 4 && bottom >= mPoints[2].y) {
            canvas.drawLine(mPoints[2].x, mPoints[2].y, mPoints[3].x, mPoints[3].y, mPaint);
        }
    }

    public RectF getBoundingBox() {
        return mBound;
    }

    public float getCaretLength() {
        return mCaretLength;
    }

    /**
     * Returns the shared mEnd instance, which later calls overwrite; it requires a position to
     * have been set.
     */
    public PointF getEndPointF() {
        mEnd.set(mPoints[mPoints.length - 1]);
        return mEnd;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Returns a new point, so callers may change it freely.
     */
    public PointF getPoistion(boolean isScreen) {
        PointF p = new PointF();
        p.set(mPoints[0]);
        if (isScreen) {
            g.a(mInkCanvas.mViewMatrix, p, p);
        }
        return p;
    }

    /**
     * The hit box of each segment extends a quarter of a line height to the sides and below it,
     * and 1.3 line heights above it. Example: with a line height of 20, that is 5 to the sides and
     * below and 26 above.
     */
    public boolean inInputArea(PointF p) {
        float lineHeight = getLineHeight();

        if (inArea(p, mPoints[0].x - lineHeight / 4, mPoints[0].y - lineHeight * 1.3f,
                mPoints[1].x + lineHeight / 4, mPoints[1].y + lineHeight / 4)) {
            return true;
        } else if (mPoints.length == 4) {
            if (inArea(p, mPoints[2].x - lineHeight / 4, mPoints[2].y - lineHeight * 1.3f,
                    mPoints[3].x + lineHeight / 4, mPoints[3].y + lineHeight / 4)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    public void setBoundingBox(float left, float top, float right, float bottom) {
        mBound.set(left, top, right, bottom);
    }

    /**
     * Re-lays out the caret from its first point in canvas coordinates, and only when the length
     * really changes.
     */
    public void setCaretLength(float length) {
        if (length != mCaretLength) {
            mCaretLength = length;
            if (mPoints != null && mPoints.length > 0) {
                setPosition(mPoints[0].x, mPoints[0].y, false);
            }
        }

    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    public void setDefaultCaretLength() {
        setCaretLength(getLineHeight() * 2);
    }

    public void setLineHeight(float height) {
        this.mLineHeight = height;
        setDefaultCaretLength();
    }

    public void setNullPostion() {
        if (mPoints != null) {
            mInkCanvas.invalidate(mDirtyBounds);
            mDirtyBounds.setEmpty();
        }

        mPoints = null;
    }

    /**
     * Three layouts, shown with left 0, right 500, line height 20 and length 40. With x at or past
     * 493.33 (right minus a third of a line), the whole caret moves to the next line, from 0 to
     * 40. When x+length passes right by more than half a line, as at x=480, it splits into
     * 480..500 and 0..20 on the next line. Otherwise, as at x=100, it spans 100..140, capped at
     * right.
     */
    public void setPosition(float x, float y, boolean isScreen) {
        // For screen input, x and y are sent through g.a with the canvas's inverse matrix, and the
        // result read back from mTmpPointF replaces them.
        if (isScreen) {
            g.a(x, y, mInkCanvas.mInvertMatrix, mTmpPointF);
            x = mTmpPointF.x;
            y = mTmpPointF.y;
        }

        if (mPoints != null) {
            mInkCanvas.invalidate(mDirtyBounds);
        }

        float lineHeight = this.getLineHeight();
        float length = getCaretLength();

        float right = mBound.right;
        if (x >= right - lineHeight / 3) {
            mPoints = new PointF[2];
            mPoints[0] = new PointF(mBound.left, y + lineHeight);
            // The x here is bound left plus length.
            mPoints[1] = new PointF(mBound.left + length, y + lineHeight);
        } else if (x + length - right > lineHeight / 2){
            float rightLength = x + length - right;
            mPoints = new PointF[4];
            mPoints[0] = new PointF(x, y);
            mPoints[1] = new PointF(right, y);
            mPoints[2] = new PointF(mBound.left, y + lineHeight);
            // The wrapped part is kept between half a line height and the full caret length.
            rightLength = Math.max(lineHeight / 2, rightLength);
            rightLength = Math.min(rightLength, length);
            mPoints[3] = new PointF(mBound.left + rightLength, y + lineHeight);
        } else {
            mPoints = new PointF[2];
            mPoints[0] = new PointF(x, y);
            mPoints[1] = new PointF(Math.min(x + length, right), y);
        }

        flushBounds();
    }

    /**
     * Lays out a caret that spans from start to end. When the g.a check on the two y values
     * passes, it draws one segment on start's line, capped at right. Otherwise it draws start to
     * the right edge, then the left edge to end on end's line. The inputs are copied into mStart
     * and mEnd, so the caller's points stay unchanged.
     */
    public void setPosition(PointF start, PointF end, boolean isScreen) {
        // On these early returns nothing changes: the previous caret and dirty area remain as they
        // were.
        if (g.b(start.y, end.y, TOLERATE)) {
            return;
        }

        if (g.a(start.y, end.y, TOLERATE) && g.b(start.x, end.x, TOLERATE)) {
            return;
        }

        mStart.set(start);
        mEnd.set(end);

        if (mPoints != null) {
            mInkCanvas.invalidate(mDirtyBounds);
        }

        if (isScreen) {
            Matrix matrix = mInkCanvas.mInvertMatrix;

            g.a(mStart.x, mStart.y, matrix, mStart);
            g.a(mEnd.x, mEnd.y, matrix, mEnd);
        }

        float right = mBound.right;
        if (g.a(mStart.y, mEnd.y, TOLERATE)) {
            mPoints = new PointF[2];

            mPoints[0] = new PointF();
            mPoints[0].x = mStart.x;
            mPoints[0].y = mStart.y;

            mPoints[1] = new PointF();
            mPoints[1].x = Math.min(mEnd.x, right);
            mPoints[1].y = mEnd.y;
        } else {
            mPoints = new PointF[4];

            mPoints[0] = new PointF();
            mPoints[0].x = mStart.x;
            mPoints[0].y = mStart.y;

            mPoints[1] = new PointF();
            mPoints[1].x = right;
            mPoints[1].y = mStart.y;

            mPoints[2] = new PointF();
            mPoints[2].x = mBound.left;
            mPoints[2].y = mEnd.y;

            mPoints[3] = new PointF();
            mPoints[3].x = mEnd.x;
            mPoints[3].y = mEnd.y;
        }

        flushBounds();
    }

    public void setPosition(PointF point, boolean isScreen) {
        setPosition(point.x, point.y, isScreen);
    }

    public void setVisible(boolean visible) {
        setVisible(visible, true);
    }

    /**
     * The canvas is updated only when Drawable reports an actual change, so repeated calls do not
     * add the caret twice.
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean isVisibleChanged = super.setVisible(visible, restart);
        if (isVisibleChanged) {
            if (visible) {
                mInkCanvas.addDrawable(3, this);
            } else {
                mInkCanvas.removeDrawable(3, this);
            }
        }
        return isVisibleChanged;
    }

}
