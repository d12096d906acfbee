// Stand-in for com.elnovex.epen.StrokesRenderer of the pen engine (came without source): draws a
// set of strokes as a filled outline in one colour and pen width.
package com.elnovex.epen;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcelable;

public abstract class StrokesRenderer implements Parcelable {
    public abstract void draw(Canvas canvas, Paint paint);

    public abstract RectF getBounds(RectF bounds);

    public abstract int getColor();

    public abstract void setColor(int color);

    public abstract float getWidth();

    public abstract void setWidth(float width);

    public abstract int getPentip();

    public abstract void setPentip(int pentip);

    /** The strokes drawn. */
    public abstract Strokes getData();

    /** The outline path drawn. */
    public abstract Path getOutline();
}
