// Stand-in for com.elnovex.eink.c.i of the ink engine (came without source): the layout rectangle of a node
// in document coordinates.
package com.elnovex.eink.c;

public class i extends AttrValue {
    public i(android.graphics.RectF value) {
        super(value);
    }

    public android.graphics.RectF a() {
        return (android.graphics.RectF) mValue;
    }
}
