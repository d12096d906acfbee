/*
 * GridView that measures its height with an AT_MOST spec of very large size, so it takes the full
 * height of all its rows instead of a bounded, scrolling height.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class InnerGridView extends GridView {

    public InnerGridView(Context context) {
        super(context);
    }

    public InnerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifted right by 2 because a measure spec keeps its mode in the top two bits, leaving 30
        // bits for the size.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
