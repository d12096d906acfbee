/*
 * Implements a.a_2 with undo and redo methods that do nothing.
 */
package com.elnovex.widget.ui.shape;

import com.elnovex.eink.util.a.a;

public class TransformAction implements a.a_2 {
    @Override
    public void undo() {
    }

    @Override
    public void redo() {
    }

}
