// Stand-in for com.elnovex.eink.c.c of the ink engine (came without source): the selected state of an audio node
// (1 selected, 0 not).
package com.elnovex.eink.c;

public class c extends AttrValue {
    public c(Integer value) {
        super(value == null ? Integer.valueOf(0) : value);
    }

    public c(int value) {
        super(Integer.valueOf(value));
    }

    public Integer a() {
        return Integer.valueOf(intValue());
    }

    public void a(int value) {
        mValue = Integer.valueOf(value);
    }
}
