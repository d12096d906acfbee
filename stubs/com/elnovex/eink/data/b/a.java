// Stand-in for com.elnovex.eink.data.b.a of the ink engine (came without source): a character
// node of a text block.
package com.elnovex.eink.data.b;

import com.elnovex.eink.data.g;

public class a extends g {
    private String mText = "";

    /** The character text. */
    public String a() {
        return mText;
    }

    public void a(String text) {
        mText = text == null ? "" : text;
    }

    @Override
    public g f() {
        com.elnovex.eink.data.b.a n = (com.elnovex.eink.data.b.a) super.f();
        n.mText = mText;
        return n;
    }
}
