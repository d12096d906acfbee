// Stand-in for com.elnovex.eink.data.i of the ink engine (came without source): a handwritten
// text node: the recognised text (a character node) together with its strokes (a stroke node).
package com.elnovex.eink.data;

import java.util.ListIterator;

public class i extends com.elnovex.eink.data.d.h {

    /** The stroke child, or null. */
    public p a() {
        ListIterator<g> it = a_();
        while (it.hasNext()) {
            g n = it.next();
            if (n instanceof p)
                return (p) n;
        }
        return null;
    }

    /** The text child, or null. */
    public com.elnovex.eink.data.b.a b() {
        ListIterator<g> it = a_();
        while (it.hasNext()) {
            g n = it.next();
            if (n instanceof com.elnovex.eink.data.b.a)
                return (com.elnovex.eink.data.b.a) n;
        }
        return null;
    }

    /** Replaces the text child (adds it when there is none). */
    public void a(com.elnovex.eink.data.b.a text) {
        e list = (e) c();
        com.elnovex.eink.data.b.a old = b();
        if (old != null) {
            int at = list.d(old);
            list.b(old);
            list.a(at, text);
        } else
            list.a(0, text);
    }
}
