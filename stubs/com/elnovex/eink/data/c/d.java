// Stand-in for com.elnovex.eink.data.c.d of the ink engine (came without source): a listener of
// document change events.
package com.elnovex.eink.data.c;

public interface d {
    void handleEvent(c event);
}
