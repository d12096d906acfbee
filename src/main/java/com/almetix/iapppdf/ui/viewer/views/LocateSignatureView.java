/*
 * Keeps a movable, resizable frame for placing a signature, starting from a rectangle the caller
 * supplies. The rectangle is held in floatFrame in unmapped coordinates and mapped through a copy
 * of the covered view's matrix into frameRect for drawing and hit testing. It is clamped inside a
 * rectangle of the given width and height. An edge drag picks a single edge and grows width and
 * height by the same amount, taken from that edge's one axis. After every touch event the
 * listener, if set, receives floatFrame and the event's action.
 */
package com.almetix.iapppdf.ui.viewer.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

/**
 * 签章定位框
 *
 */
public class LocateSignatureView extends View {

	enum LocateSignatureViewMode {
		NONE,
		MOVE,
		GROW
	}

	/**
	 * Built lazily from viewWidth and viewHeight, and left null while either is zero.
	 */
	private RectF screenRect;

	private Rect frameRect = new Rect();

	private RectF floatFrame = new RectF();

	private LocateSignatureViewMode mode = LocateSignatureViewMode.NONE;

	private static final int HANDLE_NONE = 1;

	private static final int HANDLE_LEFT = 2;

	private static final int HANDLE_RIGHT = 4;

	private static final int HANDLE_TOP = 8;

	private static final int HANDLE_BOTTOM = 16;

	private static final int HANDLE_MOVE = 32;

	private int handle = HANDLE_NONE;

	private float lastX, lastY;

	private Paint paint;

	private float viewWidth;

	private float viewHeight;

	/**
	 * Copied from the covered view at construction; null below API 11, which leaves coordinates
	 * unmapped.
	 */
	private Matrix matrix;
	
	private int boxColor;
	
	private int fillColor;
	
	private Drawable leftHandle;
	private Drawable topHandle;
	private Drawable rightHandle;
	private Drawable bottomHandle;
	/**
	 * These override the images' sizes when both are nonzero; half the width also serves as the
	 * touch tolerance.
	 */
	int resizeDrawableWidth;
	int resizeDrawableHeight;
	
	private ILocatePosition listener;
	
	public void setLocatePosition(ILocatePosition listener) {
		this.listener = listener;
	}
	/**
	 * frise is in unmapped coordinates; dvWidth and dvHeight bound where the frame may go.
	 */
	public LocateSignatureView(Context context, View view, int dvWidth, int dvHeight, RectF frise) {
		super(context);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);

		this.viewWidth = dvWidth;
		this.viewHeight = dvHeight;
		initMatrix(view);
		setFrame(frise);
	}
	
	private void setFrame(RectF frise) {
		boxColor = Color.parseColor("#7B68EE");//MediumSlateBlue
		fillColor = Color.parseColor("#87CEEB");//SkyBlue
		// The values are copied, so later changes to the caller's rectangle do not move the frame.
		floatFrame.set(frise);
		frameRect = getMappedRect();
		invalidate();
	}
	
	public void setResizeDrawable(Drawable leftDraw, Drawable topDraw, Drawable rightDraw, Drawable bottomDraw){
		this.leftHandle = leftDraw;
		this.topHandle = topDraw;
		this.rightHandle = rightDraw;
		this.bottomHandle = bottomDraw;
	}

	public void setResizeDrawableSize(int drawWidth, int drawHeight){
		this.resizeDrawableWidth = drawWidth;
		this.resizeDrawableHeight = drawHeight;
	}

	protected void onDraw(Canvas canvas) {
		// In GROW mode with any handle image set, the colour is left as the previous draw set it.
		if (mode != LocateSignatureViewMode.GROW){
			paint.setColor(boxColor);
		}else if(null == leftHandle && null == topHandle && null == rightHandle && null == bottomHandle){
			paint.setColor(fillColor);
		}
		canvas.drawRect(frameRect, paint);
		if (null != leftHandle && null != topHandle && null != rightHandle && null != bottomHandle){
			int left = frameRect.left + 1;
			int right = frameRect.right + 1;
			int top = frameRect.top + 4;
			int bottom = frameRect.bottom + 3;
			// Centre x and y. For a frame (100, 200, 300, 260) the handles sit at (101, 230),
			// (200, 204), (301, 230) and (200, 263).
			int width = frameRect.left + (frameRect.right - frameRect.left)/2;
			int height = frameRect.top + (frameRect.bottom - frameRect.top)/2;

			int width50,hight50;
			if (resizeDrawableWidth != 0 && resizeDrawableHeight != 0){
				width50 = resizeDrawableWidth / 2;
				hight50 = resizeDrawableHeight / 2;
			}else{
				width50 = leftHandle.getIntrinsicWidth() / 2;
				hight50 = leftHandle.getIntrinsicHeight() / 2;
			}
			leftHandle.setBounds(left - width50, height - hight50,
					left + width50, height + hight50);
			leftHandle.draw(canvas);
			if (resizeDrawableWidth != 0 && resizeDrawableHeight != 0){
				width50 = resizeDrawableWidth / 2;
				hight50 = resizeDrawableHeight / 2;
			}else{
				width50 = topHandle.getIntrinsicWidth() / 2;
				hight50 = topHandle.getIntrinsicHeight() / 2;
			}
			topHandle.setBounds(width -width50 , top - hight50,
					width + width50, top + hight50);
			topHandle.draw(canvas);
			if (resizeDrawableWidth != 0 && resizeDrawableHeight != 0){
				width50 = resizeDrawableWidth / 2;
				hight50 = resizeDrawableHeight / 2;
			}else{
				width50 = rightHandle.getIntrinsicWidth() / 2;
				hight50 = rightHandle.getIntrinsicHeight() / 2;
			}
			rightHandle.setBounds(right - width50, height - hight50,
					right + width50, height + hight50);
			rightHandle.draw(canvas);
			if (resizeDrawableWidth != 0 && resizeDrawableHeight != 0){
				width50 = resizeDrawableWidth / 2;
				hight50 = resizeDrawableHeight / 2;
			}else{
				width50 = bottomHandle.getIntrinsicWidth() / 2;
				hight50 = bottomHandle.getIntrinsicHeight() / 2;
			}
			bottomHandle.setBounds(width - width50, bottom - hight50,
					width + width50, bottom + hight50);
			bottomHandle.draw(canvas);
		}
		super.onDraw(canvas);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// There is no exception guard here, so a failure in the drag code propagates out of
		// onTouchEvent.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			int h = getHandleAt(event.getX(), event.getY());
			if (h != HANDLE_NONE) {
				handle = h;
				lastX = event.getX();
				lastY = event.getY();
				setMode(h == HANDLE_MOVE ? LocateSignatureViewMode.MOVE : LocateSignatureViewMode.GROW);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (handle != HANDLE_NONE) {
				dragHandle(handle, event.getX() - lastX, event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
			handle = HANDLE_NONE;
			setMode(LocateSignatureViewMode.NONE);
			break;
		}
		// Called for every event, including touches that hit nothing, with the live floatFrame
		// rather than a copy.
		if(listener!=null){
			listener.setLocatePosition(floatFrame, event.getAction());
		}
		return true;
	}

	@TargetApi(11)
	private void initMatrix(View dv) {
		if (11 <= Build.VERSION.SDK_INT) {
			Matrix m = dv.getMatrix();
			matrix = new Matrix(m);
		}
	}

	private void setMode(LocateSignatureViewMode m) {
		if (m != this.mode) {
			this.mode = m;
			invalidate();
		}
	}

	/**
	 * With k = 15 and frame (100, 200, 300, 260), a touch at (105, 205) is near both left and top
	 * and returns TOP (8), because the top test runs later. A touch inside the frame, away from
	 * its edges, returns MOVE.
	 */
	private int getHandleAt(float x, float y) {
		Rect r = getMappedRect();
		float k = TOUCH_TOLERANCE;
		boolean a = false, b = false;
		if (null != leftHandle && null != topHandle && null != rightHandle && null != bottomHandle){
			if (resizeDrawableWidth != 0){
				k = resizeDrawableWidth / 2;
			}else{
				k = leftHandle.getIntrinsicWidth() / 2;
			}
		}
		a = (y >= r.top - k) && (y < r.bottom + k);
		b = (x >= r.left - k) && (x < r.right + k);
		// only one handle is active; the last matching edge wins
		int h = (Math.abs(r.left - x) < k) && a ? HANDLE_LEFT : HANDLE_NONE;
		if ((Math.abs(r.right - x) < k) && a)
			h = HANDLE_RIGHT;
		if ((Math.abs(r.top - y) < k) && b)
			h = HANDLE_TOP;
		if ((Math.abs(r.bottom - y) < k) && b)
			h = HANDLE_BOTTOM;
		if (h == HANDLE_NONE && r.contains((int) x, (int) y)) {
			h = HANDLE_MOVE;
		}
		return h;
	}

	private static final float TOUCH_TOLERANCE = 15;

	private void dragHandle(int handle, float dx, float dy) {
		Rect r = getMappedRect();
		if (handle == HANDLE_NONE) {
			return;
		}
		if (handle == HANDLE_MOVE) {
			moveFrame(dx * (floatFrame.width() / r.width()), dy
					* (floatFrame.height() / r.height()));
		} else {
			// Screen deltas are scaled to frame units by the ratio of frame size to mapped size.
			float dfx = dx * (floatFrame.width() / r.width());
			float dfy = dy * (floatFrame.height() / r.height());
			// An edge drag that has no movement on both axes is dropped, as it resizes nothing.
			if (dfx == 0 && dfy == 0){
				return;
			}
			// One axis drives both: a bottom drag of 10 units calls resizeFrame(10, 10), and a top
			// drag of -10 is negated to the same growth. In both cases width and height each grow
			// by 20.
			if ((HANDLE_TOP & handle) != 0 || (HANDLE_BOTTOM & handle) != 0){
				resizeFrame(((handle & HANDLE_TOP) != 0 ? -1 : 1) * dfy, ((handle & HANDLE_TOP) != 0 ? -1 : 1) * dfy);
			}else{
				resizeFrame(((handle & HANDLE_LEFT) != 0 ? -1 : 1) * dfx, ((handle & HANDLE_LEFT) != 0 ? -1 : 1) * dfx);
			}
		}
	}

	private Rect getMappedRect() {
		RectF r = new RectF(floatFrame.left, floatFrame.top, floatFrame.right, floatFrame.bottom);
		if (null != matrix)
			matrix.mapRect(r);
		return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
	}

	private void moveFrame(float dx, float dy) {
		Rect old = new Rect(frameRect);
		RectF bitmapRect = getScreenRect();
		floatFrame.offset(dx, dy);
		float offset;
		// Each side is pushed back inside in turn; when the frame is wider than the bounds, the
		// right check runs last and wins.
		offset = Math.max(0, bitmapRect.left - floatFrame.left);
		floatFrame.offset(offset, 0);
		offset = Math.max(0, bitmapRect.top - floatFrame.top);
		floatFrame.offset(0, offset);
		offset = Math.min(0, bitmapRect.right - floatFrame.right);
		floatFrame.offset(offset, 0);
		offset = Math.min(0, bitmapRect.bottom - floatFrame.bottom);
		floatFrame.offset(0, offset);
		frameRect = getMappedRect();
		invalidate();
	}

	private void resizeFrame(float dx, float dy) {
		RectF r = new RectF(floatFrame);
		RectF bitmapRect = getScreenRect();
		// Growth past the bounds is cut to fill them. With bounds 600 wide, width 580 and a growth
		// of 20, the width gains only 10 a side while the height still gains 20, so the shape can
		// change near the edges.
		r.inset(
				-(dx > 0 && r.width() + 2 * dx > bitmapRect.width() ? (bitmapRect
						.width() - r.width()) / 2
						: dx),
				-(dy > 0 && r.height() + 2 * dy > bitmapRect.height() ? (bitmapRect
						.height() - r.height()) / 2
						: dy));
		// Sizes under 25 units are widened evenly back to 25.
		if (r.width() < 25)
			r.inset(-(25 - r.width()) / 2, 0);
		if (r.height() < 25)
			r.inset(0, -(25 - r.height()) / 2);
		// The frame is shifted back inside rather than shrunk, checking one edge per axis.
		if (r.left < bitmapRect.left)
			r.offset(bitmapRect.left - r.left, 0);
		else if (r.right > bitmapRect.right)
			r.offset(-(r.right - bitmapRect.right), 0);
		if (r.top < bitmapRect.top)
			r.offset(0, bitmapRect.top - r.top);
		else if (r.bottom > bitmapRect.bottom)
			r.offset(0, -(r.bottom - bitmapRect.bottom));
		floatFrame.set(r);
		frameRect = getMappedRect();
		invalidate();
	}

	private RectF getScreenRect() {
		if (null == screenRect) {
			if (viewWidth != 0 && viewHeight != 0)
				screenRect = new RectF(0, 0, viewWidth, viewHeight);
		}
		return screenRect;
	}
	
	/**
	 * Receives the live frame in unmapped coordinates and the raw MotionEvent action.
	 */
	public interface ILocatePosition{
		public void setLocatePosition(RectF rectF, int eventAction);
	}
}
