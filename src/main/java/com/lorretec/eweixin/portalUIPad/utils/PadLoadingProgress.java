/*
 * Circular progress ring sized from a background bitmap. The bitmap is decoded in the constructor
 * and measured to its own size, then rescaled once to the measured size on the first layout.
 * onDraw draws a translucent full ring plus an opaque arc whose length follows the progress value.
 * setProgress caps values above 100 and redraws.
 */
package com.lorretec.eweixin.portalUIPad.utils;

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

/**
 * 进度条控件
 *
 */
public class PadLoadingProgress extends View {
	public PadLoadingProgress(Context context) {
		this(context, null);
	}

	private Paint paint = new Paint();
	private int width,height;
	/**
	 * Percent value; only values above 100 are clamped, to 100.
	 */
	private int progress = 1;
	private int styleColor;//进度条的样式颜色
	private boolean flag;
	
	private Bitmap bg;
	public PadLoadingProgress(Context context, AttributeSet attrs){
		super(context, attrs);
		
		paint.setAntiAlias(true);
		paint.setDither(true);
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#0097e8"));
		bg = BitmapFactory.decodeResource(getResources(), R.drawable.progres_bg);
	}
	
	
	
	public int getStyleColor() {
		return styleColor;
	}

	/**
	 * 设置样式颜色
	 * @param styleColor
	 */
	public void setStyleColor(int styleColor) {
		this.styleColor = styleColor;
		invalidate();
	}



	/**
	 * 设置进度条
	 * @param progress
	 */
	public void setProgress(int progress) {
		this.progress = progress;
		if(progress>100){
			this.progress = 100;
		}
		invalidate();
	}



	public int getProgress() {
		return progress;
	}



	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// flag makes the rescale run only on the first layout.
		if(!flag){
			int w = getMeasuredWidth();
			int h = getMeasuredHeight();
			bg = Bitmap.createScaledBitmap(bg, w, h, false);
			flag = true;
		}
	}
	
	/*
	 * 不对其设置宽高的话会导致进度条的宽高为零，从而不显示，现用位图设置其宽高
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		width = bg.getWidth();
		height = bg.getHeight();
		setMeasuredDimension(width, height);
	}
	
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		paint.setAlpha(0x78);//背景环半透明
		
		paint.setStrokeWidth(6);
		paint.setStyle(Paint.Style.STROKE);
		// Radius width/2-3 with a 6 px stroke keeps the ring inside the bounds, because the stroke
		// spreads 3 px to each side of the circle.
		canvas.drawCircle(width/2, height/2, width/2-3, paint);
		
		// For example, progress 25 gives percent 0.25 and a sweep of -90°.
		float percent = 1.0f*progress/100;
		
		//画前景圆环
		paint.setStrokeWidth(6);
		paint.setAlpha(255);
		RectF rect = new RectF(3,3,width-3,height-3);
		float sweep = -360f*percent;//按进度计算扫过的角度
		// Starts at -90°, the top of the circle; a negative sweep draws the arc counter-clockwise.
		canvas.drawArc(rect, -90, sweep, false, paint);
		
	}
	
}
