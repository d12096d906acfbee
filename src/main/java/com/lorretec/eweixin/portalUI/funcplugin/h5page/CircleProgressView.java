/*
 * Draws circular progress over an ImageView. setProgress stores a capped value and invalidates the
 * view. onDraw then renders either a coloured pie wedge or, when a bitmap was given through
 * setProgressBitmap, that bitmap with the unreached part cut away.
 */
package com.lorretec.eweixin.portalUI.funcplugin.h5page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleProgressView extends ImageView{
    private static final int RING_WIDTH=5;
    private static final int RING_COLOR= -15158035;//颜色
    private Paint mPaint;
    private RectF ovalRect=new RectF();
    private Rect dstRect=new Rect();
    private Bitmap progressBitmap;
    private int progress=0;


    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        mPaint=new Paint();
        mPaint.setAntiAlias(true);
    }

    public void setProgressBitmap(Bitmap progressBitmap){
        this.progressBitmap=progressBitmap;
    }

    public void setProgress(int progress){
        // Values above 100 are stored as 100, and lower values, including negatives, are kept as
        // given, so fullProgress is true only after a value of 100 or more.
        this.progress=progress>=100?100:progress;
        invalidate();
    }

    public boolean fullProgress(){
        return progress==100;
    }

    public void drawRefreshing(){

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        int layer = canvas.getSaveCount();
        canvas.save();
        Bitmap mBitmap=null;
        if(progressBitmap!=null){
             try {
                 mBitmap=Bitmap.createBitmap(progressBitmap.getWidth(),progressBitmap.getHeight(), Bitmap.Config.ARGB_8888);
             }catch (OutOfMemoryError e){

             }
         }

        // When no bitmap was supplied, or the offscreen copy could not be allocated, a plain wedge
        // inset by half the ring width is drawn instead.
        if (progressBitmap == null || mBitmap==null) {
            ovalRect.set(RING_WIDTH/2f,RING_WIDTH/2f, viewWidth-RING_WIDTH/2f, viewHeight-RING_WIDTH/2f);
            mPaint.setStrokeWidth(RING_WIDTH);
            mPaint.setColor(RING_COLOR);
            // Multiplying before dividing keeps integer precision: progress 33 gives 11880/100 =
            // 118 degrees, swept clockwise from 270, the top of the oval.
            int sweepValue= 360* progress/100;
            canvas.drawArc(ovalRect,270, sweepValue, true,mPaint);
        }else {
                dstRect.set(0,0,progressBitmap.getWidth(),progressBitmap.getHeight());
                // The bitmap is drawn into an offscreen copy, and the remaining arc is erased
                // there with CLEAR. For progress 25 the sweep is 90, so the cleared wedge starts
                // at 0 degrees and covers 270, leaving the quarter from the top to the right.
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                ovalRect.set(0,0, progressBitmap.getWidth(), progressBitmap.getHeight());
                int sweepValue= 360* progress/100;
                Canvas mCanvas = new Canvas(mBitmap);
                mCanvas.drawBitmap(progressBitmap, null, dstRect, null);
                mCanvas.drawArc(ovalRect,-90+sweepValue, 360-sweepValue, true,mPaint);
                canvas.drawBitmap(mBitmap, null, dstRect, null);
                mBitmap.recycle();
        }
        canvas.restoreToCount(layer);
    }
}
