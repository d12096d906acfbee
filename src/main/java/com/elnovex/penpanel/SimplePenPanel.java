/*
 * Pens live in an array copied at construction, with a second copy kept as defaults, and mCurrent
 * indexes the current pen. onAdded stores the manager's callback, which onPenChanged later uses;
 * show and hide do nothing.
 */
package com.elnovex.penpanel;

import android.content.Context;
import android.content.Intent;

/**
 * A pen panel kept in memory: a fixed list of named pens, one of them current. It has no window
 * of its own.
 */
abstract class SimplePenPanel implements PenPanel {

    /**
     * Immutable; setPen and setDefault build new instances instead of changing one.
     */
    static final class SimplePen implements Pen {
        private final String mName;
        private final int mColor;
        private final float mWidth;

        SimplePen(String name, int color, float width) {
            mName = name;
            mColor = color;
            mWidth = width;
        }

        @Override
        public String getPenName() {
            return mName;
        }

        @Override
        public int getPenColor() {
            return mColor;
        }

        @Override
        public float getPenWidth() {
            return mWidth;
        }
    }

    protected final Pen[] mPens;
    protected final Pen[] mDefaults;
    protected int mCurrent;
    protected String mPenPanelName;
    protected Callback mCallback;

    SimplePenPanel(Pen[] pens, int current) {
        // Two separate copies, so setPen never touches the defaults and later changes to the
        // caller's array do not reach the panel.
        mPens = pens.clone();
        mDefaults = pens.clone();
        // Not checked against the pen count, unlike setCurrentPen; a bad index makes getCurrentPen
        // throw.
        mCurrent = current;
    }

    @Override
    public String getPenPanelName() {
        return mPenPanelName;
    }

    @Override
    public boolean isCustomUi() {
        return false;
    }

    @Override
    public int getPenCount() {
        return mPens.length;
    }

    @Override
    public Pen getPen(int index) {
        return mPens[index];
    }

    @Override
    public Pen[] getAll() {
        return mPens.clone();
    }

    @Override
    public int indexOfPen(Pen pen) {
        // Matches by name, not identity; an unknown name gives 0, the same as the first pen.
        // Example: "brush" in PenPanelOld gives 3.
        for (int i = 0; i < mPens.length; i++)
            if (mPens[i].getPenName().equals(pen.getPenName()))
                return i;
        return 0;
    }

    @Override
    public Pen getCurrentPen() {
        return mPens[mCurrent];
    }

    @Override
    public int getCurrentPenIndex() {
        return mCurrent;
    }

    @Override
    public void setCurrentPen(int index) {
        if (index >= 0 && index < mPens.length)
            mCurrent = index;
    }

    @Override
    public void setPen(int index, Pen pen) {
        if (index >= 0 && index < mPens.length && pen != null)
            mPens[index] = new SimplePen(mPens[index].getPenName(), pen.getPenColor(), pen.getPenWidth());
    }

    /** The default replaces the pen only while the pen still has its built-in values. */
    @Override
    public void setDefault(int index, Pen pen) {
        if (index < 0 || index >= mPens.length || pen == null)
            return;
        Pen cur = mPens[index], def = mDefaults[index];
        // Float widths are compared exactly. Example: a pen whose width was changed from 2 to 3
        // keeps 3, yet the default is still updated below.
        if (cur.getPenColor() == def.getPenColor() && cur.getPenWidth() == def.getPenWidth())
            setPen(index, pen);
        mDefaults[index] = new SimplePen(mPens[index].getPenName(), pen.getPenColor(), pen.getPenWidth());
    }

    @Override
    public boolean onPenChanged(Context context, Pen pen) {
        if (mCallback != null)
            mCallback.sendPenChanged(context, pen);
        // True exactly when onAdded has stored a non-null callback.
        return mCallback != null;
    }

    @Override
    public boolean onAdded(PenManager manager, Callback callback) {
        mCallback = callback;
        return true;
    }

    @Override
    public void show(Context context, Intent intent) {
    }

    @Override
    public void hide(Context context) {
    }
}
