// Stand-in for com.elnovex.eink.c.r of the ink engine (came without source): the pen width of a stroke node.
package com.elnovex.eink.c;

public class r extends AttrValue {
    public r(float value) {
        super(Float.valueOf(value));
    }

    public float a() {
        return floatValue();
    }

    public void a(float value) {
        mValue = Float.valueOf(value);
    }
}
