/*
 * Front end for stroke drawing: it forwards input points to a StrokesGenerator chosen by process
 * bitness and keeps its own copies of width, tip and precision, plus a Paint for color. It either
 * turns the generator's outline into StrokesRenderer objects or draws that outline directly.
 * getInstance keeps one factory for each of the three threads that most recently asked for the
 * first time. It rewinds that factory on each return, so a caller gets an empty outline with the
 * same settings as before.
 */
package com.elnovex.epen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;

import com.elnovex.utils.latest.Library;

public class StrokesFactory {
    public static final float DEFAULT_PEN_WIDTH = 1;
    public static final float DEFAULT_PRECISION = 0.25f;
    public static final int DEFAULT_PEN_COLOR = 0xff000000;
    
    public static final int PEN_TIP_FOUNTAIN = StrokesGenerator.PEN_TIP_FOUNTAIN;
    public static final int PEN_TIP_BALLPOINT = StrokesGenerator.PEN_TIP_BALLPOINT;
    public static final int PEN_TIP_HAND = StrokesGenerator.PEN_TIP_HAND;
    public static final int PEN_TIP_AUTO = StrokesGenerator.PEN_TIP_AUTO;

    public static final int DEFAULT_PEN_TIP = PEN_TIP_FOUNTAIN;

    private final StrokesGenerator mGenerator;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    
    private int mPentip = DEFAULT_PEN_TIP;
    private float mPenWidth = DEFAULT_PEN_WIDTH;
    private float mPrecision = DEFAULT_PRECISION;

    /**
     * Both generator variants start from the default width, tip and precision held in the fields.
     */
    public StrokesFactory() {
        if (Library.is64bits()) {
            mGenerator = new StrokesGenerator64(mPenWidth, mPentip, mPrecision);
        } else {
            mGenerator = new StrokesGenerator32(mPenWidth, mPentip, mPrecision);
        }

        setColor(DEFAULT_PEN_COLOR);
    }

    public void rewind() {
        mGenerator.rewind();
    }

    public void clear() {
        mGenerator.clear();
    }
    
    public boolean isEmpty() {
        return mGenerator.isEmpty();
    }
    
    public float getWidth() {
        return mPenWidth;
    }
    
    public void setWidth(float width) {
        mGenerator.setWidth(width);
        mPenWidth = width;
    }
    
    public int getColor() {
        return mPaint.getColor();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }
    
    public int getPentip() {
        return mPentip;
    }
    
    /**
     * Any tip other than fountain, hand and auto included, is stored and sent to the generator as
     * ballpoint.
     */
    public void setPentip(int pentip) {
        if (pentip != PEN_TIP_FOUNTAIN) {
            pentip = PEN_TIP_BALLPOINT;
        }
        mGenerator.setPentip(pentip);
        mPentip = pentip;
    }

    /**
     * The bitmap is ignored; only the tip value is applied.
     */
    public void setPentip(int pentip, Bitmap bitmap) {
        setPentip(pentip);
    }

    public float getPrecision() {
        return mPrecision;
    }

    public void setPrecision(float precision) {
        mGenerator.setPrecision(precision);
        mPrecision = precision;
    }

    public final Paint getPaint() {
        return mPaint;
    }

    public void moveTo(float x, float y, float pressure, long time) {
        mGenerator.moveTo(x, y, pressure, time);
    }

    public void lineTo(float x, float y, float pressure, long time) {
        mGenerator.lineTo(x, y, pressure, time);
    }
    
    public StrokesRenderer getRenderer() {
        // The outline is copied into a new Path, so the renderer keeps its shape after the
        // generator's path is rewound or extended.
        return getRenderer(mGenerator.getStrokes(new Strokes()), new Path(mGenerator.getOutline()));
    }

    public StrokesRenderer getRenderer(Strokes strokes) {
        if (strokes == null) {
            throw new IllegalArgumentException();
        }
        return getRenderer(strokes, new Path(mGenerator.getOutline(strokes)));
    }
    
    /**
     * The renderer starts with the factory's current color, width and tip.
     */
    private StrokesRenderer getRenderer(Strokes strokes, Path path) {
        StrokesRenderer renderer = new StrokesRendererImpl(strokes, path);
        renderer.setColor(mPaint.getColor());
        renderer.setWidth(mPenWidth);
        renderer.setPentip(mPentip);
        return renderer;
    }

    public Strokes getStrokes(Strokes strokes) {
        return mGenerator.getStrokes(strokes);
    }

    /**
     * Returns the generator's own Path, not a copy, so its contents change with later input and
     * rewinds; the other getOutline methods return copies.
     */
    public Path getOutlineInternal() {
        return mGenerator.getOutline();
    }

    public Path getOutline() {
        return new Path(mGenerator.getOutline());
    }

    public Path getOutline(Strokes strokes) {
        return new Path(mGenerator.getOutline(strokes));
    }

    public Path getOutline(float[] pts, float[] ps, long[] ts) {
        return new Path(mGenerator.getOutline(pts, ps, ts));
    }

    public static StrokesRenderer createFromParcel(Parcel parcel) {
        return StrokesRendererImpl.CREATOR.createFromParcel(parcel);
    }

    public RectF getDirty(RectF bounds) {
        return mGenerator.getDirty(bounds);
    }
    
    public RectF getBounds(RectF bounds) {
        return mGenerator.getBounds(bounds);
    }

    public void draw(Canvas canvas) {
        Path path = mGenerator.getOutline();
        if (!path.isEmpty()) {
            canvas.drawPath(getOutlineInternal(), mPaint);
        }
    }

    private static StrokesFactory mFactory;
    private static long mId = -1;
    private static StrokesFactory mFactory1;
    private static long mId1 = -1;
    private static StrokesFactory mFactory2;
    private static long mId2 = -1;
    /**
     * Three slots remember factories by thread id, newest first. A known thread gets its factory
     * rewound. An unknown thread gets a new factory in the first slot, and the oldest slot is
     * dropped: after threads A, B, C and D ask in turn, A's factory is gone and A's next call
     * creates a fresh one. Ids start at -1, which no thread id matches.
     */
    public static synchronized StrokesFactory getInstance() {
        long tId = Thread.currentThread().getId();

       if (tId == mId) {
            mFactory.rewind();
            return mFactory;
        } else if (tId == mId1) {
            mFactory1.rewind();
            return mFactory1;
        } else if (tId == mId2) {
            mFactory2.rewind();
            return mFactory2;
        }

        mId2 = mId1;
        mId1 = mId;
        mId = tId;

        mFactory2 = mFactory1;
        mFactory1 = mFactory;
        mFactory = new StrokesFactory();

        return mFactory;
    }
}
