/*
 * Selection item for position 9 that uses the action painter as both its drawable and its hit
 * area; it has no point of its own, so getPoint and setPoint change nothing.
 */
package com.elnovex.widget.ui.shape;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.elnovex.widget.ui.painter.DefaultActionPainter;

public final class BoundSelectionItem extends SelectionItem {
    private DefaultActionPainter mPainter;

    public BoundSelectionItem(DefaultActionPainter painter) {
        super(9);
        mPainter = painter;
    }

    @Override
    public Drawable getDrawable() {
        return mPainter;
    }

    @Override
    public void getPoint(Point point) {
    }

    @Override
    public boolean intersectsItem(float x, float y) {
        // Coordinates are truncated to ints for the painter's contains check.
        return mPainter.contains((int) x, (int) y);
    }

    @Override
    public void setPoint(float x, float y) {
    }

}
