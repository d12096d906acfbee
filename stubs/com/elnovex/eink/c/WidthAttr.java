// Stand-in for com.elnovex.eink.c.WidthAttr of the ink engine (came without source): the pen
// width of a stroke node under its readable name; it is a width attribute (c.r).
package com.elnovex.eink.c;

public class WidthAttr extends r {
    public WidthAttr(float width) {
        super(width);
    }
}
