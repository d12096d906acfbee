// Stand-in for com.elnovex.eink.c.n of the ink engine (came without source): the padding of a text block.
package com.elnovex.eink.c;

public class n extends AttrValue {
    public n(android.graphics.RectF value) {
        super(value);
    }

    public android.graphics.RectF a() {
        return (android.graphics.RectF) mValue;
    }
}
