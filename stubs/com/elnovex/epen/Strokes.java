// Stand-in for com.elnovex.epen.Strokes of the pen engine (came without source): the raw points
// of one or more pen strokes. Points are flat x,y pairs; pressure and time are per point; each
// stroke starts at an index kept in the stroke-start list.
package com.elnovex.epen;

import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Arrays;

public class Strokes {
    private float[] mPoints = new float[32];
    private float[] mPressures = new float[16];
    private long[] mTimes = new long[16];
    private int[] mStarts = new int[4];
    private int mCount;
    private int mStrokeCount;

    public Strokes() {
    }

    public Strokes(Strokes other) {
        if (other != null)
            set(other);
    }

    public void set(Strokes other) {
        mPoints = Arrays.copyOf(other.mPoints, Math.max(2, other.mCount * 2));
        mPressures = Arrays.copyOf(other.mPressures, Math.max(1, other.mCount));
        mTimes = Arrays.copyOf(other.mTimes, Math.max(1, other.mCount));
        mStarts = Arrays.copyOf(other.mStarts, Math.max(1, other.mStrokeCount));
        mCount = other.mCount;
        mStrokeCount = other.mStrokeCount;
    }

    private void ensure(int n) {
        if (mPressures.length < n) {
            int cap = Math.max(n, mPressures.length * 2);
            mPoints = Arrays.copyOf(mPoints, cap * 2);
            mPressures = Arrays.copyOf(mPressures, cap);
            mTimes = Arrays.copyOf(mTimes, cap);
        }
    }

    /** Starts a new stroke at the point. */
    public void moveTo(float x, float y, float pressure, long time) {
        if (mStrokeCount == mStarts.length)
            mStarts = Arrays.copyOf(mStarts, mStarts.length * 2);
        mStarts[mStrokeCount++] = mCount;
        add(x, y, pressure, time);
    }

    /** Adds a point to the current stroke (starts one if there is none). */
    public void lineTo(float x, float y, float pressure, long time) {
        if (mStrokeCount == 0) {
            moveTo(x, y, pressure, time);
            return;
        }
        add(x, y, pressure, time);
    }

    private void add(float x, float y, float pressure, long time) {
        ensure(mCount + 1);
        mPoints[2 * mCount] = x;
        mPoints[2 * mCount + 1] = y;
        mPressures[mCount] = pressure;
        mTimes[mCount] = time;
        mCount++;
    }

    public int getPointCount() {
        return mCount;
    }

    public int getStrokeCount() {
        return mStrokeCount;
    }

    /** Index of the first point of stroke i. */
    public int getStrokeStart(int i) {
        return mStarts[i];
    }

    /** Index after the last point of stroke i. */
    public int getStrokeEnd(int i) {
        return i + 1 < mStrokeCount ? mStarts[i + 1] : mCount;
    }

    public float[] getPoints() {
        return Arrays.copyOf(mPoints, mCount * 2);
    }

    public float[] getPressures() {
        return Arrays.copyOf(mPressures, mCount);
    }

    public long[] getEventTimes() {
        return Arrays.copyOf(mTimes, mCount);
    }

    public boolean isEmpty() {
        return mCount == 0;
    }

    public void clear() {
        mCount = 0;
        mStrokeCount = 0;
    }

    /** Appends all strokes of another set. */
    public void merge(Strokes other) {
        if (other == null)
            return;
        for (int s = 0; s < other.mStrokeCount; s++) {
            int from = other.getStrokeStart(s), to = other.getStrokeEnd(s);
            for (int i = from; i < to; i++) {
                if (i == from)
                    moveTo(other.mPoints[2 * i], other.mPoints[2 * i + 1], other.mPressures[i], other.mTimes[i]);
                else
                    lineTo(other.mPoints[2 * i], other.mPoints[2 * i + 1], other.mPressures[i], other.mTimes[i]);
            }
        }
    }

    /** Strokes from index start (inclusive) to end (exclusive) as a new set. */
    public Strokes subStrokes(int start, int end) {
        Strokes out = new Strokes();
        start = Math.max(0, start);
        end = Math.min(end, mStrokeCount);
        for (int s = start; s < end; s++) {
            int from = getStrokeStart(s), to = getStrokeEnd(s);
            for (int i = from; i < to; i++) {
                if (i == from)
                    out.moveTo(mPoints[2 * i], mPoints[2 * i + 1], mPressures[i], mTimes[i]);
                else
                    out.lineTo(mPoints[2 * i], mPoints[2 * i + 1], mPressures[i], mTimes[i]);
            }
        }
        return out;
    }

    /** Maps every point through the matrix. */
    public void transform(Matrix matrix) {
        if (matrix != null && mCount > 0)
            matrix.mapPoints(mPoints, 0, mPoints, 0, mCount);
    }

    /** Bounds of the points (empty when there are none). */
    public RectF getBounds(RectF bounds) {
        if (bounds == null)
            bounds = new RectF();
        if (mCount == 0) {
            bounds.setEmpty();
            return bounds;
        }
        float l = mPoints[0], t = mPoints[1], r = l, b = t;
        for (int i = 1; i < mCount; i++) {
            float x = mPoints[2 * i], y = mPoints[2 * i + 1];
            if (x < l) l = x;
            if (x > r) r = x;
            if (y < t) t = y;
            if (y > b) b = y;
        }
        bounds.set(l, t, r, b);
        return bounds;
    }
}
