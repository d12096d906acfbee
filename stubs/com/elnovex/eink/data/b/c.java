// Stand-in for com.elnovex.eink.data.b.c of the ink engine (came without source): a text block
// node, holding paragraphs.
package com.elnovex.eink.data.b;

public class c extends com.elnovex.eink.data.d.h {
}
