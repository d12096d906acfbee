/*
 * Hosts one child, placed at the mX and mY of its LayoutParams and drawn through a combined matrix
 * of a view transform and an element transform. Touch points are mapped back through the inverse
 * matrix, so the child sees its own untransformed coordinates. Invalidated child rects are mapped
 * forward, so the parent redraws the transformed area. The two setters keep mMatrix and
 * mInvertMatrix in step, and only child 0 is laid out and receives touches.
 */
package com.elnovex.widget.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 该ViewGroup支持对其中的单个组件进行大小的缩放，同时ScaleLayout自身也支持Matrix变换。
 */
public class ScaleLayout extends ViewGroup {
    public ScaleLayout(Context context) {
        super(context);
    }

    public ScaleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        final int action = ev.getAction();

        // 将触摸点映射到未变换的坐标系
        final float [] xy = mTempPoint;
        xy[0] = ev.getX();
        xy[1] = ev.getY();
        mInvertMatrix.mapPoints(xy);
        final float x = xy[0];
        final float y = xy[1];
        // On down, child 0 is hit-tested in unmapped coordinates with half-open bounds: at left
        // 20, top 10 and size 100 by 50, the point (30, 15) becomes (10, 5) and is inside. A child
        // that accepts the down becomes the target.
        if (action == MotionEvent.ACTION_DOWN) {
            if (mMotionTarget!=null)
                mMotionTarget = null;
            View subView = getChildAt(0);

            float ix = x - subView.getLeft();
            float iy = y - subView.getTop();
            if (ix >= 0 && iy >= 0 && ix < subView.getWidth() && iy < subView.getHeight()) {
                ev.setLocation(ix, iy);
                if (subView.dispatchTouchEvent(ev)) {
                    mMotionTarget = subView;
                    return true;
                }
            }

        }

        // Later events go to the captured target, even outside its bounds, until up or cancel;
        // without a target the event is not handled.
        View subView = mMotionTarget;
        if (subView != null) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mMotionTarget = null;
            }
            // setLocation rewrites the event itself into the child's local coordinates.
            ev.setLocation(x - subView.getLeft(), y - subView.getTop());
            return subView.dispatchTouchEvent(ev);
        }

        return false;
    }
    
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The matrix is applied only between save and restore, so it does not carry over into
        // later drawing on the canvas.
        int saveCount = canvas.save();
        canvas.concat(mMatrix);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(saveCount);
        return more;
    }

    
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }
    
    public static class LayoutParams extends ViewGroup.LayoutParams {

        public LayoutParams(int w, int h, int x, int y) {
            super(w, h);
            mX = x;
            mY = y;
        }

        public int mX;
        public int mY;

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

    }
    
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs){
        return new LayoutParams(getContext(), attrs);
    }

    private Matrix mViewMatrix = new Matrix(); // 视图变换矩阵
    private Matrix mElementMatrix = new Matrix(); // ScaleLaout上元素的变换矩阵
    private Matrix mMatrix = new Matrix();

    public void setElementTransform(Matrix elementMatrix) {
        // Null means identity. The combined matrix is the view matrix times the element matrix, so
        // points pass through the element matrix first and the view matrix second; it is rebuilt
        // only when the new value differs.
        if (elementMatrix==null)
            elementMatrix=IDENTITY_MATRIX;
        if (!mElementMatrix.equals(elementMatrix)) {
            mElementMatrix.set(elementMatrix);
            mMatrix.setConcat(mViewMatrix, elementMatrix);
            mMatrix.invert(mInvertMatrix);
        }
    }

    public void setViewTransform(Matrix viewMatrix) {
        if (!mViewMatrix.equals(viewMatrix)) {
            mViewMatrix.set(viewMatrix);
            mMatrix.setConcat(viewMatrix, mElementMatrix);
            mMatrix.invert(mInvertMatrix);
        }
    }

    private static final Matrix IDENTITY_MATRIX = new Matrix();

    private Matrix mInvertMatrix = new Matrix();
    private View mMotionTarget;
    private float[] mTempPoint = new float[2];
    private RectF mTempRectF = new RectF();

    @Override
    public ViewParent invalidateChildInParent(final int[] location, final Rect dirty) {
        mTempRectF.set(dirty);
        mTempRectF.offset(location[0], location[1]);
        // The dirty rect is shifted by the child's offset, mapped through the combined matrix and
        // rounded outward so partly covered pixels are redrawn. The offset is then zeroed because
        // it has already been applied.
        mMatrix.mapRect(mTempRectF);
        mTempRectF.roundOut(dirty);
        location[0]=location[1]=0;
        return super.invalidateChildInParent(location, dirty);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b){
        
        // The l, t, r and b arguments are ignored; child 0 sits at mX, mY with its measured size,
        // and params built from XML or from another LayoutParams leave both at 0.
        View child = getChildAt(0);
        if (child.getVisibility()!=GONE){
            final int childLeft, childTop, childWidth, childHeight;
            LayoutParams params = (LayoutParams)child.getLayoutParams(); 
            childLeft=params.mX;
            childTop=params.mY;

            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
            
            child.layout(childLeft, childTop, childLeft+childWidth, childTop+childHeight);
            
        }
        
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // This layout's own size is only the suggested minimum, resolved against the specs: an
        // exact spec gives its size, while wrap content gives the minimum.
        int maxHeight = Math.max(0, getSuggestedMinimumHeight());
        int maxWidth = Math.max(0, getSuggestedMinimumWidth());
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec),  
                resolveSize(maxHeight, heightMeasureSpec));
    }
}
