package com.elnovex.widget;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.eink.util.a.a;

/**
 * An input mode of an InkView (scrawl, erase, select, text input...). The view hands its input
 * and life-cycle events to the current UI.
 */
public interface UI {

    void onLoad(InkView view);

    void onUnload();

    void dispose();

    void endEdit();

    InkView getInkView();

    boolean onTouch(View view, MotionEvent event);

    boolean onHover(View view, MotionEvent event);

    boolean onKey(View view, int keyCode, KeyEvent event);

    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void onLayout(boolean changed, int left, int top, int right, int bottom);

    void onViewSizeChanged(int w, int h);

    void onViewPortChanged(Rect oldViewport, Rect newViewport);

    void onAttributeValueChanged(String attr, Object oldValue, Object newValue);

    /**
     * Base of the UIs: it remembers the view between onLoad and onUnload, ignores input, and
     * passes editing actions to the view's undo stack.
     */
    abstract class AbstractUI implements UI {
        private InkView mInkView;

        @Override
        public void onLoad(InkView view) {
            mInkView = view;
        }

        @Override
        public void onUnload() {
            mInkView = null;
        }

        @Override
        public void dispose() {
            onUnload();
        }

        @Override
        public void endEdit() {
        }

        @Override
        public InkView getInkView() {
            return mInkView;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return false;
        }

        @Override
        public boolean onHover(View view, MotionEvent event) {
            return false;
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            return false;
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        }

        @Override
        public void onViewSizeChanged(int w, int h) {
        }

        @Override
        public void onViewPortChanged(Rect oldViewport, Rect newViewport) {
        }

        @Override
        public void onAttributeValueChanged(String attr, Object oldValue, Object newValue) {
        }

        /** Does the action and records it for undo. */
        protected void addAndDoAction(a.a_2 action) {
            InkView view = getInkView();
            if (view != null)
                view.addAndDoAction(action);
            else if (action != null)
                action.redo();
        }

        /** Records an action that has already been done. */
        protected void addAction(a.a_2 action) {
            InkView view = getInkView();
            if (view != null)
                view.getUndoRedo().a(action);
        }
    }

    /** The UI that does nothing; a view without a UI uses it. */
    UI NULL = new AbstractUI() {
    };
}
