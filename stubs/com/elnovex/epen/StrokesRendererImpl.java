// Stand-in for com.elnovex.epen.StrokesRendererImpl of the pen engine (came without source).
package com.elnovex.epen;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class StrokesRendererImpl extends StrokesRenderer {
    private final Strokes mStrokes;
    private final Path mPath;
    private int mColor = StrokesFactory.DEFAULT_PEN_COLOR;
    private float mWidth = StrokesFactory.DEFAULT_PEN_WIDTH;
    private int mPentip = StrokesFactory.DEFAULT_PEN_TIP;

    public StrokesRendererImpl(Strokes strokes, Path path) {
        mStrokes = strokes == null ? new Strokes() : strokes;
        mPath = path == null ? StrokesGeneratorJava.outline(mStrokes, mWidth) : path;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (mPath.isEmpty())
            return;
        Paint p = paint != null ? new Paint(paint) : new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(mColor);
        p.setStyle(Paint.Style.FILL);
        canvas.drawPath(mPath, p);
    }

    @Override
    public RectF getBounds(RectF bounds) {
        if (bounds == null)
            bounds = new RectF();
        mPath.computeBounds(bounds, false);
        return bounds;
    }

    @Override
    public int getColor() { return mColor; }

    @Override
    public void setColor(int color) { mColor = color; }

    @Override
    public float getWidth() { return mWidth; }

    @Override
    public void setWidth(float width) { mWidth = width; }

    @Override
    public int getPentip() { return mPentip; }

    @Override
    public void setPentip(int pentip) { mPentip = pentip; }

    @Override
    public Strokes getData() { return mStrokes; }

    @Override
    public Path getOutline() { return mPath; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mColor);
        dest.writeFloat(mWidth);
        dest.writeInt(mPentip);
        dest.writeInt(mStrokes.getStrokeCount());
        for (int s = 0; s < mStrokes.getStrokeCount(); s++)
            dest.writeInt(mStrokes.getStrokeStart(s));
        dest.writeFloatArray(mStrokes.getPoints());
        dest.writeFloatArray(mStrokes.getPressures());
        dest.writeLongArray(mStrokes.getEventTimes());
    }

    public static final Parcelable.Creator<StrokesRenderer> CREATOR = new Parcelable.Creator<StrokesRenderer>() {
        @Override
        public StrokesRenderer createFromParcel(Parcel in) {
            int color = in.readInt();
            float width = in.readFloat();
            int pentip = in.readInt();
            int n = in.readInt();
            int[] starts = new int[n];
            for (int i = 0; i < n; i++)
                starts[i] = in.readInt();
            float[] pts = in.createFloatArray();
            float[] ps = in.createFloatArray();
            long[] ts = in.createLongArray();
            Strokes strokes = new Strokes();
            int s = 0;
            for (int i = 0; i < ps.length; i++) {
                if (s < n && starts[s] == i) {
                    strokes.moveTo(pts[2 * i], pts[2 * i + 1], ps[i], ts[i]);
                    s++;
                } else
                    strokes.lineTo(pts[2 * i], pts[2 * i + 1], ps[i], ts[i]);
            }
            StrokesRendererImpl r = new StrokesRendererImpl(strokes, StrokesGeneratorJava.outline(strokes, width));
            r.mColor = color;
            r.mWidth = width;
            r.mPentip = pentip;
            return r;
        }

        @Override
        public StrokesRenderer[] newArray(int size) {
            return new StrokesRenderer[size];
        }
    };
}
