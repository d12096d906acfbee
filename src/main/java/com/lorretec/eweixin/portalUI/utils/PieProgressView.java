/*
 * Circular progress view that draws an outline ring, then a filled disc inside it, then a wedge
 * that grows clockwise from twelve o'clock in proportion to a progress value out of 100.
 * setProgress stores the value and calls postInvalidate, so it can be called from a thread other
 * than the UI thread.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lorretec.common.log.Log;

/**
 * 扇形图
 */
public class PieProgressView extends View {

    private int progressValue;
    private int mBackColor = 0x80000000;
    private int mFrontColor = Color.WHITE;
    private float ringWidth =4;
    private Paint mRingPaint;
    private Paint mPaint;
    public PieProgressView(Context context) {
        this(context,null);
    }
    public PieProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        progressValue = 0;

        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setDither(true);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setColor(mFrontColor);
        mRingPaint.setStrokeWidth(ringWidth);


        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        com.lorretec.common.log.Log.info("===","w="+width+" h="+height);
        RectF oval = new RectF(0,0,width,height);
        // Insets by half the stroke width so the 4px ring stays inside the view; a 100x100 view
        // gives bounds of 2 to 98.
        oval.left = ringWidth /2;
        oval.top = ringWidth /2;
        oval.right = width- ringWidth /2;
        oval.bottom = height- ringWidth /2;
        canvas.drawArc(oval,0,360,false,mRingPaint);

        RectF ovalSmall = new RectF();
        // The disc sits 3px in from the left and top and 5px in from the right and bottom, so on a
        // 100-wide view it spans 3 to 95.
        ovalSmall.left = ringWidth-1;
        ovalSmall.top = ringWidth-1;
        ovalSmall.right = width-(ringWidth+1);
        ovalSmall.bottom = height-(ringWidth+1);
        mPaint.setColor(mBackColor);
        canvas.drawArc(ovalSmall,0,360,true,mPaint);

        mPaint.setColor(mFrontColor);
        // Integer sweep starting from -90, the top: progress 25 gives 25*360/100 = 90 degrees, and
        // 33 gives 118.
        canvas.drawArc(oval,-90,progressValue*360/100,true,mPaint);
    }
    public void setProgress(int progress) {
        progressValue = progress;
        postInvalidate();
    }
}
