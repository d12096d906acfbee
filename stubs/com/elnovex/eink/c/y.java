// Stand-in for com.elnovex.eink.c.y of the ink engine (came without source): the font size of a text block.
package com.elnovex.eink.c;

public class y extends AttrValue {
    public y(float value) {
        super(Float.valueOf(value));
    }

    public float a() {
        return floatValue();
    }

    public void a(float value) {
        mValue = Float.valueOf(value);
    }
}
