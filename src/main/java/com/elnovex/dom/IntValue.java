package com.elnovex.dom;

public final class IntValue extends Value {
    
    private final int mValue;
    
    public IntValue(int value) {
        mValue = value;
    }
    
    public int getInt() {
        return mValue;
    }
    
    /**
     * The value is its own hash.
     */
    public int hashCode() {
        return mValue;
    }
    
    public boolean equals(Object o) {
        return (o instanceof IntValue) && (mValue == ((IntValue)o).mValue);
    }
    
    public String toString() {
        return "[" + mValue + "]";
    }
    
    @Override
    public int getType() {
        // Type code 1 identifies int values.
        return 1;
    }
}
