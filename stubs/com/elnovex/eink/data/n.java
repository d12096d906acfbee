// Stand-in for com.elnovex.eink.data.n of the ink engine (came without source): a shape node, a
// drawn outline (line, rectangle, ellipse...) kept as a path.
package com.elnovex.eink.data;

import android.graphics.Path;

public class n extends g {
    private Path mPath = new Path();

    /** The outline of the shape. */
    public Path a() {
        return mPath;
    }

    public void a(Path path) {
        mPath = path == null ? new Path() : path;
    }

    @Override
    public g f() {
        n copy = (n) super.f();
        copy.mPath = new Path(mPath);
        return copy;
    }
}
