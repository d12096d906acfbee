// Stand-in for com.elnovex.eink.d.a of the ink engine (came without source): builds the undoable
// editing actions (add, insert, remove nodes; change an attribute).
package com.elnovex.eink.d;

import com.elnovex.eink.c.AttrValue;
import com.elnovex.eink.data.e;
import com.elnovex.eink.data.g;
import com.elnovex.eink.data.k;
import com.elnovex.eink.util.a.a.a_2;

public class a {
    /** Appends a node. */
    public static a_2 a(final e list, final g node) {
        return new a_2() {
            public void redo() { list.a(node); }
            public void undo() { list.b(node); }
        };
    }

    /** Appends nodes. */
    public static a_2 a(final e list, final k nodes) {
        final g[] arr = nodes == null ? new g[0] : nodes.c();
        return new a_2() {
            public void redo() { for (g n : arr) list.a(n); }
            public void undo() { for (g n : arr) list.b(n); }
        };
    }

    /** Inserts nodes at the index. */
    public static a_2 a(final e list, final int index, final k nodes) {
        final g[] arr = nodes == null ? new g[0] : nodes.c();
        return new a_2() {
            public void redo() {
                int at = index;
                for (g n : arr) list.a(at++, n);
            }
            public void undo() { for (g n : arr) list.b(n); }
        };
    }

    /** Removes a node (undo puts it back at its index). */
    public static a_2 b(final e list, final g node) {
        final int[] where = { -1 };
        return new a_2() {
            public void redo() {
                where[0] = list.d(node);
                list.b(node);
            }
            public void undo() {
                if (where[0] >= 0) list.a(where[0], node);
                else list.a(node);
            }
        };
    }

    /** Removes nodes (undo puts them back at their indices). */
    public static a_2 b(final e list, final k nodes) {
        final g[] arr = nodes == null ? new g[0] : nodes.c();
        final int[] where = new int[arr.length];
        return new a_2() {
            public void redo() {
                for (int i = 0; i < arr.length; i++) {
                    where[i] = list.d(arr[i]);
                    list.b(arr[i]);
                }
            }
            public void undo() {
                for (int i = arr.length - 1; i >= 0; i--) {
                    if (where[i] >= 0) list.a(Math.min(where[i], list.b()), arr[i]);
                    else list.a(arr[i]);
                }
            }
        };
    }

    /** Sets an attribute (undo restores the old one). */
    public static a_2 a(final g node, final AttrValue value) {
        final AttrValue old = value == null ? null : node.b(value.getClass());
        return new a_2() {
            public void redo() { node.a(value); }
            public void undo() {
                if (old != null) node.a(old);
                else if (value != null) node.c(value.getClass());
            }
        };
    }

    /** Replaces one attribute value by another. */
    public static a_2 a(final g node, final AttrValue oldValue, final AttrValue newValue) {
        return new a_2() {
            public void redo() { node.a(newValue); }
            public void undo() { node.a(oldValue); }
        };
    }
}
