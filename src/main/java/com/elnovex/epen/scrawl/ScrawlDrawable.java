/*
 * Pairs a ScrawlBoard with a Drawable that paints it, so live strokes can be layered over a host
 * view. The owner feeds touches into onTouch, which remembers the view and passes them to the
 * board. The board's stroke hooks call the dispatch methods, and a stroke end repaints that view.
 * dispose drops the listener and the view, then disposes the board.
 */
package com.elnovex.epen.scrawl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.epen.StrokesRenderer;
import com.elnovex.util.Disposable;

/**
 * Live strokes drawn as a Drawable on top of another view. Touch events are given to it by its
 * owner; the stroke events go to the template methods dispatchStrokeStart, dispatchPenMove and
 * dispatchStrokeEnd, which by default ask the handwriting listener. A stroke taken by the
 * listener (result 1) is not kept, so the drawable only shows the stroke being written.
 */
public class ScrawlDrawable implements Disposable {
    private final Context mContext;
    /**
     * Smooth and layer are only reported by the getters; the board is built with fixed constructor
     * arguments either way.
     */
    private final boolean mSmooth;
    private final int mLayer;
    private Scrawl.HandwritingEventListener mListener;
    private boolean mAutoSelect;
    private View mView;

    /**
     * Overriding the board's protected hooks lets a subclass of this class change stroke handling
     * just by overriding the dispatch methods.
     */
    private final ScrawlBoard mBoard = new ScrawlBoard(false, 0) {
        @Override
        protected int onStrokeStart(MotionEvent event) {
            return dispatchStrokeStart(event);
        }

        @Override
        protected int onPenMove(MotionEvent event) {
            return dispatchPenMove(event);
        }

        @Override
        protected int onStrokeEnd(StrokesRenderer renderer) {
            return dispatchStrokeEnd(renderer);
        }
    };

    /**
     * Alpha and colour filter calls are ignored; TRANSLUCENT tells the framework that what lies
     * under the drawable shows through.
     */
    private final Drawable mDrawable = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            mBoard.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public ScrawlDrawable(Context context, boolean smooth, int layer) {
        mContext = context;
        mSmooth = smooth;
        mLayer = layer;
        mBoard.setEditable(true);
        // The board calls its listener only when one is set; this one routes to the dispatch
        // methods above.
        mBoard.setHandwritingEventListener(new Scrawl.AbstractHandwritingEventListener() {
        });
    }

    public final Context getContext() {
        return mContext;
    }

    public final boolean isSmooth() {
        return mSmooth;
    }

    public final int getLayer() {
        return mLayer;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    protected int dispatchStrokeStart(MotionEvent event) {
        // With no listener the result is 0, so no flag is set for the stroke.
        return mListener == null ? 0 : mListener.onStrokeStart(event);
    }

    protected int dispatchPenMove(MotionEvent event) {
        return mListener == null ? 0 : mListener.onPenMove(event);
    }

    protected int dispatchStrokeEnd(StrokesRenderer renderer) {
        int result = mListener == null ? 0 : mListener.onStrokeEnd(renderer);
        // Invalidates the view last passed to onTouch so its host redraws after the stroke; before
        // any touch the view is null and nothing is redrawn.
        if (mView != null)
            mView.invalidate();
        return result;
    }

    public void setHandwritingEventListener(Scrawl.HandwritingEventListener listener) {
        mListener = listener;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // Stored before the board sees the event, so a stroke end reached during this call already
        // has the view to invalidate.
        mView = view;
        boolean handled = mBoard.onTouch(view, event);
        // Runs after the board has handled the up event, so whatever the board does for that event
        // comes first; this path does not invalidate the drawable.
        if (mAutoSelect && event.getActionMasked() == MotionEvent.ACTION_UP)
            mBoard.clear();
        return handled;
    }

    public void setColor(int color) {
        mBoard.setColor(color);
    }

    public void setStrokeWidth(float width) {
        mBoard.setStrokeWidth(width);
    }

    public void setPentip(int pentip) {
        mBoard.setPentip(pentip);
    }

    /** After each stroke the drawable is emptied, so the owner shows the selection instead. */
    public void setAutoSelect() {
        mAutoSelect = true;
    }

    public int stopCurrentStroke() {
        return mBoard.stopCurrentStroke();
    }

    public void clear() {
        mBoard.clear();
        mDrawable.invalidateSelf();
    }

    @Override
    public void dispose() {
        mListener = null;
        mView = null;
        mBoard.dispose();
    }
}
