// Stand-in for com.elnovex.eink.c.s of the ink engine (came without source): the background colour of a text
// block.
package com.elnovex.eink.c;

public class s extends AttrValue {
    public s(Integer value) {
        super(value == null ? Integer.valueOf(0) : value);
    }

    public s(int value) {
        super(Integer.valueOf(value));
    }

    public Integer a() {
        return Integer.valueOf(intValue());
    }

    public void a(int value) {
        mValue = Integer.valueOf(value);
    }
}
