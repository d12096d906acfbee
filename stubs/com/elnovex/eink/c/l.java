// Stand-in for com.elnovex.eink.c.l of the ink engine (came without source): the line spacing mode of a
// paragraph.
package com.elnovex.eink.c;

public class l extends AttrValue {
    public l(Integer value) {
        super(value == null ? Integer.valueOf(0) : value);
    }

    public l(int value) {
        super(Integer.valueOf(value));
    }

    public Integer a() {
        return Integer.valueOf(intValue());
    }

    public void a(int value) {
        mValue = Integer.valueOf(value);
    }
}
