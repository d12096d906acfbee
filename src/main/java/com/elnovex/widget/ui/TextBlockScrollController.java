/*
 * Scrolls the content of a text block vertically under finger drags and anchors it when the layout
 * overflows. handleFinger finds the block under the finger on down. On move it clamps the
 * accumulated offset through getScroll, writes it as a new t on the block's render node, signals
 * the handler and redraws the block's bounds. On up it saves the value under KEY_TEXTBLOCK_SCROLL.
 * mFlipTextNode and mTextBlockNodeRI are shared state that setTextBlockNode keeps in step.
 * setHandler must be called before handleFinger.
 */
package com.elnovex.widget.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;

import com.elnovex.eink.b.b;
import com.elnovex.eink.b.d;
import com.elnovex.eink.b.g;
import com.elnovex.eink.c.i;
import com.elnovex.eink.c.n;
import com.elnovex.eink.c.t;
import com.elnovex.eink.c.u;
import com.elnovex.eink.c.z;
import com.elnovex.eink.data.b.c;
import com.elnovex.eink.data.k;
import com.elnovex.widget.Attributes;
import com.elnovex.widget.InkView;

public class TextBlockScrollController {

	/** Computing the scroll offset threshold factor */
	private static final float SCROLL_TOLERANCE = 5f;

	// Handler to handling MSG
	private Handler mHandler;

	private Attributes mAttributes;

	private InkView mInkView;

	private TextBlockInputUI mInputUI;

	private PointF mFingerDown = new PointF();

	private float mScroll;

	/** Custom filter */
	private g.a mTextBlockNodeFilter;

	private b mTextBlockNodeRI;

	private c mFlipTextNode;

	public interface OnTextPatternScrollListener {
		void onTextPatternAction(boolean isPen);
	}

	/**
	 * The filter accepts only c nodes. The input UI must already have an InkView, because
	 * setInkView reads its attributes at once.
	 */
	public TextBlockScrollController(TextBlockInputUI inputUI) {
		super();
		mTextBlockNodeFilter = new g.a() {

			public boolean onSelect(com.elnovex.eink.data.g node) {
				return node instanceof c;
			}

		};
		mInputUI = inputUI;
		setInkView(mInputUI.getInkView());
	}

	/**
	 * True when the layout height b() exceeds the block height minus padding. Example: bounds
	 * height 300 with padding 10 top and 10 bottom gives 280, so a layout height of 350 can
	 * scroll.
	 */
	private boolean canScroll() {
		return getLayoutInfo().b() > getLayoutBounds().height()
				- getPadding().top - getPadding().bottom;
	}

	/**
	 * Returns null without layout bounds and the raw bounds without a transform; otherwise it
	 * passes both to util g.a, which fills a new rectangle.
	 */
	private RectF getBoundsByMatrix() {
		RectF bounds = getLayoutBounds();
		Matrix matrix = getTransform();
		if (bounds == null) {
			return null;
		} else if (matrix == null) {
			return bounds;
		} else {
			RectF dstRectF = new RectF();
			com.elnovex.eink.util.g.a(bounds, matrix, dstRectF);
			return dstRectF;

		}
	}

	private c getCursorNode() {
		Cursor cursor = mInputUI.getCursor();
		if (cursor == null) {
			return null;
		}
		return cursor.getTextBlockNode();
	}

	private com.elnovex.eink.b.c getInkRenderer() {
		if (mInkView != null) {
			return mInkView.getInkEditor().b();
		}
		return null;
	}

	private d getLayoutInfo() {
		return getInkRenderer().a(mFlipTextNode);
	}

	private RectF getOriginalBounds(com.elnovex.eink.data.g node, boolean includeContent) {
		b renderNode = getInkRenderer().b(node);
		if (renderNode != null) {
			return renderNode.a(true, includeContent);
		} else {
			return null;
		}
	}

	/**
	 * Without an n entry the padding is an empty RectF, so nothing is subtracted.
	 */
	private RectF getPadding() {
		RectF padding = new RectF();
		n padNode = mFlipTextNode.b(n.class);
		if (padNode != null) {
			padding = padNode.a();
		}
		return padding;
	}

	private Matrix getTransform() {
		z transformI = mTextBlockNodeRI.b(z.class);
		if (transformI == null) {
			return null;
		} else {
			return transformI.a();
		}
	}

	private void minusScroll(RectF rect, float scroll) {
		rect.top += scroll;
		rect.bottom += scroll;
	}

	/**
	 * Falls back to the cursor's block when none is set, then writes t(0f) on its render node.
	 */
	private void resetScroll() {
		if (mFlipTextNode == null) {
			mFlipTextNode = getCursorNode();
		}
		getInkRenderer().b(mFlipTextNode)
				.a(new t(0f));
	}

	private void setInkView(InkView view) {
		mInkView = view;
		mAttributes = mInkView.getAttributes();
	}

	/**
	 * Returns true only when isStopScroll is set and the block's u value is 2; every other path
	 * returns false. The overflow is layout height minus inner height. Example: 350 − 280 = 70,
	 * stored as t(−70), which shows the bottom of the layout.
	 */
	public boolean anchorLayoutScroll(c flipTextBlockNode,
			boolean isStopScroll) {
		setTextBlockNode(flipTextBlockNode);
		if (mTextBlockNodeRI == null) {
			return false;
		}
		t offset = mTextBlockNodeRI
				.b(t.class);
		float scroll = 0;
		if (offset == null) {
			scroll = 0;
		} else {
			scroll = offset.a();
		}

		//当进行单步添加字符、删除字符、移动cursor的时候则返回
		if (!canScroll()) {
			if (scroll != 0)
				resetScroll();
			return false;
		}

		u speakNode = flipTextBlockNode
				.b(u.class);
		if (speakNode != null) {
			if (isStopScroll == true && speakNode.a().intValue() == 2)
				return true;
		}

		k flipTextBlockData = mFlipTextNode.c();
		if (flipTextBlockData != null) {
			int dataCount = flipTextBlockData.b();
			// 没有手写的内容 不滚动 getCount():0
			if (dataCount == 0) {
				return false;
			}
		} else {
			return false;
		}

		d textBlockLayoutInfo = getLayoutInfo();

		float layoutHeight = textBlockLayoutInfo.b();
		RectF blockBounds = getLayoutBounds();
		float blockHeight = blockBounds.height();

		RectF padding = getPadding();
		blockHeight = blockHeight - padding.top - padding.bottom;

		// 计算textBlock的滚动值
		float textBlockScroll = layoutHeight - blockHeight;
		offset = new t(-textBlockScroll);
		mTextBlockNodeRI.a(offset);

		// no cursor character, the scroll value is not stored
		if (mInputUI.getCursor().getCharNode() == null) {
			return false;
		}

		offset = mTextBlockNodeRI
				.b(t.class);
		if (offset != null) {
			scroll = offset.a();
		} else
			scroll = 0;
		// The value just written is read back and saved before the transformed bounds are redrawn.
		mAttributes.putValue("KEY_TEXTBLOCK_SCROLL", scroll);
		getInkRenderer().a(getBoundsByMatrix());
		return false;
	}

	RectF getBounds(com.elnovex.eink.data.g node) {
		com.elnovex.eink.b.c ink = getInkRenderer();
		if (ink != null) {
			return ink.a(node, true);
		} else {
			return null;
		}
	}

	/**
	 * Shrinks rect by the padding on each side, giving the inner text area.
	 */
	public RectF getBoundsByPadding(RectF rect) {
		RectF padding = getPadding();
		return new RectF(rect.left + padding.left, rect.top + padding.top,
				rect.right - padding.right, rect.bottom - padding.bottom);
	}

	protected RectF getLayoutBounds() {
		i layoutBoundsNode = mTextBlockNodeRI
				.b(i.class);
		if (layoutBoundsNode == null) {
			return null;
		}

		return layoutBoundsNode.a();
	}

	/**
	 * Adds dy to the stored t value and clamps the result, allowing SCROLL_TOLERANCE of slack
	 * before snapping. Example: with top padding 10, a result of 12 is kept and 16 becomes 10.
	 * With 70 of overflow, −73 is kept and −76 becomes −70.
	 */
	public float getScroll(float dy) {
		if (mFlipTextNode == null) {
			mFlipTextNode = getCursorNode();
		}
		if (mFlipTextNode == null) {
			return 0;
		}
		t offsetNode = getInkRenderer()
				.b(mFlipTextNode).b(t.class);
		if (offsetNode == null) {
			// clear falsely offset
			resetScroll();
			return 0;
		} else {
			// mScroll is overwritten here, so the caller's delta survives only through dy.
			mScroll = offsetNode.a();
			mScroll += dy;
		}

		// drop out of upper bound
		RectF padding = getPadding();
		if (mScroll > padding.top + SCROLL_TOLERANCE) {
			mScroll = padding.top;
			return mScroll;
		}

		// drop out of lower bound
		float blockHeight = getLayoutBounds().height() - padding.top - padding.bottom;
		float highlightBlockScroll = getLayoutInfo().b()
				- blockHeight;

		if (mScroll < -(highlightBlockScroll + SCROLL_TOLERANCE)) {
			mScroll = -highlightBlockScroll;
			return mScroll;
		}
		return mScroll;
	}

	/**
	 * Returns 0 when the block's render node has no t entry.
	 */
	float getTextBlockScroll(c textBlockNode) {
		b textBlockRI = getInkRenderer().b(textBlockNode);
		t textBlockScroll = textBlockRI.b(t.class);
		if (textBlockScroll != null) {
			return textBlockScroll.a();
		} else {
			return 0;
		}
	}

	public boolean handleFinger(MotionEvent event) {
		// Handwriting partition of the processing, the textblock scrolling
		float eventX = event.getX();
		float eventY = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Message 102 is sent on every down, before the hit test; it does not depend on
			// whether a block is found.
			mHandler.sendEmptyMessage(102);
			mFingerDown.set(eventX, eventY);

			// 遍历population根据mFingerDown，查找符合条件的TextBlockNode
			// 判断有无符合的textblock，有就返回
			com.elnovex.eink.data.g g1 = getInkRenderer().b().a(mFingerDown,
					mTextBlockNodeFilter);
			if (g1 != null) {
				// 设置手指触摸到TextBlock文本块
				setTextBlockNode((c) g1);
			}

			break;
		case MotionEvent.ACTION_MOVE:
			if (mFlipTextNode != null && mTextBlockNodeRI != null
					&& canScroll()) {
				// mFingerDown is moved to each new point below, so this is the delta since the
				// previous move. Example: y 200 then 190 gives −10, which is added to the stored
				// scroll.
				mScroll = eventY - mFingerDown.y;
				float textBlockScroll = getScroll(mScroll);

				t textBlockScrollNode = new t(
						textBlockScroll);
				mTextBlockNodeRI.a(textBlockScrollNode);

				mHandler.sendEmptyMessage(100);

				// 记录上一个点，使下一个点与之进行比较，如果小于上一个点说明是向上滑动，反之。
				mFingerDown.set(eventX, eventY);

				getInkRenderer().a(getBoundsByMatrix());
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mFlipTextNode != null && mTextBlockNodeRI != null
					&& canScroll()) {
				t scrollNode = mTextBlockNodeRI
						.b(t.class);
				float scroll = 0;
				if (scrollNode == null)
					scroll = 0;
				else
					scroll = scrollNode.a();
				// Saves the final scroll only when the block can scroll.
				mAttributes.putValue(
						"KEY_TEXTBLOCK_SCROLL", // 　获取滚动内容的KEY
						scroll);// 　当前滚动滚动多少内容
			}
			break;
		}
		// Every finger event is reported as consumed, whether or not a block was touched.
		return true;
	}

	public void setHandler(Handler handler) {
		mHandler = handler;
	}

	/**
	 * Sets the block and its render node together; getLayoutBounds and getTransform dereference
	 * mTextBlockNodeRI.
	 */
	public void setTextBlockNode(c textBlockNode) {
		mFlipTextNode = textBlockNode;
		mTextBlockNodeRI = getInkRenderer().b(mFlipTextNode);
	}
}
