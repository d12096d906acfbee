/*
 * Paints a dimmed overlay with a clear window in the middle, a thin white border and green corner
 * brackets. getRect computes that window and is public so other code can read where it sits. The
 * window defaults to 900x120 pixels and is clamped to the view size.
 */
package com.lorretec.easymi.was.plugin.ocr.tess;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 识别扫描框：在view中央画出宽mCustomWidth、高mCustomHeigt(像素)的取景框，框外加遮罩
 */
public class ScannerFinderView extends View {

	private static final int MASK_COLOR = 0x60000000;
	private static final int FRAME_COLOR = 0xFF4CAF50;
	private static final int CORNER_LENGTH = 40;
	private static final int CORNER_WIDTH = 6;

	private int mCustomWidth = 900;
	private int mCustomHeigt = 120;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect mFrameRect = new Rect();

	public ScannerFinderView(Context context) {
		super(context);
	}

	public ScannerFinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScannerFinderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setmCustomWidth(int width) {
		this.mCustomWidth = width;
		invalidate();
	}

	public void setmCustomHeigt(int height) {
		this.mCustomHeigt = height;
		invalidate();
	}

	/**
	 * 取景框在本view中的位置
	 */
	public Rect getRect() {
		int viewW = getWidth();
		int viewH = getHeight();
		// Before layout gives the view a size, the display size is used so an early caller still
		// gets a centered rectangle.
		if (viewW <= 0 || viewH <= 0) {
			viewW = getResources().getDisplayMetrics().widthPixels;
			viewH = getResources().getDisplayMetrics().heightPixels;
		}
		// Example: a 1080x1920 view with the defaults gives w=900, h=120, left=90, top=900, so the
		// rect is (90,900)-(990,1020).
		int w = Math.min(mCustomWidth, viewW);
		int h = Math.min(mCustomHeigt, viewH);
		int left = (viewW - w) / 2;
		int top = (viewH - h) / 2;
		mFrameRect.set(left, top, left + w, top + h);
		// Returns a copy, so callers cannot alter mFrameRect.
		return new Rect(mFrameRect);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Rect frame = getRect();
		int width = getWidth();
		int height = getHeight();

		// 框外遮罩
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(MASK_COLOR);
		// Four strips cover everything outside the window without overlapping: the full width
		// above, the left and right sides level with the window, and the full width below.
		canvas.drawRect(0, 0, width, frame.top, mPaint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, mPaint);
		canvas.drawRect(0, frame.bottom, width, height, mPaint);

		// 边框
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(1);
		mPaint.setColor(Color.WHITE);
		canvas.drawRect(frame, mPaint);

		// 四角
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(FRAME_COLOR);
		// Capped at half the shorter side so brackets from neighboring corners never cross. A
		// 120-high frame keeps 40, while a 50-high frame gets 25.
		int len = Math.min(CORNER_LENGTH, Math.min(frame.width(), frame.height()) / 2);
		// Each corner is two filled bars: a horizontal one, len by 6, and a vertical one, 6 by
		// len.
		canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + CORNER_WIDTH, mPaint);
		canvas.drawRect(frame.left, frame.top, frame.left + CORNER_WIDTH, frame.top + len, mPaint);
		canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + CORNER_WIDTH, mPaint);
		canvas.drawRect(frame.right - CORNER_WIDTH, frame.top, frame.right, frame.top + len, mPaint);
		canvas.drawRect(frame.left, frame.bottom - CORNER_WIDTH, frame.left + len, frame.bottom, mPaint);
		canvas.drawRect(frame.left, frame.bottom - len, frame.left + CORNER_WIDTH, frame.bottom, mPaint);
		canvas.drawRect(frame.right - len, frame.bottom - CORNER_WIDTH, frame.right, frame.bottom, mPaint);
		canvas.drawRect(frame.right - CORNER_WIDTH, frame.bottom - len, frame.right, frame.bottom, mPaint);
	}
}
