// Stand-in for the float array value of the ink engine's document model (came without source).
package com.elnovex.dom;

import java.util.Arrays;

public final class FloatArrayValue extends Value {
    private final float[] mValue;

    public FloatArrayValue(float[] value) {
        mValue = value == null ? new float[0] : value.clone();
    }

    @Override
    public float[] getFloatArray() {
        return mValue.clone();
    }

    @Override
    public Object getObject() {
        return getFloatArray();
    }

    @Override
    public int getType() {
        // Type code 8 identifies float array values.
        return 8;
    }

    @Override
    public String toString() {
        return Arrays.toString(mValue);
    }
}
