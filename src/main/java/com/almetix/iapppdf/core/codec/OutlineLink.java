/*
 * Immutable entry; toString returns only the title, so views that show objects through toString
 * display the title.
 */
package com.almetix.iapppdf.core.codec;

/**
 * One entry of a document outline (table of contents): title, nesting level and the target
 * page (0-based, -1 when the entry has no page target).
 */
public class OutlineLink {

    public final String title;
    public final int level;
    public final int targetPage;

    public OutlineLink(final String title, final int level, final int targetPage) {
        this.title = title;
        this.level = level;
        this.targetPage = targetPage;
    }

    @Override
    public String toString() {
        return title;
    }
}
