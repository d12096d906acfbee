// Stand-in for com.elnovex.eink.c.ab of the ink engine (came without source): marks text that is still being
// composed by the input method.
package com.elnovex.eink.c;

public class ab extends AttrValue {
    public ab() {
        super(Boolean.TRUE);
    }
}
