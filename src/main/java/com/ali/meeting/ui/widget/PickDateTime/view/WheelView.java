/*
 * A custom-drawn wheel. onDraw paints the adapter's strings around currentItem, shifted by
 * scrollingOffset, and onTouchEvent turns drags into scrollBy calls that move currentItem one item
 * height at a time while keeping the leftover offset. On release, finishScrolling snaps to the
 * nearest item and resets the offset, while a tap without a drag works out the hit item from its
 * distance to the center. Changed listeners fire from setCurrentItem for both code and drag
 * changes, scroll listeners bracket a drag, and clicked listeners get only taps off the middle.
 */
package com.ali.meeting.ui.widget.PickDateTime.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择控件：显示适配器的若干项，中间一项为当前项；上下拖动滚动，松手后停在最近的一项。
 * Tapping an item that is not in the middle reports it to the clicked listeners.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    /**
     * Adapter index of the item drawn in the middle; setCurrentItem and setAdapter keep it within
     * 0..count-1.
     */
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * When true, indexes wrap around the adapter's count when drawing, tapping and scrolling.
     */
    private boolean cyclic = false;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    private float lastY;
    private float downY;
    /**
     * Pixel shift of all rows from their rest positions, positive when content is dragged down;
     * after scrollBy its size stays below one item height, and at non-cyclic ends below half of
     * one.
     */
    private int scrollingOffset;
    private boolean isScrolling;
    /**
     * A finger must move more than this from downY before a drag starts, so small jitters still
     * count as a tap.
     */
    private final int touchSlop;

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();
    private final List<OnWheelClickedListener> clickingListeners = new LinkedList<OnWheelClickedListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16sp converted to pixels for this screen; the middle item is drawn 15% larger.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize * 1.15f);
        centerPaint.setColor(Color.parseColor("#333333"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#e5e5e5"));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollingOffset = 0;
        // Clamps currentItem so a shorter adapter does not leave it past the end; an empty adapter
        // gives 0, and no changed listener fires here.
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        // count | 1 sets the lowest bit: 4 becomes 5, 5 stays 5, 0 becomes 1.
        visibleItems = Math.max(1, count | 1); // always odd so one item is in the middle
        requestLayout();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // Out-of-range indexes are ignored unless cyclic, where they wrap: with 10 items, -1
        // becomes 9 and 12 becomes 2.
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Zeroing the offset draws the new item centered; setCurrentItemKeepOffset puts the
            // offset back during drags.
            scrollingOffset = 0;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        // Each row is twice the full line height of the larger middle font, so the enlarged text
        // fits with space around it.
        return (int) ((fm.bottom - fm.top) * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // Without an exact width, asks for the longest item plus two characters (never fewer
            // than four), measured with the width of a zero.
            int maxLength = adapter == null ? 4 : Math.max(4, adapter.getMaximumLength());
            int wanted = (int) (centerPaint.measureText("0") * (maxLength + 2)) + getPaddingLeft() + getPaddingRight();
            // AT_MOST caps the request at the parent's limit; UNSPECIFIED takes it whole.
            width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(width, wanted) : wanted;
        }
        int height = itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        int h = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // selection lines around the middle item
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, linePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, linePaint);
        if (count == 0) {
            return;
        }
        // One extra row beyond each visible half is drawn so rows sliding in during a drag show
        // before they reach the edge: 5 visible items draw i from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * h + scrollingOffset;
            // The middle row uses the larger, darker paint only while the drag is under half a
            // row.
            Paint paint = (i == 0 && Math.abs(scrollingOffset) < h / 2) ? centerPaint : textPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centers the glyphs vertically on y.
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed even when disabled or empty, so they never reach views behind the
        // wheel.
        if (!isEnabled() || itemsCount() == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScrolling && Math.abs(event.getY() - downY) > touchSlop) {
                    isScrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (isScrolling) {
                    // Scrolls by the movement since the previous event, not since the press.
                    scrollBy((int) (event.getY() - lastY));
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScrolling) {
                    finishScrolling();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int distance = (int) (event.getY() - getHeight() / 2f);
                    int h = itemHeight();
                    // Rounds the tap's distance from center to whole items: with h 60, a tap 70 px
                    // below gives (70+30)/60 = 1, the next item; 20 px gives 0 and is ignored; -70
                    // gives -1.
                    int items = (distance + (distance > 0 ? h / 2 : -h / 2)) / h;
                    if (items != 0) {
                        int index = currentItem + items;
                        int count = itemsCount();
                        if (cyclic) {
                            index = ((index % count) + count) % count;
                        }
                        // Without cycling, taps past either end are dropped.
                        if (index >= 0 && index < count) {
                            for (OnWheelClickedListener listener : clickingListeners) {
                                listener.onItemClicked(this, index);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** 按手指移动的距离滚动，超过半项时换到相邻项 */
    private void scrollBy(int delta) {
        scrollingOffset += delta;
        int h = itemHeight();
        // Integer division changes items only after a full item height; a positive offset moves to
        // earlier items. With h 60 and offset 130, items is 2 and the offset left is 10.
        int items = scrollingOffset / h;
        int target = currentItem - items;
        int count = itemsCount();
        if (!cyclic) {
            // At the start the move stops at index 0 and the offset is capped so content can be
            // pulled at most half an item past it: currentItem 1, h 60, offset 130 leaves item 0
            // with offset 30.
            if (target < 0) {
                items = currentItem;
                target = 0;
                scrollingOffset = Math.min(scrollingOffset, h / 2 + items * h);
            } else if (target >= count) {
                // Mirrors the start case for the last item, with the offset capped at half an item
                // upward.
                items = currentItem - count + 1;
                target = count - 1;
                scrollingOffset = Math.max(scrollingOffset, -h / 2 + items * h);
            }
        }
        if (items != 0) {
            scrollingOffset -= items * h;
            // setCurrentItem zeroes the offset, so this keeps the remainder that is still under
            // the finger.
            setCurrentItemKeepOffset(target);
        }
        invalidate();
    }

    private void setCurrentItemKeepOffset(int index) {
        int offset = scrollingOffset;
        setCurrentItem(index);
        scrollingOffset = offset;
    }

    /** 松手：停到最近的一项 */
    private void finishScrolling() {
        int h = itemHeight();
        // Past half an item, moves one step the way the drag went; one step is enough because
        // scrollBy keeps the offset below one item. At non-cyclic ends the step is skipped and the
        // offset just resets.
        if (Math.abs(scrollingOffset) > h / 2) {
            int step = scrollingOffset > 0 ? -1 : 1;
            int target = currentItem + step;
            if (cyclic || (target >= 0 && target < itemsCount())) {
                setCurrentItem(target);
            }
        }
        scrollingOffset = 0;
        isScrolling = false;
        invalidate();
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }
}
