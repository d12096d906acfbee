package com.elnovex.dom;

public final class LongValue extends Value {
    
    private final long mValue;
    
    public LongValue(long value) {
        mValue = value;
    }
    
    public long getLong() {
        return mValue;
    }
    
    public int hashCode() {
        // Folds the high and low 32 bits, matching Long.hashCode.
        return (int)(mValue ^ (mValue >>> 32));
    }
    
    public boolean equals(Object o) {
        return (o instanceof LongValue) && (mValue == ((LongValue)o).mValue);
    }
    
    public String toString() {
        return "[" + mValue + "]";
    }
    
    @Override
    public int getType() {
        // Type code 2 identifies long values.
        return 2;
    }
}
