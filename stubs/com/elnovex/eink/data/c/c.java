// Stand-in for com.elnovex.eink.data.c.c of the ink engine (came without source): a document
// change event.
package com.elnovex.eink.data.c;

import com.elnovex.eink.data.g;

public class c {
    private final int mType;
    private final g mNode;

    public c(int type, g node) {
        mType = type;
        mNode = node;
    }

    public int a() {
        return mType;
    }

    public g b() {
        return mNode;
    }
}
