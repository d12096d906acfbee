package com.lorretec.easymi.was.plugin.barcode.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.lorretec.common.res.Res;
import com.lorretec.easymi.was.plugin.barcode.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It draws the corner
 * markers of the viewfinder rectangle and a mask outside it.
 * 
 *
 */
public final class ViewfinderView extends View {

	/**
	 * Alpha steps for a pulsing effect; scannerAlpha would index this table.
	 */
	private static final int[] SCANNER_ALPHA = { 0, 64, 128, 192, 255, 192, 128,
			64 };
	private static final long ANIMATION_DELAY = 10L;
	private static final int OPAQUE = 0xFF;

	private final Paint paint;
	private Bitmap resultBitmap;
	private final int maskColor;
	private final int resultColor;
	private final int frameColor;
	private final int laserColor;
	private final int resultPointColor;
	private int scannerAlpha;
	private Collection<ResultPoint> possibleResultPoints;
	private Collection<ResultPoint> lastPossibleResultPoints;
	/**
	 * The top of the moving scan line, which steps down by SPEEN_DISTANCE on each draw and wraps
	 * back to the frame top.
	 */
	private int slideTop; // 扫除刷屏坐标
	private int slideBottom; // 扫除刷屏坐标
	boolean isFirst;
	/**
	 * Static, so the most recently constructed view sets it for every instance.
	 */
	private static float density;//屏幕密度
	private static int SPEEN_DISTANCE=5;
	// This constructor is used when the class is built from an XML resource.
	@SuppressWarnings("deprecation")
	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Initialize these once for performance rather than calling them every
		// time in onDraw().
		paint = new Paint();
		Resources resources = getResources();
		maskColor = resources.getColor(Res.getInstance().getColor(
				"viewfinder_mask"));
		resultColor = resources.getColor(Res.getInstance().getColor(
				"result_view"));
		frameColor = resources.getColor(Res.getInstance().getColor(
				"skin_kk_main_color"));
		laserColor = resources.getColor(Res.getInstance().getColor(
				"viewfinder_laser"));
		resultPointColor = resources.getColor(Res.getInstance().getColor(
				"possible_result_points"));
		scannerAlpha = 0;
		possibleResultPoints = new HashSet<ResultPoint>(5);
		 DisplayMetrics dm = context.getResources().getDisplayMetrics();  
	        density = dm.density;		
	}

	@Override
	public void onDraw(Canvas canvas) {
		Rect frame = null;
		try {
			// A CameraManager that is not ready yet leaves nothing to draw; the view waits for a
			// later invalidate.
			frame = CameraManager.get().getFramingRect();
		} catch (NullPointerException e) {
			return;
		}

		if (frame == null) {
			return;
		}
		
		// The slide positions are seeded from the first framing rectangle seen; later changes to
		// the frame do not move slideBottom.
		if (!isFirst) {
			isFirst = true;
			slideTop = frame.top;
			slideBottom = frame.bottom;
		}
		int width = canvas.getWidth();
		int height = canvas.getHeight();

		// Draw the exterior (i.e. outside the framing rect) darkened
		paint.setColor(resultBitmap != null ? resultColor : maskColor);
		canvas.drawRect(0, 0, width, frame.top, paint); // 上部的扫描框外
		// Right and bottom edges use +1 so the mask also covers the frame's last pixel row and
		// column, leaving the inside uncovered.
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint); // 左边的扫描框外
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1,
				paint); // 右边的扫描框外
		canvas.drawRect(0, frame.bottom + 1, width, height, paint); // 下部的扫描框外

		if (resultBitmap != null) {
			// Draw the opaque result bitmap over the scanning rectangle
			paint.setAlpha(OPAQUE);
			canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
		} else {

			// Draw the corner markers of the framing rect
			paint.setColor(frameColor);
			// Each corner is two bars, 10 px thick and 50 px long, in raw pixels with no density
			// scaling.
			canvas.drawRect(frame.left + 0, frame.top + 0, frame.left + 10 + 0,
					frame.top + 50 + 0, paint);
			canvas.drawRect(frame.left + 0, frame.top + 0, frame.left + 50 + 0,
					frame.top + 10 + 0, paint);
			canvas.drawRect(frame.right - 10 + 0, frame.top + 0,
					frame.right + 1 + 0, frame.top + 50 + 0, paint);
			canvas.drawRect(frame.right - 50 + 0, frame.top + 0,
					frame.right + 0, frame.top + 10 + 0, paint);
			canvas.drawRect(frame.left + 0, frame.bottom - 49 + 0, frame.left
					+ 10 + 0, frame.bottom + 1 + 0, paint);
			canvas.drawRect(frame.left + 0, frame.bottom - 10 + 0, frame.left
					+ 50 + 0, frame.bottom + 1 + 0, paint);
			canvas.drawRect(frame.right - 10 + 0,
					frame.bottom - 49 + 0, frame.right + 1 + 0,
					frame.bottom + 1 + 0, paint);
			canvas.drawRect(frame.right - 50 + 0,
					frame.bottom - 10 + 0, frame.right + 0,
					0 + frame.bottom + 1, paint);

			// At 5 px per draw, a 250 px tall frame takes 50 draws to sweep once before wrapping.
			slideTop += SPEEN_DISTANCE;
			if (slideTop >= frame.bottom) {
				slideTop = frame.top;
			}
			// lineRect is 18 px tall but is not drawn, and this draw does not schedule another
			// one.
			Rect lineRect = new Rect();
			lineRect.left = frame.left;
			lineRect.right = frame.right;
			lineRect.top = slideTop;
			lineRect.bottom = slideTop + 18;

		}
	}

	public void drawViewfinder() {
		// Clearing the result bitmap brings back the mask colour and corner markers on the next
		// draw.
		resultBitmap = null;
		invalidate();
	}

	/**
	 * Adds a possible result point to draw.
	 * 
	 * @param point
	 *            The ResultPoint to draw.
	 */
	public void addPossibleResultPoint(ResultPoint point) {
		// Points are collected, but onDraw does not draw them.
		possibleResultPoints.add(point);
	}

}
