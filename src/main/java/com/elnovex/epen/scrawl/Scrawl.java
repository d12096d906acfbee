/*
 * Contract for a writing surface: the handwriting listener is read and replaced through the
 * get/set pair, and stroke width and clear act on the surface itself. Listener calls follow a
 * stroke's life (start, any pen moves, then end), and each returns flag bits to the surface.
 */
package com.elnovex.epen.scrawl;

import android.view.MotionEvent;

import com.elnovex.epen.StrokesRenderer;

/**
 * A surface the user writes strokes on. The handwriting listener sees each stroke: its start, the
 * pen moves and its end. A listener's return value is a set of flags: 1 takes the event (a start
 * is refused, an ended stroke is not kept), 3 at the start erases instead of writing, 0x10 asks
 * for the pen moves.
 */
public interface Scrawl {

    interface HandwritingEventListener {
        int onStrokeStart(MotionEvent event);

        int onPenMove(MotionEvent event);

        int onStrokeEnd(StrokesRenderer renderer);
    }

    /** A listener that leaves every stroke to the surface. */
    abstract class AbstractHandwritingEventListener implements HandwritingEventListener {
        @Override
        public int onStrokeStart(MotionEvent event) {
            // Zero sets no flags, so the surface writes and keeps the stroke itself.
            return 0;
        }

        @Override
        public int onPenMove(MotionEvent event) {
            return 0;
        }

        @Override
        public int onStrokeEnd(StrokesRenderer renderer) {
            return 0;
        }
    }

    HandwritingEventListener getHandwritingEventListener();

    void setHandwritingEventListener(HandwritingEventListener listener);

    void setStrokeWidth(float width);

    void clear();
}
