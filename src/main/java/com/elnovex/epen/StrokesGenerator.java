/*
 * Abstract base for the generators that turn pen input into a filled outline Path. Subclasses
 * supply input handling and the outline, and this class holds the shared outline and verb counter.
 * Its static initializer loads the Strokes library, so that happens before any generator instance
 * is created.
 */
package com.elnovex.epen;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;

abstract class StrokesGenerator {
    public static final int PEN_TIP_FOUNTAIN = 0;
    public static final int PEN_TIP_BALLPOINT = 1;
    public static final int PEN_TIP_HAND = 2;
    public static final int PEN_TIP_AUTO = 3;
    
    public StrokesGenerator() {
    }
    
    public abstract boolean isEmpty();
    
    /**
     * rewind empties the outline but lets Path keep its storage for reuse, while clear calls
     * reset; both zero the verb count.
     */
    public void rewind() {
        mOutline.rewind();
        mVerbsCount = 0;
    }
    
    public void clear() {
        mOutline.reset();
        mVerbsCount = 0;
    }

    public abstract void setWidth(float width);

    public abstract void setPentip(int pentip);
    
    public void setPentip(int pentip, Bitmap bitmap) {
        setPentip(pentip);
    }

    public abstract void setPrecision(float precision);
    
    public abstract void moveTo(float x, float y, float pressure, long time);
    
    public abstract void lineTo(float x, float y, float pressure, long time);

    public void setStrokes(Strokes strokes) {
        if (strokes == null) {
            throw new NullPointerException();
        }
    }

    /**
     * These base versions only reject null: getStrokes returns its argument unchanged and the
     * getOutline overloads return the shared mOutline.
     */
    public Strokes getStrokes(Strokes strokes) {
        if (strokes == null) {
            throw new NullPointerException();
        }
        return strokes;
    }
    
    public Path getOutline(Strokes strokes) {
        if (strokes == null) {
            throw new NullPointerException();
        }
        return mOutline;
    }
    
    public Path getOutline(float[] pts, float[] ps, long[] ts) {
        if (pts == null) {
            throw new NullPointerException();
        }
        return mOutline;
    }
    
    public abstract Path getOutline();
    
    public abstract RectF getDirty(RectF dirty);

    public final RectF getBounds(RectF bounds) {
        getOutline().computeBounds(bounds, false);
        return bounds;
    }

    protected final Path mOutline = new Path();
    protected int mVerbsCount = 0;

    static {
        Libraries.loadStrokes();
    }
}
