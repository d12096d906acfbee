/*
 * Maintains an outline of four corner points for a selected shape and exposes it as a Drawable.
 * init stores an origin rectangle and matrix, and setActionTransform and setViewTransform store
 * further matrices; each of these calls update. update passes the rectangle's corners through g.a
 * with the combined origin and action matrix and pushes them outward by mInset. It then gives the
 * subclass the combined matrix through updateDrawable and sets the hit region and Drawable bounds
 * from the corners' box mapped by the view matrix. The corners stay in pre-view coordinates, while
 * the region and bounds are in view coordinates.
 */
package com.elnovex.widget.ui.painter;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.FloatMath;

import com.elnovex.eink.util.g;
import com.elnovex.widget.ui.shape.SelectionItem;

public abstract class ActionPainter extends Drawable {

    /**
     * The inset used by the two-argument init; with it, each corner ends up 10 units outward along
     * both of its edges.
     */
    private static final int DEFAULT_INSET = 10;
    
    private static final int DIRTY_INSET = 2;
    
    /**
     * Returned by getMinSize, which subclasses can override.
     */
    private static final int MIN_SIZE = 16;

    /**
     * The four corners are rewritten on every update, and the getters copy them into caller-owned
     * points.
     */
    protected PointF mLeftTop = new PointF();
    
    protected PointF mRightTop = new PointF();

    protected PointF mLeftBottom = new PointF();

    protected PointF mRightBottom = new PointF();
    
    /**
     * Hit-test area, set in update from the integer view-space bounds; updateRegion lets
     * subclasses change how it is filled.
     */
    protected Region mRegion = new Region();
    
    /**
     * Base placement of the origin rectangle; init keeps the previous value when it is given a
     * null matrix.
     */
    protected Matrix mOriginMarix = new Matrix();
    
    protected RectF mOriginRectF = new RectF();
    
    /**
     * Used only to map the corners' bounding box in update, never the corners themselves.
     */
    protected Matrix mViewMatrix = new Matrix();
    
    /**
     * Transform of the current action; a null argument to setActionTransform resets it to
     * identity.
     */
    protected Matrix mActionMatrix = new Matrix();
    
    
    /**
     * Outward offset of the corners; update skips the offset step when this is 1 or less.
     */
    protected int mInset = 0;
    
    /**
     * Same construction as computeInsetLeftTop, using the two edges that meet at the left-bottom
     * corner.
     */
    private PointF computeInsetLeftBottom(float inset) {
        PointF p1 = new PointF();
        PointF p2 = new PointF();
        coumputeLineExtendPoint(mLeftTop, mLeftBottom, inset, p1);
        coumputeLineExtendPoint(mRightBottom, mLeftBottom, inset, p2);
        PointF p3 = new PointF();
        p3.x = (p1.x + p2.x) / 2;
        p3.y = (p1.y + p2.y) / 2;
        float distance = getDistance(mLeftBottom, p3);
        coumputeLineExtendPoint(mLeftBottom, p3, distance, p3);
        return p3;
    }

    /**
     * Pushes the left-top corner outward by inset along both adjacent edges, then doubles the
     * corner-to-midpoint vector. Example: left-top (0,0), right-top (100,0), left-bottom (0,50),
     * inset 10 give p1 (-10,0) and p2 (0,-10). Their midpoint p3 is (-5,-5) at distance about
     * 7.07, and extending by that distance gives (-10,-10).
     */
    private PointF computeInsetLeftTop(float inset) {
        PointF p1 = new PointF();
        PointF p2 = new PointF();
        coumputeLineExtendPoint(mRightTop, mLeftTop, inset, p1);
        coumputeLineExtendPoint(mLeftBottom, mLeftTop, inset, p2);
        PointF p3 = new PointF();
        p3.x = (p1.x + p2.x) / 2;
        p3.y = (p1.y + p2.y) / 2;
        float distance = getDistance(mLeftTop, p3);
        coumputeLineExtendPoint(mLeftTop, p3, distance, p3);
        return p3;
    }

    /**
     * Mirror of computeInsetLeftTop for the right-bottom corner.
     */
    private PointF computeInsetRightBottom(float inset) {
        PointF p1 = new PointF();
        PointF p2 = new PointF();
        coumputeLineExtendPoint(mRightTop, mRightBottom, inset, p1);
        coumputeLineExtendPoint(mLeftBottom, mRightBottom, inset, p2);
        PointF p3 = new PointF();
        p3.x = (p1.x + p2.x) / 2;
        p3.y = (p1.y + p2.y) / 2;
        float distance = getDistance(mRightBottom, p3);
        coumputeLineExtendPoint(mRightBottom, p3, distance, p3);
        return p3;
    }

    /**
     * Mirror of computeInsetLeftTop for the right-top corner.
     */
    private PointF computeInsetRightTop(float inset) {
        PointF p1 = new PointF();
        PointF p2 = new PointF();
        coumputeLineExtendPoint(mLeftTop, mRightTop, inset, p1);
        coumputeLineExtendPoint(mRightBottom, mRightTop, inset, p2);
        PointF p3 = new PointF();
        p3.x = (p1.x + p2.x) / 2;
        p3.y = (p1.y + p2.y) / 2;
        float distance = getDistance(mRightTop, p3);
        coumputeLineExtendPoint(mRightTop, p3, distance, p3);
        return p3;
    }
    
    /**
     * Returns the point newEdgeLength beyond p2 on the line from p1 through p2, written into out,
     * which may be p2 itself. atan loses the quadrant, so only magnitudes come from the angle and
     * the signs come from comparing coordinates. A vertical line gives an infinite slope and atan
     * gives ±π/2, so dx is near 0 and dy is the full length.
     */
    private static PointF coumputeLineExtendPoint(PointF p1, PointF p2,
            float newEdgeLength, PointF out) {
        double angle = Math.atan((p2.y - p1.y) / (p2.x - p1.x));
        float dx = Math.abs((float) (newEdgeLength * Math.cos(angle)));
        float dy = Math.abs((float) (newEdgeLength * Math.sin(angle)));
        if (p2.x < p1.x) {
            dx = -dx;
        }
        if (p2.y < p1.y) {
            dy = -dy;
        }
        out.x = p2.x + dx;
        out.y = p2.y + dy;
        return out;
    }
    
    private static float getDistance(PointF p1, PointF p2) {
        return FloatMath.sqrt((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y));
    }

    /**
     * Sets rectF to the axis-aligned box around the four corners, which may form a rotated
     * quadrilateral.
     */
    private void mapRectF(RectF rectF) {
        rectF.left = min(mLeftTop.x, mLeftBottom.x, mRightTop.x, mRightBottom.x);
        rectF.top = min(mLeftTop.y, mLeftBottom.y, mRightTop.y, mRightBottom.y);
        rectF.right = max(mLeftTop.x, mLeftBottom.x, mRightTop.x, mRightBottom.x);
        rectF.bottom = max(mLeftTop.y, mLeftBottom.y, mRightTop.y, mRightBottom.y);
    }

    private static float max(float a1, float a2, float a3, float a4) {
        return Math.max(Math.max(a1, a2), Math.max(a3, a4));
    }

    private static float min(float a1, float a2, float a3, float a4) {
        return Math.min(Math.min(a1, a2), Math.min(a3, a4));
    }

    public boolean contains(int x, int y) {
        if (mRegion == null)
            return false;
        return mRegion.contains(x, y);
    }

    public void getLeftBottomPoint(PointF outLeftBottom) {
        outLeftBottom.set(mLeftBottom);
    }

    public void getLeftTopPoint(PointF outLeftTop) {
        outLeftTop.set(mLeftTop);
    }

    protected int getMinSize() {
        return MIN_SIZE;
    }

    public void getRightBottomPoint(PointF outRightBottom) {
        outRightBottom.set(mRightBottom);
    }

    public void getRightTopPoint(PointF outRightTop) {
        outRightTop.set(mRightTop);
    }
    
    public void init(RectF rectF, Matrix m) {
        init(rectF, m, DEFAULT_INSET);
    }

    /**
     * Stores the inputs and recomputes everything; update(false) applies the action matrix after
     * the origin matrix.
     */
    public void init(RectF rectF, Matrix m, int inset) {
        mOriginRectF.set(rectF);
        
        if (m != null)
            mOriginMarix.set(m);
        
        mInset = inset;
        update(false);
    }
    
    /**
     * applyInitMatrix selects the order used in update: true applies the action matrix before the
     * origin matrix, false applies it after.
     */
    public void setActionTransform(SelectionItem selection, Matrix m, boolean applyInitMatrix) {
        if (m == null)
            mActionMatrix.reset();
        else
            mActionMatrix.set(m);
        update(applyInitMatrix);
    }

    public void setViewTransform(Matrix matrix) {
        if (matrix == null)
            mViewMatrix.reset();
        else
            mViewMatrix.set(matrix);
        
        update(false);
    }
    
    /**
     * The corners always start from mOriginRectF, so repeated calls do not accumulate transforms.
     */
    protected void update(boolean updateOrigin) {
        final Matrix matrix = new Matrix();
        final RectF oRect = new RectF();
        oRect.set(mOriginRectF);
        matrix.set(mOriginMarix);

        // preConcat makes the action act in the rectangle's own coordinates before the origin
        // matrix; postConcat makes it act on the already placed result.
        if (updateOrigin) {
            matrix.preConcat(mActionMatrix);
        } else {
            matrix.postConcat(mActionMatrix);
        }
        mLeftTop.x = oRect.left;
        mLeftTop.y = oRect.top;

        mLeftBottom.x = oRect.left;
        mLeftBottom.y = oRect.bottom;

        mRightTop.x = oRect.right;
        mRightTop.y = oRect.top;

        mRightBottom.x = oRect.right;
        mRightBottom.y = oRect.bottom;

        // map
        g.a(matrix, mLeftTop, mLeftTop);
        g.a(matrix, mLeftBottom, mLeftBottom);
        g.a(matrix, mRightTop, mRightTop);
        g.a(matrix, mRightBottom, mRightBottom);

        // Copied before the inset step, so the subclass receives the transform only, without the
        // outward offset.
        final Matrix drawMatrix = new Matrix();
        drawMatrix.set(matrix);
        
        if (mInset > 1) {
            // inset
            PointF leftTop = computeInsetLeftTop(mInset);
            PointF leftBottom = computeInsetLeftBottom(mInset);
            PointF rightTop = computeInsetRightTop(mInset);
            PointF rightBottom = computeInsetRightBottom(mInset);
            mLeftTop.set(leftTop);
            mLeftBottom.set(leftBottom);
            mRightTop.set(rightTop);
            mRightBottom.set(rightBottom);
        }

        // The bounding box of the offset corners is mapped by the view matrix and rounded outward
        // to whole pixels, so the region and bounds cover every partly touched pixel.
        mapRectF(oRect);
        Rect iRect = new Rect();
        mViewMatrix.mapRect(oRect);
        oRect.roundOut(iRect);

        updateDrawable(drawMatrix);

        updateRegion(iRect);
        
        oRect.inset(-DIRTY_INSET, -DIRTY_INSET);
        
        // Invalidating before and after setBounds repaints both the old and the new area when the
        // outline moves.
        invalidateSelf();

        setBounds(iRect);

        invalidateSelf();
    }

    protected abstract void updateDrawable(Matrix matrix);
    
    protected void updateRegion(Rect region) {
        this.mRegion.set(region);
    }
}
