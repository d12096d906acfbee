// Stand-in for com.elnovex.eink.data.g of the ink engine (came without source): the base node of
// the ink document tree. A node has a parent container, a numeric id and typed attributes.
package com.elnovex.eink.data;

import com.elnovex.eink.c.AttrValue;

import java.util.LinkedHashMap;
import java.util.Map;

public class g {

    private static int sNextId = 1;

    d_2 mParent;
    private final int mId;
    private final Map<Class<?>, AttrValue> mAttrs = new LinkedHashMap<Class<?>, AttrValue>();

    public g() {
        synchronized (g.class) {
            mId = sNextId++;
        }
    }

    /** Parent container, or null for a detached node. */
    public d_2 e() {
        return mParent;
    }

    /** Node id, unique in the running process. */
    public int d() {
        return mId;
    }

    /** Attribute of the given type, or null. */
    public <T> T b(Class<T> type) {
        AttrValue v = mAttrs.get(type);
        if (v == null) {
            for (Map.Entry<Class<?>, AttrValue> en : mAttrs.entrySet())
                if (type.isAssignableFrom(en.getKey()))
                    return type.cast(en.getValue());
            return null;
        }
        return type.cast(v);
    }

    /** All attributes of the given type (at most one per type). */
    @SuppressWarnings("unchecked")
    public <T> T[] a(Class<T> type) {
        T v = b(type);
        T[] arr = (T[]) java.lang.reflect.Array.newInstance(type, v == null ? 0 : 1);
        if (v != null)
            arr[0] = v;
        return arr;
    }

    /** Sets (replaces) the attribute of the value's type. */
    public void a(AttrValue value) {
        if (value != null)
            mAttrs.put(value.getClass(), value);
    }

    /** Sets every attribute value in attrs (other objects are ignored). */
    public void a(Object[] attrs) {
        if (attrs == null)
            return;
        for (Object at : attrs)
            if (at instanceof AttrValue)
                a((AttrValue) at);
    }

    /** Removes the attribute of the given type; returns the old value or null. */
    public AttrValue c(Class<?> type) {
        return mAttrs.remove(type);
    }

    /** The attributes of the node, in the order they were first set. */
    public java.util.List<AttrValue> attrs() {
        return new java.util.ArrayList<AttrValue>(mAttrs.values());
    }

    /** Copies this node's attributes onto another node. */
    protected void copyAttrs(g to) {
        for (AttrValue v : mAttrs.values())
            to.a(v.copy());
    }

    /** Deep copy of the node. */
    public g f() {
        g n;
        try {
            n = getClass().newInstance();
        } catch (Exception ex) {
            n = new g();
        }
        copyAttrs(n);
        return n;
    }
}
