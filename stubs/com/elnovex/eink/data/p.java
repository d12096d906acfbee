// Stand-in for com.elnovex.eink.data.p of the ink engine (came without source): a stroke node
// holding the points of one or more pen strokes.
package com.elnovex.eink.data;

import android.graphics.Path;

import com.elnovex.epen.Strokes;

public class p extends g implements DataNode {
    private Strokes mStrokes = new Strokes();
    private Path mPath;
    private byte[] mData;

    /** The strokes of the node. */
    public Strokes a() {
        return mStrokes;
    }

    public void a(Strokes strokes) {
        mStrokes = strokes == null ? new Strokes() : strokes;
        mPath = null;
    }

    /** A prebuilt outline for the strokes (may be null). */
    public void a(Path path) {
        mPath = path;
    }

    public Path c() {
        return mPath;
    }

    /** Extra raw data stored with the strokes (null when there is none). */
    public byte[] b() {
        return mData;
    }

    public void a(byte[] data) {
        mData = data;
    }

    @Override
    public g f() {
        p n = (p) super.f();
        n.mStrokes = new Strokes(mStrokes);
        n.mPath = mPath == null ? null : new Path(mPath);
        n.mData = mData == null ? null : mData.clone();
        return n;
    }
}
