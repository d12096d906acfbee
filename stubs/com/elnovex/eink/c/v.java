// Stand-in for com.elnovex.eink.c.v of the ink engine (came without source): the font name of a text block.
package com.elnovex.eink.c;

public class v extends AttrValue {
    public v(String value) {
        super(value);
    }

    public String a() {
        return (String) mValue;
    }
}
