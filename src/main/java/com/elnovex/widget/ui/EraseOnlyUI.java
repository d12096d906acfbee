/*
 * Lets the user erase ink by dragging while the view is in erase mode or with a stylus eraser
 * tool. Touch samples that move at least 3 px build a path. The path is widened by a 5 px stroke
 * into a region, and the selection hit-tests only p nodes against that region. Hits are passed to
 * an action from a.b and run through addAndDoAction, after which the path restarts from the last
 * point. onLoad must supply the selection and editable before touches arrive.
 */
package com.elnovex.widget.ui;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.eink.b.g;
import com.elnovex.eink.d.a;
import com.elnovex.eink.data.e;
import com.elnovex.eink.data.k;
import com.elnovex.eink.data.p;
import com.elnovex.widget.InkView;
import com.elnovex.widget.UI;

public class EraseOnlyUI extends UI.AbstractUI {
	/**
	 * Width in pixels by which the swept path is widened before hit-testing.
	 */
	private static final int DEFAULT_ERASER_WIDTH = 5;
	/**
	 * Minimum move on either axis. Example: dx 2, dy 2 is ignored; dx 3 is added.
	 */
	private static final float ERASE_MIN_MOVE = 3.0f;
	/**
	 * Node types the filter lets through; any other node is never erased.
	 */
	private static final Class<?>[] ALLOW_ERASE_NODES = { p.class };

	private Path mErasePath;
	private Paint mEarsePaint;
	private PointF mErasePoint;
	private e mEditable;
	private g mSelection;
	/** used for erase strokes' bound */
	private Region mTransformRegion;

	private RectF mBounds;
	private Path mFillPath;
	private Rect mBound;
	private Matrix mViewTransform;
	private Matrix mTemp;

	public EraseOnlyUI() {
		mErasePath = new Path();
		mEarsePaint = new Paint();
		mEarsePaint.setStrokeWidth(DEFAULT_ERASER_WIDTH);
		mEarsePaint.setStyle(Paint.Style.STROKE);
		mErasePoint = new PointF();
		mTransformRegion = new Region();
		
		mBounds = new RectF();
		mFillPath = new Path();
		mBound = new Rect();
		mViewTransform = new Matrix();
		mTemp = new Matrix();
	}

	private void erasingStroke(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		Path erasePath = mErasePath;
		// DOWN starts a new path at the touch and UP discards it. MOVE feeds the historical
		// samples before the current one, so fast drags keep their intermediate points.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			erasePath.moveTo(x, y);
			mErasePoint.set(x, y);
			break;
		case MotionEvent.ACTION_UP:
			mErasePath.rewind();
			break;
		case MotionEvent.ACTION_MOVE:
			int historySize = event.getHistorySize();
			boolean success = false;
			for (int i = 0; i < historySize; ++i) {
				// addErasePoint is called before success is checked, so every sample gets its
				// chance to extend the path.
				if (addErasePoint(event.getHistoricalX(i), event.getHistoricalY(i)) || success) {
					success = true;
				}
			}
			if (addErasePoint(x, y) || success) {
				success = true;
			}
			if (success) {
				k gxs = getIntersectingNodes(erasePath);
				if (gxs.b() > 0) {
					addAndDoAction(a.b(mEditable, gxs));
					// Restarting at the last point means the next test covers only new movement.
					erasePath.rewind();
					erasePath.moveTo(mErasePoint.x, mErasePoint.y);
				}
			}
			break;
		default:
			break;
		}
	}

	private boolean addErasePoint(float x, float y) {
		float dx = x - mErasePoint.x;
		float dy = y - mErasePoint.y;

		if (dx >= ERASE_MIN_MOVE || dx <= -ERASE_MIN_MOVE || dy >= ERASE_MIN_MOVE || dy <= -ERASE_MIN_MOVE) {
			mErasePath.lineTo(x, y);
			mErasePoint.set(x, y);
			return true;
		}
		return false;
	}
	
	/**
	 * Loads the view transform. When the visible rect's bottom reaches 32767, it replaces the
	 * transform with a translation and moves the rect by the same amount. Example: top 30000,
	 * bottom 33000 gives y 26767.
	 */
	private void getEraseMatrixRect(Rect rect) {
		Rect rectTmp = new Rect();
		getInkView().getLocalVisibleRect(rectTmp);
		getInkView().getInkEditor().b().getViewTransform(mViewTransform);
		if (rectTmp.bottom >= 32767) {
			int y = rectTmp.top - (rectTmp.bottom - 32767) - 3000;
			if(mViewTransform != null){
				mViewTransform.setTranslate(0, -y);
			}
			rect.bottom -= y;
			rect.top -= y;
		}
	}

	private k getIntersectingNodes(Path path) { // strokes
		// Widens the path into a fill outline and rounds its bounds out to whole pixels; boundTop
		// records how far getEraseMatrixRect moves the rect.
		mEarsePaint.getFillPath(path, mFillPath);
		mFillPath.computeBounds(mBounds, true);
		mBounds.roundOut(mBound);

		int boundTop = mBound.top;
		getEraseMatrixRect(mBound);

		mTransformRegion.set(mBound);
		if(mTemp != null){
			mTemp.set(mViewTransform);
			// setScale replaces the whole matrix; the bound's shift is then applied to the fill path.
			mTemp.setScale(1, 1);
			mTemp.postTranslate(0, mBound.top - boundTop);
			mFillPath.transform(mTemp);
		}
		
		mTransformRegion.setPath(mFillPath, mTransformRegion);

		g.a filter = new g.a() {
			public boolean onSelect(com.elnovex.eink.data.g node) {

				boolean flag = false;

				for (Class<?> clazz : ALLOW_ERASE_NODES)
					if (clazz.isInstance(node)) {
						flag = true;
						break;
					}

				if (flag == false) { // not allowed
					return false;
				}

				if (mSelection.a(node, mTransformRegion, mViewTransform)) { // in  partial 
					return true;
				}
				return false;
			}
		};
		// Candidates come from the unshifted float bounds; the filter then keeps nodes that the
		// selection finds in the shifted region.
		return mSelection.a(mBounds, filter);
	}

	protected boolean acceptEvent(MotionEvent event) {// erase mode or eraser tool
		// Checks the tool type of pointer 0 only.
		return (getInkView().isEarseMode() || event.getToolType(0) 
				== MotionEvent.TOOL_TYPE_ERASER);
	}

	@Override
	public void endEdit() {
	}

	@Override
	public void onLoad(InkView inkView) {
		super.onLoad(inkView);
		mSelection = inkView.getInkEditor().b().b();
		k node = inkView.getInkData().c();
		// mEditable stays null unless the data's c() node is an e.
		if (node instanceof e) {
			mEditable = (e) node;
		}
	}

	@Override
	public void onUnload() {
		mSelection = null;
		mEditable = null;
		super.onUnload();
	}

	/**
	 * Consumes every accepted event so other handlers do not see erase gestures.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!acceptEvent(event)) {
			return false;
		}

		erasingStroke(event);
		return true;
	}
}
