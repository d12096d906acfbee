/*
 * Tracks a text caret in an ink document as a text block, paragraph and character node, and draws
 * it as a blinking CaretDrawable on the ink canvas. The anchor methods pick these nodes from the
 * focused block, the first block in the data, or a touch point hit-tested through the render's
 * selection. locateCursor turns the anchored node's layout bounds, mapped by that node's render
 * matrix, into caret top and bottom points. showCursor maps those points in place through the view
 * transform, so it expects points freshly set by locateCursor. A Timer thread posts to a Handler,
 * which adds and removes the drawable every 500 ms.
 */
package com.elnovex.widget.ui;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;

import com.elnovex.eink.b.d;
import com.elnovex.eink.b.g;
import com.elnovex.eink.c.h;
import com.elnovex.eink.c.t;
import com.elnovex.eink.c.w;
import com.elnovex.eink.c.y;
import com.elnovex.eink.data.b.a;
import com.elnovex.eink.data.b.b;
import com.elnovex.eink.data.b.c;
import com.elnovex.eink.data.d_2;
import com.elnovex.eink.data.f;
import com.elnovex.eink.data.k;
import com.elnovex.widget.InkView;
import com.elnovex.widget.ui.painter.CaretDrawable;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class Cursor {

	/**
	 * Base sizes before density scaling; setInkView multiplies them by window density, so density
	 * 2.0 gives 40.
	 */
	private static final int LINE_HEIGHT = 20;
	private static final int TEXT_HEIGHT = 20;

	private static final int TIMER_BLINK_TIME = 500;
	/**
	 * Fallbacks used when no render or line layout is available; setInkView overwrites them with
	 * density-scaled values.
	 */
	private int DEFAULT_LINE_HEIGHT = LINE_HEIGHT;
	private int DEFAULT_TEXT_HEIGHT = TEXT_HEIGHT;
	
	/**
	 * Caret anchor: a null char node with a paragraph set means the caret sits at the paragraph's
	 * start, which locateCursor draws from paragraph bounds and indent.
	 */
	private b mParagraphNode;

	private c mTextBlockNode;
	private a mCharNode;

	private InkView mInkView;
	private CaretDrawable mCursorDrawable;

	private Timer mBlinkTimer;
	private TimerTask mBlnkTask;

	/**
	 * Makes sure the drawable is added and the timer started only once per show; cleared by
	 * hideCursor.
	 */
	private boolean mShowingCursor;
	/**
	 * Checked only by showCursor; hideCursor and the blink handler ignore it.
	 */
	private boolean mVisiable;
	/**
	 * Getters hand out these same instances, so callers see the in-place view mapping that
	 * showCursor applies; locateCursor replaces them, and they stay null when it fails.
	 */
	private PointF mCursorTopPointF;
	private PointF mCursorBottomPointF;
	/**
	 * When set, every anchor method uses this block instead of hit-testing or taking the
	 * document's first block.
	 */
	private c mFocusTextBlockNode;

	public Cursor() {
		mShowingCursor = false;
		mCursorTopPointF = new PointF();
		mCursorBottomPointF = new PointF();
		mVisiable = true;
	}

	public Cursor(InkView ui) {
		this();
		mInkView = ui;
	}

	public void setVisiable(boolean visiable) {
		mVisiable = visiable;
	}

	public void focus(c textBlockNode) {
		mFocusTextBlockNode = textBlockNode;
	}

	public c getTextBlockNode() {
		return mTextBlockNode;
	}

	public b getParagraphNode() {
		return mParagraphNode;
	}

	public a getCharNode() {
		return mCharNode;
	}

	public PointF getCursorTop() {
		return mCursorTopPointF;
	}

	public PointF getCursorBottom() {
		return mCursorBottomPointF;
	}

	public boolean isLineBegin() {
		// True when the caret is on the left edge of its char, i.e. isEndlineOffset is false.
		return (!isEndlineOffset);
	}

	public boolean isLineEnd() {
		// Scans each laid-out line of the current block and reports whether mCharNode is the last
		// char of any of them; with no render or no lines it returns false.
		com.elnovex.eink.b.c render = getInkRender();
		d lines = (render != null) ? render.a(mTextBlockNode)
				: null;

		int cnt = lines != null ? lines.a() : 0;
		for (int i = 0; i < cnt; i++) {
			k line = lines.b(i);
			if (line == null || line.b() == 0) {
				continue;
			}
			if (line.a(line.b() - 1).equals(mCharNode)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True draws the caret on the char's right edge (after it), false on its left edge;
	 * adjustCursor and setLineAfter choose the side.
	 */
	private boolean isEndlineOffset = true;

	public boolean outOfRange() {
		if (mTextBlockNode == null) {
			return true;
		}
		com.elnovex.eink.b.c render = getInkRender();
		if (render == null) {
			return true;
		}
		RectF bound = getBound(mTextBlockNode);
		if (bound == null) {
			return true;
		}
		if (mCursorBottomPointF == null) {
			return true;
		}
		if (mCursorTopPointF == null) {
			return true;
		}
		// Maps both caret ends back into the block's local space with the inverse of its render
		// matrix so they can be compared with the block's bounds. Example: bounds 0..100 wide,
		// local caret x 120 gives true.
		Matrix invertMatrix = render.b().a(
				mTextBlockNode, false);
		Matrix inverse = new Matrix();
		invertMatrix.invert(inverse);
		PointF newPB = new PointF();
		PointF newPT = new PointF();
		com.elnovex.eink.util.g.a(
				mCursorBottomPointF.x, mCursorBottomPointF.y,
				inverse, newPB);
		com.elnovex.eink.util.g.a(
				mCursorTopPointF.x, mCursorTopPointF.y, inverse,
				newPT);
		// Takes min and max because the mapped top and bottom x can differ once the matrix is not
		// a pure translate or scale.
		float left = newPB.x > newPT.x ? newPT.x : newPB.x;
		float right = newPB.x > newPT.x ? newPB.x : newPT.x;

		return !(bound.left <= left && bound.right >= right
				&& newPT.y >= bound.top && newPB.y <= bound.bottom);
	}

	/**
	 * Type filters for selection hit tests, one per level of the block, paragraph and char anchor.
	 */
	private g.a mTextBlockNodeFilter = new g.a() {

		@Override
		public boolean onSelect(com.elnovex.eink.data.g node) {
			return node instanceof c;
		}
	};
	private g.a mParagraphNodeFilter = new g.a() {
		public boolean onSelect(com.elnovex.eink.data.g node) {
			return node instanceof b;
		}
	};
	private g.a mCharNodeFilter = new g.a() {
		public boolean onSelect(com.elnovex.eink.data.g node) {
			return node instanceof a;
		}
	};

	// blink every 500ms
	private boolean mBlink = true;

	// Handler class: used for handling cursor blinks.
	Handler mBlinkHandler = new Handler() {
		// Runs on the Handler's looper thread, so canvas changes never happen on the Timer thread.
		// Each tick flips between adding and removing the drawable on canvas layer 3, the layer
		// showCursor uses.
		@Override
		@SuppressWarnings("deprecation")
		public void handleMessage(Message message) {
			if (mCursorDrawable != null) {
				if (mBlink) {
					mInkView.getInkCanvas().addDrawable(
							3,
							mCursorDrawable);
				} else {
					mInkView.getInkCanvas().removeDrawable(
							3,
							mCursorDrawable);
				}
				mBlink = !mBlink;
			}
		}
	};

	public void setCursorToPreCharNode() {
		// Finds the current char's index among the paragraph's chars and selects the char before
		// it; when the paragraph has no chars nothing changes.
		k children = findChildren(mParagraphNode,
				a.class);
		if (children != null && children.b() > 0) {
			this.setCharNode((a) children
					.a(children.f(mCharNode) - 1));
		}
	}

	void startBlinkTimer() {
		// Task and timer are made lazily, and the null check on the timer stops a second schedule
		// while one runs. The first tick fires at once, then every 500 ms.
		if (mBlnkTask == null) {
			mBlnkTask = new TimerTask() {
				@Override
				public void run() {
					mBlinkHandler.sendEmptyMessage(0);
				}
			};
		}
		if (mBlinkTimer == null) {
			mBlinkTimer = new Timer();
			mBlinkTimer.schedule(mBlnkTask, 0, TIMER_BLINK_TIME);
		}
	}

	void stopBlinkTimer() {
		mBlink = false;
		// A cancelled java.util.Timer cannot be rescheduled, so both are nulled and
		// startBlinkTimer builds fresh ones next time.
		if (mBlinkTimer != null) {
			mBlinkTimer.cancel();
			mBlinkTimer = null;
		}
		if (mBlnkTask != null) {
			mBlnkTask.cancel();
			mBlnkTask = null;
		}
	}

	public void anchorCursor() {
		if (mInkView == null) {
			return;
		}

		// The reset matters: anchorToTextBlockTail falls back to the first paragraph only when
		// mParagraphNode is null, so a stale paragraph would otherwise survive.
		resetAnchor();
		mTextBlockNode = mFocusTextBlockNode == null ? findFirstChild(
				mInkView.getInkData(), c.class)
				: mFocusTextBlockNode;
		if (mTextBlockNode == null) {
			return;
		}

		anchorToTextBlockTail();
	}

	public void anchorCursorToHead() {
		if (mInkView == null) {
			return;
		}
		resetAnchor();
		mTextBlockNode = mFocusTextBlockNode == null ? findFirstChild(
				mInkView.getInkData(), c.class)
				: mFocusTextBlockNode;
		if (mTextBlockNode == null) {
			return;
		}
		// mCharNode stays null from resetAnchor, so locateCursor places the caret at this
		// paragraph's start plus indent.
		mParagraphNode = (b) findFirstChild(mTextBlockNode,
				b.class);
	}

	public void anchorCursor(PointF point, boolean adjust) {
		resetAnchor();

		// Hit-tests down three levels: block, then paragraph within it, then char within the
		// paragraph. A miss at either lower level retries with the point shifted by plus and then
		// minus half a line height in block space; if all three miss, the caret falls back to the
		// block tail or paragraph tail.
		g selection = getSelection();
		if (selection == null) {
			return;
		}

		com.elnovex.eink.data.g node;
		if (mFocusTextBlockNode == null) {

			node = selection.a(point,
					mTextBlockNodeFilter);
			mTextBlockNode = (node != null) ? (c) node
					: null;
		} else {
			mTextBlockNode = mFocusTextBlockNode;
		}
		if (mTextBlockNode == null) {
			return;
		}

		node = selection.a(mTextBlockNode, point,
				mParagraphNodeFilter);
		if (node == null) {
			PointF newPoint = getProbe(mTextBlockNode, point, true);
			node = selection.a(mTextBlockNode, newPoint,
					mParagraphNodeFilter);
			if (node == null) {
				newPoint = getProbe(mTextBlockNode, point, false);
				node = selection.a(mTextBlockNode, newPoint,
						mParagraphNodeFilter);
				if (node == null) {
					anchorToTextBlockTail();
					return;
				}
			}
		}
		mParagraphNode = (b) node;

		// find the char node that's closest to current point
		node = selection.a(mParagraphNode, point,
				mCharNodeFilter); // (charnode)

		if (node == null) {
			PointF newPoint = getProbe(mTextBlockNode, point, true);
			node = selection.a(mParagraphNode, newPoint,
					mCharNodeFilter);
			if (node == null) {
				newPoint = getProbe(mTextBlockNode, point, false);
				node = selection.a(mParagraphNode, newPoint,
						mCharNodeFilter);
				if (node == null) {
					anchorToParagraphTail();
					return;
				}
			}
		}
		mCharNode = (a) node;

		if (adjust) {
			adjustCursor(point);
		}
	}
	private void anchorToTextBlockTail() {
		// Takes the last char node that the block's a_ lookup returns and uses its parent as the
		// paragraph; when that parent is not a paragraph both fields stay unset.
		k children = mTextBlockNode
				.a_(a.class);
		if (children != null && children.b() > 0) {
			a charNode = (a) children
					.a(children.b() - 1);
			d_2 parent = charNode.e();
			if (parent != null && parent instanceof b) {
				mParagraphNode = (b) parent;
				mCharNode = charNode;
			}
		}

		// when mCharNode is null, use mParagraphNode as sentinel.
		if (mParagraphNode == null) {
			mParagraphNode = (b) findFirstChild(
					mTextBlockNode, b.class);
		}
	}

	private void anchorToParagraphTail() {
		// A paragraph with no chars leaves mCharNode null, which locateCursor draws at the
		// paragraph's start.
		k children = findChildren(mParagraphNode,
				a.class);
		if (children != null && children.b() > 0) {
			mCharNode = (a) children
					.a(children.b() - 1);
		}
	}

	private void adjustCursor(PointF point) {
		RectF bound = getBound(mCharNode);
		if (bound == null) {
			return;
		}

		// Maps the char's top-left and top-right corners to screen space and puts the caret on
		// whichever side is nearer the touch x. Example: edges at x 10 and 20, touch 13 is nearer
		// the left, touch 17 the right.
		Matrix matrix = getInkRender().b().a(mCharNode, false);
		if (matrix == null) {
			return;
		}
		PointF newPoint = new PointF();
		RectF charBound = bound;
		com.elnovex.eink.util.g.a(charBound.left,
				charBound.top, matrix, newPoint);

		PointF newPoint2 = new PointF();
		com.elnovex.eink.util.g.a(charBound.right,
				charBound.top, matrix, newPoint2);
		if (Math.abs(newPoint.x - point.x) <= Math.abs(newPoint2.x
				- point.x)) {
			// Left side is shown as the right edge of the previous char, except at a line head,
			// where the previous char ends the line above, so the same char's left edge is used.
			if (!this.isLineHead()) {
				k children = findChildren(mParagraphNode,
						a.class);
				if (children != null && children.b() > 0) {
					int index = children.f(mCharNode);

					// At index 0 there is no previous char, so the char node becomes null and the
					// caret goes to the paragraph start.
					mCharNode = index > 0 ? (a) children
							.a(index - 1) : null;
				}
				this.setLineAfter(true);
			} else {
				this.setLineAfter(false);
			}
		} else {
			this.setLineAfter(true);
		}
	}

	public void setLineAfter(boolean lineafter) {
		this.isEndlineOffset = lineafter;
	}

	public void showCursor() {
		// Returns silently when hidden or when locateCursor produced no points. Later calls only
		// move the drawable; the first adds it to layer 3 and starts blinking.
		if (!mVisiable) {
			return;
		}
		if (mCursorTopPointF == null) {
			return;
		}
		if (mCursorBottomPointF == null) {
			return;
		}
		if (mCursorDrawable == null) {
			mCursorDrawable = new CaretDrawable(h.c);
		}

		Matrix viewTransform = new Matrix();
		getInkRender()
				.getViewTransform(viewTransform);

		com.elnovex.eink.util.g.a(mCursorBottomPointF.x,
				mCursorBottomPointF.y, viewTransform, mCursorBottomPointF);

		com.elnovex.eink.util.g.a(mCursorTopPointF.x,
				mCursorTopPointF.y, viewTransform, mCursorTopPointF);
		mCursorDrawable.setPosition(mCursorBottomPointF,
				mCursorTopPointF);

		if (!mShowingCursor) {
			if (mInkView != null) {
				mInkView.getInkCanvas().addDrawable(3,
						mCursorDrawable);
			}
			startBlinkTimer();
			mShowingCursor = true;
		}
	}

	public void hideCursor() {
		// Resetting mShowingCursor lets the next showCursor add the drawable and restart the
		// timer; it is reset only when a drawable exists.
		stopBlinkTimer();
		if (mCursorDrawable != null) {
			mInkView.getInkCanvas().removeDrawable(
					3, mCursorDrawable);
			mShowingCursor = false;
		}
	}

	public void clear() {
		hideCursor();
		// Dropping the drawable makes the next showCursor create a new CaretDrawable.
		mCursorDrawable = null;
	}

	public void locateCursor() {
		// Nulled first so any early return leaves null points, which showCursor skips and
		// outOfRange reports as out of range.
		mCursorBottomPointF = null;
		mCursorTopPointF = null;
		if (mCharNode != null) {
			RectF bound = getBound(mCharNode);
			if (bound == null) {
				return;
			}

			Matrix matrix = getInkRender().b().a(
					mCharNode, false);
			if (matrix == null) {
				return;
			}
			// Example: char bounds left 10, right 18 gives x 18 after the char, 10 before it.
			float x = isEndlineOffset ? bound.right : bound.left;

			PointF bottom = new PointF(x, bound.bottom);
			PointF top = new PointF(x, bound.top);

			mCursorBottomPointF = new PointF();
			mCursorTopPointF = new PointF();
			com.elnovex.eink.util.g.a(bottom.x, bottom.y,
					matrix, mCursorBottomPointF);

			com.elnovex.eink.util.g.a(top.x, top.y, matrix,
					mCursorTopPointF);
		} else if (mParagraphNode != null) { // Special for Empty Block
			RectF bound = getBound(mParagraphNode);
			if (bound == null) {
				return;
			}

			Matrix matrix = getInkRender().b()
					.a(mParagraphNode, false);
			if (matrix == null) {
				return;
			}

			float lineHeight = getLineHeight(mTextBlockNode);
			float textHeight = getTextHeight(mTextBlockNode);
			float indent = getTextIndent(mParagraphNode);

			PointF bottom = new PointF(bound.left + indent,
					bound.top + lineHeight);
			PointF top = new PointF(bound.left + indent, bound.top
					+ lineHeight - textHeight);

			mCursorBottomPointF = new PointF();
			mCursorTopPointF = new PointF();
			com.elnovex.eink.util.g.a(bottom.x, bottom.y,
					matrix, mCursorBottomPointF);

			com.elnovex.eink.util.g.a(top.x, top.y, matrix,
					mCursorTopPointF);
		}
	}

	/**
	 * True when the caret is on the left side of the paragraph's first char; with a null paragraph
	 * or one without chars, the left side alone is enough.
	 */
	public boolean isHeadCharNode() {

		k children = findChildren(mParagraphNode,
				a.class);
		if (children != null && children.b() != 0) {
			if (children.a(0).equals(mCharNode)
					&& !isEndlineOffset) {
				return true;
			}
		} else {
			if (!isEndlineOffset) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Mirror of isLineEnd, checking the first char of each laid-out line.
	 */
	private boolean isLineHead() {
		com.elnovex.eink.b.c render = getInkRender();
		d lines = (render != null) ? render.a(mTextBlockNode)
				: null;

		int cnt = lines != null ? lines.a() : 0;
		for (int i = 0; i < cnt; i++) {
			k line = lines.b(i);
			if (line == null || line.b() == 0) {
				continue;
			}
			if (line.a(0).equals(mCharNode)) {
				return true;
			}
		}
		return false;
	}

	public void setInkView(InkView ui) {
		mInkView = ui;
		// Example: density 1.5 makes both defaults 30. The view passed in must not be null.
		DEFAULT_LINE_HEIGHT = (int)(mInkView.getWindowdensity() * LINE_HEIGHT);
		DEFAULT_TEXT_HEIGHT = (int)(mInkView.getWindowdensity() * TEXT_HEIGHT);
	}

	public void setCharNode(a charNode) {
		mCharNode = charNode;
	}

	public void setParagraphNode(b paragraphNode) {
		// Clearing the char moves the caret to the paragraph start until a char is set.
		mParagraphNode = paragraphNode;
		mCharNode = null;
	}

	public void resetAnchor() {
		mTextBlockNode = null;
		mParagraphNode = null;
		mCharNode = null;
	}

	private float getLineHeight(c textBlockNode) {
		if (textBlockNode == null) {
			return DEFAULT_LINE_HEIGHT;
		}
		com.elnovex.eink.b.c render = getInkRender();
		if (render != null) {
			d lines = render
					.a(textBlockNode);
			if (lines == null) {
				return DEFAULT_LINE_HEIGHT;
			}
			// Uses the line layout's own height value; the default applies only without a render
			// or lines.
			return lines.a(-1);
		} else {
			return DEFAULT_LINE_HEIGHT;
		}
	}

	public void scrollOneLine() {
		if (mTextBlockNode == null) {
			return;
		}
		com.elnovex.eink.b.c render = getInkRender();
		if (render == null) {
			return;
		}

		com.elnovex.eink.b.b renderNode = render
				.b(mTextBlockNode);
		if (renderNode == null) {
			return;
		}

		// Reads the block's t attribute (0 when absent) and stores a new one a line height lower.
		// Example: offset 0 with line height 40 becomes -40.
		t offsetY = renderNode
				.b(t.class);
		float offsetValue = offsetY != null ? offsetY.a() : 0;
		float lineHeight = getLineHeight(mTextBlockNode);
		offsetY = new t(offsetValue
				- lineHeight);
		renderNode.a(offsetY);
	}

	// shifts the point by half a line height in the block's coordinate space
	private PointF getProbe(c textBlockNode,
			PointF blockTopPoint, boolean up) {

		// Not null-checked; callers reach here only after getSelection returned non-null, which
		// needs a render.
		com.elnovex.eink.b.c render = getInkRender();

		Matrix matrix = render.b().a(textBlockNode,
				false);
		Matrix inverse = new Matrix();
		matrix.invert(inverse);

		PointF block = new PointF();
		com.elnovex.eink.util.g.a(blockTopPoint.x,
				blockTopPoint.y, inverse, block);

		float lineHeight = getLineHeight(textBlockNode);
		// Example: line height 40 shifts the point by 20 in block space before mapping it back to
		// screen space.
		block.y = up ? (block.y + lineHeight / 2)
				: (block.y - lineHeight / 2);
		PointF returnPoint = new PointF();
		com.elnovex.eink.util.g.a(block.x, block.y,
				matrix, returnPoint);

		return returnPoint;
	}

	/**
	 * Measures |ascent| + |descent| of a paint sized from the block's y attribute, falling back to
	 * the default when the block or attribute is missing.
	 */
	private float getTextHeight(c textBlockNode) {
		float textHeight = DEFAULT_TEXT_HEIGHT;
		if (textBlockNode != null) {
			y textSize = textBlockNode
					.b(y.class);
			if (textSize != null) {
				h textPaint = new h();

				float scale = mInkView.getWindowdensity();				
	            float[] values = new float[9];
				Matrix viewtransform = new Matrix();
				
				if (getInkRender() != null) {
					getInkRender().getViewTransform(viewtransform);
					viewtransform.getValues(values);
					// Divides density by the view transform's x scale. Example: density 2, view
					// scale 4 gives paint scale 0.5.
					scale = mInkView.getWindowdensity() / values[0];
				}

				textPaint.a(scale);
				textPaint.setTextSize(textSize.a());
				Paint.FontMetrics metrics = textPaint
						.getFontMetrics();
				textHeight = Math.abs(metrics.ascent)
						+ Math.abs(metrics.descent);
			}
		}
		return textHeight;
	}

	/**
	 * Paragraph indent from its w attribute, or 0 when absent or the paragraph is null.
	 */
	private float getTextIndent(b paragraphNode) {
		if (paragraphNode == null) {
			return 0;
		}

		w indent = paragraphNode
				.b(w.class);
		return indent != null ? indent.a() : 0;
	}

	private com.elnovex.eink.b.c getInkRender() {
		return mInkView != null ? mInkView.getInkEditor()
				.b() : null;
	}

	/**
	 * Returns null when there is no render or the node has no render object.
	 */
	private RectF getBound(com.elnovex.eink.data.g node) {
		com.elnovex.eink.b.c render = getInkRender();
		if (render == null) {
			return null;
		}

		render.a();
		com.elnovex.eink.b.b mRender = render.b(node);
		if (mRender == null) {
			return null;
		}
		return mRender.a(true, true);
	}

	private g getSelection() {
		return getInkRender() != null ? getInkRender().b()
				: null;
	}

	/**
	 * Only f container nodes can be searched; other nodes give null. The cast to T is unchecked.
	 */
	private <T> T findFirstChild(com.elnovex.eink.data.g node, Class<T> type) {
		if (node instanceof f) {
			k children = ((f) node).a_(type);
			if (children != null && children.b() > 0) {
				return (T) children.a(0);
			}
		}
		return null;
	}

	private k findChildren(com.elnovex.eink.data.g node, Class type) {
		if (node instanceof f) {
			return ((f) node).a_(type);
		}

		return null;
	}
}
