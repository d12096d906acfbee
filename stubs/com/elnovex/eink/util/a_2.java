// Stand-in for com.elnovex.eink.util.a (named a_2 here) of the ink engine (came without source):
// turns nodes and node sequences into plain lists.
package com.elnovex.eink.util;

import com.elnovex.eink.data.g;
import com.elnovex.eink.data.k;

import java.util.ArrayList;
import java.util.Arrays;

public class a_2 {
    public static NodeArrayList a(g node) {
        NodeArrayList list = new NodeArrayList();
        if (node != null)
            list.add(node);
        return list;
    }

    public static NodeArrayList a(g[] nodes) {
        NodeArrayList list = new NodeArrayList();
        if (nodes != null)
            list.addAll(Arrays.asList(nodes));
        return list;
    }

    public static NodeArrayList a(k nodes) {
        NodeArrayList list = new NodeArrayList();
        if (nodes != null)
            for (int i = 0; i < nodes.b(); i++)
                list.add(nodes.a(i));
        return list;
    }
}
