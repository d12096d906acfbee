/*
 * Lays out its children side by side, one view-width apart, and pages between them horizontally. A
 * drag moves the content with scrollBy; on release, swipe distance or fling speed picks
 * previousPage, nextPage or a snap back. Each animated move goes through the Scroller, which
 * computeScroll drains frame by frame with scrollTo. currentPageIndex holds the settled page, and
 * the fling listener gets the target page index whenever an animated scroll starts; a release
 * within 50 px of the down point also fires the single-click listener.
 */
package com.lorretec.eweixin.portalUI.funcplugin.workspace.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.lorretec.common.log.Log;

public class PageScrolView extends ViewGroup {
    private OnflingListenr onflingListenr;
    private OnSingleClickListener onSingleClickListener;
    private static final int MAX_DISTANCE_FOR_CLICK = 50;
    private int mWidth;
    private int mHeight;
    /**
     * Last scroll X recorded by scrollBy or startScroll; resetToFirst and resetToLast start their
     * animations from it.
     */
    private int mTouch;
    private VelocityTracker velocityTracker;
    private int lastX;
    private int currentPageIndex = 0;
    public static final int NEAR_LEFT = 0;
    public static final int NEAR_RIGHT = 1;
    public static final int MAX_PAGE_COUNT = 5;
    private int mTouchSlop = 0;
    private int downX;
    private int downY;
    private Scroller scroller;

    private int pageCount;

    public void setOnflingListenr(OnflingListenr oflingListenr) {
        this.onflingListenr = oflingListenr;
    }

    public void setOnSingleClickListener(OnSingleClickListener onSingleClickListener) {
        this.onSingleClickListener = onSingleClickListener;
    }

    public PageScrolView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        pageCount = this.getChildCount();
    }


    public PageScrolView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PageScrolView(Context context) {
        this(context, null, 0);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the full size offered by the parent and passes the same specs to every child, so
        // each page can fill the view.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Runs while the Scroller animation is active; invalidate schedules the next frame, which
        // calls back here until the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lastRight=0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i starts at i * mWidth whatever its own width, which is the offset startScroll
            // and setSelect use for page i.
            child.layout(lastRight,0,lastRight+child.getMeasuredWidth(),child.getMeasuredHeight());
            lastRight += mWidth;

        }
        Log.error("test","onlayout currentPageIndex >> "+currentPageIndex);
    }

    private void measureVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void releaseVelocity() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        super.scrollBy(x, y);
        // Keeps mTouch equal to the current offset, so a reset animation starts from where the
        // drag stopped.
        mTouch = getScrollX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                measureVelocity(ev);
                lastX = x;
                downX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // Takes over the gesture once the finger moves more than 21 px horizontally
                // between two move events (integer halving: 22 px gives 11 > 10); smaller moves
                // and taps stay with the children.
                if ((Math.abs(x - lastX) / 2) > 10) {
                    lastX = x;
                    return true;
                }
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        measureVelocity(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                downX = x;
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Content follows the finger: a 30 px move to the right gives scrollBy(-30),
                // revealing the page on the left.
                scrollBy(lastX - x, 0);
                invalidate();
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second; positive means the finger moved right.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                // Going back needs a rightward drag over half the width or a rightward fling
                // faster than 200 px/s. For example, with mWidth 1080 a slow 600 px drag to the
                // right goes back, while a slow 400 px drag snaps to the current page.
                if (x - downX > mWidth / 2 || (Math.abs(xVelocity) > 200 && xVelocity > 0)) {
                    previousPage();
                } else if (downX - x > mWidth / 2 || (Math.abs(xVelocity) > 200 && xVelocity < 0)) {
                    nextPage();
                } else {
                    startScroll(currentPageIndex);
                }
                releaseVelocity();
                int currentX = (int) event.getX();
                int currentY = (int) event.getY();
                // The click test uses the whole gesture from the down point and runs after the
                // page decision, even when a page change was started.
                if (Math.abs(currentX - downX) <= MAX_DISTANCE_FOR_CLICK && Math.abs(currentY - downY) <= MAX_DISTANCE_FOR_CLICK) {
                    onSingleClick();
                }
                downX = 0;
                break;
            default:
                break;
        }
        return true;
    }

    private int juagePointPosition(int x) {
        // Returns 0 (the NEAR_LEFT value) for x in the left half, and 1 (NEAR_RIGHT) otherwise,
        // including x <= 0.
        if (x > 0 && x <= mWidth / 2) {
            return 0;
        } else {
            return 1;
        }
    }

    public void nextPage() {
        Log.info("test", "nextPage");
        // On the last page, a next-page request animates back to that page's offset instead of
        // moving on.
        if (currentPageIndex == getChildCount() - 1) {
            resetToLast();
        } else {
            currentPageIndex++;
            startScroll(currentPageIndex);
        }
    }

    public void previousPage() {
        Log.info("test", "previousPage");
        if (currentPageIndex != 0) {
            currentPageIndex--;
            startScroll(currentPageIndex);
        } else {
            // On page 0, it springs back to offset 0.
            resetToFirst();
        }
    }


    private void resetToFirst() {
        scroller.startScroll(mTouch, 0, -mTouch, 0, 500);
        if (onflingListenr != null) {
            onflingListenr.onFling(0);
        }
        postInvalidate();
    }

    private void resetToLast() {
        // The end point is (childCount - 1) * mWidth because scrollBy keeps mTouch equal to
        // getScrollX during a drag.
        scroller.startScroll(mTouch, 0, (getChildCount() - 1) * mWidth - getScrollX(), 0, 500);
        if (onflingListenr != null) {
            onflingListenr.onFling(getChildCount() - 1);
        }
        postInvalidate();
    }

    /**
     * Animates over 500 ms from the current offset to page i's offset and notifies the listener;
     * e.g. mWidth 1080, i 2 and scroll 1500 give dx 2160 - 1500 = 660. currentPageIndex is left as
     * it is, which is why nextPage and previousPage update it beforehand.
     */
    public void startScroll(int i) {
        mTouch = getScrollX();
        int dx = (mWidth * i) - mTouch;
        scroller.startScroll(mTouch, 0, dx, 0, 500);
        if (onflingListenr != null) {
            onflingListenr.onFling(i);
        }
        postInvalidate();
    }

    public int getCurrentPage() {
        return currentPageIndex;
    }

    /**
     * Jumps without animation and without calling the fling listener; before the first measure
     * mWidth is 0, so the offset stays 0.
     */
    public void setSelect(int index) {
        currentPageIndex = index;
        scrollTo(mWidth * index, 0);
    }

    public interface OnSingleClickListener {
        void onSingleClick();
    }

    void onSingleClick() {
        if (onSingleClickListener != null) {
            onSingleClickListener.onSingleClick();
        }
    }
}
