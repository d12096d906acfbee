/*
 * Clamps drag positions for the elements given to setElements. fitScaleChange keeps a resize point
 * at least mMinShowSize right of and below the top-left of the selection bounds, but only when at
 * least one element is an instance of c, j or b_2. fitTranslateChange keeps the dragged bounds
 * inside the window, inset by ICON_SIZE on every side and also by ACTION_BAR_HEIGHT at the top.
 * The window bounds come from the ink view size at construction and on update, and update(Matrix)
 * maps them into the space before that matrix.
 */
package com.elnovex.widget.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.elnovex.eink.data.b.c;
import com.elnovex.eink.data.b_2;
import com.elnovex.eink.data.g;
import com.elnovex.eink.data.j;
import com.elnovex.utils.latest.Log;

public class NodeBoundLimit {
	public static final float SHAPE_MIN_SIZE = 5;
	/**
	 * 图标大小
	 */
	private static final float ICON_SIZE = 30;
	private g[] mNodes;

	private ShapeUI mUI;

	private float mMinShowSize = SHAPE_MIN_SIZE;

	/**
	 * window边界
	 */
	private Rect mWindowBound = new Rect();

	/**
	 * 多个元素平移开始时计算的边界
	 */
	private RectF meaBounds = new RectF();

	/**
	 * ActionBar的高度
	 */
	private static final float ACTION_BAR_HEIGHT = 56;

	public NodeBoundLimit(ShapeUI ui) {
		mUI = ui;
		// Needs an ink view at construction; its current width and height become the window
		// bounds.
		mWindowBound.set(0, 0, mUI.getInkView().getWidth(), mUI.getInkView()
				.getHeight());
	}

	/**
	 * limit多个元素的缩放
	 */
	private PointF handleMoreNode(PointF pos) {
		PointF limitPos = new PointF(pos.x, pos.y);

		// Starting from an empty rect, union takes on the first element's bounds instead of
		// stretching to the origin.
		RectF dirty =new RectF();

		boolean needLimit = false;
		for(int i =0; i < mNodes.length; i++){
			
			g node = mNodes[i];
			if(node instanceof c ||
					node instanceof j ||
					node instanceof b_2){
				needLimit = true;
			}

			RectF dirty_i = mUI.getInkView().getInkEditor().b().b(node).a(true,false);
			dirty.union(dirty_i);
		}
		
		if(!needLimit)
			return limitPos;

		// Example: with a union left of 100 and mMinShowSize 5, an x of 90 becomes 105.
		if (limitPos.x <  (dirty.left + mMinShowSize))
			limitPos.x = dirty.left + mMinShowSize;
		
		if (limitPos.y < (dirty.top + mMinShowSize) )
			limitPos.y = dirty.top + mMinShowSize;
		return limitPos;
	}

	/**
	 * limit单个元素的缩放
	 */
	private PointF handleOneNode(PointF pos) {
		PointF limitPos = new PointF(pos.x, pos.y);
		PointF newPos = new PointF(pos.x, pos.y);

		RectF localBounds = new RectF();

		g node = mNodes[0];

		// shape text img table
		if (node instanceof c || node instanceof j
				|| node instanceof b_2) {

			com.elnovex.eink.b.c nodeEditor = mUI.getInkView().getInkEditor().b();

			RectF bounds = nodeEditor.b(node).a(true,true);
			Matrix m = nodeEditor.b().a(node,true);
			localBounds.set(bounds);
			Log.print("test", "bounds = "+ bounds);
			
			// 在元素自身坐标系中限制最小尺寸
			Matrix invert = new Matrix();
			// The point is clamped in the element's untransformed space and then mapped back
			// through m, so a rotated element is limited along its own axes and not the screen's.
			m.invert(invert);
			com.elnovex.eink.util.g.a(pos.x, pos.y, invert, newPos);
			if (newPos.x <  (localBounds.left + mMinShowSize))
				newPos.x = localBounds.left + mMinShowSize;
			
			if (newPos.y < (localBounds.top + mMinShowSize))
				newPos.y = localBounds.top + mMinShowSize;

			com.elnovex.eink.util.g.a(newPos.x, newPos.y, m, limitPos);
			return limitPos;
		}
		return limitPos;
	}

	/**
	 * 限制缩放后的宽、高不小于最小显示尺寸
	 */
	public PointF fitScaleChange(PointF pos) {
		if (mNodes == null)
			return pos;
		if (mNodes.length == 0)
			return pos;
		else if (mNodes.length == 1)
			return handleOneNode(pos);
		else
			return handleMoreNode(pos);
	}

	/**
	 * 边界约束
	 */
	public PointF fitTranslateChange(PointF movedPos, PointF pos, boolean isDown) {

		if (mNodes == null)
			return pos;
		if(mNodes.length == 0)
			return pos;
		
		PointF limitPos = new PointF(pos.x, pos.y);
		
		RectF dirty =new RectF();
		com.elnovex.eink.b.c nodeEditor = mUI.getInkView()
				.getInkEditor().b();
		
		if(mNodes.length == 1){
			dirty = nodeEditor.a(mNodes[0], true);
		}else{
			
			// With several elements, a call with isDown reuses the bounds cached by the last call
			// without it, while other calls recompute the union and cache it.
			if (isDown)
				dirty = meaBounds;
			else {
				for (g node : mNodes) {
					RectF dirty_i = nodeEditor.a(node, true);
					dirty.union(dirty_i);
				}
				meaBounds.set(dirty);
			}
		}

		// Distances from the touch point to each edge. These let the clamp keep the whole box
		// inside the window, not just the point. For example, with xl = 50 and ICON_SIZE = 30, x
		// is clamped to at least mWindowBound.left + 80.
		float xl = movedPos.x - dirty.left;
		float xr = dirty.right - movedPos.x;

		float yt = movedPos.y - dirty.top;
		float yb = dirty.bottom - movedPos.y;

		// 边界限制
		if (limitPos.x - xl < mWindowBound.left + ICON_SIZE)
			limitPos.x = mWindowBound.left + xl + ICON_SIZE;
		// Left and right checks run in that order, so when the box is wider than the inset window,
		// the right-edge clamp wins. The top inset adds ACTION_BAR_HEIGHT: with yt 40 and a window
		// top of 0, y is held at no less than 126.
		if (limitPos.x + xr > mWindowBound.right - ICON_SIZE)
			limitPos.x = mWindowBound.right - xr - ICON_SIZE;
		//ActionBar height + ICON_SIZE
		if (limitPos.y - yt < mWindowBound.top + ACTION_BAR_HEIGHT + ICON_SIZE)
			limitPos.y = mWindowBound.top + yt + ACTION_BAR_HEIGHT + ICON_SIZE;
		if (limitPos.y  + yb > mWindowBound.bottom - ICON_SIZE)
			limitPos.y = mWindowBound.bottom - yb - ICON_SIZE;
		return limitPos;
	}

	public void setElements(g[] nodes) {
		mNodes = nodes;
	}

	public void setMinShowSize(float min) {
		mMinShowSize = min;
	}

	public void update() {

		if (mUI == null)
			return;

		mWindowBound.set(0, 0, mUI.getInkView().getWidth(), mUI.getInkView()
				.getHeight());

	}

	public void update(Matrix m) {
		update();
		if (m == null)
			return;
		if (mUI == null)
			return;
		Matrix invert = new Matrix();
		m.invert(invert);

		// The window rect is mapped through the inverse of m and rounded to whole pixels, which
		// gives the bounds in the space that m transforms from.
		RectF dirty = new RectF(mWindowBound);
		com.elnovex.eink.util.g.a(dirty, invert, dirty);

		dirty.round(mWindowBound);
	}

}
