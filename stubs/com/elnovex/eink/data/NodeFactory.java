// Stand-in for com.elnovex.eink.data.NodeFactory of the ink engine (came without source): the
// readable name of the node factory (data.h).
package com.elnovex.eink.data;

public class NodeFactory {
    /** A new stroke node. */
    public static DataNode a() {
        return h.a();
    }
}
