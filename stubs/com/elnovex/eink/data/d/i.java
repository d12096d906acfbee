// Stand-in for com.elnovex.eink.data.d.i of the ink engine (came without source): a node that can
// hand out a snapshot copy of itself (used by the snapshot painter to restore a drag).
package com.elnovex.eink.data.d;

import com.elnovex.eink.data.g;

public interface i {
    /** A copy of the node as it is now. */
    g m();
}
