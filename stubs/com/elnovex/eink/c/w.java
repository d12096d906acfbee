// Stand-in for com.elnovex.eink.c.w of the ink engine (came without source): the left margin or angle of a node.
package com.elnovex.eink.c;

public class w extends AttrValue {
    public w(float value) {
        super(Float.valueOf(value));
    }

    public float a() {
        return floatValue();
    }

    public void a(float value) {
        mValue = Float.valueOf(value);
    }
}
