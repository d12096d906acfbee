// Stand-in for com.elnovex.eink.data.b.b of the ink engine (came without source): a paragraph
// node inside a text block, holding character and span nodes.
package com.elnovex.eink.data.b;

import com.elnovex.eink.data.e;
import com.elnovex.eink.data.g;

public class b extends com.elnovex.eink.data.d.h {

    /**
     * Splits the paragraph: the children from index on move into a new paragraph (with this
     * paragraph's attributes), which is returned and not yet inserted anywhere.
     */
    public com.elnovex.eink.data.b.b a(int index) {
        com.elnovex.eink.data.b.b tail = new com.elnovex.eink.data.b.b();
        copyAttrs(tail);
        e list = (e) c();
        int start = Math.max(0, index);
        while (list.b() > start) {
            g n = list.a(start);
            list.b(n);
            ((e) tail.c()).a(n);
        }
        return tail;
    }

    /** Merges: the children of the other paragraph move to the end of this one. */
    public void a(com.elnovex.eink.data.b.b other) {
        if (other == null || other == this)
            return;
        e from = (e) other.c();
        e to = (e) c();
        while (from.b() > 0) {
            g n = from.a(0);
            from.b(n);
            to.a(n);
        }
    }
}
