/*
 * A circular progress view: a faint full ring with a solid arc over it, whose sweep is
 * proportional to progress out of 100. The view takes the size of the progres_bg bitmap, which
 * onLayout scales once to the measured size. setProgress and setStyleColor store their value and
 * request a redraw.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.se.kkplus.R;

public class LoadingProgress extends View {

    private int progress = 1;
    private int styleColor;
    private Paint paint = new Paint();
    private boolean flag;
    private Bitmap bg;
    private int width;
    private int height;

    public LoadingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#0097e8"));
        bg = BitmapFactory.decodeResource(getResources(),R.drawable.progres_bg);
    }

    public LoadingProgress(Context context) {
        this(context,null);
    }

    public int getStyleColor() {
        return styleColor;
    }

    public void setStyleColor(int styleColor) {
        this.styleColor = styleColor;
        invalidate();
    }

    /**
     * 滚动到某个进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
        // Values above 100 are capped at 100; lower values are stored as given.
        if(progress>100)this.progress=100;
        invalidate();
    }
    //返回当前进度值
    public int getProgress(){
        return progress;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // flag limits the scaling to the first layout pass.
        if(!flag){
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();

            bg = Bitmap.createScaledBitmap(bg,w,h,false);
            flag = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = bg.getWidth();
        height = bg.getHeight();

        setMeasuredDimension(width,height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setAlpha(120);
        paint.setStrokeWidth(6);
        paint.setStyle(Paint.Style.STROKE);
        // The ring is inset by 3 pixels, half the 6-pixel stroke, so the stroke stays inside the
        // view bounds.
        canvas.drawCircle(width/2,height/2,width/2-3,paint);
        float ratio = progress*1.0f/100;
        paint.setStrokeWidth(6);
        paint.setAlpha(255);
        // The arc starts at the top (-90 degrees), and a negative sweep runs counterclockwise.
        // Progress 25 gives a ratio of 0.25 and a sweep of -90, a quarter ring from top to left.
        canvas.drawArc(new RectF(3,3,width-3,height-3),-90,-360*ratio, false,paint);
    }
}
