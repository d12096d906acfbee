// Stand-in for com.elnovex.eink.c.t of the ink engine (came without source): the vertical scroll offset of a
// text block.
package com.elnovex.eink.c;

public class t extends AttrValue {
    public t(float value) {
        super(Float.valueOf(value));
    }

    public float a() {
        return floatValue();
    }

    public void a(float value) {
        mValue = Float.valueOf(value);
    }
}
