// Stand-in for com.elnovex.eink.data.d.a (named a_2 here) of the ink engine (came without
// source): a list of nodes. When it belongs to a container it keeps the parent links of its
// nodes up to date.
package com.elnovex.eink.data.d;

import com.elnovex.eink.c.AttrValue;
import com.elnovex.eink.data.d_2;
import com.elnovex.eink.data.e;
import com.elnovex.eink.data.g;
import com.elnovex.eink.data.k;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class a_2 implements e {
    protected final ArrayList<g> mNodes = new ArrayList<g>();
    private final d_2 mOwner;

    public a_2() {
        mOwner = null;
    }

    public a_2(g node) {
        mOwner = null;
        if (node != null)
            mNodes.add(node);
    }

    public a_2(g[] nodes) {
        mOwner = null;
        if (nodes != null)
            mNodes.addAll(Arrays.asList(nodes));
    }

    public a_2(Collection<? extends g> nodes) {
        mOwner = null;
        if (nodes != null)
            mNodes.addAll(nodes);
    }

    public a_2(com.elnovex.eink.util.NodeArrayList nodes) {
        this((Collection<? extends g>) nodes);
    }

    public a_2(k nodes) {
        mOwner = null;
        if (nodes != null)
            for (int i = 0; i < nodes.b(); i++)
                mNodes.add(nodes.a(i));
    }

    /** A child list owned by a container. */
    public a_2(d_2 owner, boolean owned) {
        mOwner = owned ? owner : null;
        if (!owned && owner != null)
            mNodes.add(owner);
    }

    private void attach(g node) {
        if (mOwner != null && node != null)
            mOwner.adopt(node);
    }

    private void detach(g node) {
        if (mOwner != null && node != null)
            mOwner.release(node);
    }

    public List<g> list() {
        return mNodes;
    }

    @Override
    public g a(int index) {
        return mNodes.get(index);
    }

    @Override
    public int b() {
        return mNodes.size();
    }

    @Override
    public g[] c() {
        return mNodes.toArray(new g[mNodes.size()]);
    }

    @Override
    public int f(g node) {
        return mNodes.indexOf(node);
    }

    @Override
    public boolean e(g node) {
        return mNodes.contains(node);
    }

    @Override
    public k a(int start, int end) {
        return new a_2(new ArrayList<g>(mNodes.subList(Math.max(0, start), Math.min(end, mNodes.size()))));
    }

    @Override
    public void a(g node) {
        if (node == null)
            return;
        attach(node);
        mNodes.add(node);
    }

    @Override
    public void a(int index, g node) {
        if (node == null)
            return;
        attach(node);
        mNodes.add(Math.max(0, Math.min(index, mNodes.size())), node);
    }

    @Override
    public void a(k nodes) {
        if (nodes == null)
            return;
        g[] arr = nodes.c();
        for (g n : arr)
            a(n);
    }

    @Override
    public void a(int index, k nodes) {
        if (nodes == null)
            return;
        g[] arr = nodes.c();
        int at = Math.max(0, Math.min(index, mNodes.size()));
        for (g n : arr)
            a(at++, n);
    }

    @Override
    public void a() {
        for (g n : mNodes)
            detach(n);
        mNodes.clear();
    }

    @Override
    public void b(g node) {
        if (mNodes.remove(node))
            detach(node);
    }

    @Override
    public void b(k nodes) {
        if (nodes == null)
            return;
        g[] arr = nodes.c();
        for (g n : arr)
            b(n);
    }

    @Override
    public void c(g node) {
        if (mNodes.remove(node))
            mNodes.add(node);
    }

    @Override
    public void c(k nodes) {
        if (nodes == null)
            return;
        for (g n : nodes.c())
            c(n);
    }

    @Override
    public int d(g node) {
        return mNodes.indexOf(node);
    }

    @Override
    public void a(k nodes, AttrValue value) {
        if (nodes == null || value == null)
            return;
        for (g n : nodes.c())
            n.a(value.copy());
    }

    @Override
    public k a(k nodes, Object[] attrs) {
        a_2 out = new a_2();
        if (nodes == null)
            return out;
        for (g n : nodes.c()) {
            n.a(attrs);
            out.mNodes.add(n);
        }
        return out;
    }
}
