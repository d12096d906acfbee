package com.elnovex.widget;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class InkCanvas {
    public static final int BOTTOM_LAYER    = 0;
    public static final int SELECTION_LAYER = 1;
    public static final int DRAW_LAYER      = 2;
    public static final int TOP_LAYER       = 3;
    
    protected static int[] gLayers   = new int[] { BOTTOM_LAYER, SELECTION_LAYER, DRAW_LAYER, TOP_LAYER };
    private ArrayList<Drawable>[] mPaintListeners;
    private RectF mTmpRectF             = new RectF();
    private InkView                     mWidget;
    
    public Matrix                       mInvertMatrix   = new Matrix();
    public Matrix                       mViewMatrix     = new Matrix();
    
    public InkCanvas(InkView widget) {
        mWidget = widget;
        // The layers are indexed by their constant values, so the constants must stay 0 to 3 and
        // match gLayers.
        mPaintListeners = new ArrayList[gLayers.length];
        mPaintListeners[BOTTOM_LAYER] = new ArrayList<Drawable>();
        mPaintListeners[SELECTION_LAYER] = new ArrayList<Drawable>();
        mPaintListeners[DRAW_LAYER] = new ArrayList<Drawable>();
        mPaintListeners[TOP_LAYER] = new ArrayList<Drawable>();
    }
    
    /**
     * Adds a drawable object with specific layer.
     * @param layer
     * @param drawable
     */
    public void addDrawable(int layer, Drawable drawable) {
        if(drawable != null) {
            ArrayList<Drawable> pl = mPaintListeners[layer];
            // A duplicate in the same layer is ignored, but the drawable can still be added to
            // other layers. An out-of-range layer throws ArrayIndexOutOfBoundsException.
            if(pl != null && !pl.contains(drawable)) {
                pl.add(drawable);
                drawable.setCallback(mWidget);
            }
            // Invalidation happens even when the add was skipped as a duplicate.
            drawable.invalidateSelf();
        }
    }
    
    public void addView(View view) {
        mWidget.addView(view);
    }
    
    /**
     * The rectangle is rounded to whole pixels and set as a top-left aligned size plus margins;
     * (1.4, 2.6, 10.5, 8) becomes left 1, top 3, 10 wide and 5 high.
     */
    public void addView(View view, RectF rectF){
        Rect rect = new Rect();
        rectF.round(rect);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rect.width(), rect.height(), Gravity.LEFT | Gravity.TOP);
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        mWidget.addView(view, params);
    }
    
    /**
     * Removes all drawable objects.
     */
    public void clear() {
        mPaintListeners[BOTTOM_LAYER].clear();
        mPaintListeners[SELECTION_LAYER].clear();
        mPaintListeners[DRAW_LAYER].clear();
        mPaintListeners[TOP_LAYER].clear();
        // Removing all child views also drops views added by other code through addView.
        mWidget.removeAllViews();
    }
    
    /**
     * Any later call that goes to the widget throws NullPointerException.
     */
    public void dispose(){
        mWidget = null;
    }
    
    public InkView getInkView() {
        return mWidget;
    }
    
    /**
     * Invalidates the given rectangle of the view.
     * @param l
     *      The left coordinate of of the rectangle to invalidate
     * @param t
     *      The top coordinate of of the rectangle to invalidate
     * @param r
     *      The right coordinate of of the rectangle to invalidate
     * @param b
     *      The bottom coordinate of of the rectangle to invalidate
     */
    public void invalidate(float l, float t, float r, float b) {
        // The shared temporary rectangle makes this method unfit for use from several threads at
        // once.
        mTmpRectF.set(l, t, r, b);
        invalidate(mTmpRectF);
    }
    
    /**
     * Invalidates the given rectangle of the view, or the whole view if it is null.
     * @param rect
     *      the rectangle to invalidate
     */
    public void invalidate(RectF rect) {
        if(rect == null) {
            mWidget.invalidate();
        } else {
            Rect tmpRect = new Rect();
            // roundOut rounds outward so that partly covered edge pixels are still redrawn.
            rect.roundOut(tmpRect);
            mWidget.invalidate(tmpRect);
        }
    }
    
    /**
     * Is there any need to paint drawable objects.
     * @return
     *      It returns true, in the case where you need to paint drawable objects, otherwise false.
     */
    public boolean needPaint() {
        for(int i = 0, c = gLayers.length; i < c; i++) {
            if(mPaintListeners[i].size() > 0) { return true; }
        }
        return false;
    }
    
    /**
     * The function is called to paint all drawable objects.
     * @param canvas
     */
    public void paintComponent(Canvas canvas) {
        // Layers are drawn in index order, so TOP_LAYER is painted last and ends up on top.
        for(int i = 0, c = gLayers.length; i < c; i++) {
            for(Drawable listener : mPaintListeners[i]) {
                listener.draw(canvas);
            }
        }
    }
    
    /**
     * Removes a drawable object with specific layer.
     * @param layer
     * @param drawable
     */
    public void removeDrawable(int layer, Drawable drawable) {
        if(drawable != null) {
            // Invalidated before the callback is dropped, so the view still gets the redraw
            // request.
            drawable.invalidateSelf();
            drawable.setCallback(null);
            try {
                mPaintListeners[layer].remove(drawable);
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * Removes a drawable object from all layers.
     * @param drawable
     */
    public void removeDrawable(Drawable drawable) {
        if(drawable != null) {
            drawable.invalidateSelf();
            drawable.setCallback(null);
            try {
                mPaintListeners[BOTTOM_LAYER].remove(drawable);
                mPaintListeners[SELECTION_LAYER].remove(drawable);
                mPaintListeners[DRAW_LAYER].remove(drawable);
                mPaintListeners[TOP_LAYER].remove(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public void removeView(View view) {
        mWidget.removeView(view);
    }
}
