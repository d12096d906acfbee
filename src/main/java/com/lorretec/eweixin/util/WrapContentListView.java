/*
 * A ListView that ignores the height limit its parent passes during measurement.
 */
package com.lorretec.eweixin.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 扩展listView，按全部内容的高度测量
 *
 */
public class WrapContentListView extends ListView {

    public WrapContentListView(Context context) {
        super(context);
    }

    public WrapContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Swaps the incoming height spec for AT_MOST with a very large size, so the list measures
        // every row and takes their total height. The size is shifted right by two because
        // MeasureSpec keeps the mode in the top two bits of the int.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
