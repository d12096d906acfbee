/*
 * Draws a white, 3-pixel, anti-aliased outlined square centered in the view, with refresh setting
 * the edge length. refresh uses postInvalidate, so it can be called from a non-UI thread.
 */
package com.lorretec.easymi.was.plugin.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 相机预览上层的对焦框：refresh(size)以size为边长在屏幕中央画对焦框，size小于0时隐藏
 */
public class CameraBackground extends View {

	private int screenWidth;
	private int screenHeight;
	/**
	 * Starts at -1, so nothing is drawn until refresh gives a size of 0 or more.
	 */
	private int focusSize = -1;
	private final Paint paint = new Paint();

	public CameraBackground(Context context) {
		super(context);
		init();
	}

	public CameraBackground(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CameraBackground(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		paint.setColor(Color.WHITE);
	}

	public void setScreenSize(int width, int height) {
		this.screenWidth = width;
		this.screenHeight = height;
	}

	/**
	 * 刷新对焦框
	 * @param size 对焦框边长(像素)，小于0表示隐藏
	 */
	public void refresh(int size) {
		focusSize = size;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (focusSize < 0) {
			return;
		}
		// setScreenSize is used only while the view has no laid-out size. Example: a 1080x1920
		// view with size 200 draws from (440,860) to (640,1060).
		int w = getWidth() > 0 ? getWidth() : screenWidth;
		int h = getHeight() > 0 ? getHeight() : screenHeight;
		float cx = w / 2f;
		float cy = h / 2f;
		float half = focusSize / 2f;
		canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
	}
}
