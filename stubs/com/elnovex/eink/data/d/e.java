// Stand-in for com.elnovex.eink.data.d.e of the ink engine (came without source): a document
// that reports edits made through a data.d.f editor.
package com.elnovex.eink.data.d;

import com.elnovex.eink.data.g;

public interface e {
    /** Reports a change of the given type on a node. */
    void fire(int type, g node);
}
