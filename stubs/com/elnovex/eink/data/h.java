// Stand-in for com.elnovex.eink.data.h of the ink engine (came without source): the node factory.
package com.elnovex.eink.data;

import java.util.List;

public class h {
    /** A stroke node. */
    public static p a() { return new p(); }

    /** A layer. */
    public static c_2 b() { return new c_2(); }

    /** An empty document. */
    public static m c() { return new m(); }

    /** A character node. */
    public static com.elnovex.eink.data.b.a d() { return new com.elnovex.eink.data.b.a(); }

    /** A paragraph node. */
    public static com.elnovex.eink.data.b.b e() { return new com.elnovex.eink.data.b.b(); }

    /** A text block node. */
    public static com.elnovex.eink.data.b.c f() { return new com.elnovex.eink.data.b.c(); }

    /** A picture node. */
    public static j g() { return new j(); }

    /** A span node. */
    public static o h() { return new o(); }

    /** A handwritten text node. */
    public static i i() { return new i(); }

    /** An audio node. */
    public static b_2 j() { return new b_2(); }

    /** Appends the nodes to the container. */
    public static void a(d_2 parent, k children) {
        parent.children().a(children);
    }

    /** Appends the nodes to the container. */
    public static void a(d_2 parent, List<? extends g> children) {
        e list = parent.children();
        for (g child : children)
            list.a(child);
    }

    /** Appends the nodes to the container. */
    public static void a(d_2 parent, com.elnovex.eink.util.NodeArrayList children) {
        a(parent, (List<? extends g>) children);
    }

    /** Appends one node to the container. */
    public static void a(d_2 parent, g child) {
        parent.children().a(child);
    }
}
