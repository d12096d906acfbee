/*
 * List-row swipe layout: the last child is the surface and the one before it the bottom menu,
 * whose measured width becomes the swipe distance. ViewDragHelper moves the surface between left
 * offset 0 (closed) and minus that width (open), and each move re-places the bottom view and turns
 * status changes into SwipeListener events. Taps and long presses are fed through a
 * GestureDetector and forwarded to the enclosing AdapterView's item listeners, since this view
 * consumes all touches. Drags tell the parent not to intercept so list scrolling doesn't steal the
 * swipe.
 */
package com.lorretec.eweixin.commonUI.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表行的侧滑布局：最后一个子视图是表面（SurfaceView），之前的子视图是藏在右侧的底层菜单（BottomView）。
 * 向左滑动露出底层菜单（如"删除"按钮）。ShowMode.PullOut 时底层菜单跟着表面一起拉出，
 * ShowMode.LayDown 时底层菜单固定在右侧、被表面揭开。
 * 轻点一行时：若该行已展开则收起，否则交给所在 ListView 的 OnItemClickListener；长按交给 OnItemLongClickListener。
 */
public class SwipeLayout extends FrameLayout {

    /**
     * PullOut ties the bottom view's left edge to the surface's right edge; LayDown pins it to the
     * layout's right edge.
     */
    public enum ShowMode {
        LayDown,
        PullOut
    }

    /**
     * Derived from the surface offset in getOpenStatus: 0 is Close, minus the swipe distance is
     * Open, anything between is Middle.
     */
    public enum Status {
        Middle,
        Open,
        Close
    }

    private ViewDragHelper mDragHelper;
    private ShowMode mShowMode = ShowMode.PullOut;
    private boolean mSwipeEnabled = true;
    /**
     * Width of the bottom view, set in onLayout; stays 0 before the first layout or with no bottom
     * view, so open then moves nothing.
     */
    private int mDragDistance = 0;
    /**
     * True from drag start until up or cancel; it suppresses tap and long-press handling.
     */
    private boolean mIsBeingDragged = false;
    private List<SwipeListener> mSwipeListeners = new ArrayList<SwipeListener>();
    /**
     * Last status seen by dispatchSwipeEvent, compared with the new one to detect transitions.
     */
    private Status mPreStatus = Status.Close;
    private GestureDetector gestureDetector;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDragHelper = ViewDragHelper.create(this, 1.0f, mDragHelperCallback);
        gestureDetector = new GestureDetector(context, new SwipeDetector());
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    public void addSwipeListener(SwipeListener l) {
        mSwipeListeners.add(l);
    }

    public void removeSwipeListener(SwipeListener l) {
        mSwipeListeners.remove(l);
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
        // Closes without animation so no settle runs while swiping is off.
        if (!enabled && getOpenStatus() != Status.Close) {
            close(false);
        }
    }

    public boolean isSwipeEnabled() {
        return mSwipeEnabled;
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
        requestLayout();
    }

    public ShowMode getShowMode() {
        return mShowMode;
    }

    private View getSurfaceView() {
        if (getChildCount() == 0) {
            return null;
        }
        // Surface is the top-most child; the bottom view is the child just below it.
        return getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        if (getChildCount() < 2) {
            return null;
        }
        return getChildAt(getChildCount() - 2);
    }

    private ViewDragHelper.Callback mDragHelperCallback = new ViewDragHelper.Callback() {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the surface can be captured, and only when a bottom view exists and swiping is
            // on.
            return mSwipeEnabled && child == getSurfaceView() && getBottomView() != null;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps left in [-mDragDistance, 0]; with distance 200, a drag to -250 stops at -200
            // and a drag to 30 stops at 0.
            return Math.max(-mDragDistance, Math.min(0, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Pins the surface vertically so only horizontal motion happens.
            return getPaddingTop();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets ViewDragHelper treat the surface as horizontally draggable
            // past touch slop.
            return mDragDistance;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int left = releasedChild.getLeft() - getPaddingLeft();
            boolean open;
            // A fast fling decides by direction; otherwise position decides. With distance 200, a
            // slow release at -120 opens (120 > 100) and at -80 closes.
            if (xvel < -mDragHelper.getMinVelocity()) {
                open = true;
            } else if (xvel > mDragHelper.getMinVelocity()) {
                open = false;
            } else {
                open = -left > mDragDistance / 2;
            }
            if (open) {
                open();
            } else {
                close();
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Every drag or settle step re-places the bottom view, reports transitions and
            // redraws.
            layoutBottom();
            dispatchSwipeEvent(dx);
            invalidate();
        }
    };

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View surface = getSurfaceView();
        View bottomView = getBottomView();
        if (surface == null) {
            return;
        }
        int surfaceLeft = getPaddingLeft();
        if (bottomView != null) {
            // The bottom view's width is the full swipe distance.
            mDragDistance = bottomView.getMeasuredWidth();
            // 保持当前的滑开位置
            int offset = surface.getLeft() - getPaddingLeft();
            // Clamped in case the bottom view got narrower: offset -250 with a new width 200
            // becomes -200.
            surfaceLeft = getPaddingLeft() + Math.max(-mDragDistance, Math.min(0, offset));
        }
        surface.layout(surfaceLeft, getPaddingTop(), surfaceLeft + surface.getMeasuredWidth(),
                getPaddingTop() + surface.getMeasuredHeight());
        // Children below the bottom view are placed past the right edge, out of sight.
        for (int i = 0; i < getChildCount() - 2; i++) {
            View other = getChildAt(i);
            other.layout(getMeasuredWidth(), getPaddingTop(), getMeasuredWidth() + other.getMeasuredWidth(),
                    getPaddingTop() + other.getMeasuredHeight());
        }
        layoutBottom();
    }

    private void layoutBottom() {
        View surface = getSurfaceView();
        View bottomView = getBottomView();
        if (surface == null || bottomView == null) {
            return;
        }
        int rightEdge = getMeasuredWidth() - getPaddingRight();
        int bLeft;
        if (mShowMode == ShowMode.PullOut) {
            // PullOut follows the surface; LayDown, e.g. width 1000 with a 200 menu, fixes the
            // left edge at 800.
            bLeft = surface.getRight();
        } else {
            bLeft = rightEdge - bottomView.getMeasuredWidth();
        }
        bottomView.layout(bLeft, getPaddingTop(), bLeft + bottomView.getMeasuredWidth(),
                getPaddingTop() + bottomView.getMeasuredHeight());
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null) {
            return Status.Close;
        }
        int left = surface.getLeft() - getPaddingLeft();
        if (left == 0) {
            return Status.Close;
        }
        // The distance check keeps a zero distance from matching Open; with no bottom view every
        // offset other than 0 is Middle.
        if (mDragDistance > 0 && left == -mDragDistance) {
            return Status.Open;
        }
        return Status.Middle;
    }

    private void dispatchSwipeEvent(int dx) {
        Status status = getOpenStatus();
        // With no listeners only the status is recorded, so later transitions are still measured
        // from the right point.
        if (mSwipeListeners.isEmpty()) {
            mPreStatus = status;
            return;
        }
        // Leaving Open or Close for Middle is a start event; leftward movement (dx < 0) means
        // opening, otherwise closing.
        if (status == Status.Middle && mPreStatus != Status.Middle) {
            if (dx < 0) {
                // Iterates a copy so a listener can add or remove listeners during the callback.
                for (SwipeListener l : new ArrayList<SwipeListener>(mSwipeListeners)) {
                    l.onStartOpen(this);
                }
            } else {
                for (SwipeListener l : new ArrayList<SwipeListener>(mSwipeListeners)) {
                    l.onStartClose(this);
                }
            }
        }
        // A jump from Close straight to Open, as a non-smooth open does, fires onOpen without
        // onStartOpen.
        if (status != mPreStatus) {
            if (status == Status.Open) {
                for (SwipeListener l : new ArrayList<SwipeListener>(mSwipeListeners)) {
                    l.onOpen(this);
                }
            } else if (status == Status.Close) {
                for (SwipeListener l : new ArrayList<SwipeListener>(mSwipeListeners)) {
                    l.onClose(this);
                }
            }
        }
        mPreStatus = status;
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null || getBottomView() == null) {
            return;
        }
        // Open position: surface shifted left by the full swipe distance.
        int target = getPaddingLeft() - mDragDistance;
        if (smooth) {
            // smoothSlideViewTo returns true when movement is needed; computeScroll then advances
            // the settle each frame.
            if (mDragHelper.smoothSlideViewTo(surface, target, getPaddingTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // A direct offset bypasses ViewDragHelper, so onViewPositionChanged doesn't fire and
            // its three steps are repeated here.
            int dx = target - surface.getLeft();
            surface.offsetLeftAndRight(dx);
            layoutBottom();
            dispatchSwipeEvent(dx);
            invalidate();
        }
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        int target = getPaddingLeft();
        if (smooth) {
            if (mDragHelper.smoothSlideViewTo(surface, target, getPaddingTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            int dx = target - surface.getLeft();
            surface.offsetLeftAndRight(dx);
            layoutBottom();
            dispatchSwipeEvent(dx);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame moves the surface a step, which triggers onViewPositionChanged, until
        // settling ends.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled) {
            return false;
        }
        // The helper intercepts once a capturable drag passes touch slop; children then get a
        // cancel and this view takes the rest of the gesture.
        boolean intercept = mDragHelper.shouldInterceptTouchEvent(ev);
        if (intercept) {
            mIsBeingDragged = true;
            requestParentDisallow(true);
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mSwipeEnabled) {
            // When disabled, default FrameLayout handling applies and nothing reaches the gesture
            // detector.
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        // The gesture detector sees every event so taps and long presses still work on a view that
        // consumes all touches.
        gestureDetector.onTouchEvent(event);
        mDragHelper.processTouchEvent(event);
        if (mDragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            mIsBeingDragged = true;
            requestParentDisallow(true);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mIsBeingDragged = false;
            requestParentDisallow(false);
        }
        // Consuming the whole sequence keeps later move and up events coming here.
        return true;
    }

    private void requestParentDisallow(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private AdapterView getAdapterView() {
        ViewParent t = getParent();
        // Walks up to the nearest AdapterView ancestor; null when the layout is not inside a list.
        while (t != null) {
            if (t instanceof AdapterView) {
                return (AdapterView) t;
            }
            t = t.getParent();
        }
        return null;
    }

    /**
     * 列表行视图（SwipeLayout 或包含它的行）
     */
    private View getRowView(AdapterView adapterView) {
        View row = this;
        // Climbs until the next parent is the AdapterView, because getPositionForView expects a
        // view inside the list row.
        while (row.getParent() != adapterView && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        return row;
    }

    private void performAdapterViewItemClick() {
        AdapterView adapterView = getAdapterView();
        if (adapterView == null) {
            return;
        }
        View row = getRowView(adapterView);
        int p = adapterView.getPositionForView(row);
        // INVALID_POSITION means the row isn't a current list item, so no click is made.
        if (p != AdapterView.INVALID_POSITION) {
            adapterView.performItemClick(row, p, adapterView.getAdapter().getItemId(p));
        }
    }

    private boolean performAdapterViewItemLongClick() {
        AdapterView adapterView = getAdapterView();
        // Returns false when no long-click listener is set or the row has no position.
        if (adapterView == null || adapterView.getOnItemLongClickListener() == null) {
            return false;
        }
        View row = getRowView(adapterView);
        int p = adapterView.getPositionForView(row);
        if (p == AdapterView.INVALID_POSITION) {
            return false;
        }
        return adapterView.getOnItemLongClickListener().onItemLongClick(adapterView, row, p,
                adapterView.getAdapter().getItemId(p));
    }

    class SwipeDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down is needed for GestureDetector to report later taps and long
            // presses.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mIsBeingDragged) {
                return false;
            }
            // A tap on an opened or half-open row only closes it; the item click happens only when
            // closed.
            if (getOpenStatus() != Status.Close) {
                close();
            } else {
                performAdapterViewItemClick();
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Long press is ignored during a drag or while the row is not closed.
            if (!mIsBeingDragged && getOpenStatus() == Status.Close) {
                performAdapterViewItemLongClick();
            }
        }
    }
}
