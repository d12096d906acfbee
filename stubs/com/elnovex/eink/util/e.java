// Stand-in for com.elnovex.eink.util.e of the ink engine (came without source): shared empty
// values.
package com.elnovex.eink.util;

import com.elnovex.eink.data.g;

public class e {
    /** The empty node array. */
    public static final g[] b = new g[0];
}
