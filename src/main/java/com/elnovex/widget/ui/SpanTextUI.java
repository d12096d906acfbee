/*
 * Turns handwriting on a fixed 768 by 976 line grid into editable nodes, and handles cursor
 * placement, insertion, erasing and candidate correction. A stylus down records mDownPointF and
 * may anchor mInputCaret, and doRecognizerResult then uses that point to choose one of three
 * paths: create a new o node, append to the o node already on that line, or fill the place holders
 * left behind by erasing. Erasing swaps each erased i node for a blank i node that is tracked in
 * mPlaceHolders, and tapping one of these puts the class into insert mode. Each edit is applied
 * directly and also recorded as an undo/redo action.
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

import com.elnovex.eink.a.a;
import com.elnovex.eink.b.a.f;
import com.elnovex.eink.b.c;
import com.elnovex.eink.b.d;
import com.elnovex.eink.b.g;
import com.elnovex.eink.c.w;
import com.elnovex.eink.data.b.b;
import com.elnovex.eink.data.e;
import com.elnovex.eink.data.h;
import com.elnovex.eink.data.i;
import com.elnovex.eink.data.k;
import com.elnovex.eink.data.m;
import com.elnovex.eink.data.o;
import com.elnovex.eink.data.p;
import com.elnovex.eink.util.a_2;
import com.elnovex.epen.Strokes;
import com.elnovex.widget.InkCanvas;
import com.elnovex.widget.InkView;
import com.elnovex.widget.ui.painter.PenInputCaret;

import java.util.ArrayList;
import java.util.List;

public class SpanTextUI extends FullScreenWritingUI implements
		CandidateCharEditor.OnSelectedLinstener {
	/**
	 * Caret shown while hovering or after a stylus down; its bounding box is the screen rectangle
	 * minus the margins.
	 */
	private PenInputCaret mInputCaret;
	/**
	 * Copy of mInputCaret's bounding box; isOutBounds checks rendered bounds against it, so
	 * setMargin refreshes it.
	 */
	private RectF mCaretBounds;
	private g mSelection;
	private e mEditable;
	private c mInkRenderer;
	private InkCanvas mInkCanvas;
	/**
	 * Where the last stylus stroke began outside erase mode; new nodes, margins and line numbers
	 * are all derived from this point.
	 */
	private PointF mDownPointF = new PointF();
	/**
	 * Height of one writing line; every line index, caret baseline and search strip is a multiple
	 * of this value from mMarginTop.
	 */
	private float mParagraphSpace = 50;
	/**
	 * Horizontal reach, in pixels, of the search strips built around a point or a node's midpoint.
	 */
	private float mIntersectRange = 55;
	private float mTextSize = 30;
	/**
	 * Set true by hover enter and move; doRecognizerResult keeps the caret visible while the pen
	 * still hovers.
	 */
	private boolean mIsHover = false;

	private float mMarginLeft = 0, mMarginTop = 0, mMarginRight = 0,
			mMarginBottom = 0;

	private String mTextFont = null;

	private static final float SCREEN_WIDTH = 768;
	private static final float SCREEN_HEIGHT = 976;
	private static final float DEFAULT_INTERSECT_RANGE = 55;
	private static final float DEFAULT_LINE_HEIGHT = 50;
	private static final float DEFAULT_TEXT_SIZE = 30;
	private static final int DEFAULT_STROKE_COLOR = 0xFF000000;
	private static final int DEFAULT_ERASER_WIDTH = 5;

	private static final float ERASE_MIN_MOVE = 3;

	private static final float TOLERANCE = 10;
	private Clicker mClicker;
	private Clicker mHoverClicker;

	private Path mErasePath = new Path();
	private PointF mErasePoint = new PointF();
	private Paint mEarsePaint = new Paint();
	/**
	 * True while blank place holders are on screen; a stylus down in this mode either selects a
	 * place holder or ends the mode.
	 */
	private boolean mIsErasing;
	/**
	 * True from a stylus down on a place holder until the next recognition result is placed at it.
	 */
	private boolean mIsInserting;
	/**
	 * Accepts only i nodes; used for hit tests on written words and place holders.
	 */
	private g.a mHandwritingWordNodeFilter;
	/**
	 * Accepts only o nodes; used to find the span under a tap.
	 */
	private g.a mSpanNodeFilter;
	/**
	 * Filled from the editor's view transform in getMatrixRect and applied to the erase path
	 * before region tests.
	 */
	private Matrix mViewTransform;

	/**
	 * Node whose text onCandidateSelected replaces; set by doSelectCandidteGesture.
	 */
	private i mHandwritingTextNode;
	/**
	 * Blank i nodes inserted by erasing or tapping. addToPlaceHolders keeps them in a single
	 * sequence, ordered by their index in it.
	 */
	private List<com.elnovex.eink.data.g> mPlaceHolders;
	/**
	 * Place holder picked by the stylus down that started insert mode.
	 */
	private com.elnovex.eink.data.g mInsertAfterNode;
	/**
	 * One caret per run of adjacent place holders, rebuilt by refreshPlaceHolderCarets.
	 */
	private List<PenInputCaret> mPlaceHolderCarets;

	private CandidateCharEditor mCandidateEditor;
	private boolean mIsShowCandidateEditor;
	private PointF mPosPointF;

	/**
	 * Both constructors set the same start state, so any new field that needs setup must be added
	 * to each of them.
	 */
	public SpanTextUI() {
		mEarsePaint.setStrokeWidth(DEFAULT_ERASER_WIDTH);
		mEarsePaint.setStyle(Paint.Style.STROKE);
		mIsErasing = false;
		mIsInserting = false;
		mInsertAfterNode = null;
		mPlaceHolders = new ArrayList<com.elnovex.eink.data.g>();
		mPlaceHolderCarets = new ArrayList<PenInputCaret>();
		mIsShowCandidateEditor = false;
		mClicker = new Clicker();
		mHoverClicker = new Clicker();
		mCandidateEditor = null;
		mHandwritingTextNode = null;
		mPosPointF = new PointF();
		mViewTransform = new Matrix();

		// Selection filters are built once per instance and reused by every hit test.
		mHandwritingWordNodeFilter = new g.a() {
			@Override
			public boolean onSelect(com.elnovex.eink.data.g node) {
				if (node instanceof i) {
					return true;
				}
				return false;
			}
		};

		mSpanNodeFilter = new g.a() {
			@Override
			public boolean onSelect(com.elnovex.eink.data.g node) {
				if (node instanceof o) {
					return true;
				}
				return false;
			}
		};
	}

	/**
	 * Same setup as the no-argument constructor, after passing config to the superclass.
	 */
	public SpanTextUI(a config) {
		super(config);
		mEarsePaint.setStrokeWidth(DEFAULT_ERASER_WIDTH);
		mEarsePaint.setStyle(Paint.Style.STROKE);
		mIsErasing = false;
		mIsInserting = false;
		mInsertAfterNode = null;
		mPlaceHolders = new ArrayList<com.elnovex.eink.data.g>();
		mPlaceHolderCarets = new ArrayList<PenInputCaret>();
		mIsShowCandidateEditor = false;
		mClicker = new Clicker();
		mHoverClicker = new Clicker();
		mCandidateEditor = null;
		mHandwritingTextNode = null;
		mPosPointF = new PointF();
		mViewTransform = new Matrix();

		mHandwritingWordNodeFilter = new g.a() {
			@Override
			public boolean onSelect(com.elnovex.eink.data.g node) {
				if (node instanceof i) {
					return true;
				}
				return false;
			}
		};

		mSpanNodeFilter = new g.a() {
			@Override
			public boolean onSelect(com.elnovex.eink.data.g node) {
				if (node instanceof o) {
					return true;
				}
				return false;
			}
		};
	}

	@Override
	public boolean onHover(View v, MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// The candidate popup freezes the caret until it is dismissed.
		if (mIsShowCandidateEditor) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_HOVER_ENTER:
			mHoverClicker.stratTrace(x, y);
			mIsHover = true;
			if (isCursorRectF(event) && mIsFinishReco && mIsErasing == false) {
				anchorCursor(x, y);
				return true;
			}
			break;
		case MotionEvent.ACTION_HOVER_EXIT:
			mIsHover = false;
			if (mIsFinishReco && mIsErasing == false) {
				mInputCaret.setVisible(false);
				getInkView().invalidate();
				return true;
			}
			break;
		case MotionEvent.ACTION_HOVER_MOVE:
			mHoverClicker.trace(x, y);
			mIsHover = true;
			if (isCursorRectF(event) && mIsFinishReco && mIsErasing == false) {
				// Re-anchor only once the pen has moved beyond the click tolerance, and restart
				// tracing from here, so small jitter leaves the caret still.
				if (!mHoverClicker.isClick()) {
					anchorCursor(x, y);
					mHoverClicker.stratTrace(x, y);
				}
			}
			break;
		default: {
			return true;
		}
		}
		return true;
	}

	@Override
	public void onLoad(InkView inkView) {
		mInkCanvas = inkView.getInkCanvas();
		mInkRenderer = inkView.getInkEditor().b();
		mSelection = inkView.getInkEditor().b().b();
		mEditable = (e) inkView.getInkData().c();

		mInputCaret = new PenInputCaret(mInkCanvas);
		// Margins set before loading take effect here, and later changes go through setMargin.
		mInputCaret.setBoundingBox(mMarginLeft, mMarginTop, SCREEN_WIDTH
				- mMarginRight, SCREEN_HEIGHT - mMarginBottom);
		mCaretBounds = mInputCaret.getBoundingBox();
		mInputCaret.setLineHeight(mParagraphSpace);

		mClicker.setTolearte(TOLERANCE);
		mClicker.setDensity(inkView.getWindowdensity());

		mHoverClicker.setTolearte(TOLERANCE);
		mHoverClicker.setDensity(inkView.getWindowdensity());

		super.onLoad(inkView);
	}

	@Override
	public void onUnload() {
		super.onUnload();
		if (mInputCaret != null) {
			mInputCaret.setVisible(false);
		}
	}

	@Override
	public void endEdit() {
		hideCandidateEditor();
		clearPlaceHolders();
		mIsErasing = false;
		mIsInserting = false;
		if (mInputCaret != null) {
			mInputCaret.setVisible(false);
		}
		super.endEdit();
	}

	@Override
	protected void doRecognizerResult(a.c r, List<Strokes> strokesList) {
		if (mIsHover == false) {
			mInputCaret.setVisible(false);
		}
		k handwritingTextNodes = getHandwritingTextNodes(
				r, strokesList);
		RectF recoRange = getIntersectingRectF(mDownPointF,
				handwritingTextNodes.b());
		RectF intersectingRectF = recoRange;
		// An empty result here means no o node is within reach, so the writing starts a new span.
		k spanNodes = getIntersectingSpanNodes(intersectingRectF);
		if (mIsInserting) {
			// Insert mode is cleared right after use, so later writing goes back to the span
			// logic.
			insertOnPlaceHolder(handwritingTextNodes);
			mIsInserting = false;
		} else {
			if (spanNodes == null || spanNodes.b() == 0) {
				createSpanTextNode(handwritingTextNodes);
			} else {
				appendInSpanTextNode(spanNodes, handwritingTextNodes);
			}
		}
	}

	private void appendInSpanTextNode(k spanNodes,
			k handwritingTextNodes) {
		com.elnovex.eink.util.a.a.b action = new com.elnovex.eink.util.a.a.b();
		action.a(createClearPlaceHolderAction());
		o spanNode = getSpanNode(spanNodes, true);

		if (spanNode == null) {
			return;
		}

		float spanNodeFirstLineLeft = getSpanNodeFirstLineLeft(spanNode);
		// A span with no rendered first line is treated as absent, so the writing becomes a span
		// of its own.
		if (spanNodeFirstLineLeft == -1) {
			createSpanTextNode(handwritingTextNodes);
			return;
		}

		b paragraphNode = getParagraphNode(spanNode);
		if (paragraphNode == null) {
			return;
		}

		e editable = (e) paragraphNode.c();

		com.elnovex.eink.util.a.a.a_2 childAction;
		// Writing that starts at or left of the span's first word on its first line is put in
		// front and shifts the paragraph margin. For example, with the first word at 200,
		// mMarginLeft 0 and a down x of 120, the margin w goes to 120 and the action records the
		// change from 200 to 120.
		if (mDownPointF.x <= spanNodeFirstLineLeft && isFirstLine(spanNode)) {
			float marginValue = (mDownPointF.x - mMarginLeft) > 0 ? (mDownPointF.x - mMarginLeft)
					: 0;
			paragraphNode.a(new w(marginValue));
			editable.a(0, handwritingTextNodes);

			action.a(com.elnovex.eink.d.a.a(paragraphNode, new w(
					spanNodeFirstLineLeft - mMarginLeft), new w(mDownPointF.x
					- mMarginLeft)));
			childAction = com.elnovex.eink.d.a.a(editable, 0, handwritingTextNodes);
		} else {
			editable.a(handwritingTextNodes);
			childAction = com.elnovex.eink.d.a.a(editable, handwritingTextNodes);
		}
		action.a(childAction);


		// Two spans in range means the writing bridges them, so the one getSpanNode picks as
		// not-left is merged into the chosen span.
		if (spanNodes.b() > 1) {
			o spanNodeAfter = getSpanNode(spanNodes, false);
			com.elnovex.eink.util.a.a.a_2 mergeAction = mergeSpanTextNode(spanNode, spanNodeAfter);
			action.a(mergeAction);
		}
		addAction(action);
		checkAndMergeSpanNodeAfter(spanNode);
	}

	private void createSpanTextNode(k handwritingTextNodes) {
		// Builds an o node containing one b node that holds the writing, then adds it to the root
		// editable with addAndDoAction rather than changing the editable directly.
		o spanNode = newSpanTextNode();
		b paragraphNode = newParagraphNode();

		h.a(spanNode,
				a_2.a(paragraphNode));
		h.a(paragraphNode, a_2.a(handwritingTextNodes));
		addAndDoAction(com.elnovex.eink.d.a.a(mEditable, spanNode));
		checkAndMergeSpanNodeAfter(spanNode);
	}

	private o newSpanTextNode() {
		o spanNode = h.h();
		int currentLine = getLine(mDownPointF);
		spanNode.a(new com.elnovex.eink.c.i(new RectF(mMarginLeft, (mMarginTop
				+ currentLine * mParagraphSpace), SCREEN_WIDTH - mMarginRight,
				SCREEN_HEIGHT - mMarginBottom)));
		spanNode.a(new com.elnovex.eink.c.y(mTextSize));
		if (mTextFont != null) {
			spanNode.a(new com.elnovex.eink.c.v(mTextFont));
		}
		return spanNode;
	}

	private b newParagraphNode() {
		// The paragraph margin is the down x minus the left margin, floored at 0. For example, x
		// 20 with a left margin of 40 gives 0.
		b paragraphNode = h.e();
		paragraphNode.a(new com.elnovex.eink.c.x(1));

		float marginValue = (mDownPointF.x - mMarginLeft) > 0 ? (mDownPointF.x - mMarginLeft)
				: 0;
		paragraphNode.a(new w(marginValue));
		paragraphNode.a(new com.elnovex.eink.c.l(2));
		paragraphNode.a(new com.elnovex.eink.c.k(mParagraphSpace));
		return paragraphNode;

	}

	private k getHandwritingTextNodes(
			a.c candidates, List<Strokes> strokesList) {
		List<com.elnovex.eink.data.g> segmentNodes = new ArrayList<com.elnovex.eink.data.g>();
		a.b[] segments = candidates
				.b();
		int size = segments.length;
		for (int i = 0; i < size; i++) {
			a.b segment = segments[i];
			List<Strokes> nodeStrokesList = getSegmentStrokes(segment.a(), segment.b(),
					segment.c(), segment.d(), strokesList);
			List<float[]> pointsList = new ArrayList<float[]>();
			int nodeStrokesListSize=nodeStrokesList.size();
			for (int j = 0; j < nodeStrokesListSize; j++) {
				pointsList.add(nodeStrokesList.get(j).getPoints());
			}
			Strokes merged = mergeStrokes(nodeStrokesList);

			com.elnovex.eink.data.g node = getHandwritingTextNode(
					candidates.a(i)[0], merged);
			segmentNodes.add(node);

		}
		return new com.elnovex.eink.data.d.a_2(segmentNodes);
	}

	private i getEmptyHandwritingTextNode() {
		// Place holder node: four spaces of text and no strokes.
		return getHandwritingTextNode("    ", new Strokes());
	}

	private List<Strokes> getSegmentStrokes(
			int startNodeIndex, int endNodeIndex, int startPointIndex,
			int endPointIndex, List<Strokes> strokesList) {
		if (endNodeIndex >= strokesList.size()) {
			endNodeIndex = strokesList.size() - 1;
			endPointIndex = strokesList.get(endNodeIndex).getPointCount() - 1;
		}
		List<Strokes> nodeStrokesList = new ArrayList<Strokes>();
		for (int i = startNodeIndex; i < endNodeIndex; i++) {
			Strokes str = strokesList.get(i);
			Strokes ss = str.subStrokes(startPointIndex, str.getPointCount());
			nodeStrokesList.add(ss);
			// Only the first stroke starts part-way; every later stroke starts at its first point.
			startPointIndex = 0;
		}
		Strokes endStr = strokesList.get(endNodeIndex);
		Strokes endSs = endStr.subStrokes(startPointIndex,
				endPointIndex + 1);
		nodeStrokesList.add(endSs);
		return nodeStrokesList;
	}

	private i getHandwritingTextNode(String text,
			Strokes strokes) {
		com.elnovex.eink.data.b.a textData = h.d();
		textData.a(text);

		p ps = h.a();
		ps.a(strokes);

		i textNode = h.i();
		h.a(textNode, a_2.a(textData));
		h.a(textNode, a_2.a(ps));
		// The colour comes from the view's KEY_STROKE_COLOR attribute, with opaque black as the
		// default.
		int strokeColor = getInkView().getAttributes().getInt("KEY_STROKE_COLOR",
				DEFAULT_STROKE_COLOR);
		textNode.a(new com.elnovex.eink.c.g(strokeColor));
		return textNode;
	}

	private Strokes mergeStrokes(List<Strokes> strokes) {
		Strokes merged = new Strokes();
		int size=strokes.size();
		for (int i = 0; i < size; i++) {
			merged.merge(strokes.get(i));
		}
		return merged;
	}

	/**
	 * Re-recognizes one word's strokes and shows its candidates near caretBounds. Null or empty
	 * strokes do nothing.
	 */
	public void recognizerStrokes(Strokes strokes, RectF caretBounds) {
		if (strokes == null){
			return;
		}
		if (strokes.isEmpty()) {
			return;
		}
		a.c cResult = getRecognizer()
				.a(detachStrokes(strokes));
		showCandidateEditor(dealWithCandidteEditorResult(cResult), caretBounds);
	}

	public String[] dealWithCandidteEditorResult(
			a.c result) {
		if (result == null) {
			return null;
		}
		return result.a(0);
	}

	// Splits the strokes into point arrays, one per pen-down segment
	private List<float[]> detachStrokes(Strokes strokes) {
		// Null or empty input returns null rather than an empty list.
		List<float[]> pointsList = null;
		if (strokes == null || strokes.isEmpty()) {
			return null;
		}
		pointsList = new ArrayList<float[]>();
		float[] points = strokes.getPoints();
		float[] pressures = strokes.getPressures();
		int size = pressures.length;
		int startOffset = 0;
		for (int i = 0; i < size; i++) {
			// A segment ends at a zero-pressure point or at the last point, and that point is
			// included. For example, pressures 1,1,0,1,1 give points 0 to 2 and then points 3 to
			// 4. A zero at the very start of a segment does not end it.
			if (((pressures[i] == 0) && ((i - startOffset) != 0))
					|| (i == (size - 1))) {
				float[] pointsSegment = new float[2 * (i - startOffset + 1)];
				int newIndex = 0;
				for (int j = startOffset * 2; j < startOffset * 2 + (i - startOffset + 1) * 2; j++) {
					pointsSegment[newIndex] = points[j];
					newIndex++;
				}
				pointsList.add(pointsSegment);
				startOffset = (i + 1);
			}
		}
		return pointsList;
	}

	@Override
	public int onScrawlFinished(Strokes analysisStrokes) {
		if (mClicker.isClick()) {
			int count = analysisStrokes.getPointCount();
			// A click is judged at the last point of the strokes.
			Strokes lastGesturePoint = analysisStrokes.subStrokes(count - 1,
					count);
			float[] mpoints = lastGesturePoint.getPoints();
			mPosPointF.x = mpoints[0];
			mPosPointF.y = mpoints[1];

			if (doSelectCandidteGesture(mPosPointF)) {
				return 1;
			}
		}
		if (com.elnovex.eink.util.g.a(analysisStrokes)) {
			RectF bounds = new RectF();
			analysisStrokes.getBounds(bounds);
			k candidateNodes = mSelection
					.a(bounds, mHandwritingWordNodeFilter);
			// Place holders are left out, so erasing over them does not remove blanks.
			candidateNodes = filterPlaceHolder(candidateNodes);
			if (candidateNodes != null && candidateNodes.b() != 0) {
				erasing(candidateNodes);
				return 1;
			}
		}

		PointF tappingPoint = com.elnovex.eink.util.g.b(analysisStrokes);
		if (tappingPoint != null) {
			RectF tappingPointRectF = getProbeRectF(tappingPoint);
			o tappingSpanNode = (o) mSelection.a(tappingPoint,
					mSpanNodeFilter);
			k candidateNodes = mSelection
					.a(tappingPointRectF, mHandwritingWordNodeFilter);
			if (candidateNodes != null && candidateNodes.b() != 0) {
				// A tap that already hits a place holder falls through to the superclass instead
				// of adding another.
				if (noPlaceHolder(candidateNodes)) {
					// The blank goes after the hit word unless the probe starts at or left of the
					// left margin, in which case it goes in front.
					insertPlaceHolder(candidateNodes.a(0),
							tappingPointRectF.left > mMarginLeft);
					checkAndMergeSpanNodeAfter(tappingSpanNode);
					return 1;
				}
			}
		}
		return super.onScrawlFinished(analysisStrokes);
	}

	/**
	 * Merges into tappingSpanNode every other span that overlaps one of its words, and then any
	 * span within mIntersectRange right of its last word's midpoint. If the result leaves the
	 * caret bounds, its children are checked one by one. Null or childless spans are skipped.
	 */
	private void checkAndMergeSpanNodeAfter(o tappingSpanNode) {
		if (tappingSpanNode == null){
			return;
		}
		k items = tappingSpanNode.c();
		if (items == null || items.b() == 0) {
			return;
		}

		for (int i = 0; i < items.b(); i++) {
			com.elnovex.eink.data.g node = items.a(i);
			RectF nodeRectF = mInkRenderer.a(node, true);
			k intersectNodePlaceHolders = getIntersectingSpanNodes(nodeRectF);
			if (intersectNodePlaceHolders!=null&&intersectNodePlaceHolders.b() != 0) {
				addAction(mergeSpanTextNodes(tappingSpanNode, intersectNodePlaceHolders));
			}
		}

		RectF lastItemRectF = getCheckRectF(items.a(items.b() - 1), false);
		if (lastItemRectF == null || lastItemRectF.isEmpty()) {
			return;
		}
		k spanNode = getIntersectingSpanNodes(lastItemRectF);
		if (spanNode != null) {
			if (spanNode.b() == 0) {
				return;
			}
			addAction(mergeSpanTextNodes(tappingSpanNode, spanNode));
			if (isOutBounds(tappingSpanNode)) {
				checkNodesOutBounds(tappingSpanNode.c());
			}
		}
	}

	private void checkNodesOutBounds(k nodes) {
		for (int i = 0; i < nodes.b(); i++) {
			com.elnovex.eink.data.g node = nodes.a(i);
			if (isOutBounds(node)) {
				((e) ((b) node.e()).c()).b(
						node);
			}
		}
	}

	private boolean isOutBounds(com.elnovex.eink.data.g node) {
		// A node counts as out of bounds unless its rendered rect lies fully inside mCaretBounds.
		RectF bounds = mInkRenderer.a(node, true);
		if (!mCaretBounds.contains(bounds)) {
			return true;
		}
		return false;
	}

	private com.elnovex.eink.util.a.a.a_2 mergeSpanTextNodes(o spanNode,
			k spanNodes) {
		com.elnovex.eink.util.a.a.b action = new com.elnovex.eink.util.a.a.b();
		for (int i = 0; i < spanNodes.b(); i++) {
			com.elnovex.eink.util.a.a.a_2 mergeAction = mergeSpanTextNode(spanNode,
					(o) spanNodes.a(i));
			action.a(mergeAction);
		}
		return action;
	}

	private com.elnovex.eink.util.a.a.a_2 mergeSpanTextNode(o spanNode,
			o spanNodeAfter) {
		if (spanNode.equals(spanNodeAfter)) {
			return null;
		}
		b paragraphNode = getParagraphNode(spanNode);
		if (paragraphNode == null) {
			return null;
		}
		final e beforeEditable = (e) paragraphNode.c();
		final k handTextNodes = spanNodeAfter.c();
		beforeEditable.a(handTextNodes);

		m inkData = getInkView().getInkData();
		// Removal goes through a data.d.f wrapped around the ink data, and the undo and redo steps
		// reuse this same wrapper.
		e editable = new com.elnovex.eink.data.d.f(
				(com.elnovex.eink.data.d.e) inkData);
		final int where = indexOf(inkData, spanNodeAfter);
		final e tmpEditable = editable;
		final o afterNode = spanNodeAfter;
		editable.b(afterNode);
		return new com.elnovex.eink.util.a.a.a_2() {
			@Override
			public void undo() {
				beforeEditable.b(handTextNodes);
				tmpEditable.a(where, afterNode);
			}

			@Override
			public void redo() {
				beforeEditable.a(handTextNodes);
				tmpEditable.b(afterNode);
			}
		};
	}

	private int indexOf(com.elnovex.eink.data.f container,
			com.elnovex.eink.data.g item) {
		k items = container.a_(item.getClass());
		if (items != null) {
			return items.f(item);
		}
		return -1;
	}

	private RectF getCheckRectF(com.elnovex.eink.data.g item,
			boolean searchBefore) {
		RectF rect = mInkRenderer.a(item, true);
		float mid = getMid(item);
		RectF searchRectF = new RectF();

		float left;
		float right;
		if (searchBefore) {
			left = (mid - mIntersectRange) < 0 ? 0
					: (mid - mIntersectRange);
			right = mid;
		} else {
			left = mid;
			right = (mid + mIntersectRange) > SCREEN_WIDTH ? SCREEN_WIDTH
					: (mid + mIntersectRange);
		}
		float top = rect.top + 10;
		float bottom = rect.bottom - 10;

		searchRectF.set(left, top, right, bottom);
		return searchRectF;
	}

	private float getMid(com.elnovex.eink.data.g item) {
		// Returns -1 when the renderer gives no rect.
		RectF bound = mInkRenderer.a(item, true);
		if (bound == null) {
			return -1;
		}
		return (bound.right + bound.left) / 2;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mClicker.stratTrace(x, y);
			if (mIsShowCandidateEditor) {
				hideCandidateEditor();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			mClicker.trace(x, y);
			break;
		}
		if (((event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) && (event
				.getAction() == MotionEvent.ACTION_DOWN)) && mIsFinishReco) {
			if (mIsErasing) {
				com.elnovex.eink.data.g placeHolder = getPlaceHolder(x, y);
				if (placeHolder != null) {
					mIsInserting = true;
					mInsertAfterNode = placeHolder;
				}
				if (!mIsInserting) {
					clearPlaceHolders();
					mIsErasing = false;
					return true;
				}
			} else
			{
				// The down point is only recorded outside erase mode, so a place holder insertion
				// keeps the point from before the erase.
				mDownPointF.x = x;
				mDownPointF.y = y;

				if (isCursorRectF(event)) {
					anchorCursor(x, y);
				}
			}
		}
		boolean hasConsume = super.onTouch(v, event);
		// Eraser-tool events are handled after the superclass and always reported as consumed.
		if (event.getToolType(0) == MotionEvent.TOOL_TYPE_ERASER) {
			dealEraseEvent(event);
			hasConsume = true;
		}

		return hasConsume;
	}

	private k filterPlaceHolder(
			k candidateNodes) {
		List<com.elnovex.eink.data.g> nodeList = new ArrayList<com.elnovex.eink.data.g>();
		int size=candidateNodes.b();
		for (int i = 0; i < size; i++) {
			com.elnovex.eink.data.g node = candidateNodes.a(i);
			if (mPlaceHolders.indexOf(node) == -1) {
				nodeList.add(node);
			}
		}
		return new com.elnovex.eink.data.d.a_2(nodeList);
	}

	private boolean isCursorRectF(MotionEvent event) {
		// True inside the margins, edges included, on the fixed screen size.
		float x = event.getX();
		float y = event.getY();
		if (x < mMarginLeft || x > SCREEN_WIDTH - mMarginRight
				|| y < mMarginTop || y > SCREEN_HEIGHT - mMarginBottom) {
			return false;
		}
		return true;
	}

	private int getLine(PointF caretPoint) {
		int line = (int) ((caretPoint.y - mMarginTop) / mParagraphSpace);
		return line;
	}

	private void anchorCursor(float x, float y) {

		PointF caretPoint = new PointF(x, y);
		com.elnovex.eink.data.g node = mSelection.a(
				caretPoint, mHandwritingWordNodeFilter);
		if (node != null) {
			mInputCaret.setVisible(false);
			return;
		}

		RectF intersectingRectF = getIntersectingRectF(caretPoint, 0);
		k items = mSelection.a(intersectingRectF,
				mHandwritingWordNodeFilter);
		if (items.b() != 0) {
			anchorCursorByNode(items, caretPoint);
		} else {
			anchorCursorByHover(caretPoint);
		}
	}

	private void anchorCursorByHover(PointF caretPoint) {
		float lineY = ((getLine(caretPoint) + 1) * mParagraphSpace)
				+ mMarginTop;
		PointF pointF = new PointF(caretPoint.x, lineY);
		mInputCaret.setPosition(pointF, true);
		mInputCaret.setVisible(true);
	}

	private void anchorCursorByNode(
			k items, PointF caretPoint) {
		if (items == null) {
			return;
		}
		if (items.b() == 0) {
			return;
		}

		float lineY = ((getLine(caretPoint) + 1) * mParagraphSpace) + mMarginTop;
		int leftSideIndex = -1;
		int rightSideIndex = -1;
		boolean isLeftSide = false;
		boolean isRightSide = false;
		// Starting at the screen width, any word on screen can win.
		float leftSideCloseDisp = SCREEN_WIDTH;
		float rightSideCloseDisp = SCREEN_WIDTH;
		int size=items.b();
		for (int i = 0; i < size; i++) {
			float mid = getMid(items.a(i));
			float disp = getDistance(items.a(i), caretPoint);
			if (mid < caretPoint.x && leftSideCloseDisp > disp) {
				isLeftSide = true;
				leftSideIndex = i;
				leftSideCloseDisp = disp;
			} else if (mid > caretPoint.x && rightSideCloseDisp > disp) {
				isRightSide = true;
				rightSideIndex = i;
				rightSideCloseDisp = disp;
			}
		}

		if (isLeftSide && isRightSide) {
			RectF leftDistRectF = mInkRenderer.a(items.a(leftSideIndex),
					true);
			RectF rightDistRectF = mInkRenderer.a(
					items.a(rightSideIndex), true);
			mInputCaret.setPosition(new PointF(leftDistRectF.right, lineY),
					new PointF(rightDistRectF.left, lineY), true);
		} else if (isLeftSide) {
			RectF distRectF = mInkRenderer.a(items.a(leftSideIndex),
					true);
			mInputCaret.setPosition(distRectF.right, lineY, true);
		} else if (isRightSide) {
			RectF distRectF = mInkRenderer.a(items.a(rightSideIndex),
					true);
			mInputCaret.setPosition(new PointF(caretPoint.x, lineY),
					new PointF(distRectF.left, lineY), true);
		}
		mInputCaret.setVisible(true);
	}

	private float getDistance(com.elnovex.eink.data.g node,
			PointF pointF2) {
		float mid = getMid(node);
		float dist = Math.abs(pointF2.x - mid);
		return dist;
	}

	private RectF getIntersectingRectF(PointF caretPoint,
			int insertCharCount) {
		int lineY = getLine(caretPoint);
		float top = lineY * mParagraphSpace + mMarginTop + 10;
		float bottom = (lineY + 1) * mParagraphSpace + mMarginTop - 10;
		float left = (caretPoint.x - mIntersectRange) < 0 ? 0
				: (caretPoint.x - mIntersectRange);
		float right = caretPoint.x + (insertCharCount) * mTextSize
				+ mInputCaret.getCaretLength();
		right = (right > SCREEN_WIDTH) ? SCREEN_WIDTH : right;
		return new RectF(left, top, right, bottom);
	}

	private void dealEraseEvent(MotionEvent me) {
		switch (me.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			mErasePoint.set(me.getX(), me.getY());
			mErasePath.moveTo(me.getX(), me.getY());
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			boolean isTouch = false;
			// Historical samples are added first, so fast moves still build a continuous path.
			int historySize = me.getHistorySize();
			for (int i = 0; i < historySize; i++) {
				float historicalX = me.getHistoricalX(i);
				float historicalY = me.getHistoricalY(i);
				isTouch = addErasePoint(historicalX, historicalY) ? true
						: isTouch;
			}
			isTouch = addErasePoint(me.getX(), me.getY()) ? true : isTouch;
			if (isTouch) {
				// Each hit batch erases and then resets the path to the last accepted point, so
				// the next test covers only new movement.
				k erasehandwritingNodes = getIntersectingNodes(mErasePath);
				erasehandwritingNodes = filterPlaceHolder(erasehandwritingNodes);
				if (erasehandwritingNodes.b() > 0) {
					erasing(erasehandwritingNodes);
				}
				mErasePath.rewind();
				mErasePath.moveTo(mErasePoint.x, mErasePoint.y);
			}
			break;
		}
		case MotionEvent.ACTION_UP:
			mErasePath.rewind();
			break;
		}
	}

	private boolean addErasePoint(float x, float y) {
		// A move is ignored while both offsets are strictly within ERASE_MIN_MOVE. For example,
		// from 100,100 a move to 102,101 is dropped, but one to 104,100 is added.
		float errX = x - mErasePoint.x;
		float errY = y - mErasePoint.y;
		if (errX < ERASE_MIN_MOVE && errX > -ERASE_MIN_MOVE
				&& errY < ERASE_MIN_MOVE && errY > -ERASE_MIN_MOVE) {
			return false;
		}
		mErasePath.lineTo(x, y);
		mErasePoint.set(x, y);
		return true;
	}

	private k getIntersectingNodes(Path eraseP) {
		// The path is widened by the stroke width of mEarsePaint. Its bounds pick candidates
		// cheaply, and then only i nodes that mSelection tests as meeting the region are kept.
		RectF r = new RectF();
		Path eraseColor = new Path();
		mEarsePaint.getFillPath(eraseP, eraseColor);
		eraseColor.computeBounds(r, true);
		final Region region = new Region();
		computeRegion(region, eraseColor);
		k obj = mSelection.a(r, new g.a() {
			@Override
			public boolean onSelect(com.elnovex.eink.data.g node) {
				if (node instanceof i
						&& mSelection.a(node, region, mViewTransform)) {
					return true;
				}
				return false;
			}
		});
		return obj;
	}

	private void computeRegion(Region eraseColor, Path eraseP) {
		// The region is clipped to the path's rounded-out bounds after getMatrixRect shifts them,
		// and the path is transformed by mViewTransform first so that both use the same
		// coordinates.
		RectF rectF = new RectF();
		Rect r = new Rect();
		eraseP.computeBounds(rectF, true);
		rectF.roundOut(r);
		getMatrixRect(r);
		eraseColor.set(r);
		if (mViewTransform != null) {
			eraseP.transform(mViewTransform);
		}
		eraseColor.setPath(eraseP, eraseColor);
	}

	// Shifts the rect and view transform when the visible area goes past the 16-bit coordinate limit
	private void getMatrixRect(Rect r) {
		Rect visibleRect = new Rect();
		getInkView().getLocalVisibleRect(visibleRect);
		getInkView().getInkEditor().b().getViewTransform(mViewTransform);
		// For example, a visible area from 40000 to 41000 gives an offset of 40000 minus 8233
		// minus 3000, which is 28767.
		if (visibleRect.bottom >= 32767) {
			int bottom = 32767;
			int offherY = visibleRect.top - (visibleRect.bottom - bottom) - 3000;
			if (mViewTransform != null) {
				mViewTransform.setTranslate(0, -offherY);
			}
			r.bottom = r.bottom - offherY;
			r.top = r.top - offherY;
		}
	}

	private k getIntersectingSpanNodes(RectF searchRectF) {
		// Returns the distinct o ancestors of the i nodes in the rect, in hit order. It returns
		// null when nothing is hit, but can return an empty collection, so callers check for both.
		k nodes = mSelection.a(searchRectF,
				mHandwritingWordNodeFilter);
		if (nodes == null || nodes.b() == 0) {
			return null;
		}
		List<com.elnovex.eink.data.g> nodeList = new ArrayList<com.elnovex.eink.data.g>();
		int size=nodes.b();
		for (int i = 0; i < size; i++) {
			com.elnovex.eink.data.g node = nodes.a(i);
			o spanTextNode = getParentSpanTextNode(node);
			if (spanTextNode != null && !nodeList.contains(spanTextNode)) {
				nodeList.add(spanTextNode);
			}
		}
		return new com.elnovex.eink.data.d.a_2(nodeList);
	}

	private o getParentSpanTextNode(com.elnovex.eink.data.g node) {
		// Walks the node.e() links, starting with the node itself, until an o node appears.
		for (; node != null; node = node.e()) {
			if (node instanceof o) {
				return (o) node;
			}
		}
		return null;
	}

	private float getSpanNodeFirstLineLeft(o spanNode) {
		// Left edge of the first item on the span's first rendered line, or -1 when that line is
		// empty.
		d spanLines = mInkRenderer.a(spanNode);
		k items = spanLines.b(0);
		if (items == null || items.b() == 0) {
			return -1;
		}
		com.elnovex.eink.data.g item = items.a(0);
		RectF itemRectF = mInkRenderer.a(item, false);
		return itemRectF.left;
	}

	private float getSpanNodeCurrentLineLeft(o spanNode) {
		d spanLines = mInkRenderer.a(spanNode);
		int currentLine = getLine(mDownPointF);

		com.elnovex.eink.c.i ir = spanNode
				.b(com.elnovex.eink.c.i.class);
		if (ir == null) {
			return -1;
		}
		int spanLine = (int) ((ir.a().top + mParagraphSpace / 3 - mMarginTop) / mParagraphSpace);
		currentLine -= spanLine;
		if (currentLine < 0) {
			return -1;
		}
		k items = spanLines.b(currentLine);
		if (items != null) {
			if (items.b() == 0) {
				return -1;
			}
			com.elnovex.eink.data.g item = items.a(0);
			RectF itemRectF = mInkRenderer.a(item, false);

			return itemRectF.left;
		}
		return -1;
	}

	private o getSpanNode(k spanNodes,
			boolean returnLeftSide) {
		if (spanNodes.b() == 0) {
			return null;
		}
		if (spanNodes.b() >= 3) {
			return null;
		}
		if (spanNodes.b() == 1) {
			return (o) spanNodes.a(0);
		}

		o leftSideSpanNode = (o) spanNodes.a(0);
		o rightSideSpanNode = (o) spanNodes.a(1);

		float firstNodeLeft = getSpanNodeCurrentLineLeft(leftSideSpanNode);
		float secondNodeLeft = getSpanNodeCurrentLineLeft(rightSideSpanNode);
		if (returnLeftSide) {
			if (firstNodeLeft > secondNodeLeft) {
				return rightSideSpanNode;
			}
			return leftSideSpanNode;
		} else {
			if (firstNodeLeft > secondNodeLeft) {
				return leftSideSpanNode;
			}
			return rightSideSpanNode;
		}
	}

	private boolean isFirstLine(o spanNode) {
		int paintingLine = getLine(mDownPointF);
		com.elnovex.eink.c.i ir = spanNode
				.b(com.elnovex.eink.c.i.class);
		if (ir == null) {
			return false;
		}

		int spanLine = (int) ((ir.a().top + mParagraphSpace / 3 - mMarginTop) / mParagraphSpace);

		return paintingLine == spanLine ? true : false;
	}

	private e getEditable(com.elnovex.eink.data.g node) {
		if (node instanceof com.elnovex.eink.data.f) {
			k cn = ((com.elnovex.eink.data.f) node).c();
			if (cn instanceof e) {
				return (e) cn;
			}
		}
		return null;
	}

	private k getNodeSequence(com.elnovex.eink.data.g node) {
		if (node instanceof com.elnovex.eink.data.f) {
			return ((com.elnovex.eink.data.f) node).c();
		}
		return null;
	}

	private com.elnovex.eink.data.g getReferNode(e sequence,
			com.elnovex.eink.data.g node) {
		int position = sequence.f(node) - 1;
		com.elnovex.eink.data.g referNode = null;
		if (position >= 0) {
			com.elnovex.eink.data.g current = null;
			for (int i = position; i >= 0; i--) {
				current = sequence.a(i);
				if (mPlaceHolders.indexOf(current) == -1) {
					position = i;
					break;
				} else {
					if (i == 0) {
						position = -1;
						break;
					}
					continue;
				}
			}
		}
		if (position >= 0) {
			referNode = sequence.a(position);
		}
		return referNode;
	}

	private b getParagraphNode(o spanTextNode) {
		// First b child of the span, or null when there is none.
		k paraNodes = spanTextNode
				.a_(b.class);
		if (paraNodes.b() <= 0) {
			return null;
		}
		return (b) paraNodes.a(0);
	}

	private void erasing(k nodes) {
		// Swaps each erased node for a blank place holder at the same index. One compound action
		// records the erasures, and its first step clears the place holders.
		com.elnovex.eink.util.a.a.b action = new com.elnovex.eink.util.a.a.b();
		action.a(createClearPlaceHolderAction());
		int erasehandwritingNodes=nodes.b();
		for (int i = 0; i < erasehandwritingNodes; i++) {
			com.elnovex.eink.data.g node = nodes.a(i);

			// Nodes whose parent has no e sequence are skipped.
			e editable = getEditable(node.e());
			if (editable == null) {
				continue;
			}
			// The undo action is built before the removal, so the reference node is found while
			// the erased node is still in the sequence.
			com.elnovex.eink.util.a.a.a_2 eraseAction = createEraseAction(editable, node);
			action.a(eraseAction);


			int index = editable.f(node);
			e sequence = editable;
			com.elnovex.eink.data.g referNode = node;
			sequence.b(referNode);

			k emptyHandwritingTextNodes = getEmptyHandwritingTextNodes();
			editable.a(index, emptyHandwritingTextNodes);
			getInkView().getInkEditor().b().a();
			addToPlaceHolders(emptyHandwritingTextNodes);
			// Once a sequence holds nothing but place holders, erase mode ends and they are
			// removed. Otherwise the caret hides so the place holder carets show.
			if (noText(editable)) {
				mIsErasing = false;
				clearPlaceHolders();
			} else {
				mIsErasing = true;
				mInputCaret.setVisible(false);
			}
		}
		addAction(action);
	}

	private void addToPlaceHolders(k nodes) {
		if (nodes == null) {
			return;
		}

		if (nodes.b() == 0){
			return;
		}

		com.elnovex.eink.data.g nodeAdded = nodes.a(0);
		
		// Place holders in another sequence are cleared first, so the list always refers to a
		// single sequence.
		if (mPlaceHolders.size() > 0) {
			com.elnovex.eink.data.d_2 sequence = mPlaceHolders
					.get(0).e();
			if (sequence != null
					&& !sequence.equals(nodeAdded.e())) {
				clearPlaceHolders();
			}
		}

		int position = getInsertPosition(nodeAdded);
		mPlaceHolders.addAll(position, a_2.a(nodes));
		refreshPlaceHolderCarets();
	}

	private com.elnovex.eink.util.a.a.a_2 createEraseAction(e sequence,
			com.elnovex.eink.data.g node) {
		final e editable = sequence;
		final com.elnovex.eink.data.g referNode = getReferNode(sequence, node);
		final com.elnovex.eink.data.g filter = node;
		return new com.elnovex.eink.util.a.a.a_2() {
			public void undo() {
				int index = 0;
				if (referNode != null) {
					int position = editable.f(referNode);
					if (position >= 0) {
						index = position + 1;
					}
				}
				editable.a(index, filter);
			}

			public void redo() {
				editable.b(filter);
			}
		};
	}

	private boolean noText(k nodes) {
		// True for null, empty, or a sequence made only of place holders.
		if (nodes == null){
			return true;
		}
		if (nodes.b() == 0) {
			return true;
		}
		int victoryhandwritingNodes=nodes.b();
		for (int i = 0; i < victoryhandwritingNodes; i++) {
			com.elnovex.eink.data.g node = nodes.a(i);
			if (mPlaceHolders.indexOf(node) == -1) {
				return false;
			}
		}
		return true;
	}

	private k getEmptyHandwritingTextNodes() {
		com.elnovex.eink.data.g item = getEmptyHandwritingTextNode();
		return new com.elnovex.eink.data.d.a_2(a_2.a(item));
	}

	private com.elnovex.eink.data.g getPlaceHolder(float x, float y) {
		// First place holder inside the small probe rect at the point, or null.
		PointF pointF = new PointF(x, y);
		RectF r = getProbeRectF(pointF);
		k obj = mSelection.a(r, mHandwritingWordNodeFilter);
		if (obj == null) {
			return null;
		}
		if (obj.b() == 0) {
			return null;
		}
		com.elnovex.eink.data.g node;
		int size=obj.b();
		for (int i = 0; i < size; i++) {
			node = obj.a(i);
			if (mPlaceHolders.indexOf(node) != -1) {
				return node;
			}
		}
		return null;
	}

	private boolean noPlaceHolder(k nodes) {
		if (nodes == null || nodes.b() == 0) {
			return true;
		}
		int size=nodes.b();
		for (int i = 0; i < size; i++) {
			com.elnovex.eink.data.g node = nodes.a(i);
			if (mPlaceHolders.indexOf(node) != -1) {
				return false;
			}
		}
		return true;
	}

	private void insertPlaceHolder(com.elnovex.eink.data.g node, boolean after) {
		// The new place holder is registered and erase mode starts, so the next stylus down
		// decides between insertion and ending the mode.
		e editable = getEditable(node.e());
		if (editable != null) {
			int index = after ? editable.f(node) + 1 : editable.f(node);
			k emptyHandwritingTextNodes = getEmptyHandwritingTextNodes();
			editable.a(index, emptyHandwritingTextNodes);
			getInkView().getInkEditor().b().a();
			addToPlaceHolders(emptyHandwritingTextNodes);
			mIsErasing = true;
			mInputCaret.setVisible(false);
		}
	}

	private void insertOnPlaceHolder(k nodes) {
		// Inserts the recognized nodes just after the last real node at or before
		// mInsertAfterNode. For example, in A, P1, P2, B with mInsertAfterNode P2, the nodes go in
		// at index 1, right after A. They go in at 0 when only place holders precede.
		com.elnovex.eink.data.d_2 sequence = mInsertAfterNode
				.e();
		com.elnovex.eink.util.a.a.b action = new com.elnovex.eink.util.a.a.b();
		action.a(createClearPlaceHolderAction());
		e editable = getEditable(sequence);
		if (editable != null) {
			com.elnovex.eink.data.g node;
			int position = editable.f(mInsertAfterNode);
			for (int i = position; i >= 0; i--) {
				node = editable.a(i);
				if (mPlaceHolders.indexOf(node) == -1) {
					position = i + 1;
					break;
				} else {
					if (i == 0) {
						position = 0;
						break;
					}
					continue;
				}
			}
			editable.a(position, nodes);
			com.elnovex.eink.util.a.a.a_2 insertAction = createInsertOnPlaceHolderAction(editable,
					position, nodes);
			action.a(insertAction);
		}
		getInkView().getInkEditor().b().a();
		refreshPlaceHolderCarets();
		addAction(action);
	}

	private com.elnovex.eink.util.a.a.a_2 createInsertOnPlaceHolderAction(e sequence,
			int position, k average) {
		final e editable = sequence;
		final k seq = average;
		com.elnovex.eink.data.g referNode = null;
		if (position > 0 && position < sequence.b()) {
			referNode = sequence.a(position - 1);
		}
		final com.elnovex.eink.data.g filter = referNode;
		return new com.elnovex.eink.util.a.a.a_2() {
			@Override
			public void undo() {
				editable.b(seq);
			}

			@Override
			public void redo() {
				int index = 0;
				if (filter != null) {
					int position = editable.f(filter);
					if (position >= 0) {
						index = position + 1;
					}
				}
				editable.a(index, seq);
			}
		};

	}

	private int getInsertPosition(com.elnovex.eink.data.g nodeAdded) {
		// Index in mPlaceHolders before the first holder that comes later in the sequence, which
		// keeps the list in sequence order. When the node has no sequence, it returns the end of
		// the list.
		k nodeSequence = getNodeSequence(nodeAdded.e());
		if (nodeSequence == null) {
			return mPlaceHolders.size();
		}
		int nodePosition = nodeSequence.f(nodeAdded);
		int holdersCount = mPlaceHolders.size();
		for (int i = 0; i < holdersCount; i++) {
			int position = nodeSequence.f(mPlaceHolders.get(i));
			if (position > nodePosition) {
				return i;
			}
		}
		return holdersCount;
	}

	private RectF getProbeRectF(PointF caretPoint) {
		// Probe 10 wide, starting 5 left of x and spanning the full line. For example, x 100 gives
		// 95 to 105, and x 3 gives 0 to the left margin plus 10.
		int lineY = getLine(caretPoint);
		float top = lineY * mParagraphSpace + mMarginTop;
		float bottom = (lineY + 1) * mParagraphSpace + mMarginTop;
		float left = (caretPoint.x - 5) < 0 ? 0 : (caretPoint.x - 5);
		float right = left < mMarginLeft ? (mMarginLeft + TOLERANCE)
				: (left + TOLERANCE);
		return new RectF(left, top, right, bottom);
	}

	private void refreshPlaceHolderCarets() {
		// Relies on mPlaceHolders being in one sequence and in order. Each caret runs from the
		// bottom-left of a run's first holder to the bottom-right of its last.
		clearPlaceHolderCarets();
		if (mPlaceHolders.size() == 0) {
			return;
		}
		com.elnovex.eink.data.g placeHoder=mPlaceHolders.get(0);
		k nodeSequence = getNodeSequence(placeHoder.e());
		if (nodeSequence == null) {
			return;
		}
		int position = 0;
		int rightField;
		do {
			rightField = getSequentialPlaceHolder(nodeSequence, position);
			com.elnovex.eink.data.g startNode = mPlaceHolders
					.get(position);
			RectF startRectF = mInkRenderer.a(startNode, false);
			com.elnovex.eink.data.g endNode = mPlaceHolders
					.get(rightField);
			RectF endRectF = mInkRenderer.a(endNode, false);
			PenInputCaret caret = new PenInputCaret(mInkCanvas);
			caret.setBoundingBox(mMarginLeft, mMarginTop, SCREEN_WIDTH
					- mMarginRight, SCREEN_HEIGHT - mMarginBottom);
			caret.setLineHeight(mParagraphSpace);
			caret.setPosition(new PointF(startRectF.left, startRectF.bottom),
					new PointF(endRectF.right, endRectF.bottom), true);
			caret.setVisible(true);
			mPlaceHolderCarets.add(caret);

			position = rightField + 1;
		} while (rightField != mPlaceHolders.size() - 1);
	}

	// Returns the index of the last place holder in the run of adjacent ones starting at position
	private int getSequentialPlaceHolder(
			k nodeColl, int position) {
		// For example, holders at sequence positions 3, 4 and 7, starting at 0, return 1.
		int leftField = position;
		int rightField = position;
		int lastPosition = nodeColl
				.f(mPlaceHolders.get(leftField));
		for (int i = leftField; i < mPlaceHolders.size(); i++) {
			if (i == mPlaceHolders.size() - 1) {
				rightField = i;
				break;
			}
			com.elnovex.eink.data.g nextPlaceHolders=mPlaceHolders.get(i + 1);
			int len = nodeColl.f(nextPlaceHolders);
			if (len - lastPosition != 1) {
				rightField = i;
				break;
			}
			lastPosition = len;
		}
		return rightField;
	}

	private com.elnovex.eink.util.a.a.a_2 createClearPlaceHolderAction() {
		// Undo and redo both clear, so moving through history in either direction drops any
		// current place holders.
		return new com.elnovex.eink.util.a.a.a_2() {

			@Override
			public void undo() {
				clearPlaceHolders();
			}

			@Override
			public void redo() {
				clearPlaceHolders();
			}
		};
	}

	private void clearPlaceHolders() {
		// Removes every place holder from the sequence of the first one in a single call, then
		// empties the list and hides its carets.
		if (mPlaceHolders.size() == 0) {
			return;
		}
		e editable = getEditable(mPlaceHolders.get(0)
				.e());
		if (editable != null) {
			editable.b(new com.elnovex.eink.data.d.a_2(mPlaceHolders));
		}
		mPlaceHolders.clear();
		clearPlaceHolderCarets();
	}

	private void clearPlaceHolderCarets() {
		int size=mPlaceHolderCarets.size();
		for (int i = 0; i < size; i++) {
			mPlaceHolderCarets.get(i).setVisible(false);
		}
		mPlaceHolderCarets.clear();
	}

	public void setLineHeight(float lineHeight) {
		// Used at once by all line computations, but the main caret only takes it at the next
		// onLoad.
		mParagraphSpace = lineHeight;
	}

	public void setTextFont(String fontFamily) {
		mTextFont = fontFamily;
	}

	public void setTextSize(int size) {
		mTextSize = size;
	}

	/**
	 * Before onLoad only the fields change, and onLoad then applies them to the caret.
	 */
	public void setMargin(float left, float top, float right, float bottom) {
		mMarginLeft = left;
		mMarginTop = top;
		mMarginRight = right;
		mMarginBottom = bottom;
		if (mInputCaret != null) {
			mInputCaret.setBoundingBox(left, top, SCREEN_WIDTH - right,
					SCREEN_HEIGHT - bottom);
			mCaretBounds = mInputCaret.getBoundingBox();
		}
	}

	@Override
	public void onCandidateSelected(String str) {
		hideCandidateEditor();
		if (mHandwritingTextNode != null) {
			com.elnovex.eink.data.b.a textData = h.d();
			textData.a(str);
			mHandwritingTextNode.a(textData);
		}
	}

	private boolean doSelectCandidteGesture(PointF pf) {
		// Candidate editing runs only when the renderer's b() result for the clicked node is an f.
		// It re-recognizes the node's strokes, shows choices at its rect, and leaves erase and
		// insert mode.
		mHandwritingTextNode = getCandidateCharEditorHandwritingTextNode(pf);
		if (mHandwritingTextNode != null) {
			p psD = mHandwritingTextNode
					.a();
			if (psD == null) {
				return false;
			}
			Strokes strokes=psD.a();
			boolean isCandidate = false;
			if ((mInkRenderer.b(mHandwritingTextNode) instanceof f)) {
				isCandidate = true;
			}
			if (isCandidate) {
				recognizerStrokes(strokes,
						mInkRenderer.a(mHandwritingTextNode,
								true));
				clearPlaceHolders();
				mIsErasing = false;
				mIsInserting = false;
				return true;
			} else {
				return false;
			}

		}
		return false;
	}

	private i getCandidateCharEditorHandwritingTextNode(PointF pf) {
		com.elnovex.eink.data.g item = mSelection.a(pf,
				mHandwritingWordNodeFilter);
		if (item != null && item instanceof i) {
			return (i) item;
		}
		return null;
	}

	private void showCandidateEditor(String[] candidateArray,
			RectF caretBounds) {
		if (candidateArray == null){
			return;
		}
		if (candidateArray.length == 0) {
			return;
		}
		if (mCandidateEditor == null) {
			mCandidateEditor = new CandidateCharEditor(
					mInkCanvas.getInkView());
			mCandidateEditor.setOnSelectedLinstener(this);
		}
		if (mIsShowCandidateEditor) {
			hideCandidateEditor();
		}
		mCandidateEditor.load(candidateArray, caretBounds, mInkCanvas.getInkView()
				.getBottom(), mInkCanvas.getInkView().getRight());
		mCandidateEditor.show();
		mIsShowCandidateEditor = true;
	}

	private void hideCandidateEditor() {
		// The flag guard means this is a no-op while mCandidateEditor is still null.
		if (mIsShowCandidateEditor) {
			mCandidateEditor.dismiss();
			mIsShowCandidateEditor = false;
		}

	}
}
