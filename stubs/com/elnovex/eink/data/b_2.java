// Stand-in for com.elnovex.eink.data.b (named b_2 here) of the ink engine (came without source):
// an audio node that refers to a recorded sound file.
package com.elnovex.eink.data;

public class b_2 extends g {
    private String mPath;

    /** Path of the sound file. */
    public String a() {
        return mPath;
    }

    public void a(String path) {
        mPath = path;
    }

    @Override
    public g f() {
        b_2 n = (b_2) super.f();
        n.mPath = mPath;
        return n;
    }
}
