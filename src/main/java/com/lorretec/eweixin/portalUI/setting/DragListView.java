/*
 * Turns a long press into a drag. startDrag snapshots the row into a bitmap and hides the row.
 * onTouchEvent then moves the snapshot with the finger and scrolls near the edges, and on release
 * drop picks the target row and moves the item in the DragListAdapter. dispatchTouchEvent records
 * every touch y first, because the long-press callback carries no coordinates. The bitmap,
 * dragPosition and the dragging flag are shared state, which stopDrag resets after every drop or
 * cancel.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可拖动排序的应用列表：长按一行后跟随手指拖动，松手处即新位置，数据通过 {@link DragListAdapter}
 * 的 remove/insert 移动。第 0 行是适配器的分界线，不能拖动，也不能放到它上面。
 */
public class DragListView extends ListView {

    /**
     * Rows from this index on can be dragged or used as a target; lower positions are raised to
     * it.
     */
    private static final int FIRST_DRAG_POSITION = 1;

    private int lastTouchY;
    private boolean dragging = false;
    private int dragPosition = INVALID_POSITION;
    private Bitmap dragBitmap;
    private int dragOffsetY;
    private int dragY;
    private final Paint dragPaint = new Paint();

    public DragListView(Context context) {
        this(context, null);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 180 of 255 draws the floating copy partly transparent.
        dragPaint.setAlpha(180);
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return startDrag(view, position);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        lastTouchY = (int) ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    private boolean startDrag(View itemView, int position) {
        // Returning false leaves the long press unhandled, both for the fixed row and for an
        // adapter that cannot move items.
        if (position < FIRST_DRAG_POSITION || !(getAdapter() instanceof DragListAdapter)) {
            return false;
        }
        // At least 1×1, because createBitmap rejects a zero size, which a row that has not been
        // measured yet would have.
        Bitmap snapshot = Bitmap.createBitmap(Math.max(1, itemView.getWidth()), Math.max(1, itemView.getHeight()),
                Bitmap.Config.ARGB_8888);
        itemView.draw(new Canvas(snapshot));
        dragBitmap = snapshot;
        dragPosition = position;
        // Keeps the finger at the same spot within the snapshot. A touch at y=130 on a row whose
        // top is 100 gives an offset of 30, so the bitmap is drawn from y=100.
        dragOffsetY = lastTouchY - itemView.getTop();
        dragY = lastTouchY;
        dragging = true;
        // Hides the real row so only the floating copy is seen. stopDrag makes every child visible
        // again, which also covers a view reused for another position.
        itemView.setVisibility(INVISIBLE);
        invalidate();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                dragY = (int) ev.getY();
                autoScroll(dragY);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                drop((int) ev.getY());
                stopDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                break;
            default:
                break;
        }
        // Consumes every event while dragging, so the list itself does not scroll or fire clicks.
        return true;
    }

    /**
     * 拖到上下边缘时滚动列表
     */
    private void autoScroll(int y) {
        // The top and bottom sixths are scroll zones, and the speed grows the deeper the finger
        // goes. A height of 600 gives an edge of 100, so y=40 scrolls up by 30 px.
        int edge = getHeight() / 6;
        if (y < edge) {
            smoothScrollBy(-Math.max(1, (edge - y) / 2), 0);
        } else if (y > getHeight() - edge) {
            smoothScrollBy(Math.max(1, (y - getHeight() + edge) / 2), 0);
        }
    }

    private void drop(int y) {
        // Probes at the horizontal middle, so the finger's x position does not matter.
        int target = pointToPosition(getWidth() / 2, y);
        View dragView = getChildAt(dragPosition - getFirstVisiblePosition());
        // pointToPosition skips invisible children, so a drop over the hidden dragged row comes
        // back as INVALID_POSITION. This maps it back to the row itself.
        if (target == INVALID_POSITION && dragView != null && y >= dragView.getTop() && y < dragView.getBottom()) {
            target = dragPosition;
        }
        if (target == INVALID_POSITION) {
            // Any other miss above the list goes to the first draggable row, and one anywhere else
            // goes to the last row, such as a drop below the last item.
            target = y < 0 ? FIRST_DRAG_POSITION : getCount() - 1;
        }
        if (target < FIRST_DRAG_POSITION) {
            target = FIRST_DRAG_POSITION;
        }
        ListAdapter adapter = getAdapter();
        if (target == dragPosition || !(adapter instanceof DragListAdapter)) {
            return;
        }
        DragListAdapter dragAdapter = (DragListAdapter) adapter;
        // The adapter's items must be Strings for this cast. The item is taken out at its old
        // position and put back at target.
        String item = (String) dragAdapter.getItem(dragPosition);
        dragAdapter.remove(item);
        dragAdapter.insert(item, target);
    }

    private void stopDrag() {
        dragging = false;
        dragPosition = INVALID_POSITION;
        if (dragBitmap != null) {
            // Recycles the snapshot to free its pixels at once. The field is nulled so
            // dispatchDraw no longer draws it.
            dragBitmap.recycle();
            dragBitmap = null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragging && dragBitmap != null) {
            // Drawn after the children, so the floating row sits on top of them. x is 0, so it
            // stays lined up with the list.
            canvas.drawBitmap(dragBitmap, 0, dragY - dragOffsetY, dragPaint);
        }
    }
}
