// Stand-in for com.elnovex.eink.data.d.f of the ink engine (came without source): an editable
// node list whose edits are reported to a document's listeners. It is either bound to a document
// directly, or is the child list of a container and reports to the document the container is in.
package com.elnovex.eink.data.d;

import com.elnovex.eink.data.d_2;
import com.elnovex.eink.data.g;
import com.elnovex.eink.data.k;

public class f extends a_2 {
    private final e mDocument;
    private final d_2 mOwner;

    public f(e document) {
        mDocument = document;
        mOwner = null;
    }

    public f(d_2 owner) {
        super(owner, true);
        mDocument = null;
        mOwner = owner;
    }

    private e document() {
        if (mDocument != null)
            return mDocument;
        g n = mOwner;
        while (n != null && n.e() != null)
            n = n.e();
        return n instanceof e ? (e) n : null;
    }

    private void changed(g node) {
        e doc = document();
        if (doc != null)
            doc.fire(0, node);
    }

    @Override
    public void a(int index, g node) {
        super.a(index, node);
        changed(node);
    }

    @Override
    public void a(g node) {
        super.a(node);
        changed(node);
    }

    @Override
    public void b(g node) {
        super.b(node);
        changed(node);
    }

    @Override
    public void a(int index, k nodes) {
        super.a(index, nodes);
        changed(null);
    }

    @Override
    public void a() {
        super.a();
        changed(null);
    }

    /** Sets the attributes on the nodes in place. */
    public void b(k nodes, Object[] attrs) {
        if (nodes == null)
            return;
        for (g n : nodes.c())
            n.a(attrs);
        changed(null);
    }
}
