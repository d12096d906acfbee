// Stand-in for com.elnovex.eink.c.u of the ink engine (came without source): the style of a text block (1 normal,
// 2 recognizer pattern block).
package com.elnovex.eink.c;

public class u extends AttrValue {
    public u(Integer value) {
        super(value == null ? Integer.valueOf(0) : value);
    }

    public u(int value) {
        super(Integer.valueOf(value));
    }

    public Integer a() {
        return Integer.valueOf(intValue());
    }

    public void a(int value) {
        mValue = Integer.valueOf(value);
    }
}
