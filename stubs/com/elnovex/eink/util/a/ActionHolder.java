// Stand-in for com.elnovex.eink.util.a.ActionHolder of the ink engine (came without source): the
// readable name of the undoable action type.
package com.elnovex.eink.util.a;

public interface ActionHolder {
    interface Action extends a.a_2 {
    }
}
