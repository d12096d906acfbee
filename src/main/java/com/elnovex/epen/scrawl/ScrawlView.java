/*
 * Custom View that owns a ScrawlBoard and forwards the Scrawl calls, size changes, drawing and
 * touch events to it. Every constructor runs init, so the board starts editable with the default
 * stroke width. clear repaints the view, and detaching from the window stops a stroke in progress.
 */
package com.elnovex.epen.scrawl;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.util.Disposable;

/**
 * A view to write on: it shows a ScrawlBoard and feeds it the touch events. Strokes are kept on
 * the board until clear().
 */
public class ScrawlView extends View implements Scrawl {
    private final ScrawlBoard mBoard = new ScrawlBoard(true, 1);

    public ScrawlView(Context context) {
        super(context);
        init();
    }

    public ScrawlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrawlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mBoard.setEditable(true);
        mBoard.setStrokeWidth(ScrawlBoard.DEFAULT_STROKE_WIDTH);
    }

    public final ScrawlBoard getBoard() {
        return mBoard;
    }

    @Override
    public HandwritingEventListener getHandwritingEventListener() {
        return mBoard.getHandwritingEventListener();
    }

    @Override
    public void setHandwritingEventListener(HandwritingEventListener listener) {
        mBoard.setHandwritingEventListener(listener);
    }

    @Override
    public void setStrokeWidth(float width) {
        mBoard.setStrokeWidth(width);
    }

    public void setColor(int color) {
        mBoard.setColor(color);
    }

    @Override
    public void clear() {
        mBoard.clear();
        // Requests a redraw so the emptied board shows.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passes the new size to the board before the next draw.
        mBoard.setSizeChanged(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Board content is drawn over whatever View.onDraw drew.
        mBoard.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the board does not consume the event, View's own handling gets it.
        return mBoard.onTouch(this, event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A subclass that implements Disposable skips stopping the stroke here.
        if (!(this instanceof Disposable))
            mBoard.stopCurrentStroke();
    }
}
