// Stand-in for com.elnovex.eink.data.a.a of the ink engine (came without source): keeps copied
// nodes for the clipboard. Each copy is stored (as deep copies, with its bounds) under a content
// Uri for the life of the process.
package com.elnovex.eink.data.a;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import com.elnovex.eink.c.z;
import com.elnovex.eink.data.g;

import java.util.HashMap;
import java.util.Map;

public class a {
    private static final String AUTHORITY = "com.elnovex.eink.clip";
    private static final Map<String, g[]> sNodes = new HashMap<String, g[]>();
    private static final Map<String, Rect> sBounds = new HashMap<String, Rect>();
    private static int sNext = 1;

    /** Stores copies of the nodes; returns their Uri (null for nothing to copy). */
    public static synchronized Uri a(g[] nodes, Rect bounds) {
        if (nodes == null || nodes.length == 0)
            return null;
        g[] copies = new g[nodes.length];
        for (int i = 0; i < nodes.length; i++)
            copies[i] = nodes[i].f();
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + (sNext++));
        sNodes.put(uri.toString(), copies);
        sBounds.put(uri.toString(), bounds == null ? new Rect() : new Rect(bounds));
        return uri;
    }

    public static synchronized boolean b(Uri uri) {
        return uri != null && sNodes.containsKey(uri.toString());
    }

    /** Bounds of the copied nodes, or null. */
    public static synchronized Rect a(Uri uri) {
        Rect r = uri == null ? null : sBounds.get(uri.toString());
        return r == null ? null : new Rect(r);
    }

    /** New copies of the stored nodes moved so their bounds start at (x, y); empty if unknown. */
    public static synchronized g[] a(Uri uri, float x, float y) {
        g[] stored = uri == null ? null : sNodes.get(uri.toString());
        if (stored == null)
            return new g[0];
        Rect r = sBounds.get(uri.toString());
        float dx = x - (r == null ? 0 : r.left), dy = y - (r == null ? 0 : r.top);
        g[] out = new g[stored.length];
        for (int i = 0; i < stored.length; i++) {
            out[i] = stored[i].f();
            Matrix m = new Matrix();
            z t = out[i].b(z.class);
            if (t != null && t.a() != null)
                m.set(t.a());
            m.postTranslate(dx, dy);
            out[i].a(new z(m));
        }
        return out;
    }
}
