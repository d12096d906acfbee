// Stand-in for com.elnovex.eink.data.k of the ink engine (came without source): a read-only
// sequence of document nodes.
package com.elnovex.eink.data;

public interface k extends DataItem {
    /** Node at index. */
    g a(int index);

    /** Number of nodes. */
    int b();

    /** The nodes as an array. */
    g[] c();

    /** Index of the node, or -1. */
    int f(g node);

    /** Whether the node is in the sequence. */
    boolean e(g node);

    /** Nodes from start (inclusive) to end (exclusive). */
    k a(int start, int end);
}
