/*
 * Draws a loading-style dot animation driven by a percent value from 0 to 1. Up to one half, a
 * single centered circle grows from nothing to half the view's height. Past one half, that circle
 * shrinks to half size while two half-size circles slide out to maxDist on either side.
 */
package com.lorretec.eweixin.portalUI.utils.xlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ExpendPoint extends View{
    float percent;
    float maxRadius = 15,maxDist = 60;
    Paint mPaint = new Paint();

    public ExpendPoint(Context context) {
        this(context,null);
    }

    public ExpendPoint(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ExpendPoint(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.GRAY);
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    public void setMaxDist(float maxDist) {
        this.maxDist = maxDist;
    }

    public void setPercent(float percent) {
        // Redrawing is skipped when the value has not changed, so repeated calls with the same
        // percent cost nothing.
        if(percent == this.percent)
            return;
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // maxRadius is recomputed from the height on every draw, replacing any value given to
        // setMaxRadius.
        maxRadius = getHeight()/2f;
        float px = getWidth()/2f;// 布局中心的x轴坐标
        float py = getHeight()/2f;// 布局中心的y轴坐标
        if(percent <= 0.5f){
            mPaint.setAlpha(255);
            // Example: height 30 gives maxRadius 15, so percent 0.25 draws a circle of radius 7.5.
            float radius = percent* 2 * maxRadius;
            canvas.drawCircle(px,py,radius,mPaint);
        }else{
            // dp rescales 0.5..1 to 0..1. Example: at percent 0.75, dp is 0.5, the center radius
            // is 15 - 3.75 = 11.25, and the side dots sit 30px from the center when maxDist is 60.
            float dp = (percent-0.5f)/0.5f;
            canvas.drawCircle(px,py,maxRadius-maxRadius/2*dp,mPaint);
            px -= maxDist * dp;
            canvas.drawCircle(px,py, maxRadius/2,mPaint);
            px += 2 * maxDist * dp;
            canvas.drawCircle(px,py, maxRadius/2,mPaint);
        }
    }
}
