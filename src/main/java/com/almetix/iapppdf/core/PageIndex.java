/*
 * Immutable index pair; DocumentModel.initPages gives both indexes the same value.
 */
package com.almetix.iapppdf.core;

/**
 * Position of a page: its index in the document and in the view (both 0-based).
 */
public class PageIndex {

    public static final PageIndex FIRST = new PageIndex(0, 0);

    public final int docIndex;
    public final int viewIndex;

    public PageIndex(final int docIndex, final int viewIndex) {
        this.docIndex = docIndex;
        this.viewIndex = viewIndex;
    }
}
