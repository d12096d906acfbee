/*
 * Holds one page's zoom-1 rectangle, set by the controller's layout through setBounds, and scales
 * it on request. It also carries per-page selection text and search-match boxes for drawing.
 */
package com.almetix.iapppdf.core;

import android.graphics.RectF;

import com.almetix.iapppdf.droids.mupdf.codec.PageText;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * One page in the page view: its index, its size ratio and its place in the view at zoom 1.
 */
public class Page {

    public final PageIndex index;
    /** Page width divided by page height. */
    private final float aspectRatio;
    /** Place of the page at zoom 1, in view pixels, measured from the top of the document. */
    final RectF bounds = new RectF();
    private LinkedList<PageText> selectPageText;
    /** Search matches on this page, as fractions 0..1 of the page size. */
    final List<RectF> searchMatches = new ArrayList<RectF>();

    public Page(final PageIndex index, final float aspectRatio) {
        this.index = index;
        this.aspectRatio = aspectRatio;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    /** The page's place in the view at the given zoom. */
    public RectF getBounds(final float zoom) {
        // Returns a new rectangle on each call, so callers may change it. For example, (220, 0,
        // 780, 800) at zoom 2 gives (440, 0, 1560, 1600).
        return new RectF(bounds.left * zoom, bounds.top * zoom, bounds.right * zoom, bounds.bottom * zoom);
    }

    void setBounds(final float left, final float top, final float width) {
        // The height comes from width / aspectRatio, so the rectangle keeps the page's shape.
        bounds.set(left, top, left + width, top + width / aspectRatio);
    }

    /** Text the user selected on this page; the page view marks it. */
    public void setSelectPageText(final LinkedList<PageText> selected) {
        this.selectPageText = selected;
    }

    public LinkedList<PageText> getSelectPageText() {
        return selectPageText;
    }

    public List<RectF> getSearchMatches() {
        return searchMatches;
    }
}
