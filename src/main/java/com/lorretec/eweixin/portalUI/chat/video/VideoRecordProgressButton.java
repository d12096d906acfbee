/*
 * Draws a round record button: a filled inner circle inside a translucent outer disc, and once
 * progress is above zero, a faint full ring with a coloured arc over it. The arc starts at the top
 * and grows clockwise in proportion to mProgress / mTotalProgress. Callers push values through
 * setProgress, which redraws the view and calls the end listener once progress exceeds the
 * maximum. setRunning(false) rebuilds the paints and resets progress to zero.
 */
package com.lorretec.eweixin.portalUI.chat.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lorretec.common.util.AndroidUtil;

/**
 * 录制视频的进度按钮
 */

public class VideoRecordProgressButton extends View {

    /**
     * 按钮半径
     */
    private float mRadius;
    /**
     * 外圆半径
     */
    private float mRadius2;
    private int mCircleColor;
    private int mRingColor;
    private int mRingBgColor;

    private Paint mCircle2Paint;
    private Paint mCirclePaint;
    private Paint mRingPaintBg;
    private Paint mRingPaint;
    private int mProgress;
    /**
     * The maximum defaults to 100 until setMaxProgress changes it.
     */
    private int mTotalProgress=100;
    private float mStrokeWidth;
    private float mRingRadius;
    private int mXCenter;
    private int mYCenter;
    private Paint mTextPaint;
    private float mTxtHeight;
    private float mTxtWidth;
    private OnProgressEndListener mOnProgressEndListener;

    public VideoRecordProgressButton(Context context) {
        this(context,null);
    }


    public VideoRecordProgressButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context,attrs);
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Sizes are in dp: a 25 dp inner circle, a 5 dp stroke and a 30 dp outer disc. The ring
        // path sits at 30 + 2.5 = 32.5 dp, so the centred 5 dp stroke spans 30 to 35 dp and just
        // touches the disc's edge.
        mRadius = AndroidUtil.dip2px(context,25);
        mStrokeWidth = AndroidUtil.dip2px(context,5);
        mRadius2 = mRadius+mStrokeWidth;
        mCircleColor = 0xffffffff;
        mRingBgColor = 0x33ffffff;
        mRingColor = 0xff4285f4;

        mRingRadius = mRadius2+mStrokeWidth/2;
    }

    private void initVariable() {

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setDither(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);


        mCircle2Paint = new Paint();
        mCircle2Paint.setAntiAlias(true);
        mCirclePaint.setDither(true);
        mCircle2Paint.setColor(mRingBgColor);
        mCircle2Paint.setStyle(Paint.Style.FILL);


        mRingPaintBg = new Paint();
        mRingPaintBg.setAntiAlias(true);
        mRingPaintBg.setDither(true);
        mRingPaintBg.setColor(mRingBgColor);
        mRingPaintBg.setStyle(Paint.Style.STROKE);
        mRingPaintBg.setStrokeWidth(mStrokeWidth);


        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setDither(true);
        mRingPaint.setColor(mRingColor);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);
    }

    public void setMaxProgress(int totalProgress){
        mTotalProgress = totalProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The centre is recomputed on every draw, so the button stays centred whatever size the
        // view is laid out at.
        mXCenter = getWidth()/2;
        mYCenter = getHeight()/2;
        canvas.drawCircle(mXCenter,mYCenter,mRadius2,mCircle2Paint);
        canvas.drawCircle(mXCenter,mYCenter,mRadius,mCirclePaint);

        if(mProgress>0){
            float left = mXCenter-mRingRadius;
            float top = mYCenter-mRingRadius;
            float right = mXCenter-mRingRadius+2*mRingRadius;
            float bottom =mYCenter-mRingRadius+2*mRingRadius;
            RectF rectF = new RectF();
            rectF.left = left;
            rectF.top = top;
            rectF.right = right;
            rectF.bottom=bottom;
            canvas.drawArc(rectF,0,360,false,mRingPaintBg);
            // The float cast keeps the division fractional: progress 25 of 100 gives 90°. Drawing
            // from -90° starts the arc at twelve o'clock.
            float angle = (float) mProgress/mTotalProgress*360f;
            canvas.drawArc(rectF,-90f,angle,false,mRingPaint);
        }

    }

    public void setProgress(int progress){
        mProgress = progress;
        // postInvalidate lets progress be pushed from threads other than the UI thread.
        postInvalidate();
        // The listener is called on every update whose value is above the maximum, not when it
        // equals it, and it must be registered before that can happen.
        if(progress>mTotalProgress){
            mOnProgressEndListener.onProgressEndListener();
        }
    }

    public void setRunning(boolean running){
        Log.d("===","isRunning > "+running);
        if(!running){
            // Stopping rebuilds the paints and draws zero progress, which hides the ring.
            this.initVariable();
            this.setProgress(0);
        }
    }

    public void setOnProgressEndListener(OnProgressEndListener onProgressEndListener){
        mOnProgressEndListener = onProgressEndListener;
    }

    public interface OnProgressEndListener{
        void onProgressEndListener();
    }

}
