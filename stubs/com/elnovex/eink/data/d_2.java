// Stand-in for com.elnovex.eink.data.d (named d_2 here) of the ink engine (came without source):
// a node that holds child nodes.
package com.elnovex.eink.data;

import com.elnovex.eink.data.d.a_2;

import java.util.ListIterator;

public class d_2 extends g {
    protected final com.elnovex.eink.data.d.f mChildren = new com.elnovex.eink.data.d.f(this);

    /** Called by the child list when a node is added. */
    public void adopt(g node) {
        if (node.mParent != null && node.mParent != this)
            node.mParent.mChildren.b(node);
        node.mParent = this;
    }

    /** Called by the child list when a node is removed. */
    public void release(g node) {
        if (node.mParent == this)
            node.mParent = null;
    }

    /** The editable child list. */
    public k c() {
        return mChildren;
    }

    /** The node's own child list (for a document c() gives the root layer's children). */
    public e children() {
        return mChildren;
    }

    /** Iterator over the direct children. */
    public ListIterator<g> a_() {
        return mChildren.list().listIterator();
    }

    /** All descendants of the given type, in document order. */
    public k a_(Class<?> type) {
        a_2 out = new a_2();
        collect(this, type, out);
        return out;
    }

    private static void collect(d_2 parent, Class<?> type, a_2 out) {
        for (g child : parent.mChildren.list()) {
            if (type.isInstance(child))
                out.list().add(child);
            if (child instanceof d_2)
                collect((d_2) child, type, out);
        }
    }

    @Override
    public g f() {
        d_2 n = (d_2) super.f();
        for (g child : mChildren.list())
            n.mChildren.a(child.f());
        return n;
    }
}
