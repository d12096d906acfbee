package com.elnovex.widget.ui.shape;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

/**
 * A handle of a selection (corner, rotate, delete, the whole area...). mPosition tells which one
 * it is; the subclass says where it is drawn and what it hits.
 */
public abstract class SelectionItem {
    public final int mPosition;

    protected SelectionItem(int position) {
        mPosition = position;
    }

    public abstract Drawable getDrawable();

    /** The handle's anchor point. */
    public abstract void getPoint(Point point);

    public abstract void setPoint(float x, float y);

    /** Whether (x, y) hits the handle. */
    public abstract boolean intersectsItem(float x, float y);

    /** A persistent handle stays shown while another handle is dragged. */
    public boolean isPersistent() {
        return false;
    }
}
