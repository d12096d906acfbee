// Stand-in for com.elnovex.eink.util.g of the ink engine (came without source): geometry helpers
// (mapping points and rectangles, tolerance compares, tap detection on strokes).
package com.elnovex.eink.util;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.elnovex.epen.Strokes;

public class g {
    /** A tap: strokes this small (in pixels) count as a tap, not as writing. */
    private static final float TAP_SIZE = 8f;

    /** Maps (x, y) through the matrix into out. */
    public static void a(float x, float y, Matrix matrix, PointF out) {
        float[] pt = { x, y };
        if (matrix != null)
            matrix.mapPoints(pt);
        out.set(pt[0], pt[1]);
    }

    /** Maps the point through the matrix into out. */
    public static void a(Matrix matrix, PointF in, PointF out) {
        a(in.x, in.y, matrix, out);
    }

    /** Maps the rectangle through the matrix into out. */
    public static void a(RectF in, Matrix matrix, RectF out) {
        RectF r = new RectF(in);
        if (matrix != null)
            matrix.mapRect(r);
        out.set(r);
    }

    /** The normalised rectangle spanned by two corners. */
    public static RectF a(float x1, float y1, float x2, float y2) {
        return new RectF(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
    }

    /**
     * The sine (x) and cosine (y) of the angle from start to end around center.
     */
    public static PointF a(PointF center, PointF start, PointF end) {
        double a1 = Math.atan2(start.y - center.y, start.x - center.x);
        double a2 = Math.atan2(end.y - center.y, end.x - center.x);
        double d = a2 - a1;
        return new PointF((float) Math.sin(d), (float) Math.cos(d));
    }

    /** Whether a and b differ by at most tolerance. */
    public static boolean a(float a, float b, float tolerance) {
        return Math.abs(a - b) <= tolerance;
    }

    /** Whether a and b differ by more than tolerance. */
    public static boolean b(float a, float b, float tolerance) {
        return Math.abs(a - b) > tolerance;
    }

    /** Whether the strokes are a tap (a single tiny stroke). */
    public static boolean a(Strokes strokes) {
        if (strokes == null || strokes.isEmpty())
            return false;
        RectF r = strokes.getBounds(new RectF());
        return strokes.getStrokeCount() <= 1 && r.width() <= TAP_SIZE && r.height() <= TAP_SIZE;
    }

    /** The point of a tap: the centre of the strokes' bounds. */
    public static PointF b(Strokes strokes) {
        RectF r = strokes.getBounds(new RectF());
        return new PointF(r.centerX(), r.centerY());
    }
}
