// Stand-in for com.elnovex.eink.data.c.e of the ink engine (came without source): a document that
// takes change listeners.
package com.elnovex.eink.data.c;

public interface e {
    /** Adds (add true) or removes a listener. */
    void a(d listener, boolean add);
}
