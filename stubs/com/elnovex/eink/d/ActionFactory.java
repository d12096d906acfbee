// Stand-in for com.elnovex.eink.d.ActionFactory of the ink engine (came without source): the
// readable name of the action builder (d.a).
package com.elnovex.eink.d;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.Editable;
import com.elnovex.eink.data.e;
import com.elnovex.eink.data.g;
import com.elnovex.eink.util.a.ActionHolder;
import com.elnovex.eink.util.a.a.a_2;

public class ActionFactory {
    /** The action that appends the node; null when the list cannot be edited. */
    public static ActionHolder.Action a(Editable list, DataNode node) {
        if (!(list instanceof e) || !(node instanceof g))
            return null;
        final a_2 add = a.a((e) list, (g) node);
        return new ActionHolder.Action() {
            public void undo() { add.undo(); }
            public void redo() { add.redo(); }
        };
    }
}
