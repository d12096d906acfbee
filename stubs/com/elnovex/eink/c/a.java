// Stand-in for com.elnovex.eink.c.a of the ink engine (came without source): the duration of an audio node,
// in milliseconds.
package com.elnovex.eink.c;

public class a extends AttrValue {
    public a(Integer value) {
        super(value == null ? Integer.valueOf(0) : value);
    }

    public a(int value) {
        super(Integer.valueOf(value));
    }

    public Integer a() {
        return Integer.valueOf(intValue());
    }

    public void a(int value) {
        mValue = Integer.valueOf(value);
    }
}
