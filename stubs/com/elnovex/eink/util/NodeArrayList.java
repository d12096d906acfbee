// Stand-in for the node list helper of the ink engine (came without source): an ArrayList of
// nodes that is also a read-only node sequence (data.k).
package com.elnovex.eink.util;

import com.elnovex.eink.data.g;
import com.elnovex.eink.data.k;

import java.util.ArrayList;

public class NodeArrayList extends ArrayList<g> implements k {
    private static final long serialVersionUID = 1L;

    @Override
    public g a(int index) {
        return get(index);
    }

    @Override
    public int b() {
        return size();
    }

    @Override
    public g[] c() {
        return toArray(new g[size()]);
    }

    @Override
    public int f(g node) {
        return indexOf(node);
    }

    @Override
    public boolean e(g node) {
        return contains(node);
    }

    @Override
    public k a(int start, int end) {
        NodeArrayList out = new NodeArrayList();
        out.addAll(subList(Math.max(0, start), Math.min(end, size())));
        return out;
    }
}
