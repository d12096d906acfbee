// Stand-in for com.elnovex.eink.data.f of the ink engine (came without source): a group node.
package com.elnovex.eink.data;

public class f extends d_2 {
}
