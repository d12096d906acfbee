// Stand-in for com.elnovex.eink.c.ae of the ink engine (came without source): the background colour of
// selected words.
package com.elnovex.eink.c;

public class ae extends AttrValue {
    public ae(Integer value) {
        super(value == null ? Integer.valueOf(0) : value);
    }

    public ae(int value) {
        super(Integer.valueOf(value));
    }

    public Integer a() {
        return Integer.valueOf(intValue());
    }

    public void a(int value) {
        mValue = Integer.valueOf(value);
    }
}
