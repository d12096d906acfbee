// Stand-in for com.elnovex.eink.data.m of the ink engine (came without source): the ink
// document, the root of the node tree. It carries the document change listeners.
package com.elnovex.eink.data;

import com.elnovex.eink.data.c.c;
import com.elnovex.eink.data.c.d;

import java.util.ArrayList;
import java.util.List;

public class m extends com.elnovex.eink.data.d.h implements com.elnovex.eink.data.c.e, com.elnovex.eink.data.d.e {
    private final List<d> mListeners = new ArrayList<d>();

    /**
     * The root element: the first layer. An empty document gets its layer here; a document
     * whose first node is not a layer is its own root.
     */
    public com.elnovex.eink.data.d.h a() {
        java.util.ListIterator<g> it = a_();
        if (!it.hasNext()) {
            c_2 layer = new c_2();
            mChildren.a(layer);
            return layer;
        }
        g first = it.next();
        return first instanceof c_2 ? (c_2) first : this;
    }

    /** The children of the root layer: the nodes of the page. */
    @Override
    public k c() {
        com.elnovex.eink.data.d.h root = a();
        return root == this ? mChildren : root.c();
    }

    @Override
    public void a(d listener, boolean add) {
        if (listener == null)
            return;
        if (add) {
            if (!mListeners.contains(listener))
                mListeners.add(listener);
        } else
            mListeners.remove(listener);
    }

    /** Tells every listener that the document changed. */
    @Override
    public void fire(int type, g node) {
        c event = new c(type, node);
        for (d l : new ArrayList<d>(mListeners))
            l.handleEvent(event);
    }
}
