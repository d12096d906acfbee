/*
 * Keeps a movable, resizable rectangle over another view and draws it, with optional handle images
 * at the midpoints of its edges. The rectangle is held in floatFrame in unmapped coordinates and
 * passed through a copy of the other view's matrix to give frameRect, which is drawn and
 * hit-tested. A touch down picks a handle as bit flags. Each move converts the finger delta back
 * to frame units and passes it to moveFrame or resizeFrame, and both clamp the frame inside a
 * rectangle of the width and height given to the constructor. Callers read the result through
 * getAreaFrameRect or getFloatFrameRect.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * 区域调整框
 *
 */
public class AreaView extends View {

	enum AreaViewMode {
		NONE,
		MOVE,
		GROW
	}
	
	private Context context;
	
	private int frameColor;
	
	private int growColor;

	private Rect frameRect = new Rect();

	private RectF floatFrame = new RectF();

	private AreaViewMode mode = AreaViewMode.NONE;

	/**
	 * Handle values are distinct bits so edges can be combined, e.g. LEFT|TOP = 10 for a corner.
	 */
	private static final int HANDLE_NONE = 1;

	private static final int HANDLE_LEFT = 2;

	private static final int HANDLE_RIGHT = 4;

	private static final int HANDLE_TOP = 8;

	private static final int HANDLE_BOTTOM = 16;

	private static final int HANDLE_MOVE = 32;

	private int handle = HANDLE_NONE;

	private float lastX, lastY;

	private Paint paint;

	/**
	 * Width and height of the covered area; they set the initial frame and the bounds it is
	 * clamped to.
	 */
	private float viewWidthInit;

	private float viewHeightInit;

	/**
	 * Built lazily by getScreenRect and left null while either size is zero.
	 */
	private RectF screenRect;

	/**
	 * Copied from the covered view at construction, so later changes to that view's transform are
	 * not followed; stays null below API 11, and coordinates are then used unmapped.
	 */
	private Matrix matrix;
	
	private int cornerRadius;
	
	private Drawable leftHandle;
	private Drawable topHandle;
	private Drawable rightHandle;
	private Drawable bottomHandle;
	/**
	 * When both are nonzero they replace the images' intrinsic sizes, and half the width becomes
	 * the touch tolerance.
	 */
	int resizeDrawableWidth;
	int resizeDrawableHeight;
	
	public AreaView(Context context, View view, float width, float height) {
		super(context);
		this.context = context;
		
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);

		this.viewWidthInit = width;
		this.viewHeightInit = height;
		initMatrix(view);
		initFrame();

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

	/**
	 * Example with 800 x 1200: w = 200, h = 100, left = 300, top = (800 - 100) / 2 = 350, giving
	 * (300, 350, 500, 450), centred across and within the upper two thirds.
	 */
	private void initFrame() {
		frameColor = Color.parseColor("#3C80E6");
		growColor = Color.parseColor("#87CEEB");
		cornerRadius = 15;//画笔边角圆角
		float w = viewWidthInit / 4;
		float h = viewHeightInit / 12;
		float leftOffset = (viewWidthInit - w) / 2;
		float topOffset = (viewHeightInit * 2 / 3 - h) / 2;
		floatFrame.set(leftOffset, topOffset, leftOffset + w, topOffset + h);
		frameRect = getMappedRect();
		invalidate();
	}

	protected void onDraw(Canvas canvas) {
		if (null == frameRect)
			Log.v("tbz", "frame is null");
		// In GROW mode with any handle image set, the colour is not touched and stays as the
		// previous draw left it.
		if (mode != AreaViewMode.GROW){
			paint.setColor(frameColor);
		}else if(null == leftHandle && null == topHandle && null == rightHandle && null == bottomHandle){
			paint.setColor(this.growColor);
		}
		canvas.drawRoundRect(new RectF(frameRect), cornerRadius, cornerRadius, paint);//设置边角圆角
		if (null != leftHandle && null != topHandle && null != rightHandle && null != bottomHandle){
			// width and height here are the x and y of the frame's centre. For a frame (100, 200,
			// 300, 260) the handles are centred at (101, 230), (200, 204), (301, 230) and (200,
			// 263).
			int left = frameRect.left + 1;
			int right = frameRect.right + 1;
			int top = frameRect.top + 4;
			int bottom = frameRect.bottom + 3;
			int width = frameRect.left + (frameRect.right - frameRect.left)/2;
			int height = frameRect.top + (frameRect.bottom - frameRect.top)/2;
			int width50;
			int height50;
			if (resizeDrawableWidth != 0 && resizeDrawableHeight != 0){
				width50 = resizeDrawableWidth / 2;
				height50 = resizeDrawableHeight / 2;
			}else{
				width50 = leftHandle.getIntrinsicWidth() / 2;
				height50 = leftHandle.getIntrinsicHeight() / 2;
			}
			leftHandle.setBounds(left - width50, height - height50,
					left + width50, height + height50);
			leftHandle.draw(canvas);
			if (resizeDrawableWidth != 0 && resizeDrawableHeight != 0){
				width50 = resizeDrawableWidth / 2;
				height50 = resizeDrawableHeight / 2;
			}else{
				width50 = topHandle.getIntrinsicWidth() / 2;
				height50 = topHandle.getIntrinsicHeight() / 2;
			}
			topHandle.setBounds(width -width50 , top - height50,
					width + width50, top + height50);
			topHandle.draw(canvas);
			if (resizeDrawableWidth != 0 && resizeDrawableHeight != 0){
				width50 = resizeDrawableWidth / 2;
				height50 = resizeDrawableHeight / 2;
			}else{
				width50 = rightHandle.getIntrinsicWidth() / 2;
				height50 = rightHandle.getIntrinsicHeight() / 2;
			}
			rightHandle.setBounds(right - width50, height - height50,
					right + width50, height + height50);
			rightHandle.draw(canvas);
			if (resizeDrawableWidth != 0 && resizeDrawableHeight != 0){
				width50 = resizeDrawableWidth / 2;
				height50 = resizeDrawableHeight / 2;
			}else{
				width50 = bottomHandle.getIntrinsicWidth() / 2;
				height50 = bottomHandle.getIntrinsicHeight() / 2;
			}
			bottomHandle.setBounds(width - width50, bottom - height50,
					width + width50, bottom + height50);
			bottomHandle.draw(canvas);
		}
		super.onDraw(canvas);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any exception while handling the event is printed and the event is reported as not
		// handled.
		try{
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A down touch that hits nothing leaves handle at NONE, so the following moves are
				// ignored, though the event is still consumed.
				int h = getHandleAt(event.getX(), event.getY());
				if (h != HANDLE_NONE) {
					handle = h;
					lastX = event.getX();
					lastY = event.getY();
					setMode(h == HANDLE_MOVE ? AreaViewMode.MOVE : AreaViewMode.GROW);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (handle != HANDLE_NONE) {
					// Deltas are taken from the previous event, which is why lastX and lastY are
					// refreshed after every drag step.
					dragHandle(handle, event.getX() - lastX, event.getY() - lastY);
					lastX = event.getX();
					lastY = event.getY();
				}
				break;
			case MotionEvent.ACTION_UP:
				handle = HANDLE_NONE;
				setMode(AreaViewMode.NONE);
				break;
			}
		} catch (Exception e){
			e.printStackTrace();
			return false;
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

	private void setMode(AreaViewMode m) {
		if (m != this.mode) {
			this.mode = m;
			invalidate();
		}
	}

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
		int hl = (Math.abs(r.left - x) < k) && a ? HANDLE_LEFT : HANDLE_NONE;
		int hr = (Math.abs(r.right - x) < k) && a ? HANDLE_RIGHT : HANDLE_NONE;
		int ht = (Math.abs(r.top - y) < k) && b ? HANDLE_TOP : HANDLE_NONE;
		int hb = (Math.abs(r.bottom - y) < k) && b ? HANDLE_BOTTOM : HANDLE_NONE;
		// Misses contribute NONE (1). With k = 15 and frame (100, 200, 300, 260), a touch at (105,
		// 230) gives 2|1|1|1 = 3 (left), and one at (105, 205) gives 2|8|1|1 = 11 (left and top).
		// Bit 1 stays set, but dragHandle tests only the edge bits.
		int h = hl | hr | ht | hb;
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
			// Screen deltas are scaled by frame units per mapped pixel; if the matrix doubles
			// sizes, a 10 px drag moves the frame 5 units.
			moveFrame(dx * (floatFrame.width() / r.width()), dy
					* (floatFrame.height() / r.height()));
		} else {
			// Top or bottom alone drops dx, left or right alone drops dy, and a corner keeps both.
			if (((HANDLE_LEFT | HANDLE_RIGHT) & handle) == 0) {
				dx = 0;
			} else if (((HANDLE_TOP | HANDLE_BOTTOM) & handle) == 0) {
				dy = 0;
			}
			// The sign turns outward edge movement into positive growth. resizeFrame grows both
			// opposite sides, so a left drag of -10 widens the frame by 20 around its centre.
			resizeFrame(
					((handle & HANDLE_LEFT) != 0 ? -1 : 1)
							* (dx * (floatFrame.width() / r.width())),
					((handle & HANDLE_TOP) != 0 ? -1 : 1)
							* (dy * (floatFrame.height() / r.height())));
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
		// Each side is pushed back inside in turn. With bounds 0..800 and a frame moved to
		// 790..890, the right check shifts it by -90 to 700..800.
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
		// Negative insets grow the frame. Growth that would exceed the bounds is cut to fill them:
		// width 700, bounds 800 and dx 80 grow 50 a side to exactly 800.
		r.inset(
				-(dx > 0 && r.width() + 2 * dx > bitmapRect.width() ? (bitmapRect
						.width() - r.width()) / 2
						: dx),
				-(dy > 0 && r.height() + 2 * dy > bitmapRect.height() ? (bitmapRect
						.height() - r.height()) / 2
						: dy));
		// Sizes below 25 units are widened evenly back to 25; a width of 15 grows 5 on each side.
		if (r.width() < 25)
			r.inset(-(25 - r.width()) / 2, 0);
		if (r.height() < 25)
			r.inset(0, -(25 - r.height()) / 2);
		// Growing around the centre can cross an edge, so the frame is shifted back inside rather
		// than shrunk, checking one edge per axis.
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
			if (viewWidthInit != 0 && viewHeightInit != 0)
				screenRect = new RectF(0, 0, viewWidthInit, viewHeightInit);
		}
		return screenRect;
	}
	
	/**
	 * Returns the live field, so changes made by the caller alter what is drawn.
	 */
	public Rect getAreaFrameRect(){
		if (null == frameRect){
			return getMappedRect();
		}
		return frameRect;
	}
	
	public RectF getFloatFrameRect(){
		return floatFrame;
	}
}
