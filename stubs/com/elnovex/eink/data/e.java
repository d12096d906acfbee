// Stand-in for com.elnovex.eink.data.e of the ink engine (came without source): an editable
// sequence of nodes (the children of a container).
package com.elnovex.eink.data;

public interface e extends k, Editable {
    void a(g node);

    void a(int index, g node);

    void a(k nodes);

    void a(int index, k nodes);

    /** Removes all nodes. */
    void a();

    void b(g node);

    void b(k nodes);

    /** Moves the node to the top (end of the drawing order). */
    void c(g node);

    void c(k nodes);

    /** Index of the node, or -1. */
    int d(g node);

    /** Sets the attribute on every node of the sequence. */
    void a(k nodes, com.elnovex.eink.c.AttrValue value);

    /** Sets the attributes on each node and returns the nodes changed. */
    k a(k nodes, Object[] attrs);
}
