// Stand-in for com.elnovex.eink.c.d of the ink engine (came without source): the play status of an audio node.
package com.elnovex.eink.c;

public class d extends AttrValue {
    public d(Integer value) {
        super(value == null ? Integer.valueOf(0) : value);
    }

    public d(int value) {
        super(Integer.valueOf(value));
    }

    public Integer a() {
        return Integer.valueOf(intValue());
    }

    public void a(int value) {
        mValue = Integer.valueOf(value);
    }

    /** Second value: the play position. */
    private int mPosition;

    public int b() {
        return mPosition;
    }

    public void b(int position) {
        mPosition = position;
    }
}
