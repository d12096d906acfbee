/*
 * Places app tiles in a grid of lines by columns cells. Every child is measured at exactly
 * appWidth by appHeight, and the spare space is spread as equal gaps. Call setSize and
 * setAppViewSize before measuring; the defaults are 3 lines of 4 columns with 160 by 180 px cells.
 */
package com.lorretec.eweixin.portalUI.funcplugin.workspace.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 单页应用图标的布局容器
 *
 */

public class AppPageView extends ViewGroup{

    private int parentWidth;
    private int parentHeight;

    private int appWidth = 160;
    private int appHeight = 180;

    private int columns = 4;
    private int lines = 3;

    public int iconNum;
    public AppPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSize(int lines,int columns){
        this.columns = columns;
        this.lines = lines;
    }

    public void setAppViewSize(int appWidth,int appHeight){
        this.appWidth = appWidth;
        this.appHeight = appHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Kept for onLayout, which places the tiles from these sizes rather than from its own
        // arguments.
        parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        for(int i=0;i<this.getChildCount();i++){
            View v = this.getChildAt(i);
            v.measure(MeasureSpec.makeMeasureSpec(appWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(appHeight, MeasureSpec.EXACTLY));
        }

        setMeasuredDimension(resolveSize(parentWidth, widthMeasureSpec), resolveSize(parentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each gap is the spare space divided by columns+1, for example (720 - 4×160) / 5 = 16 px
        // at both edges and between tiles; rows use the same formula with lines.
        int left = (parentWidth-columns*appWidth)/(columns+1);
        int top = (parentHeight-lines*appHeight)/(lines+1);
        int ll = left;
        int tt = top;

        for(int i=0;i<this.getChildCount();i++){
            // A new row starts every `columns` children; children beyond lines×columns keep going
            // below the last row.
            if(i%(columns) == 0 && i != 0){
                tt += appHeight+top;
                ll = left;
            }

            // Every child must be an AppIconAndTitle, or this cast throws.
            AppIconAndTitle v = (AppIconAndTitle) this.getChildAt(i);
            v.layout(ll, tt, ll+appWidth, tt+appHeight);

            ll += appWidth+left;
        }
    }

}
