/*
 * Rotating loading spinner view. It decodes a bitmap in its constructor, measures itself to the
 * bitmap's size, and draws the bitmap rotated about its centre. startRolling schedules a Timer
 * task every 10 ms that posts a message to a Handler on the view's creating thread, and the
 * Handler invalidates the view. Each onDraw then adds 10 degrees, so the image turns 10° per frame
 * drawn. endRolling cancels the timer and drops it.
 */
package com.lorretec.eweixin.portalUIPad.utils;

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

/**
 * 旋转加载动画视图
 *
 */
public class PadLoadingBall extends View {
	public PadLoadingBall(Context context) {
		this(context, null);
	}
	
	public static final String TAG = "LoadingBall";
	boolean flag;
	private int width,height;
	/**
	 * camera最终得出来的图像是通过matrix
	 */
	public float degree = 20f;
	private Camera mCamera = null;
	private Matrix mMaxtrix = null;
	/**
	 * Moves timer ticks from the Timer's background thread onto this Handler's thread, where
	 * invalidate is called.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			refresh();
		}
	};
	Timer timer = new Timer();
	
	Bitmap bitmap;
	public PadLoadingBall(Context context, AttributeSet attrs){
		super(context, attrs);

		mCamera = new Camera();
		mMaxtrix = new Matrix();
		bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.loading_pg);
	}

	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		// Ignores the parent's measure specs; the view is exactly the bitmap's size.
		setMeasuredDimension((int)width, (int)height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
	
	/**
	 * 开启旋转动画
	 */
	public void startRolling(){
		//为handler设置任务
		timer.schedule(new TimerTask(){
			@Override
			public void run() {
				handler.sendEmptyMessage(0);
			}
			
		}, 0, 10);
	}
	
	/**
	 * 结束旋转动画
	 */
	public void endRolling(){
		if(timer!=null){
			timer.cancel();
		}
		timer = null;
	}
	
	/**
	 * 执行更新任务
	 */
	public void refresh(){
		invalidate();
		
	}
	
	
	@Override
	protected void onDraw(Canvas canvas) {
		degree+=10;
		mCamera.save();
		mCamera.translate(0, 0,0);
		// Rotates about the Z axis by the negated angle. The resulting matrix is captured, then
		// the camera's state is restored for the next frame.
		mCamera.rotateZ(-degree);
		mCamera.getMatrix(mMaxtrix);
		mCamera.restore();

		float px = (float) getMeasuredWidth() / 2f;
		float py = (float) getMeasuredHeight() / 2f;

		// Translating by minus the centre first and adding it back afterwards makes the rotation
		// pivot on the view's centre; for example, a 40×40 bitmap turns about (20,20).
		mMaxtrix.preTranslate(-px, -py);
		mMaxtrix.postTranslate(px, py);
		
		canvas.drawBitmap(bitmap, mMaxtrix, null);
		
	}
	
	

}
