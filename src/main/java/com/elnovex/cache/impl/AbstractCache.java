/*
 * Base for drawing caches that stores only what its subclasses share and leaves sizing, viewport,
 * invalidation, drawing and dispose to them. The callback supplies content through onDraw and is
 * handed dirty areas through onInvalidate, while the transform relates document and view
 * coordinates.
 */
package com.elnovex.cache.impl;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.elnovex.cache.Transform;
import com.elnovex.util.Disposable;

/**
 * A drawing cache in front of a renderer: the callback draws the document into it and is told
 * which area needs to be shown again.
 */
public abstract class AbstractCache implements Disposable {
    /** Default upper limit of the cache bitmap side, in pixels. */
    public static final int DEFAULT_MAX_SIZE = 2048;

    public interface Callback {
        void onDraw(Canvas canvas);

        void onInvalidate(RectF dirty);
    }

    protected Callback mCallback;
    /**
     * Null until setTransform is called.
     */
    protected Transform mTransfrom;
    /**
     * setMaxSize stores any value unchecked, replacing this default.
     */
    protected int mMaxSize = DEFAULT_MAX_SIZE;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setTransform(Transform transform) {
        mTransfrom = transform;
    }

    public void setMaxSize(int maxSize) {
        mMaxSize = maxSize;
    }

    public abstract void setCanvasSize(int canvasWidth, int canvasHeight);

    public abstract void clear();

    public abstract void invalidate(RectF rectF);

    public abstract void draw(Canvas canvas);

    public abstract void setViewport(Rect viewport);
}
