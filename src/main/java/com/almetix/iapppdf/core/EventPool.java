/*
 * Static factories create events bound to a view controller; the caller calls process and then
 * release. Each factory call makes a new object, and an event keeps only its constructor
 * arguments. A reset can redo the layout, drop rendered bitmaps through the decode service and
 * redraw; a scroll event goes through goToPage.
 */
package com.almetix.iapppdf.core;

/**
 * Page-view events: reset (re-render pages after a change in the document) and scroll-to-page.
 * An event does its work on {@link Event#process()}; {@link Event#release()} ends its use.
 */
public final class EventPool {

    private EventPool() {
    }

    /** A page-view event. */
    public abstract static class Event {
        protected final AbstractViewController ctrl;

        Event(final AbstractViewController ctrl) {
            this.ctrl = ctrl;
        }

        public abstract Event process();

        public void release() {
            // events hold nothing that needs freeing
        }
    }

    /** Re-renders all pages, or just one page with {@link #processPage(int)}. */
    public static final class EventReset extends Event {
        /**
         * Only whether this is null matters; its value is never read.
         */
        private final Object reason;
        private final boolean clearPages;

        EventReset(final AbstractViewController ctrl, final Object reason, final boolean clearPages) {
            super(ctrl);
            this.reason = reason;
            this.clearPages = clearPages;
        }

        @Override
        public EventReset process() {
            if (reason != null) {
                // The layout is redone before the redraw so that new page sizes apply.
                ctrl.updateLayout();
            }
            if (clearPages) {
                // With every bitmap dropped, the redraw renders the pages again.
                ctrl.getBase().getDecodeService().invalidateAll();
            }
            ctrl.redraw();
            // Returns this so a call can be chained with release.
            return this;
        }

        /** Re-renders only the page with this document index. */
        public EventReset processPage(final int pageIndex) {
            // The index is passed straight to the decode service's cache keys, which are built
            // from the page index given to decodePage.
            ctrl.getBase().getDecodeService().invalidatePage(pageIndex);
            ctrl.redraw();
            return this;
        }
    }

    /** Scrolls the view to the top of a page. */
    public static final class EventScrollTo extends Event {
        private final int pageIndex;

        EventScrollTo(final AbstractViewController ctrl, final int pageIndex) {
            super(ctrl);
            this.pageIndex = pageIndex;
        }

        @Override
        public EventScrollTo process() {
            // Offsets of 0 target the page's top left corner; goToPage clamps this to the scroll
            // range.
            ctrl.goToPage(pageIndex, 0, 0);
            return this;
        }
    }

    /**
     * @param reason why the page sizes changed (null when they did not), the layout is redone
     *        when given
     * @param clearPages whether every rendered page is dropped
     */
    public static EventReset newEventReset(final AbstractViewController ctrl, final Object reason,
            final boolean clearPages) {
        return new EventReset(ctrl, reason, clearPages);
    }

    public static EventScrollTo newEventScrollTo(final AbstractViewController ctrl, final int pageIndex) {
        return new EventScrollTo(ctrl, pageIndex);
    }
}
