package com.elnovex.dom;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Tree node; each child's mIndex must equal its position in the parent's list, since removal
 * relies on it.
 */
public class Element {
    
    private final ArrayList<Element> mChildren = new ArrayList<Element>();
    private final SparseArray<Value> mValues = new SparseArray<Value>();
    
    private final Document mDocument;
    private int mIndex;
    private final int mName;
    
    private Element mParent;
    
    /* package */ Element(int name, Document document, Element parent) {
        mDocument = document;
        mParent = parent;
        mName = name;
    }
    
    /**
     * The new element is created detached from any parent.
     */
    public Element newElement(int name) {
        return new Element(name, mDocument, null);
    }
    
    public final int getName() {
        return mName;
    }
    
    public final Element getParent() {
        return mParent;
    }
    
    public final Document getDocument() {
        return mDocument;
    }
    
    public final int size() {
        return mChildren.size();
    }
    
    public final Element get(int index) {
        return mChildren.get(index);
    }
    
    public final Element add(Element element) {
        if (element.mParent == this)
            remove(element);
        return add(mChildren.size(), element);
    }
    
    public final Element add(int index, Element element) {
        // Re-adding detaches the element first; if it moves within the same parent, a target index
        // past the old one ends up one slot later than asked.
        if (element.mParent != null) {
            int i = element.mIndex;
            element.mParent.mChildren.remove(i);
            element.mParent.refreshIndices(i);
        }
        mChildren.add(index, element);
        element.mParent = this;
        refreshIndices(index);
        return element;
    }
    
    /**
     * Assumes the element is a child of this node; mIndex alone picks what is removed.
     */
    public final Element remove(Element element) {
        int index = element.mIndex;
        mChildren.remove(index);
        element.mParent = null;
        refreshIndices(index);
        return element;
    }
    
    public Value getAttribute(int key) {
        return mValues.get(key);
    }
    
    public void setAttribute(int key, Value value) {
        mValues.put(key, value);
    }
    
    public final SparseArray<Value> getAttributes() {
        return mValues;
    }
    
    /**
     * Children are detached from this node, and this node from its parent.
     */
    public void clear() {
        mValues.clear();
        for (Element child : mChildren)
            child.mParent = null;
        mChildren.clear();
        if (mParent != null)
            mParent.remove(this);
        mParent = null;
    }
    
    /**
     * Renumbers from start on, since every later entry shifted by one.
     */
    protected void refreshIndices(int start) {
        for (int i = start; i < mChildren.size(); i++)
            mChildren.get(i).mIndex = i;
    }
}
