/*
 * Computes page bounds at zoom 1, scrolls the view and tracks the current page. A size change runs
 * updateLayout, then goToPage on the page that was current before the change. goToPage clamps the
 * scroll to getMaxScrollX/Y and then calls updateCurrentPage, which picks the page under the
 * view's vertical middle. updateCurrentPage saves the position into the book settings and tells
 * the activity only when the page changed. The view size, the document extent and reportedPage are
 * shared by these methods.
 */
package com.almetix.iapppdf.core;

import android.graphics.RectF;

import com.almetix.iapppdf.common.settings.books.BookSettings;
import com.almetix.iapppdf.common.settings.types.PageAlign;
import com.almetix.iapppdf.core.models.DocumentModel;
import com.almetix.iapppdf.ui.viewer.IView;
import com.almetix.iapppdf.ui.viewer.ViewerActivityController;

/**
 * Lays the pages out one below the other (fitted to the view width or height as the book
 * settings say), scrolls to pages and keeps track of the current page.
 */
public class AbstractViewController {

    /** Gap between pages at zoom 1, in pixels. */
    private static final float PAGE_GAP = 8f;

    private final ViewerActivityController base;
    private int viewWidth;
    private int viewHeight;
    private float documentHeight;
    private float documentWidth;
    /** The page the activity was last told of. */
    private int reportedPage = -1;

    public AbstractViewController(final ViewerActivityController base) {
        this.base = base;
    }

    public ViewerActivityController getBase() {
        return base;
    }

    private IView view() {
        return base.getView();
    }

    /** The visible area in document coordinates. */
    public RectF getViewRect() {
        final IView v = view();
        // The horizontal scroll comes from the Android view when there is one, otherwise it is 0.
        final int x = v.getView() != null ? v.getView().getScrollX() : 0;
        final int y = v.getScrollY();
        return new RectF(x, y, x + v.getWidth(), y + v.getHeight());
    }

    public void onViewSizeChanged(final int width, final int height) {
        if (width == viewWidth && height == viewHeight) {
            return;
        }
        // The current page is read before the layout changes, so the same page is shown after the
        // resize.
        final int current = base.getDocumentModel().getCurrentViewPageIndex();
        viewWidth = width;
        viewHeight = height;
        updateLayout();
        goToPage(current, 0, 0);
    }

    /** Places every page at zoom 1 from the view size and the page alignment. */
    public void updateLayout() {
        // Until a real size is known, pages keep their old bounds.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        final DocumentModel dm = base.getDocumentModel();
        final BookSettings bs = base.getBookSettings();
        // Pages fit the width when no book settings are loaded.
        final PageAlign align = bs != null ? bs.pageAlign : PageAlign.WIDTH;
        float top = 0;
        float maxWidth = viewWidth;
        for (final Page p : dm.getPages()) {
            final float ratio = p.getAspectRatio();
            float width;
            if (align == PageAlign.HEIGHT) {
                // Example with a 1000x800 view and a ratio of 0.7: HEIGHT gives a width of 560,
                // AUTO gives min(1000, 560) = 560, and WIDTH gives 1000.
                width = viewHeight * ratio;
            } else if (align == PageAlign.AUTO) {
                width = Math.min(viewWidth, viewHeight * ratio);
            } else {
                width = viewWidth;
            }
            // A page narrower than the view is centred, e.g. (1000 - 560) / 2 = 220; a wider page
            // starts at 0 and widens documentWidth through maxWidth.
            final float left = Math.max(0, (viewWidth - width) / 2);
            p.setBounds(left, top, width);
            // The page height is width / ratio, e.g. 560 / 0.7 = 800, plus the gap before the next
            // page.
            top += width / ratio + PAGE_GAP;
            maxWidth = Math.max(maxWidth, left + width);
        }
        // The trailing gap after the last page is removed; with no pages the height is 0.
        documentHeight = Math.max(0, top - PAGE_GAP);
        documentWidth = maxWidth;
    }

    /** Largest scroll position at the current zoom. */
    public int getMaxScrollX() {
        final float zoom = base.getZoomModel().getZoom();
        // Example: a document 1000 wide at zoom 2 in a view 1000 wide gives a maximum scroll of
        // 1000.
        return (int) Math.max(0, documentWidth * zoom - viewWidth);
    }

    public int getMaxScrollY() {
        final float zoom = base.getZoomModel().getZoom();
        return (int) Math.max(0, documentHeight * zoom - viewHeight);
    }

    /**
     * Scrolls to the page; offsetX and offsetY are fractions of the page size from its top left.
     */
    public void goToPage(final int viewIndex, final float offsetX, final float offsetY) {
        final DocumentModel dm = base.getDocumentModel();
        final Page page = dm.getPageObject(viewIndex);
        if (page == null) {
            return;
        }
        final RectF b = page.getBounds(base.getZoomModel().getZoom());
        // The offsets are scaled by the zoomed page size; clamping keeps pages near the end from
        // scrolling past the document.
        final int x = (int) Math.max(0, Math.min(getMaxScrollX(), b.left + offsetX * b.width()));
        final int y = (int) Math.max(0, Math.min(getMaxScrollY(), b.top + offsetY * b.height()));
        // The requested index is set first, but updateCurrentPage may replace it with the page
        // that ends up at the middle of the view.
        dm.setCurrentPageIndex(viewIndex);
        view().scrollTo(x, y);
        updateCurrentPage();
        redraw();
    }

    /**
     * Finds the page at the middle of the view and, when it changed, makes it current and tells
     * the activity. The book settings follow the position.
     */
    public void updateCurrentPage() {
        final DocumentModel dm = base.getDocumentModel();
        if (dm.getPageCount() == 0 || viewHeight <= 0) {
            return;
        }
        final RectF vr = getViewRect();
        final float zoom = base.getZoomModel().getZoom();
        final float mid = vr.centerY();
        int found = dm.getCurrentViewPageIndex();
        for (final Page p : dm.getPages()) {
            final RectF b = p.getBounds(zoom);
            // A middle point that falls in the gap below a page counts as that page; if no page
            // matches, the previous current index is kept.
            if (b.top <= mid && mid <= b.bottom + PAGE_GAP * zoom) {
                found = p.index.viewIndex;
                break;
            }
        }
        final boolean changed = found != reportedPage;
        dm.setCurrentPageIndex(found);
        final Page cur = dm.getCurrentPageObject();
        final BookSettings bs = base.getBookSettings();
        if (bs != null && cur != null) {
            final RectF b = cur.getBounds(zoom);
            bs.currentPage = cur.index;
            bs.zoom = zoom;
            // The offsets are fractions of the current page, the same form goToPage takes, so the
            // position can be restored. For example, a page at left 0 and 2000 wide, with the view
            // at left 500, gives 0.25.
            bs.offsetX = b.width() > 0 ? (vr.left - b.left) / b.width() : 0;
            bs.offsetY = b.height() > 0 ? (vr.top - b.top) / b.height() : 0;
        }
        if (changed) {
            reportedPage = found;
            base.pageChanged(found, dm.getPageCount());
        }
    }

    public void redraw() {
        view().redrawView();
    }
}
