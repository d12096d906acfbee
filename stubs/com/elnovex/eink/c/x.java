// Stand-in for com.elnovex.eink.c.x of the ink engine (came without source): the pattern of a paragraph.
package com.elnovex.eink.c;

public class x extends AttrValue {
    public x(Integer value) {
        super(value == null ? Integer.valueOf(0) : value);
    }

    public x(int value) {
        super(Integer.valueOf(value));
    }

    public Integer a() {
        return Integer.valueOf(intValue());
    }

    public void a(int value) {
        mValue = Integer.valueOf(value);
    }
}
