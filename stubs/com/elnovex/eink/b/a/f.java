// Stand-in for com.elnovex.eink.b.a.f of the ink engine (came without source): the render node of
// a handwritten text node that still shows its recognition candidate.
package com.elnovex.eink.b.a;

public class f extends com.elnovex.eink.b.b {
    public f(com.elnovex.eink.b.c renderer, com.elnovex.eink.data.g node) {
        super(renderer, node);
    }
}
