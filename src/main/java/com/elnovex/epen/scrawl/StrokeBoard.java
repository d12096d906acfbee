/*
 * Collects one touch stroke at a time into a StrokesFactory and repaints only the screen area each
 * step touches. Touch events enter through onTouch: a down event starts the stroke, move events
 * extend it, and up or cancel finishes it. While a stroke is in progress, draw paints it from the
 * factory. When it finishes, the result goes to the listener and to onResult, and the factory is
 * rewound. Subclasses can filter events through acceptEvent and react to repaints, tracing and
 * results through the empty protected hooks.
 */
package com.elnovex.epen.scrawl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.epen.StrokesFactory;
import com.elnovex.epen.StrokesRenderer;
import com.elnovex.util.Clearable;

public class StrokeBoard implements Clearable, View.OnTouchListener {
    private static final String TAG = "StrokeBoard";

    /**
     * Receives the factory's renderer for each tracing step and for each finished stroke, through
     * the same method.
     */
    public static interface OnResultListener {
        public void onResult(View source, StrokesRenderer result);
    }

    private OnResultListener mOnResultListener;

    public void setOnResultListener(OnResultListener listener) {
        mOnResultListener = listener;
    }

    protected final StrokesFactory mFactory = new StrokesFactory();
    /**
     * Union of every area repainted during the current stroke, in whole pixels, so the finished
     * stroke can be repainted in one call on up.
     */
    protected final Rect mDirtyAll = new Rect();
    private final RectF mDirty = new RectF();
    
    /**
     * Last point used for the distance in handEvent; only down events and handEvent update it.
     */
    private float mLastX, mLastY;
    private int mPentip = 0;

    private boolean mHide = false;

    private boolean mTracing = false;

    public final int getColor() {
        return mFactory.getColor();
    }

    public final void setColor(int color) {
        mFactory.setColor(color);
    }

    public final float getWidth() {
        return mFactory.getWidth();
    }

    public void setWidth(float width) {
        mFactory.setWidth(width);
    }

    public final int getPentip() {
        return mPentip;
    }

    /**
     * Bitmap passed to the factory whenever pentip 2 is applied, either directly or chosen on down
     * in pentip 3 mode.
     */
    private Bitmap mPen;

    public void setPentip(int pentip) {
        mPentip = pentip;
        // Pentip 3 is not sent to the factory; onActionDown applies pentip 2 or 0 at each down,
        // depending on the first pointer's tool type.
        if (pentip != 3) {
            mFactory.setPentip(pentip, mPen);
        }
    }

    public void setPentip(int pentip, Bitmap pen) {
        mPen = pen;
        setPentip(pentip);
    }

    public final Paint getPaint() {
        return mFactory.getPaint();
    }

    public void setHide(boolean hide) {
        mHide = hide;
    }

    public void setTracing(boolean tracing) {
        mTracing = tracing;
    }

    public final boolean isHide() {
        return mHide;
    }

    public final boolean isTracing() {
        return mTracing;
    }

    public void clear() {
        mFactory.clear();
    }

    /**
     * True from a down event until up, cancel or stopDrawing; draw and onActionMove do nothing
     * while it is false.
     */
    private boolean mDrawing = false;

    public void draw(Canvas canvas) {
        // The finished stroke is not drawn here, because it is rewound after it is handed to the
        // listener.
        if (mDrawing && !mHide) {
            mFactory.draw(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View source, MotionEvent event) {
        if (!acceptEvent(event)) {
            return false;
        }
        
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            return onActionDown(source, event);
        case MotionEvent.ACTION_MOVE:
            return onActionMove(source, event);
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            return onActionUp(source, event);
        }
        return false;
    }

    protected void invalidate(View source, RectF dirty) {
        // The float bounds are truncated, and 1 is added to right and bottom so edge pixels that
        // are only partly covered still repaint; for example (10.4, 20.7, 30.2, 40.9) becomes (10,
        // 20, 31, 41).
        if (source == null || dirty.isEmpty()) {
            return;
        }
        final int left = (int) dirty.left;
        final int top = (int) dirty.top;
        final int right = (int) dirty.right + 1;
        final int bottom = (int) dirty.bottom + 1;
        mDirtyAll.union(left, top, right, bottom);
        source.invalidate(left, top, right, bottom);
        onInvalidate(left, top, right, bottom);
    }

    protected boolean onActionDown(View source, MotionEvent event) {
        if (mPentip == 3) {
            if (event.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {
                mFactory.setPentip(2, mPen);
            } else {
                mFactory.setPentip(0);
            }
        }
        mLastX = event.getX();
        mLastY = event.getY();
        mFactory.moveTo(mLastX, mLastY, event.getPressure(), event.getEventTime());
        
        if (mTracing) {
            onSendTracing(source, event);
        }
        
        mDrawing = true;

        // Resets the stroke's total area to the 1-pixel cell under the down point, which drops the
        // area left from the previous stroke.
        mDirtyAll.set((int) mLastX, (int) mLastY, (int) mLastX + 1, (int) mLastY + 1);
        invalidate(source, mFactory.getDirty(mDirty));
        return true;
    }
    
    protected boolean onActionMove(View source, MotionEvent event) {
        if (!mDrawing) {
            return true;
        }

        // In pentip 2 mode each move adds only one point, and no tracing is sent; other modes add
        // every historical sample in time order and then the current one.
        if (mFactory.getPentip() == 2) {
            handEvent(event);
        } else {
            for (int i = 0, l = event.getHistorySize(); i < l; i++) {
                mFactory.lineTo(event.getHistoricalX(i), event.getHistoricalY(i),
                        event.getHistoricalPressure(i), event.getHistoricalEventTime(i));
            }
            mFactory.lineTo(event.getX(), event.getY(), event.getPressure(), event.getEventTime());
            if (mTracing) {
                onSendTracing(source, event);
            }
        }
        
        invalidate(source, mFactory.getDirty(mDirty));
        return true;
    }

    protected boolean onActionUp(View source, MotionEvent event) {
        // Adds the up or cancel event's own samples before finishing; this is skipped after
        // stopDrawing, but a non-empty factory is still sent as a result.
        if (mDrawing) {
            onActionMove(source, event);
        }
        if (!mFactory.isEmpty()) {
            onSendResult(source);
            mFactory.rewind();
            // Repaints the whole area the stroke covered, which clears the in-progress drawing now
            // that the factory is rewound.
            source.invalidate(mDirtyAll);
        }
        mDrawing = false;
        mDirtyAll.setEmpty();
        return true;
    }

    /**
     * Makes later move events be ignored until the next down event.
     */
    protected void stopDrawing() {
        mDrawing = false;
    }
    
    protected boolean acceptEvent(MotionEvent event) {
        return true;
    }

    protected boolean isDrawing() {
        return mDrawing;
    }

    protected void onInvalidate(int left, int top, int right, int bottom) {
    }
    
    protected void onSendTracing(View source, MotionEvent event) {
        if (mOnResultListener != null) {
            mOnResultListener.onResult(source, mFactory.getRenderer());
        }
        onTracing(source, event, mFactory);
    }

    protected void onSendResult(View source) {
        if (mOnResultListener != null) {
            mOnResultListener.onResult(source, mFactory.getRenderer());
        }
        onResult(source, mFactory);
    }

    protected void onTracing(View source, MotionEvent event, StrokesFactory strokesFactory) {
    }
    
    protected void onResult(View source, StrokesFactory strokesFactory) {
    }

    private float distance(float x, float y) {
        final float dx = x - mLastX;
        final float dy = y - mLastY;
        // Returns the squared distance, which is enough for comparing points; for example (3, 4)
        // from (0, 0) gives 25.
        return dx * dx + dy * dy;
    }

    /**
     * Draws a line only to the point of the event that lies farthest from the last point.
     */
    protected void handEvent(MotionEvent event) {
        final int h = event.getHistorySize();
        // Starts with the current sample. A historical sample replaces it only when it is strictly
        // farther, so the later sample wins a tie.
        float short2 = distance(event.getX(), event.getY());
        float x = event.getX();
        float y = event.getY();
        float pressure = event.getPressure();
        long eventTime = event.getEventTime();
        for (int i = 0; i < h; i++) {
            final float d = distance(event.getHistoricalX(i), event.getHistoricalY(i));
            if (short2 < d) {
                short2 = d;
                x = event.getHistoricalX(i);
                y = event.getHistoricalY(i);
                pressure = event.getHistoricalPressure(i);
                eventTime = event.getHistoricalEventTime(i);
            }
        }
        mLastX = x;
        mLastY = y;
        mFactory.lineTo(x, y, pressure, eventTime);
    }
}
