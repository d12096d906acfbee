// Stand-in for com.elnovex.eink.util.f of the ink engine (came without source): node copying.
package com.elnovex.eink.util;

import com.elnovex.eink.data.g;

public class f {
    /** A deep copy of the node (children and attributes included). */
    public static g a(g node) {
        return node == null ? null : node.f();
    }
}
