/*
 * Selection handle drawn by a drawable at its intrinsic size. The stored point is the handle's
 * centre, except at position 9, where it is the left-top of the bounds; setPoint offsets the
 * bounds from that point and getPoint reverses the offset.
 */
package com.elnovex.widget.ui.shape;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSelectionItem extends SelectionItem {

    private Drawable mDrawable = null;
    private Rect mBounds = new Rect();
    private int mOffsetX = 0;
    private int mOffsetY = 0;

    public DrawableSelectionItem(int pos, Drawable drawable) {
        super(pos);
        mDrawable = drawable;
        // Requires a non-null drawable, because its intrinsic size sets the bounds.
        mBounds.set(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        computeOffset();
    }

    private void computeOffset() {
        if (mPosition == 9) {
            mOffsetX = 0;
            mOffsetY = 0;
        } else {
            // Integer halving: a 15x9 drawable gives offsets -7 and -4, so setPoint(100.4, 50.6)
            // puts left-top at (93,47) and getPoint returns (100,51).
            mOffsetX = -mBounds.width() / 2;
            mOffsetY = -mBounds.height() / 2;
        }
    }

    @Override
    public Drawable getDrawable() {
        return mDrawable;
    }

    @Override
    public void getPoint(Point point) {
        point.x = mBounds.left - mOffsetX;
        point.y = mBounds.top - mOffsetY;

    }

    @Override
    public boolean intersectsItem(float x, float y) {
        return mBounds.contains((int) x, (int) y);
    }

    @Override
    public void setPoint(float x, float y) {
        mBounds.offsetTo(Math.round(x) + mOffsetX, Math.round(y) + mOffsetY);
        Drawable drawable = getDrawable();
        // Invalidating before and after setBounds lets both the old and the new area be redrawn.
        drawable.invalidateSelf();
        drawable.setBounds(mBounds);
        drawable.invalidateSelf();
    }

}
