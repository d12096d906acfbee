// Stand-in for com.elnovex.eink.b.d of the ink engine (came without source): the lines of a laid
// out text block or span, each a sequence of nodes.
package com.elnovex.eink.b;

import com.elnovex.eink.data.k;

import java.util.ArrayList;
import java.util.List;

public class d {
    private final List<k> mLines = new ArrayList<k>();
    private final float mLineHeight;
    private final float mHeight;

    public d(float lineHeight, float height) {
        mLineHeight = lineHeight;
        mHeight = height;
    }

    public void add(k line) {
        mLines.add(line);
    }

    /** Number of lines. */
    public int a() {
        return mLines.size();
    }

    /** Line i. */
    public k b(int i) {
        return mLines.get(i);
    }

    /** Height of the laid out content. */
    public float b() {
        return mHeight;
    }

    /** Height of line i; -1 gives the block's line height. */
    public float a(int i) {
        return mLineHeight;
    }
}
