/*
 * Keeps one rectangle, set in the constructor and replaceable through reDrawRect, and clamps it to
 * the limits x and y on every draw before stroking it.
 */
package com.almetix.iapppdf.ui.viewer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

/**
 * Draws a red rectangle outline, clipped to the given maximum width and height.
 */
public class MyRectView extends View {
	private Paint paint = null;
	float left, top, right, bottom;

	/**
	 * Clamp limits taken from the constructor's x and y arguments.
	 */
	private final int maxWidth;
	private final int maxHeight;
	private RectF rect;

	public MyRectView(Context context, float left, float top, float right,
			float bottom, boolean isStay, int x, int y) {
		super(context);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.RED);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(2);
		rect = new RectF(left, top, right, bottom);
		maxWidth = x;
		maxHeight = y;
		Log.d("Morgan", "MyRectView:" + left + "," + top + "," + right + ","
				+ bottom + "," + x + "," + y);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		RectF clipRect = clipRect(rect.left, rect.top, rect.right, rect.bottom);
		RectF drawRect = new RectF(clipRect.left,clipRect.top,clipRect.right,clipRect.bottom);
		canvas.drawRect(drawRect, paint);
		Log.d("Morgan", "onDraw:" + drawRect.toString());
		super.onDraw(canvas);
	}

	/**
	 * Only replaces the stored rectangle; the new one appears the next time the view draws, since
	 * nothing here requests a redraw.
	 */
	public void reDrawRect(float left, float top, float right, float bottom) {
		rect = new RectF(left, top, right, bottom);
		rect.left = left;
		rect.top = top;
		rect.right = right;
		rect.bottom = bottom;
	}

	/**
	 * Each edge is clamped on its own: left and top are raised to 0, right and bottom lowered to
	 * the limits. For example, limits of 100 × 80 and a rectangle (-10, 5, 120, 50) give (0, 5,
	 * 100, 50).
	 */
	private RectF clipRect(float left, float top, float right, float bottom) {
		float cLeft = left < 0 ? 0 : left;
		float cTop = top < 0 ? 0 : top;
		float cRight = right > maxWidth ? maxWidth : right;
		float cBottom = bottom > maxHeight ? maxHeight : bottom;

		return new RectF(cLeft, cTop, cRight, cBottom);
	}

}
