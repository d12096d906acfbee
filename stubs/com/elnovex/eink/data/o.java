// Stand-in for com.elnovex.eink.data.o of the ink engine (came without source): a span node, a run
// of handwritten words inside a paragraph.
package com.elnovex.eink.data;

public class o extends com.elnovex.eink.data.d.h {
}
