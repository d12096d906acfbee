// Stand-in for com.elnovex.eink.c.b of the ink engine (came without source): the play progress of an audio node.
package com.elnovex.eink.c;

public class b extends AttrValue {
    public b(Integer value) {
        super(value == null ? Integer.valueOf(0) : value);
    }

    public b(int value) {
        super(Integer.valueOf(value));
    }

    public Integer a() {
        return Integer.valueOf(intValue());
    }

    public void a(int value) {
        mValue = Integer.valueOf(value);
    }
}
