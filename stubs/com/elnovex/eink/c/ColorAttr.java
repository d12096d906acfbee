// Stand-in for com.elnovex.eink.c.ColorAttr of the ink engine (came without source): the pen
// colour of a stroke node under its readable name; it is a colour attribute (c.g).
package com.elnovex.eink.c;

public class ColorAttr extends g {
    public ColorAttr(int color) {
        super(color);
    }
}
