// Stand-in for com.almetix.pdfservice.PageViewMode of the vendor PDF engine (iAppPDF service
// classes, not served by any registry): how the viewer lays out pages.
package com.almetix.pdfservice;

public enum PageViewMode {
    /** Pages one below the other, scrolled vertically. */
    VSCROLL,
    /** One page at a time, paged horizontally. */
    SINGLEH
}
