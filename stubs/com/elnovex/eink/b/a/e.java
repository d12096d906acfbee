// Stand-in for com.elnovex.eink.b.a.e of the ink engine (came without source): the render node of
// a stroke node.
package com.elnovex.eink.b.a;

import com.elnovex.eink.c.ColorAttr;
import com.elnovex.eink.c.WidthAttr;
import com.elnovex.eink.c.g;
import com.elnovex.eink.c.r;
import com.elnovex.eink.data.p;
import com.elnovex.epen.StrokesFactory;
import com.elnovex.epen.StrokesRenderer;

public class e extends com.elnovex.eink.b.b {
    public e(com.elnovex.eink.b.c renderer, p node) {
        super(renderer, node);
    }

    /** A renderer for the node's strokes with its colour and width. */
    public StrokesRenderer c() {
        p node = (p) mNode;
        StrokesFactory factory = new StrokesFactory();
        g color = node.b(g.class);
        ColorAttr ca = node.b(ColorAttr.class);
        r width = node.b(r.class);
        WidthAttr wa = node.b(WidthAttr.class);
        if (width != null)
            factory.setWidth(width.a());
        else if (wa != null)
            factory.setWidth(wa.a());
        if (color != null)
            factory.setColor(color.a());
        else if (ca != null)
            factory.setColor(ca.a());
        return factory.getRenderer(node.a());
    }
}
