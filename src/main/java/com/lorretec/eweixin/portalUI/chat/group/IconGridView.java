/*
 * Grid view that measures with an unbounded height so it expands to show every item at once,
 * leaving touch handling as in GridView.
 */
package com.lorretec.eweixin.portalUI.chat.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class IconGridView extends GridView {
    public IconGridView(Context context) {
        super(context);
    }

    public IconGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }
    /**
     * Integer.MAX_VALUE >> 2 fits the size bits of a MeasureSpec, and AT_MOST lets the grid take
     * the full height of all its rows.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度不受限制，展开显示全部子项
        super.onMeasure(widthMeasureSpec , MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2 , MeasureSpec.AT_MOST));
    }
}
