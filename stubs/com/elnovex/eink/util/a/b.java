// Stand-in for com.elnovex.eink.util.a.b of the ink engine (came without source): the undo/redo
// stack with a maximum depth.
package com.elnovex.eink.util.a;

public class b extends a {
    public b(int depth) {
        super(depth);
    }
}
