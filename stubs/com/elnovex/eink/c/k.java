// Stand-in for com.elnovex.eink.c.k of the ink engine (came without source): the paragraph spacing.
package com.elnovex.eink.c;

public class k extends AttrValue {
    public k(float value) {
        super(Float.valueOf(value));
    }

    public float a() {
        return floatValue();
    }

    public void a(float value) {
        mValue = Float.valueOf(value);
    }
}
