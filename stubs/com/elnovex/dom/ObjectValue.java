// Stand-in for com.elnovex.dom.ObjectValue of the ink engine's document model (came without
// source): a value holding an object.
package com.elnovex.dom;

public class ObjectValue extends Value {
    protected final Object mValue;

    public ObjectValue(Object value) {
        mValue = value;
    }

    @Override
    public Object getObject() {
        return mValue;
    }

    @Override
    public int getType() {
        // Type code 4 identifies object values.
        return 4;
    }

    @Override
    public String toString() {
        return "[" + mValue + "]";
    }
}
