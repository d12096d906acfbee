// Stand-in for com.elnovex.eink.data.d.h of the ink engine (came without source): an element
// node whose children form an editable sequence.
package com.elnovex.eink.data.d;

import com.elnovex.eink.data.f;

public class h extends f {
}
