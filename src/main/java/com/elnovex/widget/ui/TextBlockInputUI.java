/*
 * Handles editing of one text block on an ink view: recognized characters, pasted clipboard text,
 * line breaks and backspaces become changes to the node tree at the cursor, and each change is
 * recorded as an undo/redo action. Pen and finger events are first mapped into document
 * coordinates by handleSetPointTranslate. They then go either to tap tracking, which moves
 * mCursor, or to selection dragging, which moves mSelection and the ends held in mFirstNode and
 * mLastNode. After an edit, reLayout lays out, scrolls or repaints, and posts MSG_REFRESH_CURSOR
 * so mHandler repositions the cursor once the current event returns. onLoad must run before any
 * event or edit, because it builds mWordSelection and mTextScroll and binds both cursors to the
 * view.
 */
package com.elnovex.widget.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elnovex.eink.b.g;
import com.elnovex.eink.c.u;
import com.elnovex.eink.data.b.a;
import com.elnovex.eink.data.b.b;
import com.elnovex.eink.data.c.c;
import com.elnovex.eink.data.c.d;
import com.elnovex.eink.data.c.e;
import com.elnovex.eink.data.d.a_2;
import com.elnovex.eink.data.d_2;
import com.elnovex.eink.data.f;
import com.elnovex.eink.data.h;
import com.elnovex.eink.data.k;
import com.elnovex.eink.data.m;
import com.elnovex.epen.Strokes;
import com.elnovex.widget.InkView;
import com.elnovex.widget.ui.shape.resource.ResourceManager;

import java.util.ArrayList;

/**
 * Editing state is split three ways: mCursor is the insertion point that edits act on, mSelection
 * is a second cursor that follows a selection drag, and mWordSelection draws and deletes the
 * selected range between mFirstNode and mLastNode.
 */
@SuppressLint("HandlerLeak")
public class TextBlockInputUI extends FullScreenWritingUI {

	public TextBlockInputUI() {
		super();
	}
	
	public TextBlockInputUI(com.elnovex.eink.a.a ea) {
		super(ea) ;
	}

	/**
	 * Message codes for mHandler. Posting them instead of calling directly defers cursor and
	 * paste-button work until the handler's looper runs, after the event or edit that posted them
	 * has finished.
	 */
	public static final int MSG_REFRESH_CURSOR = 100;
	public static final int MSG_SHOW_PASTE = 101;
	public static final int MSG_HIDE_PASTE = 102;

	/**
	 * Delay in milliseconds for the first MSG_REFRESH_CURSOR that onLoad posts, so the cursor is
	 * located again after the view has had time to lay out.
	 */
	private static final int LAYOUT_DELAY = 500;

	private InkView mInkView;
	/**
	 * Bound to the looper of the thread that constructs this UI. MSG_REFRESH_CURSOR shows the
	 * cursor only when it lies in range after locating, and keeps mIsShowCursor in step so
	 * showPasteButton knows whether it may place the button.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REFRESH_CURSOR:
				// onUnload sets mCursor to null while messages may still be queued, so every
				// cursor-dependent message checks it first.
				if (mCursor != null) {
					mCursor.locateCursor();
					if (!mCursor.outOfRange()) {
						mIsShowCursor = true;
						mCursor.showCursor();
					} else {
						mIsShowCursor = false;
						mCursor.hideCursor();
					}
				}
				break;
			case MSG_SHOW_PASTE:
				if (mCursor != null) {
					showPasteButton();
				}
				break;
			case MSG_HIDE_PASTE:
				hidePasteButton();
				break;
			}
		}
	};
	private TextBlockScrollController mTextScroll;
	/**
	 * Insertion point that inputText, deleteText and breakLine read and move; onUnload clears it
	 * and sets it to null, and onLoad recreates it.
	 */
	private Cursor mCursor = new Cursor();
	private Clicker mClicker = new Clicker();
	/**
	 * Tap detector for pen gestures in selection mode; a tap that stays a click on ACTION_UP
	 * cancels the selection and places the insertion cursor.
	 */
	private Clicker mSelectedClicker = new Clicker();
	/**
	 * Moved to the touch point on every selection drag, so dragging never moves the insertion
	 * cursor itself.
	 */
	private Cursor mSelection = new Cursor();
	/**
	 * Created in onLoad; touch handling, pasting and selection code dereference it and expect
	 * onLoad to have run.
	 */
	private WordSelection mWordSelection;
	private TextBlockScrollController.OnTextPatternScrollListener mOnTextPatternScrollListener;

	/**
	 * Set once a move stops counting as a click, so onTouchForCursor rewrites only the first such
	 * move of a gesture to ACTION_DOWN.
	 */
	private boolean mClickFristChange;
	// 是否选择模式
	private boolean mOnSelection = false;
	/**
	 * Mirrors whether the cursor is drawn; showPasteButton places the button only while this is
	 * true.
	 */
	private boolean mIsShowCursor = false;
	/**
	 * True only between a successful showPasteButton and the next hidePasteButton, which dismisses
	 * the button only when this is set.
	 */
	private boolean mIsShowPasteButton = false;

	private PasteButtonView mPasteButton;
	ResourceManager mRm = ResourceManager.getDefault();
	/**
	 * The drawable's intrinsic size also sets the paste button bounds in getPasteButtonBounds.
	 */
	Drawable mPasteDrawable = mRm.getDrawable("eben_paste");
	/**
	 * Chunk length used by pasteInPattern for long single-line text; for example 250 characters
	 * become chunks of 100, 100 and 50.
	 */
	private int mSplitStrNum = 100;

	/**
	 * A lone "\n" or "\b" becomes a line break or a backspace instead of text. Other strings
	 * containing newlines are split and a break goes between pieces only; String.split drops
	 * trailing empty pieces, so "ab\n" inserts "ab" with no break after it, while "a\n\nb" inserts
	 * "a", breaks, inserts nothing, breaks and inserts "b".
	 */
	@Override
	protected void doRecognizerChar(String str) {
		if (str == null || str.length() == 0) {
			return;
		}
		if (str.equals("\n")) {
			breakLine();
			return;
		}
		if (str.equals("\b")) {
			deleteText();
			return;
		}
		if (str.contains("\n")) {
			String[] splitTexts = str.split("\n");
			for (int i = 0; i <= splitTexts.length - 1; i++) {
				inputText(splitTexts[i], null, true, true);
				if (i != splitTexts.length - 1) {
					breakLine();
				}
			}
		} else {
			inputText(str, null, true, true);
		}
	}
	  
	/**
	 * The point is rewritten in place into document coordinates before anchoring. The paste button
	 * is requested only when com.elnovex.eink.util.c.b returns true for the view's context; the
	 * event is reported as consumed in every case.
	 */
	@Override
	protected boolean handleLongClickEvent(PointF point) {
		handleSetPointTranslate(point.x, point.y, point);
		mCursor.anchorCursor(point, true);
		mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);

		if (getInkView() != null
				&& com.elnovex.eink.util.c.b(getInkView().getContext()) ) {
			mHandler.sendEmptyMessage(MSG_SHOW_PASTE);
		}
		return true;
	}

	/**
	 * Anchors the cursor at the pen point, then requests the paste button only when the paragraph
	 * has no sequence or sequence.b() is 0, or when the cursor is at a line end. The c.b check
	 * must also pass and the button must not already be showing. Returns true only when the
	 * request was posted.
	 */
	public boolean showPasteByPen(float x,float y) {
		PointF point = new PointF();
		if (mCursor != null && mHandler != null) {
			handleSetPointTranslate(x, y, point);
			mCursor.anchorCursor(point, true);
		}
		b paragraph = mCursor.getParagraphNode();
		if (paragraph == null) {
			return false;
		}

		k sequence = paragraph.c();
		if (sequence == null || sequence.b() == 0) {
			if (getInkView() != null
					&& com.elnovex.eink.util.c.b(getInkView().getContext())
					&& !mIsShowPasteButton) {
				// Clearing the selection also makes the cursor visible, which sets mIsShowCursor
				// when the cursor is in range; showPasteButton needs that flag to place the
				// button.
				hideSelectionStatu();
				mHandler.sendEmptyMessage(MSG_SHOW_PASTE);
				return true;
			} else {
				return false;
			}
		} else {
			if (mCursor.isLineEnd()) {
				if (getInkView() != null
						&& com.elnovex.eink.util.c.b(getInkView()
								.getContext()) &&
								!mIsShowPasteButton) {
					hideSelectionStatu();
					mHandler.sendEmptyMessage(MSG_SHOW_PASTE);
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * event.setLocation changes the caller's MotionEvent, so after this call the caller sees
	 * document coordinates instead of view coordinates.
	 */
	protected boolean handleFingerTouchEvent(MotionEvent event) {
		PointF point = new PointF();
		handleSetPointTranslate(event.getX(), event.getY(), point);
		event.setLocation(point.x, point.y);
		return onFingleTouchForSelection(event);
	}

	/**
	 * In writing mode a finger restores the cursor, clears any selection, feeds the scroll
	 * controller and runs tap tracking. onTouchTrueForCursor returns true, so this method returns
	 * true for every event.
	 */
	@Override
	protected boolean handleFingerEvent(MotionEvent event) {
		PointF point = new PointF();
		handleSetPointTranslate(event.getX(), event.getY(), point);
		event.setLocation(point.x, point.y);

		setCursorVisiable(true);
		setWordSelectionVisiable(false);

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mHandler.sendEmptyMessage(MSG_HIDE_PASTE);
		}
		// Scrolling runs before tap tracking, so the scroll controller sees the event before
		// onTouchForCursor can rewrite a MOVE into a DOWN.
		boolean scrollResult = mTextScroll.handleFinger(event);
		boolean result = onTouchTrueForCursor(event);

		return scrollResult | result ;
	}

	/**
	 * Same DOWN decision as handlePenEvent, but outside selection mode the pen does no tap
	 * tracking here and the event is reported as not handled.
	 */
	protected boolean handleTextpatternPenEvent(MotionEvent event) {
		PointF point = new PointF();
		handleSetPointTranslate(event.getX(), event.getY(), point);
		event.setLocation(point.x, point.y);
		boolean result = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Selection mode needs both a selecting trigger from isSelected and a text block whose
			// sequence is not empty.
			mOnSelection = isSelected(event) && haveChild();

			if (mOnSelection) {
				setCursorVisiable(false);
			} else {
				setCursorVisiable(true);
				setWordSelectionVisiable(false);
				mHandler.sendEmptyMessage(MSG_HIDE_PASTE);
			}
		}
		if (mOnSelection) {
			result = onPenTouchForSelection(event);
		}
		return result;
	}

	// 笔走选择逻辑，手指走拖动选择标签逻辑
	public boolean onTextBlockEvent(MotionEvent event) {
		// Only the first pointer's tool type is checked; any tool other than stylus or finger is
		// left unhandled.
		if (event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
			return handleTextpatternPenEvent(event);
		} else if (event.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {
			return handleFingerTouchEvent(event);
		}
		return false;
	}

	/**
	 * Outside selection mode pen events go to tap tracking, so a pen tap moves the insertion
	 * cursor.
	 */
	@Override
	protected boolean handlePenEvent(MotionEvent event) {
		PointF point = new PointF();
		handleSetPointTranslate(event.getX(), event.getY(), point);
		event.setLocation(point.x, point.y);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mOnSelection = isSelected(event) && haveChild();

			if (mOnSelection) {
				setCursorVisiable(false);
			} else {
				setCursorVisiable(true);
				setWordSelectionVisiable(false);
				mHandler.sendEmptyMessage(MSG_HIDE_PASTE);
			}
		}
		if (mOnSelection) {
			return onTouchForSelection(event);
		} else {
			return onTouchTrueForCursor(event);
		}
	}

	/**
	 * super.onLoad runs first so getInkView can be used below. The keyboard stays hidden when
	 * getCurrentPattern() is 1 and is shown otherwise.
	 */
	@Override
	public void onLoad(InkView view) {
		super.onLoad(view);
		mInkView = view;
		
		if (mInkView.getCurrentPattern() == 1) {
			
			   showSoftInput(false);
			   
		} else {
			
			   showSoftInput(true);
		}

		// Built per load; both objects depend on the view passed in here.
		mWordSelection = new WordSelection(mInkView);
		mTextScroll = new TextBlockScrollController(this);
		mTextScroll.setHandler(mHandler);

		// onUnload leaves mCursor null, so a later load starts with a fresh Cursor.
		if (mCursor == null)
			mCursor = new Cursor();
		mCursor.setInkView(mInkView);
		mCursor.anchorCursor();
		mCursor.locateCursor();
		// If the restored position falls outside the visible range, the cursor starts at the head
		// of the block instead.
		if (mCursor.outOfRange()) {
			mCursor.anchorCursorToHead();
		}
		// An immediate refresh follows, but this delayed one locates the cursor again after the
		// view has laid out.
		mHandler.sendEmptyMessageDelayed(MSG_REFRESH_CURSOR, LAYOUT_DELAY);

		if (mSelection == null)
			mSelection = new Cursor();
		mSelection.setInkView(mInkView);
		// The selection cursor starts at the same anchor logic as mCursor so the first drag begins
		// from a valid position.
		mSelection.anchorCursor();
		mClicker.setDensity(mInkView.getWindowdensity());
		mSelectedClicker.setDensity(mInkView.getWindowdensity());
		addEventListener();
	}

	/**
	 * The keyboard is hidden and the selection and paste button cleared while mInkView and
	 * mWordSelection are still usable, and only then does the superclass unload.
	 */
	@Override
	public void onUnload() {
		showSoftInput(false);
		
		mWordSelection.hideSelectionStatu();
		hidePasteButton();
		if (mSelection != null) {
			mSelection = null;
		}
		if (mCursor != null) {
			mCursor.clear();
			mCursor = null;
		}

		super.onUnload();
	}

	/**
	 * If showSoftInput reports that the input method did not accept the request, the keyboard is
	 * forced with SHOW_FORCED. Focus flags are set only when the first requestFocus succeeds.
	 */
	private void showSoftInput(boolean isShow) {
		final View view = mInkView;
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (isShow) {
			if (getInkView().requestFocus()) {
				getInkView().setFocusableInTouchMode(true);
				getInkView().setFocusable(true);
				getInkView().requestFocus();
			}
			if (!imm.showSoftInput(view, 0)) {
				imm.toggleSoftInputFromWindow(view.getWindowToken(),
						InputMethodManager.SHOW_FORCED, 0);
			}
		} else {
			imm.hideSoftInputFromWindow(view.getWindowToken(),
					0);
		}
	}

	/**
	 * Returning 1 stops the stroke from reaching the superclass. A stroke that stayed a click is
	 * swallowed, and one for which com.elnovex.eink.util.g.a returns true acts as a backspace.
	 */
	@Override
	public int onScrawlFinished(Strokes s) {
		if (mClicker.isClick()) {
			return 1;
		} else if (com.elnovex.eink.util.g.a(s)) {
			deleteText();
			return 1;
		}
		return super.onScrawlFinished(s);
	}

	/**
	 * Builds one node per char from h.d(), applying attrs before setting the text; "hi" gives two
	 * nodes, "h" then "i". charAt works on UTF-16 units, so a surrogate pair yields two nodes.
	 */
	public k createCharNodeSequence(String str, Object[] attrs) {

		ArrayList<com.elnovex.eink.data.g> items;
		a charNode;
		items = new ArrayList<com.elnovex.eink.data.g>(str.length());
		for (int i = 0; i < str.length(); ++i) {
			charNode = h.d();
			if (attrs != null) {
				charNode.a(attrs);
			}
			charNode.a("" + str.charAt(i));
			items.add(charNode);
		}
		return new a_2(items);
	}

	/**
	 * Both cursors are pointed at the same node so that edits and selection drags act on one text
	 * block.
	 */
	public void focus(com.elnovex.eink.data.b.c textblockNode) {
		mCursor.focus(textblockNode);
		mSelection.focus(textblockNode);
	}

	public Cursor getCursor() {
		return mCursor;
	}

	@Override
	public void onViewSizeChanged(int w, int h) {
		mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
	}

	// 拖动选择时命中的选择标签类型
	private static final int SELECTION_NO_LABEL = 0;
	private static final int SELECTION_START = 1;
	private static final int SELECTION_END = 2;

	/**
	 * Returns true when nothing needed layout and otherwise the reLayout result. A missing
	 * paragraph does nothing. A paragraph with no sequence or sequence.b() of 0 gets a new empty
	 * paragraph after it, and a null char node, with the cursor before the first char, gets one
	 * before it.
	 */
	public boolean breakLine() {

		b paragraph = mCursor.getParagraphNode();
		if (paragraph == null) {
			return true;
		}

		k sequence = paragraph.c();
		if (sequence == null || sequence.b() == 0) {
			insertParagraph(paragraph, false);
			return true;
		}

		// When the char is last in the sequence, or is not found, no split is needed and a new
		// empty paragraph goes after this one.
		a charNode = mCursor.getCharNode();
		if (charNode == null) {
			insertParagraph(paragraph, true);
			return true;
		}

		// split paragraph to new paragraph.
		int charIndex = sequence.f(charNode);
		// last char in last. not need split. only create a new paragraph
		if (charIndex == -1 || charIndex == (sequence.b() - 1)) {
			insertParagraph(paragraph, false);
			return true;
		}

		b newParagraph;

		// The split point is after the cursor's char unless the cursor sits at a line start, where
		// it splits at the char itself; a char at index 1 not at a line start gives charIndex 2.
		if (!mCursor.isLineBegin()) {
			++charIndex;
		}

		// paragraph.a(charIndex) yields the new paragraph, which is inserted right after this one
		// before the cursor moves into it.
		newParagraph = paragraph.a(charIndex);

		// 将新的段落插入到原有段落列表中
		appendNewParagraph(paragraph, newParagraph, false);

		moveCursorToParagraphHead(newParagraph);

		addAction(getSplitAction(paragraph, charIndex, newParagraph, false,
				false));
		// After moving into the new paragraph, a cursor that lands outside the visible range
		// scrolls the text by one line.
		mCursor.locateCursor();
		if (mCursor.outOfRange()) {
			mCursor.scrollOneLine();
		}
		return reLayout(true, true) ;
	}

	/**
	 * The undo action stores the index from appendNewParagraph and isInsertParagraph true, so undo
	 * removes the inserted paragraph instead of merging text.
	 */
	private void insertParagraph(b paragraph, boolean isBefore) {
		b newParagraph = h.e();
		int paragraphIndex = appendNewParagraph(paragraph, newParagraph,
				isBefore);

		// Inserting before leaves the cursor in the original paragraph, which moved down one
		// place; inserting after moves it into the new one.
		if (isBefore) {
			moveCursorToParagraphHead(paragraph);
		} else {
			moveCursorToParagraphHead(newParagraph);
		}

		addAction(getSplitAction(paragraph, paragraphIndex, newParagraph, true,
				isBefore));

		reLayout(true, true);
	}

	/**
	 * Returns -1 and inserts nothing when the paragraph's parent is missing or not an f. The index
	 * is the paragraph's position among siblings of type b, plus 1 when inserting after; with no
	 * sibling list it is 0. Insertion happens only when grouping.c() is a com.elnovex.eink.data.e,
	 * but the index is returned either way.
	 */
	private int appendNewParagraph(b paragraph, b newParagraph,
			boolean before) {
		d_2 parent = paragraph.e();
		f grouping;
		com.elnovex.eink.data.e sequence;

		if (parent == null || !(parent instanceof f)) {
			return -1;
		}

		grouping = (f) parent;

		k siblings = grouping
				.a_(b.class);

		int index;
		if (siblings != null) {
			if (before) {
				index = siblings.f(paragraph);
			} else {
				index = siblings.f(paragraph) + 1;
			}
		} else {
			index = 0;
		}

		k sequence2 = grouping.c();
		if (sequence2 instanceof com.elnovex.eink.data.e) {
			sequence = (com.elnovex.eink.data.e) sequence2;
			sequence.a(index, newParagraph);
		}
		return index;
	}

	/**
	 * paragraph only locates the parent; newParagraph is what gets removed from the parent's
	 * sequence.
	 */
	private void deleteLocateParagraph(b paragraph,
			b newParagraph) {

		d_2 parent = paragraph.e();
		f grouping;
		com.elnovex.eink.data.e sequence;
		if (parent == null || !(parent instanceof f)) {
			return;
		}

		grouping = (f) parent;
		k sequence2 = grouping.c();
		if (sequence2 instanceof com.elnovex.eink.data.e) {
			sequence = (com.elnovex.eink.data.e) sequence2;
			sequence.b(newParagraph);
		}
	}

	/**
	 * Puts newParagraph back into the parent's sequence at index; the redo of an inserted empty
	 * paragraph uses it with the index stored at insert time.
	 */
	private void insertLocateParagraph(b paragraph,
			b newParagraph, int index) {

		d_2 parent = paragraph.e();
		f grouping;
		com.elnovex.eink.data.e sequence;
		if (parent == null || !(parent instanceof f)) {
			return;
		}

		grouping = (f) parent;
		k sequence2 = grouping.c();
		if (sequence2 instanceof com.elnovex.eink.data.e) {
			sequence = (com.elnovex.eink.data.e) sequence2;
			sequence.a(index, newParagraph);
		}
	}

	/**
	 * Returns false when anchorLayoutScroll reports the block out of bounds; then repaint is
	 * handed to mOnTextPatternScrollListener, which must be set by then, and no cursor refresh is
	 * posted. Otherwise only the text block's rounded-out bounds are invalidated and the cursor is
	 * refreshed.
	 */
	private boolean reLayout(boolean scroll, boolean repaint) {
		com.elnovex.eink.b.c render = getInkRender();
		// render.a() runs before the scroll controller measures the block.
		render.a();

		com.elnovex.eink.data.b.c node = mCursor.getTextBlockNode();
		boolean outOfBound = mTextScroll.anchorLayoutScroll(node, scroll);
		Rect rect = null;
		rect = getBound(node);

		if (outOfBound) {
			mOnTextPatternScrollListener.onTextPatternAction(repaint);
			return false;
		}else if (rect != null) {
			getInkView().invalidate(rect);
		}else {
			getInkView().invalidate();
		}

		// Posted instead of called so the cursor is located after the invalidated area is handled.
		mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);

		return true;
	}

	/**
	 * An existing button is hidden first so it is placed again at the current cursor; when the
	 * cursor is not shown, the button stays hidden and mIsShowPasteButton stays false.
	 */
	public void showPasteButton() {
		if (mIsShowPasteButton) {
			hidePasteButton();
		}
		if (mPasteButton == null) {
			mPasteButton = getPasteButton(getInkView().getContext());
		}
		if (mIsShowCursor) {
			mPasteButton.setPosition(getInkView(), getPasteButtonBounds());
			mIsShowPasteButton = true;
		}
	}

	@SuppressLint("NewApi")
	private PasteButtonView getPasteButton(final Context context) {
		PasteButtonView pasteButton = new PasteButtonView(context);
		pasteButton.setBackground(mPasteDrawable);
		pasteButton
				.setOnClickPasteButtonListener(new PasteButtonView.OnClickPasteButtonListener() {

					@Override
					public void doPaste() {
						paste(context);
					}
				});
		return pasteButton;
	}

	/**
	 * Centres the button horizontally on the cursor top and puts it directly above. With a 60 x 40
	 * drawable and the cursor top at (200, 300) the bounds are (170, 260, 230, 300); for an odd
	 * width, integer halving drops the remainder.
	 */
	private RectF getPasteButtonBounds() {
		PointF cursorTop = mCursor.getCursorTop();
		RectF rect = new RectF(cursorTop.x
				- mPasteDrawable.getIntrinsicWidth() / 2, cursorTop.y
				- mPasteDrawable.getIntrinsicHeight(), cursorTop.x
				+ mPasteDrawable.getIntrinsicWidth() / 2, cursorTop.y);
		return rect;
	}

	/**
	 * mPasteButton is set before the flag can become true, so the flag check also covers a button
	 * that was never created.
	 */
	public void hidePasteButton() {
		if (mIsShowPasteButton) {
			mPasteButton.dismiss();
			mIsShowPasteButton = false;
		}
	}

	/**
	 * Hides the highlight and gives the cursor back its visibility, which also updates
	 * mIsShowCursor.
	 */
	public void hideSelectionStatu() {
		mWordSelection.hideSelectionStatu();
		setCursorVisiable(true);
	}

	/**
	 * A selected range is removed before the clipboard is read, so with an empty clipboard the
	 * selection is still gone. Text blocks whose u attribute has a() equal to 2 go through
	 * pasteInPattern, which notifies the view itself and returns.
	 */
	public void paste(Context context) {
		if (isSelectWord()) {
			deleteSelection();
		}
		hidePasteButton();
		setWordSelectionVisiable(false);

		String pasteText = com.elnovex.eink.util.c.a(context);
		if (pasteText == null) {
			return;
		}

		com.elnovex.eink.data.b.c textBlockNode = mCursor.getTextBlockNode();
		if (textBlockNode == null) {
			return;
		}
		u tp = textBlockNode
				.b(u.class);
		if (tp != null && tp.a().intValue() == 2) {
			pasteInPattern(pasteText);
			return;
		}

		// Single-line text is inserted in one action. Otherwise each line is inserted separately
		// with a paragraph break between lines, so undo steps are per line and per break.
		if (!pasteText.contains("\n")) {
			inputText(pasteText);
			setCursorVisiable(true);
		} else {
			String[] splitTexts = pasteText.split("\n");
			for (int i = 0; i <= splitTexts.length - 1; i++) {
				inputText(splitTexts[i], null, true, true);
				if (i != splitTexts.length - 1) {
					breakLine();
				}
			}
		}
		// The view is told about the whole pasted text once, after all lines are in.
		if (mInkView != null) {
			mInkView.onAgentAction(pasteText);
		}
	}

	/**
	 * Text up to mSplitStrNum characters is inserted one char per call. Longer text is cut into
	 * chunks, and multi-line text into lines, and the loop stops at the first chunk, line or break
	 * whose layout reports false.
	 */
	private void pasteInPattern(String pasteText) {

		if (!pasteText.contains("\n")) {
			if (pasteText.length() <= mSplitStrNum) {
				inputSingleText(pasteText, null, true);
				setCursorVisiable(true);
			} else {
				// Chunk count rounds up: 250 / 100 is 2, and the remainder 50 adds a third chunk,
				// giving [0,100), [100,200) and [200,250). For exactly 200 the remainder is 0, so
				// there are two chunks.
				int splitArrLength = (int) (pasteText.length() / mSplitStrNum);
				if ((pasteText.length() % mSplitStrNum) > 0) {
					splitArrLength += 1;
				}
				String[] splitTexts = new String[splitArrLength];
				for (int i = 0; i < splitArrLength; i++) {
					if (i != splitArrLength - 1) {
						splitTexts[i] = pasteText.substring(mSplitStrNum * i,
								(i + 1) * mSplitStrNum);
					} else {
						splitTexts[i] = pasteText.substring(mSplitStrNum * i,
								pasteText.length());
					}
				}
				for (int i = 0; i <= splitTexts.length - 1; i++) {
					if (!inputMultiModeText(splitTexts[i], null, true)) {
						break;
					}
				}
			}

		} else {
			String[] splitTexts = pasteText.split("\n");

			for (int i = 0; i <= splitTexts.length - 1; i++) {
				if (!inputMultiModeText(splitTexts[i], null, true)) {
					break;
				}
				if (i != splitTexts.length - 1) {
					// breakLine returns the reLayout result, so a break that pushes layout out of
					// bounds ends the paste.
					if (!breakLine()) {
						break;
					}
				}

			}

		}
		if (mInkView != null) {
			mInkView.onAgentAction(pasteText);
		}

	}

	/**
	 * When inputText reports false for the whole string, inputSingleText is called with the same
	 * text one char per call, and false is returned so callers stop feeding further chunks.
	 */
	public boolean inputMultiModeText(String pasteText, Object[] attrs,
			boolean dorecode) {
		if (!inputText(pasteText, attrs, dorecode, false)) {
			inputSingleText(pasteText, attrs, dorecode);
			return false;
		}
		return true;
	}

	/**
	 * Each char is a separate inputText call with lastAgent false, so reLayout runs with repaint
	 * false; the loop stops and returns false at the first char whose layout reports false.
	 * Splitting uses UTF-16 units.
	 */
	public boolean inputSingleText(String pasteText, Object[] attrs,
			boolean dorecode) {
		for (int cutTextBegin = 0; cutTextBegin < pasteText.length(); cutTextBegin++) {
			if (!inputText(pasteText.substring(cutTextBegin, cutTextBegin + 1),
					attrs, dorecode, false)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The pen's secondary button is tested as a bit in the button state, so other pressed buttons
	 * do not affect the result.
	 */
	private boolean isSelected(MotionEvent event) {

		// 编辑或者选择模式
		if (getInkView().isSelectedMode()) {
			return true;
		}
		// 笔
		if ((event.getButtonState() & MotionEvent.BUTTON_SECONDARY) == MotionEvent.BUTTON_SECONDARY) {
			return true;
		}
		return false;
	}

	// 游标点击选择功能
	private void onTouchForCursor(MotionEvent event) {

		// Event coordinates were already translated by the caller, so the clicker traces in
		// document coordinates.
		float docX = event.getX();
		float docY = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Resets the flag so the MOVE-to-DOWN rewrite can happen once in each new gesture.
			mClickFristChange = false;
			mClicker.stratTrace(docX, docY);
			break;
		case MotionEvent.ACTION_MOVE:
			if (mClicker.isClick()) {
				mClicker.trace(docX, docY);
			} else {
				if (!mClickFristChange) {
					mClickFristChange = true;
					// Rewrites the caller's event: once the gesture stops being a click, its first
					// MOVE is handed back as ACTION_DOWN.
					event.setAction(MotionEvent.ACTION_DOWN);
					return;
				}
			}

			break;
		case MotionEvent.ACTION_UP:
			// A gesture that stayed a click until UP places the cursor at the clicker's
			// coordinates and shows the keyboard.
			if (mClicker.isClick()) {
				anchorCursor(mClicker);
				return;
			}
			break;
		default:
			break;

		}
	}

	private boolean onTouchFalseForCursor(MotionEvent event){
		onTouchForCursor(event);
		return false;
	}
	/**
	 * Lets callers both run tap tracking and return true as their handled result.
	 */
	private boolean onTouchTrueForCursor(MotionEvent event){
		onTouchForCursor(event);
		return true;
	}
	

	// 向左选中
	private int mDownStartIndex = -1;
	// 向右选中
	private int mDownEndIndex = -1;

	/**
	 * Current selection ends passed to mWordSelection.setStartEndNode; the drag and select-all
	 * methods replace them.
	 */
	private a mFirstNode;
	private a mLastNode;
	/**
	 * Last touch point in document coordinates, shifted by convertPointF when a handle is dragged;
	 * reSelection and isStopSelection read it.
	 */
	private PointF mPointF;

	/**
	 * Pen selection path used by handlePenEvent; every path returns true. DOWN records whether the
	 * pen hit the start or end handle, and that choice holds for the rest of the gesture.
	 */
	private boolean onTouchForSelection(MotionEvent event) {
		boolean isRepaint = true;
		float docX = event.getX();
		float docY = event.getY();
		mPointF = new PointF(docX, docY);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mFirstIntoMove = true;
			mHandler.sendEmptyMessage(MSG_HIDE_PASTE);
			mSelectedClicker.stratTrace(docX, docY);
			mIsIntersectStart = mWordSelection.isIntersectStart(mPointF);
			mIsIntersectEnd = mWordSelection.isIntersectEnd(mPointF);
			break;
		case MotionEvent.ACTION_MOVE:

			// While the pen is still within click distance, moves only feed the detector and do
			// not change the selection.
			if (mSelectedClicker.isClick()) {
				mSelectedClicker.trace(docX, docY);
				break;
			}
			// Half the handle height is used for the pen, so the point under the pen maps to the
			// character beside the dragged handle.
			convertPointF(true);

			mSelection.anchorCursor(mPointF, false);
			com.elnovex.eink.data.b.c textBlockNode = mSelection
					.getTextBlockNode();

			if (textBlockNode == null) {
				return isRepaint;
			}
			mWordSelection.setTextBlockNode(textBlockNode);

			// 停止选择
			if (isStopSelection(textBlockNode)) {
				return isRepaint;
			}
			// With no handle hit, the first real move resets the selection at the pen; later moves
			// extend it from there.
			switch (getSelectionType()) {
			case SELECTION_NO_LABEL:
				// 第一次重置选择
				if (mFirstIntoMove) {
					reSelection();
					mFirstIntoMove = false;
				}
				noSelectionLabel(textBlockNode);
				break;
			case SELECTION_START:
				selectionStartLabel(textBlockNode);
				break;
			case SELECTION_END:
				selectionEndLabel(textBlockNode);
				break;
			default:
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			// A tap in selection mode cancels the selection and places the insertion cursor at the
			// tapped point.
			if (mSelectedClicker.isClick()) {
				setCursorVisiable(true);
				setWordSelectionVisiable(false);
				anchorCursor(mSelectedClicker);
				return true;
			}
			break;
		default:
			return isRepaint;
		}

		return isRepaint;
	}

	/**
	 * Fingers only drag existing handles and cannot start a new selection. Returns true on DOWN
	 * when a handle is hit and on MOVE when a handle is moved.
	 */
	private boolean onFingleTouchForSelection(MotionEvent event) {
		boolean isRepaint = false;
		float docX = event.getX();
		float docY = event.getY();
		mPointF = new PointF(docX, docY);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mHandler.sendEmptyMessage(MSG_HIDE_PASTE);
			mIsIntersectStart = mWordSelection.isIntersectStart(mPointF);
			mIsIntersectEnd = mWordSelection.isIntersectEnd(mPointF);
			if (mIsIntersectStart || mIsIntersectEnd) {
				isRepaint = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Unlike the pen paths, the full handle height is used as the vertical offset here.
			convertPointF(false);
			mSelection.anchorCursor(mPointF, false);
			com.elnovex.eink.data.b.c textBlockNode = mSelection
					.getTextBlockNode();
			if (textBlockNode == null) {
				return isRepaint;
			}
			mWordSelection.setTextBlockNode(textBlockNode);

			// 停止选择
			if (isStopSelection(textBlockNode)) {
				return isRepaint;
			}
			switch (getSelectionType()) {
			case SELECTION_NO_LABEL:
				break;
			case SELECTION_START:
				selectionStartLabel(textBlockNode);
				isRepaint = true;
				break;
			case SELECTION_END:
				selectionEndLabel(textBlockNode);
				isRepaint = true;
				break;
			default:
				break;
			}
			break;
		case MotionEvent.ACTION_UP:

			break;
		default:
			return isRepaint;
		}

		return isRepaint;
	}

	/**
	 * Set on each selection DOWN so the first no-handle move calls reSelection once.
	 */
	private boolean mFirstIntoMove = false;
	/**
	 * Captured on DOWN and held for the whole gesture; when both are true, getSelectionType gives
	 * no handle and convertPointF leaves the point alone.
	 */
	boolean mIsIntersectStart = false;
	boolean mIsIntersectEnd = false;

	/**
	 * Same as onTouchForSelection minus the click detector, so a pen tap here neither cancels the
	 * selection nor moves the cursor.
	 */
	private boolean onPenTouchForSelection(MotionEvent event) {
		boolean isRepaint = true;
		float docX = event.getX();
		float docY = event.getY();
		mPointF = new PointF(docX, docY);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mFirstIntoMove = true;
			mHandler.sendEmptyMessage(MSG_HIDE_PASTE);
			mIsIntersectStart = mWordSelection.isIntersectStart(mPointF);
			mIsIntersectEnd = mWordSelection.isIntersectEnd(mPointF);
			break;
		case MotionEvent.ACTION_MOVE:

			convertPointF(true);
			mSelection.anchorCursor(mPointF, false);
			com.elnovex.eink.data.b.c textBlockNode = mSelection
					.getTextBlockNode();

			if (textBlockNode == null) {
				return isRepaint;
			}
			mWordSelection.setTextBlockNode(textBlockNode);

			// 停止选择
			if (isStopSelection(textBlockNode)) {
				return isRepaint;
			}
			switch (getSelectionType()) {
			case SELECTION_NO_LABEL:
				// 第一次重置选择
				if (mFirstIntoMove) {
					reSelection();
					mFirstIntoMove = false;
				}
				noSelectionLabel(textBlockNode);
				break;
			case SELECTION_START:
				selectionStartLabel(textBlockNode);
				break;
			case SELECTION_END:
				selectionEndLabel(textBlockNode);
				break;
			default:
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			break;
		default:
			return isRepaint;
		}

		return isRepaint;
	}

	private void convertPointF(boolean calcSelBottom) {
		float selWidth = mWordSelection.getCursorDrawableWidth();
		float selHeight = mWordSelection.getCursorDrawableHeight();
		// Pen paths pass true and use half the handle height as the vertical offset; the finger
		// path uses the full height.
		if (calcSelBottom) {
			selHeight /= 2;
		}
		PointF newPointF;

		// The offset moves the touch point from the handle graphic back to the text edge it marks.
		// For the end handle, a drawable 30 wide and an offset height of 20, (100, 200) becomes
		// (70 + 2 * PIXEL_TOLERANCE, 180).
		if (!mIsIntersectStart && !mIsIntersectEnd) {
			newPointF = new PointF(mPointF.x, mPointF.y);
		} else if (mIsIntersectEnd && !mIsIntersectStart) {
			newPointF = new PointF(
					mPointF.x - selWidth + 2 * WordSelection.PIXEL_TOLERANCE,
					mPointF.y - selHeight);
		} else if (!mIsIntersectEnd && mIsIntersectStart) {
			// For the start handle, the same numbers give (130, 180).
			newPointF = new PointF(mPointF.x + selWidth, mPointF.y - selHeight);
		} else {
			// Both handles hit: mPointF is left unchanged.
			return;
		}
		mPointF = newPointF;
	}

	/**
	 * Hitting both handles at once counts as no handle, matching convertPointF.
	 */
	private int getSelectionType() {
		if (!mIsIntersectStart && !mIsIntersectEnd) {
			return SELECTION_NO_LABEL;
		} else if (mIsIntersectEnd && !mIsIntersectStart) {
			return SELECTION_END;
		} else if (!mIsIntersectEnd && mIsIntersectStart) {
			return SELECTION_START;
		}
		return SELECTION_NO_LABEL;
	}

	/**
	 * Grows the selection from the reset anchor: a char at or after mDownStartIndex becomes the
	 * end, else one at or before mDownEndIndex becomes the start. With the anchor at index 5,
	 * dragging to index 8 sets the end to 8, and dragging to 3 sets the start to 3.
	 */
	private void noSelectionLabel(com.elnovex.eink.data.b.c textBlockNode) {
		k sequence = textBlockNode.c();
		a selNode = mSelection.getCharNode();

		// Ends are seeded with the current char when unset so the equals calls below have a
		// receiver.
		if (mLastNode == null) {
			mLastNode = selNode;
		}

		if (mFirstNode == null) {
			mFirstNode = selNode;
		}

		int selNodeIndex = sequence.f(selNode);

		if (selNodeIndex >= mDownStartIndex) {
			if (!mLastNode.equals(selNode)) {
				mLastNode = selNode;
			}
		} else if (selNodeIndex <= mDownEndIndex) {
			if (!mFirstNode.equals(selNode)) {
				mFirstNode = selNode;
			}
		}
		mWordSelection.setStartEndNode(mFirstNode, mLastNode);
	}

	/**
	 * Moves the start to the char under the point unless it is already there or lies after the
	 * current end; returns whether the selection changed.
	 */
	private boolean selectionStartLabel(com.elnovex.eink.data.b.c textBlockNode) {
		k sequence = textBlockNode.c();
		a selNode = mSelection.getCharNode();

		if (mFirstNode != null && mFirstNode.equals(selNode)) {
			return false;
		}

		if (sequence.f(selNode) > sequence.f(mLastNode)) {
			return false;
		}
		mFirstNode = selNode;
		mWordSelection.setStartEndNode(mFirstNode, mLastNode);
		return true;
	}

	/**
	 * Mirror of selectionStartLabel: the end moves only when it would stay at or after the start.
	 */
	private boolean selectionEndLabel(com.elnovex.eink.data.b.c textBlockNode) {
		k sequence = textBlockNode.c();
		a selNode = mSelection.getCharNode();
		if (mLastNode != null && mLastNode.equals(selNode)) {
			return false;
		}
		if (sequence.f(selNode) < sequence.f(mFirstNode)) {
			return false;
		}
		mLastNode = selNode;
		mWordSelection.setStartEndNode(mFirstNode, mLastNode);
		return true;
	}

	/**
	 * Clears the cursor after the superclass ends editing. A text block whose sequence is null or
	 * has b() of 0 is removed through an undoable action, unless its u attribute has a() equal to
	 * 2 or has no u attribute.
	 */
	@Override
	public void endEdit() {
		super.endEdit();
		if (mCursor != null) {
			mCursor.clear();
			if (mCursor.getTextBlockNode() != null) {
				k charSequence = mCursor
						.getTextBlockNode().c();
				if (charSequence == null || charSequence.b() == 0) {
					u tp = mCursor.getTextBlockNode()
							.b(u.class);
					if (tp != null && tp.a().intValue() != 2) {
						removeGraphicNode(mCursor.getTextBlockNode());
					}

				}
			}

		}
		// Keyboard, selection and paste button are hidden after the node work, whether or not a
		// cursor existed.
		showSoftInput(false);
		mWordSelection.hideSelectionStatu();
		hidePasteButton();
	}

	/** Applies the delete command to document. */
	public void deleteText() {
		deleteText(true);
	}

	/** Applies the delete command to document. */
	public void deleteText(boolean dorecode) {
		// With a char before the cursor, one char is removed; at the head of a paragraph the
		// paragraph is merged into the previous one instead. The cursor is set line-after and the
		// block relaid out without scrolling.
		b paragraph = mCursor.getParagraphNode();

		if (paragraph == null) {
			return;
		}

		com.elnovex.eink.data.e sequence = getEditable(paragraph);
		if (sequence == null) {
			return;
		}

		a charNode = mCursor.getCharNode();

		// When there is no char node or isHeadCharNode() is true, there is nothing before the
		// cursor in this paragraph, so the else branch merges.
		if (charNode != null && !mCursor.isHeadCharNode()) {

			// At a visual line start the cursor's char is the one after the caret, so it steps
			// back first; the removed char is the one before the caret.
			if (mCursor.isLineBegin()) {
				mCursor.setCursorToPreCharNode();
				charNode = mCursor.getCharNode();
				mCursor.setLineAfter(true);
			}

			// With recording on, the removal runs through an action that holds the node and its
			// index; without it, the cursor is moved before the node is removed, since
			// moveCursorToPreNode needs the node's index.
			if (dorecode) {
				addAndDoAction(deleteTextAction(sequence, charNode));
			} else {
				moveCursorToPreNode(sequence, charNode);
				sequence.b(charNode);
			}
		} else {

			// merge two paragraph.
			b prevPara = getPreParagraph(paragraph);

			// The first paragraph has no previous sibling, so a backspace at its head changes
			// nothing except cursor flags and layout.
			if (prevPara != null) {
				moveCursorToParagrahTail(prevPara);
				k charSequence = prevPara
						.a_(a.class);
				// charCount is read before mergeParagraph runs, and getMergeAction gets it as the
				// index where the merged-in content starts.
				int charCount = charSequence != null ? charSequence.b() : 0;

				mergeParagraph(prevPara, paragraph);

				addAction(getMergeAction(prevPara, charCount, paragraph));
			}

		}

		mCursor.setLineAfter(true);
		reLayout(false, true);
	}

	/**
	 * Puts the cursor on the node before selNode. If selNode is at index 0 or not found, the char
	 * node is set to null, putting the cursor before the first char. Must run before selNode is
	 * removed, because it looks up its index.
	 */
	private void moveCursorToPreNode(k sequence,
			com.elnovex.eink.data.g selNode) {
		if (sequence == null) {
			return;
		}
		if (mCursor == null) {
			return;
		}

		int index = sequence.f(selNode);
		com.elnovex.eink.data.g node = null;

		if (index > 0 && index <= (sequence.b() - 1)) {
			node = sequence.a(index - 1);
			if (!(node instanceof a)) {
				return;
			}
			mCursor.setCharNode((a) node);
		} else {
			mCursor.setCharNode(null);
		}
		mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
	}

	/**
	 * Puts the cursor on selNode itself after it is reinserted; index 0 or not found sets the char
	 * node to null.
	 */
	private void moveCursorToCurNode(k sequence,
			com.elnovex.eink.data.g selNode) {
		if (sequence == null) {
			return;
		}
		if (mCursor == null) {
			return;
		}

		int index = sequence.f(selNode);
		com.elnovex.eink.data.g node = null;

		if (index > 0 && index <= (sequence.b() - 1)) {
			node = sequence.a(index);
			if (!(node instanceof a)) {
				return;
			}
			mCursor.setCharNode((a) node);
		} else {
			mCursor.setCharNode(null);
		}
		mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
	}

	/**
	 * Puts the cursor on the last node of the given sequence, which after an insert places it
	 * after the inserted text. An empty sequence leaves the cursor as it is and posts no refresh.
	 */
	private void moveCursorToLastNode(k sequence) {
		if (sequence == null) {
			return;
		}
		if (sequence.b() == 0) {
			return;
		}

		if (mCursor == null) {
			return;
		}
		com.elnovex.eink.data.g npde = sequence.a(sequence.b() - 1);

		if (npde instanceof a) {
			mCursor.setCharNode((a) npde);
			mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
		}

	}

	/**
	 * Indexes below 0 or at or past the sequence's b() leave the cursor unchanged.
	 */
	private void moveCursorToIndex(k sequence, int index) {
		if (sequence == null) {
			return;
		}
		if (sequence.b() == 0) {
			return;
		}
		if (mCursor == null) {
			return;
		}

		if (index == -1) {
			return;
		}

		if (index >= sequence.b()) {
			return;
		}

		com.elnovex.eink.data.g npde = sequence.a(index);
		if (npde instanceof a) {
			mCursor.setCharNode((a) npde);
			mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
		}

	}

	/**
	 * Sets the paragraph, then its last char only when the paragraph has chars; an empty paragraph
	 * relies on setParagraphNode alone.
	 */
	private void moveCursorToParagrahTail(b paragraph) {
		if (mCursor == null) {
			return;
		}
		mCursor.setParagraphNode(paragraph);
		k charSequence = paragraph
				.a_(a.class);
		if (charSequence != null) {
			if (charSequence.b() > 0) {
				mCursor.setCharNode((a) charSequence
						.a(charSequence.b() - 1));
			}
		}
		mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
	}

	/**
	 * Only the paragraph is set here; the char position follows from what setParagraphNode does.
	 */
	private void moveCursorToParagraphHead(b paragraph) {
		if (mCursor == null) {
			return;
		}
		mCursor.setParagraphNode(paragraph);
		mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
	}

	/**
	 * The cursor is moved to the selection's first char and its parent paragraph first, so after
	 * deletion it ends up where the range began.
	 */
	public void deleteSelection() {

		com.elnovex.eink.data.b.c textBlockNode = mCursor
				.getTextBlockNode();
		if (textBlockNode == null) {
			return;
		}

		a fristChar = mWordSelection.getStartNode();
		if (fristChar.e() != null) {
			mCursor.setCharNode(fristChar);
			mCursor.setParagraphNode((b) fristChar
					.e());
		}

		b paragraph = mCursor.getParagraphNode();
		if (paragraph == null) {
			return;
		}

		com.elnovex.eink.data.e sequence = getEditable(textBlockNode);
		if (sequence == null) {
			return;
		}
		
		// A null result from delete puts the cursor at the tail of the paragraph; otherwise it
		// goes on the node before the returned one.
		a selNode = (a)mWordSelection.delete();
		if (selNode == null){
			moveCursorToParagrahTail(paragraph);
		} else {
			moveCursorToPreNode(sequence, selNode);
		}

	}

	/**
	 * The index is captured when the action is built, before anything is removed, so undo puts the
	 * node back at its old position. redo holds the removal, moving the cursor before the node is
	 * taken out.
	 */
	public  com.elnovex.eink.util.a.a.a_2 deleteTextAction(
			final com.elnovex.eink.data.e editable, final com.elnovex.eink.data.g node) {

		final int where = editable.f(node);

		return new com.elnovex.eink.util.a.a.a_2() {
			@Override
			public void undo() {
				if (editable != null) {
					editable.a(where, node);
					moveCursorToCurNode(editable, node);
				}
			}
			@Override
			public void redo() {
				if (editable != null) {
					moveCursorToPreNode(editable, node);
					editable.b(node);
				}
			}
		};
	}

	/**
	 * Records an undo action and repaints after layout.
	 */
	public boolean inputText(String str) {
		return inputText(str, null, true, true);
	}

	/**
	 * Returns true without layout when the cursor has no paragraph or the paragraph has no
	 * editable sequence. Otherwise the text goes in at nodeIndex and the reLayout result is
	 * returned, with lastAgent passed as the repaint flag.
	 */
	public boolean inputText(String str, Object[] attrs, boolean dorecode,
			boolean lastAgent) {
		// can't use cursor CharCNode. Because it is not container.
		// use paragraph to find char node sequence.
		b paragraph = mCursor.getParagraphNode();

		if (paragraph == null) {
			return true;
		}

		com.elnovex.eink.data.e sequence = getEditable(paragraph);

		if (sequence == null) {
			return true;
		}

		a charNode = mCursor.getCharNode();
		int nodeIndex = 0;

		if (charNode != null) {

			// pos is one past the cursor's char. For "abc" with the cursor on 'b' (index 1) and
			// not at a line start, nodeIndex is 2, giving "ab" + text + "c".
			int pos = sequence.f(charNode) + 1;

			// At the start of the first line the cursor's char is the first char, so the text goes
			// in before it, at 0.
			if (pos == 1 && mCursor.isLineBegin()) {
				nodeIndex = 0;
				mCursor.setLineAfter(true);
			} else {
				// At the start of a later visual line the cursor steps back one char and the text
				// goes at that char's old index, before it.
				if (mCursor.isLineBegin()) {
					mCursor.setCursorToPreCharNode();
					nodeIndex = pos - 1;
					mCursor.setLineAfter(true);
				} else {
					nodeIndex = pos;
				}
			}
		} else {
			// With no char node the insert index stays 0; at a line start only the line-after flag
			// changes.
			if (mCursor.isLineBegin()) {
				mCursor.setLineAfter(true);
			} else {
				nodeIndex = 0;
			}

		}

		if (str != null && str.length() > 0) {
			k nodes = createCharNodeSequence(str, attrs);
			if (dorecode) {
				addAndDoAction(insertTextAction(sequence, nodeIndex, nodes));
			} else {
				// Without recording, the nodes are inserted directly and the cursor moves to the
				// last inserted node, as redo would.
				sequence.a(nodeIndex, nodes);
				moveCursorToLastNode(nodes);
			}
		}

		return reLayout(true, lastAgent) ;
	}

	// 取得节点下可编辑的子节点序列
	private com.elnovex.eink.data.e getEditable(com.elnovex.eink.data.g node) {
		// Returns null unless the node is an f whose c() is a com.elnovex.eink.data.e, so callers
		// treat null as not editable.
		com.elnovex.eink.data.e sequence = null;
		if (node instanceof f) {
			k charGsequence = ((f) node)
					.c();
			if (charGsequence instanceof com.elnovex.eink.data.e) {
				sequence = (com.elnovex.eink.data.e) charGsequence;
			}
		}
		return sequence;
	}

	/**
	 * redo inserts nodes at where and moves the cursor after them. undo removes those nodes, then
	 * puts the cursor on the last node of editable.a(0, where).
	 */
	private com.elnovex.eink.util.a.a.a_2 insertTextAction(
			final com.elnovex.eink.data.e editable, final int where, final k nodes) {

		return new com.elnovex.eink.util.a.a.a_2() {

			@Override
			public void undo() {
				if (editable != null) {
					editable.b(nodes);
					k headSequence = editable.a(0, where);
					moveCursorToLastNode(headSequence);
					// When no nodes precede the insert point and the block's u attribute has a()
					// equal to 2, the cursor goes to the head of its paragraph.
					if (headSequence != null
							&& headSequence.b() == 0 && mCursor != null) {
						u tp = mCursor.getTextBlockNode()
								.b(u.class);
						if (tp != null
								&& tp.a().intValue() == 2) {
							b paragraph = mCursor.getParagraphNode();
							moveCursorToParagraphHead(paragraph);
						}
					}
				}
			}

			@Override
			public void redo() {
				if (editable != null) {
					editable.a(where, nodes);
					moveCursorToLastNode(nodes);
				}
			}
		};
	}

	/**
	 * where is the length of preParagraph before the merge, so undo can split the merged-in text
	 * off at that point.
	 */
	private com.elnovex.eink.util.a.a.a_2 getMergeAction(final b preParagraph,
			final int where, final b nextParagraph) {
		return new com.elnovex.eink.util.a.a.a_2() {

			@Override
			public void undo() {
				com.elnovex.eink.data.e sequence = getEditable(preParagraph);
				if (sequence == null) {
					return;
				}

				// The range to split off starts at where and spans the count from
				// nextParagraph.c().b().
				k tailSequence = sequence.a(where,
						where + nextParagraph.c().b());
				sequence.b(tailSequence);
				appendNewParagraph(preParagraph, nextParagraph, false);
				if (mCursor != null) {
					mCursor.setLineAfter(false);
				}
				moveCursorToParagraphHead(nextParagraph);

			}

			@Override
			public void redo() {
				if (mCursor != null) {
					mCursor.setLineAfter(true);
				}
				// The cursor goes to the tail of preParagraph before the merge, so it sits at the
				// join afterwards.
				moveCursorToParagrahTail(preParagraph);
				mergeParagraph(preParagraph, nextParagraph);
			}
		};
	}

	/**
	 * Serves both breakLine cases. When isInsertParagraph is false, where is the split index
	 * inside paragraph; when true, it is the sibling index returned by appendNewParagraph.
	 */
	private com.elnovex.eink.util.a.a.a_2 getSplitAction(final b paragraph,
			final int where, final b newParagraph,
			final boolean isInsertParagraph, final boolean before) {
		return new com.elnovex.eink.util.a.a.a_2() {

			@Override
			public void undo() {
				com.elnovex.eink.data.e sequence = getEditable(paragraph);

				// Undoing a split merges the two halves back and puts the cursor on the char at
				// the split index; a split at 0 sets the line-after flag to false.
				if (!isInsertParagraph) {

					mergeParagraph(paragraph, newParagraph);
					if (where == 0) {
						if (mCursor != null) {
							mCursor.setLineAfter(false);
						}
					}
					moveCursorToIndex(sequence, where);

				} else {
					// 删除段落
					deleteLocateParagraph(paragraph, newParagraph);
					// The cursor goes back where insertParagraph left it: the head of the original
					// paragraph for an insert before, its tail for an insert after.
					if (before) {
						if (mCursor != null) {
							mCursor.setLineAfter(false);
						}
						moveCursorToParagraphHead(paragraph);
					} else {
						if (mCursor != null) {
							mCursor.setLineAfter(true);
						}
						moveCursorToParagrahTail(paragraph);
					}
				}
			}

			@Override
			public void redo() {
				com.elnovex.eink.data.e editable = getEditable(paragraph);
				if (editable == null) {
					return;
				}
				if (mCursor != null) {
					mCursor.setLineAfter(false);
				}

				// Redo of a split removes everything from where to the end of paragraph, then
				// appends newParagraph after it and moves the cursor to its head.
				if (!isInsertParagraph) {
					k tailSequence = editable.a(where,
							editable.b());
					editable.b(tailSequence);

					appendNewParagraph(paragraph, newParagraph, false);

					moveCursorToParagraphHead(newParagraph);
				} else {

					if (before) {
						moveCursorToParagraphHead(paragraph);
					} else {
						moveCursorToParagraphHead(newParagraph);
					}
					// Redo of an inserted empty paragraph puts it back at the recorded sibling
					// index.
					insertLocateParagraph(paragraph, newParagraph, where);

				}
			}
		};
	}

	/**
	 * Removes nextParagraph from the parent's sequence, then passes it to nodeFrist.a. Nothing
	 * happens when there is no parent or its sequence is not editable.
	 */
	private void mergeParagraph(b nodeFrist,
			b nextParagraph) {

		d_2 parent = nodeFrist.e();
		if (parent == null) {
			return;
		}

		com.elnovex.eink.data.e sequence = getEditable(parent);
		if (sequence == null) {
			return;
		}
		sequence.b(nextParagraph);
		nodeFrist.a(nextParagraph);
	}

	/**
	 * Translates the caller's event in place; true only for an ACTION_DOWN that lands on the start
	 * or end handle.
	 */
	public boolean isInStartOrEndArea(MotionEvent event) {
		PointF point = new PointF();
		handleSetPointTranslate(event.getX(), event.getY(), point);
		event.setLocation(point.x, point.y);

		boolean isInStart = false;
		boolean isInEnd = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			isInStart = mWordSelection.isIntersectStart(point);
			isInEnd = mWordSelection.isIntersectEnd(point);
			if (isInStart || isInEnd) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the previous paragraph among siblings of type b; null when there is no usable
	 * parent, when the paragraph is first, or when it is not found.
	 */
	private b getPreParagraph(b paragraph) {

		d_2 parent = paragraph.e();
		if (parent == null) {
			return null;
		}

		if (!(parent instanceof f)) {
			return null;
		}

		f grouping = (f) parent;

		k siblings = grouping
				.a_(b.class);

		if (siblings == null) {
			return null;
		}
		int index = siblings.f(paragraph);
		if (index > 0 && index <= (siblings.b() - 1)) {
			return (b) siblings.a(index - 1);
		}
		return null;
	}

	public a getCursorCharNode() {
		if (mCursor == null) {
			return null;
		}
		return mCursor.getCharNode();
	}

	public PointF getCursorTop() {
		if (mCursor == null) {
			return null;
		}
		return mCursor.getCursorTop();
	}
	
	public PointF getCursorBottom() {
		if (mCursor == null) {
			return null;
		}
		return mCursor.getCursorBottom();
	}
	
	/**
	 * Swaps the selected range for new nodes and puts the cursor after them; no layout pass runs
	 * here.
	 */
	public void replace(String str) {
		k nodes = createCharNodeSequence(str, null);
		mWordSelection.replace(nodes);
		moveCursorToLastNode(nodes);
	}

	public void resetCursorNode() {
		if (mCursor != null) {
			mCursor.resetAnchor();
		}
	}

	/**
	 * The attribute change goes through the text block's sequence, cast to
	 * com.elnovex.eink.data.d.f. The cursor then takes the node now stored at the same index, so
	 * it points at whatever node holds that index after the change.
	 */
	public void changeTextAttribute(Object[] attrs) {
		a charNode = mCursor.getCharNode();

		if (charNode == null) {
			return;
		}
		int index = mCursor.getTextBlockNode().c()
				.f(charNode);
		if (charNode != null) {
			((com.elnovex.eink.data.d.f) mCursor.getTextBlockNode()
					.c()).b(
					new a_2(com.elnovex.eink.util.a_2.a(charNode)), attrs);
		}
		if (index != -1) {
			mCursor.setCharNode((a) mCursor
					.getTextBlockNode().c().a(index));
		}
		reLayout(true, true);
	}

	/**
	 * The cursor is located before it is shown so it appears at the current layout position;
	 * hidden or out of range, it is hidden and mIsShowCursor cleared.
	 */
	public void setCursorVisiable(boolean visiable) {
		if (mCursor == null) {
			return;
		}
		mCursor.setVisiable(visiable);
		if (visiable && !mCursor.outOfRange()) {
			mCursor.locateCursor();
			mCursor.showCursor();
			mIsShowCursor = true;
		} else {
			mCursor.hideCursor();
			mIsShowCursor = false;
		}

	}

	public void setWordSelectionVisiable(boolean visiable) {

		if (mWordSelection == null) {
			return;
		}

		if (visiable) {
			mWordSelection.showSelectionStatu();
		} else {
			mWordSelection.hideSelectionStatu();
		}

	}

	public WordSelection getSelection() {
		return mWordSelection;
	}

	public String getSelectionString() {
		if (mWordSelection == null) {
			return null;
		}
		return mWordSelection.getString();
	}

	public String getSelectionStringWithBreak() {
		if (mWordSelection == null) {
			return null;
		}
		return mWordSelection.getStringWithBreakLine();
	}

	public void setOnWordSelectionListener(WordSelection.OnWordSelectionListener listener) {
		mWordSelection.setOnWordSelectionListener(listener);
	}

	/**
	 * The caller's PointF is overwritten with document coordinates before anchoring.
	 */
	public void setCursor(PointF point) {
		if (mCursor != null && mHandler != null) {
			handleSetPointTranslate(point.x, point.y, point);
			mCursor.anchorCursor(point, true);
			mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
		}
	}

	/**
	 * The node is removed from the document's top-level sequence through an action from
	 * com.elnovex.eink.d.a.b, so the removal can be undone.
	 */
	private void removeGraphicNode(com.elnovex.eink.data.g graphicNode) {

		com.elnovex.eink.data.e sequence = null;
		k sequence2 = getInkView().getInkData()
				.c();
		if (sequence2 instanceof com.elnovex.eink.data.e) {
			sequence = (com.elnovex.eink.data.e) sequence2;
			com.elnovex.eink.util.a.a.a_2 action = com.elnovex.eink.d.a.b(sequence,
					graphicNode);
			addAndDoAction(action);
		}
	}

	/**
	 * Lets outside code turn selection mode on or off between gestures.
	 */
	public void setSelection(boolean mOnSelection) {
		this.mOnSelection = mOnSelection;
	}

	/**
	 * Resets the selection to the single char under mPointF and records its index as both the
	 * start and end anchor for noSelectionLabel; returns false when the point is not in a text
	 * block.
	 */
	private boolean reSelection() {
		// 重置选择
		mWordSelection.hideSelectionStatu();
		mSelection.anchorCursor(mPointF, false);
		a charNode = mSelection.getCharNode();

		// 文本块
		com.elnovex.eink.data.b.c textBlockNode = mSelection
				.getTextBlockNode();
		if (textBlockNode == null) {
			return false;
		}
		k sequence = textBlockNode.c();

		mWordSelection.setTextBlockNode(textBlockNode);

		mFirstNode = charNode;
		mLastNode = charNode;

		// 重置起始选择索引
		mDownStartIndex = sequence.f(mFirstNode);
		mDownEndIndex = sequence.f(mLastNode);
		mWordSelection.setStartEndNode(mFirstNode, mLastNode);
		return true;
	}
	/**
	 * Guards selection mode: true only when the cursor's text block has a sequence whose b() is
	 * not 0.
	 */
	private boolean haveChild() {

		com.elnovex.eink.data.b.c node = mCursor.getTextBlockNode();
		if (node == null) {
			return false;
		}
		k sequence = node.c();
		if (sequence != null) {
			if (sequence.b() != 0) {
				return true;
			}
		}
		return false;
	}

	private boolean isStopSelection(com.elnovex.eink.data.b.c textBlockNode) {
		// 停止选择
		com.elnovex.eink.data.g paragraphNode = getInkRender().b().a(mPointF,
				mParagraphNodeFilter);
		// Selection stops when no node passing mParagraphNodeFilter lies under the point, or when
		// the char under the selection cursor is not fully visible in the block.
		if (paragraphNode == null) {
			return true;
		}

		if (!isVisibility(textBlockNode, mSelection.getCharNode())) {
			return true;
		}
		return false;
	}

	/**
	 * Accepts only nodes of type b when the renderer searches under the point.
	 */
	private g.a mParagraphNodeFilter = new g.a() {

		@Override
		public boolean onSelect(com.elnovex.eink.data.g node) {
			return node instanceof b;
		}
	};

	/**
	 * A char counts as visible only when sequence.e(charNode) holds and its rendered bounds lie
	 * wholly inside the block's bounds; a char clipped at the edge is not.
	 */
	private boolean isVisibility(com.elnovex.eink.data.b.c textBlockNode, a charNode) {
		k sequence = textBlockNode.c();
		if (!sequence.e(charNode)) {
			return false;
		}

		com.elnovex.eink.b.c render = getInkRender();
		RectF rect = render.a(textBlockNode, true);
		RectF rect2 = render.a(charNode, true);

		if (rect.contains(rect2)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns an empty Rect when the renderer gives no bounds. roundOut grows to whole pixels:
	 * (1.2, 3.7, 10.1, 20.5) becomes (1, 3, 11, 21).
	 */
	private Rect getBound(com.elnovex.eink.data.g node) {
		Rect result = new Rect();
		RectF rect = getBounds(node);
		if (rect != null) {
			rect.roundOut(result);
		}
		return result;
	}

	private RectF getBounds(com.elnovex.eink.data.g node) {
		com.elnovex.eink.b.c render = getInkRender();
		RectF result = null;
		if (render != null) {
			result = render.a(node, true);
		}
		return result;
	}

	/**
	 * Null when no view is attached; getBounds checks for that.
	 */
	private com.elnovex.eink.b.c getInkRender() {
		com.elnovex.eink.b.c render = null;
		InkView view = getInkView();
		if (view != null) {
			render = view.getInkEditor().b();
		}
		return render;
	}

	/**
	 * Any event from the document posts a cursor refresh, so outside changes move the cursor too.
	 * The listener is attached only when the document is an e.
	 */
	private void addEventListener() {
		m document = getInkView().getInkData();
		d listener = new d() {

			@Override
			public void handleEvent(c event) {
				mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
			}

		};

		if (document instanceof e) {
			((e) document).a(listener, true);
		}
	}
	
	/**
	 * A tap means text entry, so the keyboard is shown before the cursor moves. Clicker
	 * coordinates are already in document space.
	 */
	private void anchorCursor(Clicker clicker) {
		showSoftInput(true);
		PointF point = new PointF(clicker.getX(), clicker.getY());
		mCursor.anchorCursor(point, true);
		mHandler.sendEmptyMessage(MSG_REFRESH_CURSOR);
	}
	
	/**
	 * Uses the selection cursor's text block and selects from its first to its last node; an empty
	 * block changes nothing.
	 */
	public void selectionAllWord() {
		if (mWordSelection == null) {
			return;
		}
		com.elnovex.eink.data.b.c textBlockNode = mSelection
				.getTextBlockNode();

		if (textBlockNode == null) {
			return;
		}
		k sequence = textBlockNode.c();
		if (sequence != null) {
			if (sequence.b() == 0) {
				return;
			}
			mFirstNode = (a) sequence.a(0);
			mLastNode = (a) sequence.a(sequence.b() - 1);
			mWordSelection.setStartEndNode(mFirstNode, mLastNode);
		}

	}

	/**
	 * Selects the whole paragraph under the cursor. An empty paragraph, or a cursor at a line end,
	 * asks for the paste button instead, subject to the c.b check.
	 */
	public void doFingleSelection(com.elnovex.eink.data.b.c textBlockNode) {

		if (mWordSelection == null) {
			return;
		}
		if (mCursor == null) {
			return;
		}
		mWordSelection.setTextBlockNode(textBlockNode);
		b paragraph = mCursor.getParagraphNode();
		if (paragraph == null) {
			return;
		}
		k sequence = paragraph.c();
		if (sequence == null || sequence.b() == 0) {
			if (getInkView() != null
					&& com.elnovex.eink.util.c.b(getInkView().getContext())
					&& !mIsShowPasteButton) {
				mHandler.sendEmptyMessage(MSG_SHOW_PASTE);
			}
			return;
		}

		if (mCursor.isLineEnd()
				&& getInkView() != null
				&& com.elnovex.eink.util.c.b(getInkView()
						.getContext())) {
			if (!mIsShowPasteButton) {
				mHandler.sendEmptyMessage(MSG_SHOW_PASTE);
			}
			return;
		}

		mFirstNode = (a) sequence.a(0);
		mLastNode = (a) sequence.a(sequence.b() - 1);
		// Compared by reference; when the same range is already selected, the cursor and paste
		// button are left as they are.
		if (mFirstNode == mWordSelection.getStartNode()
				&& mLastNode == mWordSelection.getEndNode()) {
			return;
		}
		mWordSelection.setStartEndNode(mFirstNode, mLastNode);
		setCursorVisiable(false);
		hidePasteButton();
		
	}

	/**
	 * reLayout calls this listener whenever layout scrolls out of bounds.
	 */
	public void setOnTextPatternScrollListener(
			TextBlockScrollController.OnTextPatternScrollListener listener) {
		this.mOnTextPatternScrollListener = listener;
	}

	public boolean isSelectWord() {
		if (mWordSelection == null) {
			return false;
		}
		return mWordSelection.isSelected();
	}

	/**
	 * Acts only in selection mode and leaves mOnSelection set, so the next pen DOWN decides the
	 * mode again.
	 */
	public void cancelSelected() {

		if (mOnSelection) {
			setCursorVisiable(true);
			setWordSelectionVisiable(false);
			mHandler.sendEmptyMessage(MSG_HIDE_PASTE);
		}
	}

	/**
	 * Public entry to the long-press handling.
	 */
	public boolean doHandleLongEvent(PointF point) {
		return handleLongClickEvent(point);

	}

	/**
	 * A fresh Matrix is the identity, so without a renderer the coordinates pass through
	 * unchanged. x and y are read before point is written, so a caller may pass point's own
	 * coordinates.
	 */
	public void handleSetPointTranslate(float x, float y, PointF point) {
		Matrix matrix = new Matrix();
		if (getInkRender() != null) {
			getInkRender().getDocTransform(matrix);
		}
		com.elnovex.eink.util.g.a(x, y, matrix, point);
	}

}
