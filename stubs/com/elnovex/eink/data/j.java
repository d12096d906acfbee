// Stand-in for com.elnovex.eink.data.j of the ink engine (came without source): a picture node.
package com.elnovex.eink.data;

import android.graphics.Bitmap;

public class j extends g {
    private Bitmap mBitmap;

    public Bitmap b() {
        return mBitmap;
    }

    public void a(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    @Override
    public g f() {
        j n = (j) super.f();
        n.mBitmap = mBitmap;
        return n;
    }
}
