// Stand-in for com.elnovex.eink.a (named a_2 here) of the ink engine (came without source): the
// default ink editor; it starts with an empty document.
package com.elnovex.eink;

import com.elnovex.eink.data.h;

public class a_2 extends b_2 {
    private final boolean mReadOnly;

    public a_2() {
        this(false);
    }

    public a_2(boolean readOnly) {
        mReadOnly = readOnly;
        a(h.c());
    }

    public boolean isReadOnly() {
        return mReadOnly;
    }
}
