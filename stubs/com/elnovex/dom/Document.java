// Stand-in for com.elnovex.dom.Document of the ink engine's document model (came without
// source): the top-level list of elements.
package com.elnovex.dom;

import java.util.ArrayList;

public class Document {
    private final ArrayList<Element> mElements = new ArrayList<Element>();

    /** A new element of this document, not yet added anywhere. */
    public Element createElement(int name) {
        return new Element(name, this, null);
    }

    public Element add(Element element) {
        mElements.add(element);
        return element;
    }

    public Element get(int index) {
        return mElements.get(index);
    }

    public int size() {
        return mElements.size();
    }
}
