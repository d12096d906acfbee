// Stand-in for com.elnovex.eink.data.c (named c_2 here) of the ink engine (came without source):
// a drawing layer (the canvas), the container directly under the document root. It has the
// document size, 768 x 1024 until set.
package com.elnovex.eink.data;

public class c_2 extends com.elnovex.eink.data.d.h {
    private float mWidth = 768f;
    private float mHeight = 1024f;

    /** Width of the canvas. */
    public float a() {
        return mWidth;
    }

    /** Height of the canvas. */
    public float b() {
        return mHeight;
    }

    public void a(float width, float height) {
        mWidth = width;
        mHeight = height;
    }
}
