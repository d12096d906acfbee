// Stand-in for com.elnovex.eink.data.DataNode of the ink engine (came without source): the
// readable name of a stroke node (data.p).
package com.elnovex.eink.data;

import com.elnovex.eink.c.AttrValue;
import com.elnovex.epen.Strokes;

public interface DataNode {
    void a(AttrValue value);

    void a(Strokes strokes);
}
