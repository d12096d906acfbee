// Stand-in for com.elnovex.dom.Value of the ink engine's document model (came without source):
// a typed attribute value of a dom Element. Each accessor the value does not hold answers the
// neutral value.
package com.elnovex.dom;

public abstract class Value {
    public abstract int getType();

    public int getInt() {
        return 0;
    }

    public long getLong() {
        return 0L;
    }

    public float getFloat() {
        return 0f;
    }

    public float[] getFloatArray() {
        return null;
    }

    public Object getObject() {
        return null;
    }
}
