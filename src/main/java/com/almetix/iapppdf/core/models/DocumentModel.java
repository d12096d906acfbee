/*
 * Builds one Page per document page from the decode service's sizes, with view index equal to
 * document index. Keeps the current view index clamped to the page range, and to 0 when there are
 * no pages.
 */
package com.almetix.iapppdf.core.models;

import com.almetix.iapppdf.core.DecodeServiceBase;
import com.almetix.iapppdf.core.Page;
import com.almetix.iapppdf.core.PageIndex;
import com.almetix.iapppdf.core.codec.CodecPageInfo;

/**
 * The pages of the open document and which one is current.
 */
public class DocumentModel {

    public final DecodeServiceBase decodeService;
    private Page[] pages = new Page[0];
    private int currentIndex;

    public DocumentModel(final DecodeServiceBase decodeService) {
        this.decodeService = decodeService;
    }

    /** Makes one page object per document page, from the page sizes the document reports. */
    public void initPages() {
        final int count = decodeService.getPageCount();
        final Page[] list = new Page[count];
        for (int i = 0; i < count; i++) {
            final CodecPageInfo info = decodeService.getPageInfo(i);
            // Fallback portrait ratio, used when the size is missing or zero.
            float ratio = 1.0f / 1.4142f;
            if (info != null && info.width > 0 && info.height > 0) {
                // 90 and 270 give odd quotients and count as turned, while 180 gives 2; e.g.
                // 612x792 turned by 90 gives a ratio of 792 / 612, about 1.29.
                final boolean turned = ((info.rotation / 90) % 2) != 0;
                ratio = turned ? (float) info.height / info.width : (float) info.width / info.height;
            }
            list[i] = new Page(new PageIndex(i, i), ratio);
        }
        pages = list;
        // Keeps the current page when pages are rebuilt, pulling it back if there are fewer pages
        // now; with no pages it becomes 0.
        currentIndex = Math.min(currentIndex, Math.max(0, count - 1));
    }

    public Page[] getPages() {
        return pages;
    }

    public int getPageCount() {
        return pages.length;
    }

    public Page getPageObject(final int viewIndex) {
        return viewIndex >= 0 && viewIndex < pages.length ? pages[viewIndex] : null;
    }

    /**
     * Linear scan; returns null when no page has that document index.
     */
    public Page getPageByDocIndex(final int docIndex) {
        for (final Page p : pages) {
            if (p.index.docIndex == docIndex) {
                return p;
            }
        }
        return null;
    }

    public Page getCurrentPageObject() {
        return getPageObject(currentIndex);
    }

    public int getCurrentDocPageIndex() {
        final Page p = getCurrentPageObject();
        // Returns 0 when there is no page.
        return p != null ? p.index.docIndex : 0;
    }

    public int getCurrentViewPageIndex() {
        return currentIndex;
    }

    public void setCurrentPageIndex(final int viewIndex) {
        // With no pages, min gives -1 and max lifts it to 0.
        currentIndex = Math.max(0, Math.min(viewIndex, pages.length - 1));
    }
}
