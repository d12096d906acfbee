package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 *@Description 可拖动排序的列表：长按一行后拖到新位置松手，适配器中的数据随之移动。
 * Row 0 is the adapter's fixed spacer row: it can't be dragged and nothing is dropped above it.
 **/
public class DragListView extends ListView {

    /** 第一个可拖动的位置（位置 0 为顶部占位） */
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
        if (position < FIRST_DRAG_POSITION || !(getAdapter() instanceof ArrayAdapter)) {
            return false;
        }
        itemView.setDrawingCacheEnabled(true);
        Bitmap cache = itemView.getDrawingCache();
        if (cache == null) {
            itemView.setDrawingCacheEnabled(false);
            return false;
        }
        dragBitmap = Bitmap.createBitmap(cache);
        itemView.destroyDrawingCache();
        itemView.setDrawingCacheEnabled(false);

        dragPosition = position;
        dragOffsetY = lastTouchY - itemView.getTop();
        dragY = lastTouchY;
        dragging = true;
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
                cancelListTouch(ev);
                break;
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                cancelListTouch(ev);
                break;
            default:
                break;
        }
        return true;
    }

    /** 结束列表自身的触摸状态（按下的行不再保持按下，也不当作点击） */
    private void cancelListTouch(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    /** 拖到列表上下边缘时滚动列表 */
    private void autoScroll(int y) {
        int edge = getHeight() / 6;
        if (y < edge) {
            smoothScrollBy(-Math.max(1, (edge - y) / 2), 0);
        } else if (y > getHeight() - edge) {
            smoothScrollBy(Math.max(1, (y - getHeight() + edge) / 2), 0);
        }
    }

    private void drop(int y) {
        int target = pointToPosition(getWidth() / 2, y);
        if (target == INVALID_POSITION) {
            // above the first or below the last row
            target = y < 0 ? FIRST_DRAG_POSITION : getCount() - 1;
        }
        if (target < FIRST_DRAG_POSITION) {
            target = FIRST_DRAG_POSITION;
        }
        ListAdapter adapter = getAdapter();
        if (target == dragPosition || !(adapter instanceof ArrayAdapter)) {
            return;
        }
        @SuppressWarnings("unchecked")
        ArrayAdapter<Object> arrayAdapter = (ArrayAdapter<Object>) adapter;
        Object item = arrayAdapter.getItem(dragPosition);
        arrayAdapter.setNotifyOnChange(false);
        arrayAdapter.remove(item);
        arrayAdapter.insert(item, target);
        arrayAdapter.setNotifyOnChange(true);
        arrayAdapter.notifyDataSetChanged();
    }

    private void stopDrag() {
        dragging = false;
        dragPosition = INVALID_POSITION;
        if (dragBitmap != null) {
            dragBitmap.recycle();
            dragBitmap = null;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragging && dragBitmap != null) {
            // the dragged row follows the finger, half transparent
            canvas.drawBitmap(dragBitmap, 0, dragY - dragOffsetY, dragPaint);
        }
    }
}
