// Stand-in for com.elnovex.dom.ByteArrayValue of the ink engine's document model (came without
// source): a value holding raw bytes.
package com.elnovex.dom;

public final class ByteArrayValue extends ObjectValue {
    public ByteArrayValue(byte[] bytes) {
        super(bytes);
    }

    @Override
    public int getType() {
        // Type code 7 identifies byte array values.
        return 7;
    }
}
