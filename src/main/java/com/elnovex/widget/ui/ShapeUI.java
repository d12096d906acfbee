/*
 * Lets a pen edit the current shape selection through its on-screen handles (SelectionItem
 * objects) and passes other gestures to SelectionUI. onTouch filters the events it takes. On
 * ACTION_DOWN it calls doActionDown, which hit-tests mSelectedItems and records the hit item and
 * mFirstPointF. Later moves and the final up are then routed to doAction, which previews and
 * commits the active shape's action. onSelectedChanged builds mActiveShape from the selected data.
 * refreshSelection rebuilds mSelectedItems from that shape and asks SelectionItemsCanvasPainter to
 * redraw the handle drawables on the InkCanvas. onLoad must run first, since it creates the
 * painter that setBlockSelectionItemsPaint dereferences.
 */
package com.elnovex.widget.ui;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.eink.data.k;
import com.elnovex.eink.util.a.a;
import com.elnovex.widget.Attributes;
import com.elnovex.widget.InkCanvas;
import com.elnovex.widget.InkView;
import com.elnovex.widget.ui.shape.AbstractShape;
import com.elnovex.widget.ui.shape.MultipleShape;
import com.elnovex.widget.ui.shape.SelectionItem;
import com.elnovex.widget.ui.shape.SingleShape;

import java.util.HashSet;

public class ShapeUI extends SelectionUI implements Attributes.AttributesChangeListener {
	/**
	 * Returns false only when a view exists and its current pattern is 1; with no view attached,
	 * events are accepted.
	 */
	private boolean acceptEventInCurrPattern() {
		InkView inkView = getInkView();
		return inkView == null ? true : (inkView.getCurrentPattern() != 1);
	}

	/**
	 * ACTION_DOWN runs the start hook, then falls through into the ACTION_MOVE case, so the down
	 * point also gets a showAction preview from mFirstPointF to cur. Any other action commits the
	 * gesture.
	 */
	private void doAction(MotionEvent event, PointF cur) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startAction();
			hideCopyPasteEntendButton();
		case MotionEvent.ACTION_MOVE:
			if (mSelectionItem != null) {
				mActiveShape.showAction(mSelectionItem, mFirstPointF, cur);
			}
			break;
		default:
			if (mSelectionItem != null) {
				// A null result means there is nothing to commit, so only the refresh, bitmap
				// reset and endAction below happen.
				a.a_2 action = mActiveShape.validateAction(
						mSelectionItem, mFirstPointF, cur);
				if (action != null) {
					addAndDoAction(action);
					// After committing, a handle at position 7 clears the whole selection, but
					// afterClick still receives that item.
					if (mSelectionItem.mPosition == 7) {
						clearSelection();
					}

					if (mClickListener != null) {
						mClickListener.afterClick(mSelectionItem);
					}
				}
				refreshSelection();
				
				// The button is posted to the view's handler, so the selection state and rectangle
				// are read when the task runs, not when it is posted.
				Runnable showButtonTask = new Runnable() {
					@Override
					public void run() {
						if (mSelectionState.isSelected()) {
							RectF selectRect = new RectF();
							mActiveShape.getSelectRectF(selectRect);
							if (!selectRect.isEmpty()) {
								showCopyPasteExtendButton(
										2,
										selectRect);
							}
						}
					}
				};
				
				InkView inkView = getInkView();
				if (inkView != null) {
					inkView.getHandler().post(showButtonTask);
				} else {
					if (mSelectionState.isSelected()) {
						RectF selectRect = new RectF();
						mActiveShape.getSelectRectF(selectRect);
						if (!selectRect.isEmpty()) {
							showCopyPasteExtendButton(
									2,
									selectRect);
						}
					}
				}
			}
			// Runs for every up or cancel, including gestures where no handle was hit.
			if (mActiveShape != null) {
				mActiveShape.resetShapeBitmap();
			}
			endAction();
			break;
		}
	}

	/**
	 * Returns true only when beforeClick vetoes the hit. It returns before mSelectionItem and
	 * mFirstPointF are updated, so they keep the previous gesture's values and onTouch returns
	 * false.
	 */
	private boolean doActionDown(MotionEvent event) {
		mOnSelection = false;
		mOnAction = false;
		
		SelectionItem si = getSelectionItem(event.getX(), event.getY());
		if (si != null) {
			if ((mClickListener != null)
					&& (mClickListener.beforeClick(si) == true)) {
				return true;
			}
			mOnAction = true;
			// A handle other than position 9 stays shown while the rest are hidden. Position 9
			// passes null, which makes hide() call clean() and remove every handle drawable.
			if (si.mPosition != 9) {
				setBlockSelectionItemsPaint(true, si);
			} else {
				setBlockSelectionItemsPaint(true, null);
			}
		}
		mSelectionItem = si;
		mFirstPointF.set(event.getX(), event.getY());

		isIntentTranslate(mSelectionItem);
		if (!mOnAction) {
			// Selection is only considered when no handle was hit.
			mOnSelection = isSelection(event);
		}
		return false;
	}
	
	private void doFingleActionDown(MotionEvent event) {
		mSelectionItem = getSelectionItem(event.getX(), event.getY());
	}

	/**
	 * Returns null when there is no handle set or nothing contains the point. Since a non-9 hit is
	 * never replaced, the first non-9 hit in HashSet iteration order wins. Example: if items at
	 * positions 9 and 2 both contain the point, position 2 is returned whatever the order.
	 */
	private SelectionItem getSelectionItem(float x, float y) {
		SelectionItem hit = null;
		if (mSelectedItems != null) {
			for (SelectionItem si : mSelectedItems) {
				// a hit at position 9 gives way to any other hit item
				if (si.intersectsItem(x, y)
						&& (hit == null || hit.mPosition == 9)) {
					hit = si;
				}
			}
		}
		return hit;
	}

	private boolean isSelection(MotionEvent event) {
		// With side-key support enabled, a held secondary button forces selection; otherwise the
		// view's selected mode decides.
		if (getInkView().isSideKeyEnable()
				&& ((event.getButtonState() & MotionEvent.BUTTON_SECONDARY) == MotionEvent.BUTTON_SECONDARY)) {
			return true;
		} else {
			return getInkView().isSelectedMode();
		}
	}

	/**
	 * Stylus events are always taken; other tools are taken only while something is selected.
	 */
	protected boolean acceptEvent(MotionEvent event) {
			return (event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS
					|| isSelected());
	}

	@Override
	public void clearSelection() {
		// The shape bitmap is cleared before the reference is dropped, because nothing else can
		// reach it afterwards.
		if (mActiveShape != null) {
			mActiveShape.clearShapeBitmap();
		}
		mActiveShape = null;
		super.clearSelection();
	}

	protected void endAction() {
	}

	@Override
	public void endEdit() {
		super.endEdit();

		mActiveShape = null;

		if (mSelectionItemsPainter != null) {
			mSelectionItemsPainter.clean();
		}
		mSelectedItems = null;
	}

	public PointF getIntentPoint() {
		return mFirstPointF;
	}

	public boolean getIntentTranslate() {
		return mIntentTranslate;
	}

	@Override
	protected void getSelectBounds(RectF rect) {
		// Leaves rect unchanged when there is no active shape or nothing is selected.
		if (mActiveShape != null && mSelectionState.isSelected()) {
			rect.set(mActiveShape.getSelectedBoundForOut());
		}
	}
	
	/**
	 * Stores the result in mIntentTranslate, which getIntentTranslate exposes; a null
	 * mSelectionItem always yields false.
	 */
	public void isIntentTranslate(SelectionItem si) {

		if (mSelectionItem == null) {
			mIntentTranslate = false;
			return;
		}
		// only positions 9 and 4 mark a translate intent
		if (si.mPosition == 9
				|| si.mPosition == 4) {
			mIntentTranslate = true;
		} else {
			mIntentTranslate = false;
		}
	}

	public void onChange(String key, Object oldv, Object newv) {
	}
	
	@Override
	public boolean onHover(View view, MotionEvent event) {
		// While a selection exists, every hover is consumed and never reaches SelectionUI.
		if (isSelected()) {
			return true;
		}
		return super.onHover(view, event);
	}

	@Override
	public void onLoad(InkView inkView) {
		super.onLoad(inkView);
		// Registers this object as the attributes listener and creates the painter that the
		// handle-drawing methods rely on.
		inkView.getAttributes().setAttributesChangeListener(this);
		mSelectionItemsPainter = new SelectionItemsCanvasPainter();
	}

	@Override
	protected void onSelectedChanged(k target) {
		mActiveShape = null;
		// A null target, or b() returning 0, leaves mActiveShape null. A b() of 1 builds a
		// SingleShape, and any other value builds a MultipleShape, whose bitmap is reset at once.
		if (target == null || target.b() == 0) {

		} else {
			if (target.b() == 1) {
				SingleShape shape = new SingleShape(this);
				shape.setElements(target.c());
				mActiveShape = shape;
				mActiveShape.setViewPort(mShapeViewPort);
			} else {
				MultipleShape shape = new MultipleShape(this);
				shape.setElements(target.c());
				mActiveShape = shape;
				mActiveShape.setViewPort(mShapeViewPort);
				mActiveShape.resetShapeBitmap();
			}
		}
		// The selection state is cleared when there is no shape or it yields no handles; otherwise
		// the handles are rebuilt.
		if ((mActiveShape == null)
				|| (mActiveShape.getSelectionItems() == null)) {
			mSelectionState.clearSelected();
		} else {
			mActiveShape.setMinShowSize(mMinShowSize);
			refreshSelection();
		}
	}

	public boolean onTouch(View view, MotionEvent event) {
		if (!acceptEventInCurrPattern()) {
			return false;
		}

		// While a selection exists, eraser events are swallowed so they cannot act on it.
		if (isSelected() && event.getToolType(0) == MotionEvent.TOOL_TYPE_ERASER) {
			return true;
		}

		// Non-stylus events with nothing selected reach this branch. They are only consumed when
		// longPressDeal reports a long press, which also records the item under the finger.
		if (!acceptEvent(event)) {//either touch or fingle
			if(longPressDeal(view, event)){
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					doFingleActionDown(event);
					mOnSelection = true;
					return true;
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					doFingleActionDown(event);
				}
				return true;
			}else{
				return false;
			}
		}
		isSelectionAndFingle(event);
		float x = event.getX();
		float y = event.getY();
		boolean consumed = false;

		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			boolean end = doActionDown(event);
			if (end) {
				return false;
			}
		}
		PointF cur = new PointF(x, y);
		if (mOnAction) {
			doAction(event, cur);
			consumed = true;
		} else if (mOnSelection) {
			consumed = super.onTouch(view, event);
		}
		// A down that hit no handle and was not consumed by selection clears any existing
		// selection and consumes the event.
		if (action == MotionEvent.ACTION_DOWN && (!consumed) && isSelected()) {
			clearSelection();
			consumed =  true;
		}
		
		// A stylus down resets the long-press flag, so an earlier finger long press stops forcing
		// consumption.
		if (action == MotionEvent.ACTION_DOWN && event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
			mHasPerformedLongPress = false;
		}
		
		if (mHasPerformedLongPress) {
			consumed = true;
		}
		
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			resetLongPressCallback(view);
		}
		return consumed;
	}

	@Override
	public void onUnload() {
		// The painter is nulled first, so later refreshSelection calls skip drawable cleanup.
		mSelectionItemsPainter = null;
		if (mActiveShape != null) {
			mActiveShape.clear();
		}
		super.onUnload();
	}

	@Override
	public void onViewPortChanged(Rect oldVal, Rect newVal) {
		// The new port is copied into the same Rect instance that onSelectedChanged passes to each
		// new shape, before SelectionUI reacts.
		mShapeViewPort.set(newVal);
		super.onViewPortChanged(oldVal, newVal);
	}

	@Override
	public void onViewSizeChanged(int w, int h) {
		super.onViewSizeChanged(w, h);
		refreshSelection();
	}

	@Override
	public void refreshSelection() {
		// clean() iterates mSelectedItems, so it must run before the set is replaced; otherwise
		// the old drawables would stay on the canvas.
		if (mSelectionItemsPainter != null) {
			mSelectionItemsPainter.clean();
		}
		mSelectedItems = null;

		if (mActiveShape != null) {
			mActiveShape.setViewMatrix();
			mActiveShape.updateWindowBound();
			mSelectedItems = mActiveShape.getSelectionItems();

			if (mSelectionItemsPainter != null) {
				mSelectionItemsPainter.reinitialize();
			}
		}
	}

	public void setBlockSelectionItemsPaint(boolean hide,
			SelectionItem selectionItem) {
		// With hide false, every handle drawable is re-added through reinitialize.
		if (hide) {
			mSelectionItemsPainter.hide(selectionItem);
		} else {
			mSelectionItemsPainter.reinitialize();
		}
	}

	public void setMinShowSize(float size) {
		mMinShowSize = size;
	}

	public void setOnSelectionItemClickListener(OnSelectionItemClickListener l) {
		mClickListener = l;
	}

	protected void startAction() {
	}

	private AbstractShape mActiveShape;

	private boolean mIntentTranslate;

	private SelectionItemsCanvasPainter mSelectionItemsPainter;

	private OnSelectionItemClickListener mClickListener;

	private float mMinShowSize;

	private SelectionItem mSelectionItem;

	/**
	 * Null whenever there is no active shape or after endEdit.
	 */
	private HashSet<SelectionItem> mSelectedItems = null;

	/**
	 * Down position of the current gesture; it is the start point for showAction and
	 * validateAction and is returned by getIntentPoint.
	 */
	private PointF mFirstPointF = new PointF();

	private boolean mOnAction = false;

	private boolean mOnSelection = false;

	private Rect mShapeViewPort = new Rect();//InkView可见区域,用于计算selection逻辑矩形

	public interface OnSelectionItemClickListener {
		boolean beforeClick(SelectionItem selectionItem);

		void afterClick(SelectionItem selectionItem);
	}

	/**
	 * mVisible is true from reinitialize until clean. mHide is true from hide(item) until
	 * reinitialize, so hide acts at most once per reinitialize.
	 */
	protected class SelectionItemsCanvasPainter {

		boolean mVisible = false;
		boolean mHide = false;

		/**
		 * Only a StateListDrawable is switched: index 1 when pressed, index 0 otherwise.
		 */
		private void setPressState(Drawable drawable, boolean state) {
			if (drawable instanceof StateListDrawable) {
				((StateListDrawable) drawable)
						.selectDrawable(state ? 1 : 0);
			}
		}

		/**
		 * Does nothing unless visible; otherwise it un-presses and removes every handle drawable.
		 */
		protected void clean() {
			if (!mVisible) {
				return;
			}

			InkView v = getInkView();
			if ((v != null) && (mSelectedItems != null)) {
				InkCanvas canvas = v.getInkCanvas();
				for (SelectionItem si : mSelectedItems) {
					Drawable actionDrawable = si.getDrawable();
					setPressState(actionDrawable, false);

					canvas.removeDrawable(actionDrawable);
				}
			}
			mVisible = false;
		}

		protected void hide(SelectionItem si) {
			if (si == null) {
				clean();
				return;
			}
			
			if (!mVisible || mHide) {
				return;
			}

			InkView v = getInkView();
			if ((v != null) && (mSelectedItems != null)) {
				InkCanvas canvas = v.getInkCanvas();
				for (SelectionItem i : mSelectedItems) {
					if (i != si) {
						// Persistent items keep their drawables while the others are hidden.
						if (i.isPersistent()) {
							continue;
						}
						canvas.removeDrawable(i.getDrawable());
					}
				}
				setPressState(si.getDrawable(), true);
			}
			mHide = true;
		}

		/**
		 * Adds drawables without removing existing ones, which is why refreshSelection calls
		 * clean() first. Position 9 is added with first argument 0, and every other position with
		 * 1.
		 */
		protected void reinitialize() {
				InkView v = getInkView();
				if ((v != null) && (mSelectedItems != null)) {
					for (SelectionItem si : mSelectedItems) {
						InkCanvas canvas = v.getInkCanvas();
						if (si.mPosition == 9) {
							canvas.addDrawable(0, si.getDrawable());
						} else {
							canvas.addDrawable(1, si.getDrawable());
						}
					}
				}
				mVisible = true;
				mHide = false;
		}

	}

}
