// Stand-in for the native stroke generator of the pen engine (came without source): builds the
// outline of strokes in Java. Each segment becomes a quadrilateral whose half width follows the
// pen width and the pressure, with round caps at every point.
package com.elnovex.epen;

import android.graphics.Path;
import android.graphics.RectF;

class StrokesGeneratorJava extends StrokesGenerator {
    private final Strokes mStrokes = new Strokes();
    private float mWidth;
    private int mPentip;
    private float mPrecision;
    private final RectF mDirty = new RectF();

    StrokesGeneratorJava(float width, int pentip, float precision) {
        mWidth = width;
        mPentip = pentip;
        mPrecision = precision;
    }

    static float halfWidth(float width, float pressure, int pentip) {
        float p = pressure <= 0 ? 1f : Math.min(pressure, 1f);
        float w = pentip == PEN_TIP_FOUNTAIN ? width * (0.4f + 0.6f * p) : width;
        return Math.max(0.5f, w / 2f);
    }

    static Path outline(Strokes strokes, float width) {
        Path path = new Path();
        addOutline(path, strokes, width, PEN_TIP_BALLPOINT);
        return path;
    }

    static void addOutline(Path path, Strokes strokes, float width, int pentip) {
        float[] pts = strokes.getPoints();
        float[] ps = strokes.getPressures();
        for (int s = 0; s < strokes.getStrokeCount(); s++) {
            int from = strokes.getStrokeStart(s), to = strokes.getStrokeEnd(s);
            for (int i = from; i < to; i++) {
                float x = pts[2 * i], y = pts[2 * i + 1];
                float hw = halfWidth(width, ps[i], pentip);
                path.addCircle(x, y, hw, Path.Direction.CW);
                if (i > from) {
                    float px = pts[2 * i - 2], py = pts[2 * i - 1];
                    float phw = halfWidth(width, ps[i - 1], pentip);
                    float dx = x - px, dy = y - py;
                    float len = (float) Math.sqrt(dx * dx + dy * dy);
                    if (len > 0) {
                        float nx = -dy / len, ny = dx / len;
                        // Wound clockwise like the caps, so overlaps add up instead of cancelling.
                        path.moveTo(px + nx * phw, py + ny * phw);
                        path.lineTo(px - nx * phw, py - ny * phw);
                        path.lineTo(x - nx * hw, y - ny * hw);
                        path.lineTo(x + nx * hw, y + ny * hw);
                        path.close();
                    }
                }
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return mStrokes.isEmpty();
    }

    @Override
    public void rewind() {
        super.rewind();
        mStrokes.clear();
    }

    @Override
    public void clear() {
        super.clear();
        mStrokes.clear();
    }

    @Override
    public void setWidth(float width) {
        mWidth = width;
    }

    @Override
    public void setPentip(int pentip) {
        mPentip = pentip;
    }

    @Override
    public void setPrecision(float precision) {
        mPrecision = precision;
    }

    private void grow(float x, float y, float pressure) {
        float hw = halfWidth(mWidth, pressure, mPentip) + 1;
        mDirty.union(x - hw, y - hw, x + hw, y + hw);
    }

    @Override
    public void moveTo(float x, float y, float pressure, long time) {
        mStrokes.moveTo(x, y, pressure, time);
        grow(x, y, pressure);
        mOutline.reset();
        addOutline(mOutline, mStrokes, mWidth, mPentip);
    }

    @Override
    public void lineTo(float x, float y, float pressure, long time) {
        mStrokes.lineTo(x, y, pressure, time);
        grow(x, y, pressure);
        mOutline.reset();
        addOutline(mOutline, mStrokes, mWidth, mPentip);
    }

    @Override
    public void setStrokes(Strokes strokes) {
        super.setStrokes(strokes);
        mStrokes.set(strokes);
        mOutline.reset();
        addOutline(mOutline, mStrokes, mWidth, mPentip);
    }

    @Override
    public Strokes getStrokes(Strokes strokes) {
        super.getStrokes(strokes);
        strokes.set(mStrokes);
        return strokes;
    }

    @Override
    public Path getOutline(Strokes strokes) {
        super.getOutline(strokes);
        Path p = new Path();
        addOutline(p, strokes, mWidth, mPentip);
        return p;
    }

    @Override
    public Path getOutline(float[] pts, float[] ps, long[] ts) {
        super.getOutline(pts, ps, ts);
        Strokes s = new Strokes();
        for (int i = 0; i < pts.length / 2; i++) {
            float pr = ps != null && i < ps.length ? ps[i] : 1f;
            long t = ts != null && i < ts.length ? ts[i] : 0L;
            if (i == 0)
                s.moveTo(pts[0], pts[1], pr, t);
            else
                s.lineTo(pts[2 * i], pts[2 * i + 1], pr, t);
        }
        return getOutline(s);
    }

    @Override
    public Path getOutline() {
        return mOutline;
    }

    /** Area changed since the last call; the dirty area is then reset. */
    @Override
    public RectF getDirty(RectF dirty) {
        if (dirty == null)
            dirty = new RectF();
        dirty.set(mDirty);
        mDirty.setEmpty();
        return dirty;
    }
}
