// Stand-in for com.elnovex.eink.c.* (the attribute classes) of the ink engine (came without source): the base of the node
// attribute values; each attribute class holds one value and nodes keep one attribute per class.
package com.elnovex.eink.c;

public abstract class AttrValue implements Cloneable {
    protected Object mValue;

    protected AttrValue(Object value) {
        mValue = value;
    }

    /** The raw value. */
    public Object getValue() {
        return mValue;
    }

    /** A copy with the same value (matrices and rectangles are copied too). */
    public AttrValue copy() {
        try {
            AttrValue v = (AttrValue) clone();
            if (mValue instanceof android.graphics.Matrix)
                v.mValue = new android.graphics.Matrix((android.graphics.Matrix) mValue);
            else if (mValue instanceof android.graphics.RectF)
                v.mValue = new android.graphics.RectF((android.graphics.RectF) mValue);
            return v;
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }

    protected int intValue() {
        return mValue instanceof Number ? ((Number) mValue).intValue() : 0;
    }

    protected float floatValue() {
        return mValue instanceof Number ? ((Number) mValue).floatValue() : 0f;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + mValue + ")";
    }
}
