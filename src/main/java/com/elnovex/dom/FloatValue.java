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
     * Hash follows exact bits while equality uses a tolerance, so near-equal values may hash
     * differently.
     */
    public int hashCode() {
        return Float.floatToIntBits(mValue);
    }
    
    public boolean equals(Object o) {
        // Values under 1 apart count as equal; e.g. 2.0 and 2.9 match, 2.0 and 3.0 do not.
        return (o instanceof FloatValue) && (Math.abs(mValue - ((FloatValue)o).mValue) < 1);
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
