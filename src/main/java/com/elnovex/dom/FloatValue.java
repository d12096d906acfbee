package com.elnovex.dom;

public final class FloatValue extends Value {
    
    private final float mValue;
    
    public FloatValue(float value) {
        mValue = value;
    }
    
    public float getFloat() {
        return mValue;
    }
    
    /**
     * Hash follows exact bits, as equality does, so equal values hash
     * the same.
     */
    public int hashCode() {
        return Float.floatToIntBits(mValue);
    }
    
    public boolean equals(Object o) {
        // Values count as equal only when their exact bits match; e.g. 2.0 and 2.9 do not.
        return (o instanceof FloatValue) && (Float.floatToIntBits(mValue) == Float.floatToIntBits(((FloatValue)o).mValue));
    }
    
    public String toString() {
        return "[" + mValue + "]";
    }
    
    @Override
    public int getType() {
        // Type code 3 identifies float values.
        return 3;
    }
}
