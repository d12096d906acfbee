/*
 * Draws a pen stroke onto a Canvas as a row of alpha-mask dabs whose size follows speed and
 * pressure. Points enter through moveTo and lineTo, or through draw(Canvas, Strokes), which
 * replays only points it has not yet seen. lineTo thins them by time and distance, add averages
 * each with up to three earlier raw points, and drawStroke joins the result to the previous drawn
 * point. The window, previous point, previous width and first-dab flag are shared state that
 * moveTo resets, so moveTo must begin each stroke. getDirty reports the area covered since its own
 * last call.
 */
package com.elnovex.epen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class BitmapRenderer {
    // ms
    protected static final int TM = 50;

    protected static final int POS = 180;

    /**
     * In draw(Canvas, Point) the width lost on a segment is at most its length times FSUB. MML is
     * the minimum width as a fraction of the full width, matching the defaults 20 and 70.
     */
    private static final float FSUB = 70F / 60;
    private static final float MML = 20F / 70;

    private static final float DEF_MID = 45;
    private static final float DEF_MIN = 20;
    private static final float DEF_MAX = 70;

    private float mWidth;
    private float mMin;
    private float mMid;

    private Bitmap mPen;
    private Strokes mStrokes;

    /**
     * These scratch objects are reused on every dab and every getDirty call, so callers get the
     * same Rect back each time.
     */
    private final RectF mPenRect = new RectF();
    private final Rect mUpdate = new Rect();
    private final Paint mPaint = new Paint();;

    private boolean mIsFirst = true;

    private final Point mPt0 = new Point();
    private final Point mPt1 = new Point();
    private final Point mPt2 = new Point();
    private final Point mPt3 = new Point();

    private final Point mFirst = new Point();

    private final Point mPrevPt = new Point();
    private final Point mCurrPt = new Point();
    private final Point mUpdatePt = new Point();

    private float mPrevWidth;

    public BitmapRenderer () {
        mWidth = DEF_MAX;
        
        mMin = DEF_MIN;
        mMid = DEF_MID;
    }

    /**
     * Index of the next point draw(Canvas, Strokes) has not drawn; it returns to 0 when a
     * different Strokes object is passed, so a new stroke replays from its start.
     */
    int mLastPt = 0;
    public void draw(Canvas canvas, Strokes strokes) {
        if (mStrokes != strokes) {
            mStrokes = strokes;
            mLastPt = 0;
        }

        float[] pts = strokes.getPoints();
        float[] pressures = strokes.getPressures();
        long[] times = strokes.getEventTimes();

        int n = pts.length/2;

        // With 10 points already drawn and 14 present now, lineTo runs only for indexes 10 to 13.
        if (mLastPt == 0) {
            moveTo(pts[0], pts[1], pressures[0], times[0]);
            mLastPt++;
        }
        for (int i = mLastPt; i < n; i++) {
            lineTo(canvas, pts[i*2], pts[i*2 + 1], pressures[i], times[i]);
        }

        mLastPt = n;
    }

    public void setWidth(float width) {
        mWidth = width;

        // Width 70 gives mMin 20 and mMid 45, the constructor's defaults.
        mMin = mWidth * MML;
        mMid = (mWidth + mMin)/2;
    }

    public void setPen(Bitmap bitmap) {
        // extractAlpha keeps only the alpha channel, so dabs take mPaint's color; a pen must be
        // set before any segment is drawn.
        mPen = bitmap.extractAlpha();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void moveTo(float x, float y, float pressure, long t) {
        mPt0.setEmpty();
        mPt1.setEmpty();
        mPt2.setEmpty();
        mPt3.set(x, y, pressure, t);

        mFirst.set(x, y, pressure, t);

        mPrevPt.set(x, y, pressure, t);

        mUpdatePt.set(x, y, pressure, t);

        mPrevWidth = 0F;
        
        mIsFirst = true;
    }

    public void lineTo(Canvas canvas, float x, float y, float pressure, long t) {
        // distance(x, y) returns the squared distance. A point within TM ms of the last drawn
        // point and no further than that from it is dropped and never enters the smoothing window.
        if (t > mPrevPt.mT + TM || mPrevPt.distance(x, y) > POS) {
            draw(canvas, add(x, y, pressure, t));
        }
    }

    void draw(Canvas canvas, Point currPt) {
        // Example with default width 70: d 30 over 60 ms gives v 0.5, pressure 0.5 gives p 2.5,
        // 70*0.5/2.5 = 14 is below 30*FSUB = 35, so w = 56. w is never under mMin; the 1 ms floor
        // and the pressure floor prevent division by zero.
        float d = currPt.distance(mPrevPt);
        float v = d/Math.max(1, (currPt.mT - mPrevPt.mT));
        float p = 5 *currPt.mP;
        if (p < 0.0001F) p = 0.01F;
        int w = (int)Math.max(mMin, mWidth - Math.min(mWidth*v/p, d * FSUB));

        drawStroke(canvas, mPrevPt, currPt, w, d, v);

        mPrevPt.set(currPt);
        mPrevWidth = w;

        if (mFirst.isEmpty())
            mFirst.set(currPt);
    }

    private Point add(float x, float y, float pressure, long t) {
        // Shift the window, then average the new raw point, time included, with the non-empty
        // older ones; right after moveTo only the start point is present, so the first result is
        // the midpoint of start and new point.
        mPt0.set(mPt1);
        mPt1.set(mPt2);
        mPt2.set(mPt3);
        mPt3.set(x, y, pressure, t);

        // smooth
        mCurrPt.set(x, y, pressure, t);
        int n = 1;

        if (! mPt0.isEmpty()) {
            mCurrPt.add(mPt0);
            n++;
        }
        if (! mPt1.isEmpty()) {
            mCurrPt.add(mPt1);
            n++;
        }
        if (! mPt2.isEmpty()) {
            mCurrPt.add(mPt2);
            n++;
        }

        mCurrPt.div(n);

        return mCurrPt;
    }
    
    // straight line
    private void drawStroke(Canvas canvas, Point prevPt, Point currPt, int w, float d, float v) {
        // interpolating points between prevPt and currPt
        float t = 0;
        
        // One dab per 5 units of length: d 20 gives step 0.25 and dabs at t 0, 0.25, 0.5 and 0.75.
        // When d is 0 the step is infinite and a single dab is drawn.
        float deltaY = 5F/d;

        // mPrevWidth is 0 after moveTo, so a stroke's first segment grows from nothing to w.
        float deltaW = (w - mPrevWidth);

        // the repeat count carries over from one dab to the next
        int repeat = 1;

        while (t < 1) {
            int total = (int)(mPrevWidth + t * deltaW);

            float newW_2 = total/2;
            float offset = (0 - newW_2);

            float newX = (int)prevPt.getX(currPt, t, offset);
            float newY = (int)prevPt.getY(currPt, t, offset);

            mPenRect.set(newX, newY, newX + total, newY + total);

            // Slow movement stamps the same dab several times, building up its alpha; the first
            // dab after moveTo is stamped 40 times.
            if (v != 0) {
                if (v < 0.1) {
                    repeat = 5;
                } else if (v < 0.2) {
                    repeat = 3;
                }
            }

            if (mIsFirst) {
                mIsFirst = false;

                repeat = 40;
            }
            for (float t1=0; t1<repeat; t1++) {
                canvas.drawBitmap(mPen, null, mPenRect, mPaint);
            }

            t += deltaY;
        }
    }

    /**
     * Right and bottom get one extra pixel because the casts truncate; afterwards the reported
     * point advances, so the next call covers only newer movement.
     */
    public Rect getDirty() {
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;

        // expand by mMid around both points so the pen footprint is covered
        if (mUpdatePt.mX < mCurrPt.mX) {
            left = (int) (mUpdatePt.mX - mMid);
            right = (int) (mCurrPt.mX + mMid) + 1;
        } else {
            left = (int)(mCurrPt.mX - mMid);
            right = (int)(mUpdatePt.mX + mMid) + 1;
        }
        if (mUpdatePt.mY < mCurrPt.mY) {
           top = (int)(mUpdatePt.mY - mMid);
           bottom = (int)(mCurrPt.mY + mMid) + 1;
        } else {
            top = (int)(mCurrPt.mY - mMid);
            bottom = (int) (mUpdatePt.mY + mMid) + 1;
        }

        mUpdatePt.set(mCurrPt);

        mUpdate.set(left, top, right, bottom);

        return mUpdate;
    }

    public final static class Point {
        public float mX;
        public float mY;
        public float mP;
        public long mT;

        public Point() {
            mX = 0;
            mY = 0;
            mP = 0;
            mT = 0;
        }

        public Point(float x, float y, float p, long t) {
            this.mX = x;
            this.mY = y;
            this.mP = p;
            this.mT = t;
        }

        public void set(float x, float y, float p, long t) {
            this.mX = x;
            this.mY = y;
            this.mP = p;
            this.mT = t;
        }

        public void set(Point p) {
            this.mX = p.mX;
            this.mY = p.mY;
            this.mP = p.mP;
            this.mT = p.mT;
        }

        public void add(Point p) {
            mX += p.mX;
            mY += p.mY;
            mP += p.mP;
            mT += p.mT;
        }

        public void div(int n) {
            mX /= n;
            mY /= n;
            mP /= n;
            mT /= n;
        }

        /**
         * A time of zero marks a slot as empty, so a real point stamped at time 0 is treated as
         * absent.
         */
        public boolean isEmpty() {
            return mT == 0;
        }

        public void setEmpty() {
            mT = 0;
        }

        public float distance(float x, float y) {
            return (x - this.mX)*(x - this.mX) + (y - mY)*(y - mY);
        }

        public float distance(Point p) {
            return (float)Math.sqrt((this.mX - p.mX)*(this.mX - p.mX) + (this.mY - p.mY)*(this.mY - p.mY));
        }

        public float getX(Point p, float t, float offsetX) {
            return this.mX + t * (p.mX - this.mX) + offsetX;
        }

        public float getY(Point p, float t, float offsetY) {
            return this.mY + t * (p.mY - this.mY) + offsetY;
        }

        /**
         * Below speed vt the time becomes p's time plus half the travel time at vt: d1 10 and vt 1
         * give p.mT + 5.
         */
        public void retouch(Point p, float vt, int zoomLevel) {
            float d1 = this.distance(p);
            float time = this.mT - p.mT;

            float v = d1/time;

            // too slow velocity 처리. 현재 pos 로 거슬러올라가 vt 속도로 이동.
            if (v < vt) {
                this.mT = (long)(p.mT + d1/(2*vt));
            }
        }
    }
}
