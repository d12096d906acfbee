// Stand-in for com.elnovex.eink.c.o of the ink engine (came without source): the text alignment of a text
// block (0 left).
package com.elnovex.eink.c;

public class o extends AttrValue {
    public o(Integer value) {
        super(value == null ? Integer.valueOf(0) : value);
    }

    public o(int value) {
        super(Integer.valueOf(value));
    }

    public Integer a() {
        return Integer.valueOf(intValue());
    }

    public void a(int value) {
        mValue = Integer.valueOf(value);
    }
}
