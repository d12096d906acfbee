/*
 * A view that spins the loading_pg bitmap around its centre. startRolling schedules a Timer task
 * every 10 ms that sends a message to the handler, and the handler calls invalidate. Each onDraw
 * adds 10 degrees and draws the bitmap rotated by that angle. endRolling cancels the timer and
 * drops it, so a later startRolling creates a new one.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.se.kkplus.R;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingCircle extends View {
    public static final String TAG = "LoadingBall";

    boolean flag;
    private int width;
    private int height;

    public float degree = 20;
    private Camera mCamera = null;
    private Matrix mMaxtrix = null;

    /**
     * This Handler is created without a looper argument, so it runs on the thread that built the
     * view. That lets the timer thread reach invalidate through it.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            refresh();
        }
    };
    Timer timer = new Timer();
    Bitmap bitmap;
    public LoadingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCamera = new Camera();
        mMaxtrix = new Matrix();
        bitmap = BitmapFactory.decodeResource(
                getContext().getResources(), R.drawable.loading_pg);
    }

    public LoadingCircle(Context context) {
        this(context,null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: the view is always exactly the bitmap's size.
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        setMeasuredDimension(width,height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * 开始滚动
     */
    public void startRolling(){
        if(timer==null)timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        },0,10);
    }

    /**
     * 结束滚动
     */
    public void endRolling(){
        if(timer!=null)
            timer.cancel();
        timer = null;
    }

    /**刷新*/
    public void refresh(){
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The angle grows per draw, not per timer tick, so spin speed follows how often the view
        // is redrawn. For example, after 34 draws degree is 20 + 340 = 360, the same pose as 0.
        degree += 10;
        mCamera.save(); //保存Camera 的状态
        mCamera.translate(0.0f,0.0f,0.0f);  //设置相机投影的位置
        mCamera.rotateZ(-degree);    //沿着 Z轴旋转degree度
        mCamera.getMatrix(mMaxtrix);  //把旋转后的样子输出给mMatrix
        mCamera.restore();  //恢复到之前保存的状态
        // 通过上述方法旋转的起始位置是 Camera所在位置，即原点（Z轴旋转起返回是屏幕左上角， X轴是往左侧，y轴是往上面）
        // 经过下面两个方法旋转起始就是当前View的中央位置了！

        float centerX = getMeasuredWidth()/2f;
        float centerY = getMeasuredHeight()/2f;

        mMaxtrix.preTranslate(-centerX,-centerY);  //往左上角移动
        mMaxtrix.postTranslate(centerX,centerY);   //往右下角移动
        canvas.drawBitmap(bitmap, mMaxtrix, null); //绘制

    }
}
