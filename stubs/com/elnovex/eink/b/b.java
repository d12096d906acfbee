// Stand-in for com.elnovex.eink.b.b of the ink engine (came without source): the render node of a
// document node. It knows the node's transform and bounds and forwards attributes to the node.
package com.elnovex.eink.b;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.elnovex.eink.c.AttrValue;

public class b {
    protected final c mRenderer;
    protected final com.elnovex.eink.data.g mNode;

    public b(c renderer, com.elnovex.eink.data.g node) {
        mRenderer = renderer;
        mNode = node;
    }

    public com.elnovex.eink.data.g d() {
        return mNode;
    }

    /**
     * Bounds of the node. transformed: in document coordinates (else in the node's own);
     * includeContent: the children of a container are included.
     */
    public RectF a(boolean transformed, boolean includeContent) {
        RectF r = mRenderer.localBounds(mNode, includeContent);
        if (transformed) {
            Matrix m = mRenderer.b().a(mNode, true);
            m.mapRect(r);
        }
        return r;
    }

    /** Sets an attribute on the node and asks for a redraw. */
    public void a(AttrValue value) {
        mNode.a(value);
        mRenderer.a((RectF) null);
    }

    public <T> T b(Class<T> type) {
        return mNode.b(type);
    }
}
