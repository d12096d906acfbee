// Stand-in for com.elnovex.eink.c.g of the ink engine (came without source): the colour of a node (ARGB).
package com.elnovex.eink.c;

public class g extends AttrValue {
    public g(Integer value) {
        super(value == null ? Integer.valueOf(0) : value);
    }

    public g(int value) {
        super(Integer.valueOf(value));
    }

    public Integer a() {
        return Integer.valueOf(intValue());
    }

    public void a(int value) {
        mValue = Integer.valueOf(value);
    }
}
