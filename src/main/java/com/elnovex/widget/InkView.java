/*
 * Pen canvas view built on FrameLayout: it holds an ink document through mInkEditor, draws it with
 * that editor's renderer, and forwards touch, hover and key input to a pluggable UI, which init()
 * sets to a CompositeUI of selection, erase, audio and scrawl layers. Selecting a text block or
 * audio node moves it within its parent sequence and stacks an extra editing layer plus an
 * intercepting layer onto the CompositeUI; ending the edit removes both again. Most document
 * changes run as actions through mUndoRedo, apart from a few direct edits noted at their methods.
 * Soft-keyboard text reaches the edited block through InkInputConnection, which inserts composing
 * text provisionally and swaps it for the committed text.
 */
package com.elnovex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.elnovex.cache.TempCache;
import com.elnovex.cache.Transform;
import com.elnovex.eink.a.a;
import com.elnovex.eink.a_2;
import com.elnovex.eink.b.f;
import com.elnovex.eink.b_2;
import com.elnovex.eink.c.ab;
import com.elnovex.eink.c.d;
import com.elnovex.eink.c.i;
import com.elnovex.eink.c.n;
import com.elnovex.eink.c.r;
import com.elnovex.eink.c.s;
import com.elnovex.eink.c.u;
import com.elnovex.eink.c.v;
import com.elnovex.eink.c.w;
import com.elnovex.eink.c.x;
import com.elnovex.eink.c.y;
import com.elnovex.eink.c.z;
import com.elnovex.eink.data.b.c;
import com.elnovex.eink.data.c_2;
import com.elnovex.eink.data.e;
import com.elnovex.eink.data.g;
import com.elnovex.eink.data.j;
import com.elnovex.eink.data.k;
import com.elnovex.eink.data.m;
import com.elnovex.eink.data.o;
import com.elnovex.eink.data.p;
import com.elnovex.eink.util.a.b;
import com.elnovex.eink.util.h;
import com.elnovex.epen.Libraries;
import com.elnovex.epen.Strokes;
import com.elnovex.epen.scrawl.Scrawl;
import com.elnovex.util.Disposable;
import com.elnovex.utils.latest.IOUtils;
import com.elnovex.utils.latest.Log;
import com.elnovex.widget.ui.AudioOnlyUI;
import com.elnovex.widget.ui.CompositeUI;
import com.elnovex.widget.ui.ConnectionOfNodeWithView;
import com.elnovex.widget.ui.EraseOnlyUI;
import com.elnovex.widget.ui.InsertNodeValidCheck;
import com.elnovex.widget.ui.ScrawlOnlyUI;
import com.elnovex.widget.ui.SelectionUI;
import com.elnovex.widget.ui.ShapeUI;
import com.elnovex.widget.ui.SpanTextUI;
import com.elnovex.widget.ui.TextBlockInputUI;
import com.elnovex.widget.ui.TextBlockScrollController;
import com.elnovex.widget.ui.WordSelection;
import com.elnovex.widget.ui.shape.SelectionItem;
import com.elnovex.widget.ui.shape.resource.ResourceManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class InkView extends FrameLayout implements Disposable{
    /**
     * Layer that startAudioOnlyUI and reStartAudioOnlyUI stack keyed on AudioOnlyUI.class, and
     * that endAudioUI removes again. It edits nothing, and its onTouch only logs and returns
     * false, so it never consumes a touch.
     */
    private class AudioInterceptUI extends UI.AbstractUI {
        AudioInterceptUI() {
        }

        @Override
        public void endEdit() {
        }

        @Override
        public InkView getInkView() {
            return InkView.this;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            Log.d("III", "Audio.....onTouch..........................");
            return false;
        }
    }

    /**
     * Links the soft keyboard to mInputUI. Composing text is typed into the block at once and
     * remembered in mComposingText; before new composing or committed text goes in, that many
     * characters are deleted again. Example: composing "ab" then "abc" inserts two characters,
     * deletes them and inserts three; a later commit of "x" deletes those three and inserts one.
     * Every override still calls the BaseInputConnection method and returns its result.
     */
    private class InkInputConnection extends BaseInputConnection {
        /**
         * Text last inserted as composing text, or null when nothing is pending.
         * clearComposingText uses only its length, while applyComposingText inserts its content
         * again as committed text.
         */
        private String mComposingText;

        public InkInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }

        /**
         * Deletes one character per pending composing character with deleteText(false), then
         * forgets the text. If mInputUI is null nothing is deleted, but the pending text is still
         * dropped. Null or empty composing text is a no-op.
         */
        private void clearComposingText() {
            if (mComposingText == null)
                return;

            if (mComposingText.length() == 0)
                return;

            Log.d("III", "inputCommitText333");

            for (int i = 0; i < mComposingText.length(); i++) {
                if (mInputUI != null)
                    mInputUI.deleteText(false);
            }

            mComposingText = null;
        }

        /**
         * Null or empty text is ignored, and nothing happens while no text block input layer is
         * attached.
         */
        private void inputCommitText(CharSequence text) {
            if (text == null)
                return;

            if (text.length() == 0)
                return;

            if (mInputUI != null) {
                Log.d("III", "inputCommitText");
                mInputUI.inputText(text.toString());
            }
        }

        /**
         * Unlike inputCommitText, this passes an ab span object and the extra false/true flags to
         * inputText. mComposingText is recorded even when mInputUI is null, so a later clear still
         * runs but deletes nothing.
         */
        private void inputComposingText(CharSequence text) {
            if (text == null)
                return;

            if (text.length() == 0)
                return;

            if (mInputUI != null) {
                Log.d("III", "inputCommitText22");
                mInputUI.inputText(text.toString(), new Object[] { new ab() }, false, true);
            }

            mComposingText = text.toString();
        }

        /**
         * Turns pending composing text into committed text: it is deleted, inserted again through
         * the commit path, and the IME is restarted with a fresh connection. InterceptUI calls
         * this on a touch, and endEditTextBlock calls it before closing a block, so pending
         * composing text ends up in the block.
         */
        public void applyComposingText() {
            if (mComposingText != null) {
                Log.d("III", "applyComposingText");
                String inputString = mComposingText;
                clearComposingText();
                inputCommitText(inputString);
                restartSoftInput();
            }
        }

        /**
         * Pending composing text is removed first, so the committed text takes its place. When a
         * word is selected, the commit overwrites that selection and the view goes back from word
         * selection to a plain cursor; otherwise the text is inserted at the cursor.
         */
        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            if (mInputUI != null) {
                Log.d("III", "commitText");
                clearComposingText();

                if (mInputUI.isSelectWord()) {
                    mInputUI.replace(text.toString());
                    mInputUI.setWordSelectionVisiable(false);
                    mInputUI.setCursorVisiable(true);
                } else
                    inputCommitText(text);

                mInputUI.hidePasteButton();
            }

            return super.commitText(text, newCursorPosition);
        }

        /**
         * After the base class finishes composing, this runs the onSetupActionBar hook, which is
         * empty in this class.
         */
        @Override
        public boolean finishComposingText() {
            boolean flag = super.finishComposingText();
            onSetupActionBar();
            return flag;
        }

        /**
         * Acts only on ACTION_UP, so each key press is handled once rather than on both down and
         * up. Backspace deletes one character, or the whole selection while a word is selected;
         * Enter inserts a line break. Any other key only hides the paste button before reaching
         * the base class.
         */
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            int action = event.getAction();
            int keyCode = event.getKeyCode();
            if ((action == KeyEvent.ACTION_UP) && (mInputUI != null)) {
                if (keyCode == KeyEvent.KEYCODE_DEL) { // backspace
                    if (!mInputUI.isSelectWord()) {
                        mInputUI.deleteText();
                    } else {
                        mInputUI.deleteSelection();
                        mInputUI.setWordSelectionVisiable(false);
                        mInputUI.setCursorVisiable(true);
                    }
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    mInputUI.breakLine();
                    mInputUI.setWordSelectionVisiable(false);
                    mInputUI.setCursorVisiable(true);
                }

                mInputUI.hidePasteButton();
            }

            return super.sendKeyEvent(event);
        }

        /**
         * The new composing text replaces the previous one (see clearComposingText and
         * inputComposingText), and any word selection gives way to a visible cursor.
         */
        @Override
        public boolean setComposingText(CharSequence text, int newCursorPosition) {
            clearComposingText();
            inputComposingText(text);

            if (mInputUI != null) {
                mInputUI.setWordSelectionVisiable(false);
                mInputUI.hidePasteButton();
                mInputUI.setCursorVisiable(true);
            }

            return super.setComposingText(text, newCursorPosition);
        }
    }

    /**
     * Sends every key event of the view to the current UI; receiveKeyEvent(true) installs it. mUI
     * is never null here, because setUI turns null into UI.NULL.
     */
    private class InkKeyListener implements View.OnKeyListener {
        InkKeyListener() {
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            return mUI.onKey(view, keyCode, event);
        }
    }

    /**
     * Layer stacked keyed on TextBlockInputUI.class while a text block is edited. On any touch it
     * first commits pending composing text, then returns false so the event still reaches the
     * other layers.
     */
    private class InterceptUI extends UI.AbstractUI {
        InterceptUI() {
        }

        @Override
        public void endEdit() {
        }

        @Override
        public InkView getInkView() {
            return InkView.this;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (mInputConnection != null) {
                Log.d("III", "inputCommitText444");
                mInputConnection.applyComposingText();
            }

            return false;
        }
    }

    /**
     * Registered on attach for both global layout and scroll changes; either one recomputes the
     * visible region, and neither does anything while the view is not shown.
     */
    private class ViewTreeListener implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {
        /**
         * The old viewport is copied before getLocalVisibleRect overwrites mViewport in place, so
         * the UI gets both the old and the new rectangle. The UI and the renderer each get their
         * own copy of the new rect, so later updates of mViewport don't change what they were
         * given. A full invalidate follows.
         */
        private void calcViewport() {
            Rect viewport = new Rect(mViewport);
            InkView.this.getLocalVisibleRect(mViewport);
            Log.print("InkView", "calcViewport() oldviewport = " + viewport.toString() + ", newViewPort = " + mViewport.toString());
            mUI.onViewPortChanged(viewport, new Rect(mViewport));

            if (mInkEditor != null)
                mInkEditor.b().a(new Rect(mViewport));

            Log.v("InkView", "onScrollChanged...........................invalidate");

            InkView.this.invalidate();
        }

        @Override
        public void onGlobalLayout() {
            if (isShown()) {
                calcViewport();
            }
        }

        @Override
        public void onScrollChanged() {
            if (isShown()) {
                calcViewport();
            }
        }
    }

    /**
     * Selection modes for select(): 0 uses the selection's a(...) and 1 its b(...). select returns
     * the empty result for any other value, including 2.
     */
    public static final int SELECT_INTERSECT = 0;
    public static final int SELECT_MOSTLY_IN = 1;
    public static final int SELECT_ALL_IN = 2;
    /**
     * Extra size added to the ShapeUI minimum show size in createSelectUI.
     */
    private static final float SHAPE_PADDING = 20f;
    private static final int DEFAULT_TEXTBLOCK_STYLE = 1;

    private static final String TAG = "InkView";
    /**
     * Depth passed to the b constructor for mUndoRedo, both in the constructor and when
     * getUndoRedo recreates it.
     */
    private static final int DEFAULT_UNDO_REDO_DEPATH = 30;
    /**
     * Values for mCurrentInkPattern. Pattern 1 works with the recognizer text block, and undo and
     * redo keep the current selection and edit only in pattern 1; 0 is the default.
     */
    private static final int TEXT_INK_PATTERN = 1;
    private static final int DEFAULT_INK_PATTERN = 0;

    private static final String DEFAULT_TEXT_FONT = "DroidSansMono.ttf";

    /**
     * u style value that marks the recognizer text block. Such a block is found by
     * getTextPatternNode, is added without an undo step, is kept even when empty, and makes
     * isSelectedAudioNode return true.
     */
    private static final int RECOGNIZER_TEXTBLOCK_STYLE = 2;
    private static final float DEFAULT_LINE_HEIGHT = 40f;
    private static final int DEFAULT_TEXT_SIZE = 30;
    /**
     * Default background for new text blocks; insertTextBlock restores this value after each
     * insertion.
     */
    private static final int DEFAULT_TEXT_BACKGROUND_COLOR = 0xfffef8e5;

    private ConnectionOfNodeWithView mNodeViewListener;
    private a mRecognizer;
    protected Attributes mAttributes;
    /**
     * Text block input layer currently stacked on the CompositeUI. addTextBlockInputUI sets it and
     * removeTextBlockInputUI clears it, so it is non-null only while a text block is being edited.
     */
    private TextBlockInputUI mInputUI;

    private RectF mPadding;

    private float mLineHeight;

    /**
     * Erase-only and select-only flags. setEarseMode and setSelectedMode clear the other flag when
     * they turn theirs on.
     */
    protected boolean mOnlyEarse;
    protected boolean mOnlySelected;

    /**
     * Visible part of the view in its own coordinates, refreshed by ViewTreeListener.
     */
    protected Rect mViewport;

    private ViewTreeListener mViewTreeListener = null;

    protected com.elnovex.eink.b_2 mInkEditor;

    protected ResourceManager mRmanager;

    protected final Paint mPaint;
    protected InkCanvas mInkCanvas;

    private UI mUI;
    /**
     * UI that was active before setEnabled(false); setEnabled(true) installs it again.
     */
    private UI mPrevUI;

    private InkKeyListener mKeyListener;
    private InkInputConnection mInputConnection;

    private int mCurrentInkPattern;
    protected boolean mSideKeyEnabled;

    /**
     * Display density stored by setWindowdensity after handing it to the renderer.
     */
    public float mScreenDes;
    /**
     * X scale taken from a matrix by setTransValue; 1.0 until that is called.
     */
    public float mTransValue;

    /**
     * Sticky modified flag. isDataModeifed sets it once undo becomes possible, setInkData clears
     * it, and clear() restores the value it had before clearing.
     */
    private boolean mIsDataModified;
    protected boolean mCopyPasteEnabled;
    protected boolean mFingLongPressEnable;
    private b mUndoRedo;
    private int mTextSize;
    private Scrawl.HandwritingEventListener mHandListener;
    private String mTextFont;
    private int mTextBackgroundColor;
    private int mTextBlockStyle;

    /**
     * Separate modified flag for changes that are not undo steps. Only setModifyForNotUnRedo sets
     * it, and setInkData clears it.
     */
    private boolean mIsModifiedNotUnRedo;

    private TempCache mTempCache = new TempCache();
    private boolean mRecognizerInputMode = true;

    /**
     * Text block being edited. startEditTextBlock sets it; endEditTextBlock and resetTextBlock
     * clear it.
     */
    private c mTextBlockNode;
    /**
     * Audio node last opened with reStartAudioOnlyUI; endAudioUI clears it. While it is set,
     * beforeClick lets clicks on selection item 9 through.
     */
    private com.elnovex.eink.data.b_2 mAudioNode;
    /**
     * Starting values copied into nodes made by insertAudio(RectF, String). These private fields
     * are never reassigned, so each such node starts with 0 for all three.
     */
    private int mAudioStatus = 0;
    private int mAudioDuration = 0;
    private int mAudioProgressBar = 0;
    /**
     * When true, onTouchEvent returns false at once, so the view neither handles nor consumes
     * touches.
     */
    protected boolean mIsOnlyDispatchTouch;
    protected boolean mIsSelectionNode = false;

    private InsertNodeValidCheck mInsertValidListener;

    private Rect mMargins;
    /**
     * Reused by the render refresh listener, so a partial invalidate does not allocate a new
     * matrix each time.
     */
    private Matrix viewTransform = new Matrix();

    private boolean mShowCandidate;

    /**
     * Document-space rectangle where setCurrentPattern creates the recognizer text block when none
     * exists. setPatternLayout changes it only while no such block exists.
     */
    private RectF mPatternRect;

    /**
     * Limits used by checkInsertNodeNumValid: the number of j nodes allowed, and the text block
     * count stored plus one (see setTextBlockCount).
     */
    private int mImageNum;
    private int mTextBlockNum;
    /**
     * Index mSelectedNode had in the editable before changeNodeIndexToTop or
     * setNodoFrontAndChangeToTop moved it; restoreNodeIndex puts the node back there. -1 means no
     * index was recorded.
     */
    private int mPos = -1;
    private com.elnovex.eink.data.g mSelectedNode = null;

    public InkView(final Context context) {
        this(context, null);
    }

    public InkView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every field is set before init(), because init() already uses the editor's renderer, the
     * resource manager, and (through setScrawlUI) the padding and text size. The default padding
     * is left 10, top 0, right 5, bottom 5.
     */
    public InkView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        mUI = UI.NULL;
        mPrevUI = mUI;
        mInputConnection = null;
        mIsDataModified = false;
        mIsOnlyDispatchTouch = false;

        mViewport = new Rect();
        mInkEditor = new a_2(false);

        mAttributes = new Attributes();
        mRmanager = new ResourceManager();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mIsModifiedNotUnRedo = false;
        mInputConnection = null;

        mUndoRedo = new b(DEFAULT_UNDO_REDO_DEPATH);
        mKeyListener = null;

        mCurrentInkPattern = DEFAULT_INK_PATTERN;
        mLineHeight = DEFAULT_LINE_HEIGHT;
        mTextSize = DEFAULT_TEXT_SIZE;
        mTextFont = DEFAULT_TEXT_FONT;
        mTextBackgroundColor = DEFAULT_TEXT_BACKGROUND_COLOR;
        mTextBlockStyle = DEFAULT_TEXTBLOCK_STYLE;
        mMargins = new Rect(0, 0, 0, 0);
        mPadding = new RectF(10, 0, 5, 5);
        mSideKeyEnabled = true;
        mScreenDes = 1.0f;
        mTransValue = 1.0f;
        mShowCandidate = true;

        mImageNum = 5;
        mTextBlockNum = 1000;

        mPatternRect = new RectF(0, 46, 768, 920);
        init();
    }

    /**
     * Builds the ShapeUI layer and ties its selection events to node reordering and to text block
     * or audio editing. stackUI is the layer class on which the input or audio layers are stacked
     * later. With the defaults the minimum show size is 30 + 10 + 5 + 20 = 65.
     */
    private ShapeUI createSelectUI(final Class<?> stackUI) {
        final ShapeUI selectUI = new ShapeUI();
        selectUI.setMinShowSize(mTextSize + mPadding.left + mPadding.right + SHAPE_PADDING);
        selectUI.setOnSelectedChangedListener(new SelectionUI.OnSelectedChangedListener() {
            // Clearing the selection ends text block editing and returns the selected node to its
            // former index.
            @Override
            public void onClearSelected() {
                restoreNodeIndex();
                mIsSelectionNode = false;
            }

            @Override
            public void onEmptySelected() {
                mIsSelectionNode = false;
            }

            // The multi-selection work is posted to the view's handler, so it runs after this
            // callback returns; getHandler() is non-null only while the view is attached. A text
            // block loses its editor only when it is one of two or more selected nodes.
            @Override
            public void onMutipleSelected(final k seq) {
                final Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        final e editable = getEditable();
                        if (editable != null)
                            editable.c(seq);

                        if (isHaveTextBlockNode(seq) && (seq.b() > 1))
                            endEditTextBlock();
                    }
                };
                mIsSelectionNode = true;
                getHandler().post(run);
            }

            // A single selection moves the node and, for a text block or audio node, opens the
            // matching editing layer.
            @Override
            public void onSingleSelected(final g node) {
                changeNodeIndexToTop(node, stackUI);
                mIsSelectionNode = true;
            }
        });

        selectUI.setOnSelectionItemClickListener(new ShapeUI.OnSelectionItemClickListener() {
            @Override
            public void afterClick(final SelectionItem item) {
                if (mTextBlockNode != null && item != null && item.mPosition != 9)
                    setCursorVisiable(true);
            }

            // Returns true only for item position 9, and only while a text block or audio node is
            // active. For any other item during text block editing, the cursor, word selection and
            // paste button are hidden first and false is returned. afterClick shows the cursor
            // again for every position except 9.
            @Override
            public boolean beforeClick(final SelectionItem item) {
                if (mTextBlockNode != null && item != null) {
                    if (item.mPosition == 9)
                        return true;
                    else {
                        setCursorVisiable(false);
                        hideWordSelectionStatu();
                        hidePasteButton();
                    }
                }

                if (mAudioNode != null && item != null && item.mPosition == 9)
                    return true;

                return false;
            }

        });

        return selectUI;
    }

    /**
     * Adds the object straight to the editable with no undo step. The argument must be a g, and
     * getEditable must not return null.
     */
    public void append(final Object e) {
        getEditable().a((g) e);
    }

    public boolean canRedo() {
        return getUndoRedo().d();
    }

    public boolean canUndo() {
        return getUndoRedo().c();
    }

    /**
     * Composing text is committed first, so a block that held only composing text does not count
     * as empty. An empty block is removed through an undoable action unless its u style is the
     * recognizer style; a block with no u value is kept. After that, the input and intercept
     * layers are removed and the keyboard is hidden.
     */
    private void endEditTextBlock() {
        if (mTextBlockNode == null)
            return;
        Log.d("III", "endEditTextBlock");

        if (mInputConnection != null)
            mInputConnection.applyComposingText();

        final k nodes = mTextBlockNode.c();
        if (nodes == null || nodes.b() == 0) {
            final u textLock = mTextBlockNode.b(u.class);
            if (textLock != null) {
                if (textLock.a() != RECOGNIZER_TEXTBLOCK_STYLE)
                    removeGraphicNode(mTextBlockNode);
            }
        }

        mTextBlockNode = null;
        removeTextBlockInputUI();
    }

    /**
     * A recognizer text block is added directly, so inserting one creates no undo step; every
     * other node goes in through an action run by addAndDoAction. Both paths then select the node.
     * Does nothing when getEditable returns null.
     */
    private void addGraphicNode(final g node) {
        final e editable = getEditable();
        if (editable == null)
            return;

        if (node instanceof c) {
            final u type = node.b(u.class);
            if (type != null) {
                if (type.a() == RECOGNIZER_TEXTBLOCK_STYLE) {
                    editable.a(node);
                    selectGraphicNode(node);
                    return;
                }
            }
        }

        addAndDoAction(com.elnovex.eink.d.a.a(editable, node));
        selectGraphicNode(node);
    }

    /**
     * Inserts at index 0 without an undo step, then selects the node.
     */
    private void insertGraphicNode(final g node) {
        final e editable = getEditable();
        if (editable == null)
            return;

        editable.a(0, new com.elnovex.eink.data.d.a_2(node));
        selectGraphicNode(node);
    }

    /**
     * True if any node in the sequence is a c; an empty sequence gives false.
     */
    private boolean isHaveTextBlockNode(final k nodes) {
        for (int i = 0; i < nodes.b(); i++) {
            final g node = nodes.a(i);
            if (node instanceof c)
                return true;
        }

        return false;
    }

    /**
     * addAction only passes the action to mUndoRedo.a(...), while addAndDoAction passes it to
     * b(...). The document edits in this class go through addAndDoAction.
     */
    protected void addAction(final com.elnovex.eink.util.a.a.a_2 action) {
        mUndoRedo.a(action);
    }

    public void addAndDoAction(final com.elnovex.eink.util.a.a.a_2 action) {
        mUndoRedo.b(action);
    }

    /**
     * Ends any text block edit. For a non-audio node, the node and its current index are stored in
     * mSelectedNode and mPos before editable.c moves it, so restoreNodeIndex can reverse the move;
     * a text block then gets an input layer. Audio nodes are not moved: they get the audio layers,
     * their c value is set to 1 (added when missing), and they go to setToSelected with true and
     * then false. The audio branch requires the current UI to be a CompositeUI.
     */
    public void changeNodeIndexToTop(final g node, final Class<?> stackUI) {
        endEditTextBlock();
        boolean isAudio = false;
        if (node instanceof com.elnovex.eink.data.b_2)
            isAudio = true;

        if (!isAudio) {
            final e editable = getEditable();
            mPos = editable.d(node);
            mSelectedNode = node;
            if (editable != null)
                editable.c(node);
        }

        if (node instanceof c) {
            Log.d("III", "endEditTextBlock222");
            startEditTextBlock((c) node, stackUI);
        }

        if (isAudio) {
            Log.d("III", "endAudioNode222");
            reStartAudioOnlyUI((com.elnovex.eink.data.b_2) node, stackUI);

            final CompositeUI compositeUI = (CompositeUI) getUI();
            final AudioOnlyUI audioUI = compositeUI.getUI(AudioOnlyUI.class);
            if (audioUI != null) {
                final com.elnovex.eink.c.c keyValue = node.b(com.elnovex.eink.c.c.class);
                if (keyValue != null)
                    keyValue.a(1);
                else
                    node.a(new com.elnovex.eink.c.c(Integer.valueOf(1)));
                audioUI.setToSelected(node, true);
                audioUI.setToSelected(node, false);
            }
        }
    }

    /**
     * Adds the j nodes and c nodes already in the document to those in the array and compares the
     * totals with the limits. Returns 3 if both are over, 1 if only images are, 2 if only text
     * blocks are, and 0 otherwise. Example: with mImageNum 5, four j nodes present and two pasted,
     * 6 > 5 gives 1 unless text blocks are also over.
     */
    public int checkInsertNodeNumValid(final g[] nodes) {
        final m inkData = getInkData();
        int num = 0;
        k allPicNodes = inkData.a_(j.class);

        for (int i = 0; i < nodes.length; i++)
            if (nodes[i] instanceof j)
                num++;

        int allPicNum = allPicNodes.b() + num;
        k allTextblocks = inkData.a_(c.class);

        num = 0;
        for (int i = 0; i < nodes.length; i++)
            if (nodes[i] instanceof c)
                num++;

        int allTextBlockNum = allTextblocks.b() + num;
        // mTextBlockNum holds the configured count plus one. After setTextBlockCount(10), a total
        // of 11 text blocks is still accepted and 12 is rejected.
        if (allPicNum > mImageNum && allTextBlockNum > mTextBlockNum)
            return 3;
        else if (allPicNum > mImageNum)
            return 1;
        else if (allTextBlockNum > mTextBlockNum)
            return 2;
        else
            return 0;
    }

    /**
     * setInkData resets mIsDataModified to false, so the flag is saved first and restored
     * afterwards, and it is forced true if the canvas held any node. Selection, edits and undo
     * history are all cleared before the new empty data replaces the old.
     */
    public void clear() {
        boolean modifyFlag = mIsDataModified;
        if (!mIsDataModified)
            if (getCanvasGraphicsNodeData().length > 0)
                modifyFlag = true;
        clearSelection();
        endEdit();
        clearUnodRedo();
        m inkData = com.elnovex.eink.data.h.c();
        com.elnovex.eink.data.h.a(inkData, com.elnovex.eink.util.a_2.a(com.elnovex.eink.data.h.b()));

        setInkData(inkData);
        mIsDataModified = modifyFlag;
    }

    public void clearSelection() {
        final ShapeUI selectUI = getUI(ShapeUI.class);
        if (selectUI != null)
            selectUI.clearSelection();
    }

    protected void clearUnodRedo() {
        getUndoRedo().e();
    }

    /**
     * Does nothing without a selection; exceptions while writing to the clipboard are printed and
     * swallowed.
     */
    public void clipboardCopy() {
        final g[] nodes = getSelectedGraphicsNodes();
        if (nodes == null || nodes.length <= 0)
            return;
        try {
            com.elnovex.eink.util.c.a(getContext(), nodes, getSelectionBounds());
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public void clipboardCut() {
        clipboardCopy();
        removeSelectedNodes();
    }

    public Uri clipboardPaste() {
        return com.elnovex.eink.util.c.a(getContext(), 0);
    }

    /**
     * Returns the renderer's bounds of the whole document root, rounded outward. When data,
     * renderer or bounds are missing, the given rect comes back unchanged, or a new empty Rect if
     * null was passed.
     */
    public Rect computeBounds(Rect bounds) {
        if (bounds == null)
            bounds = new Rect();

        final m inkData = getInkData();
        final com.elnovex.eink.b.c ren = getInkEditor().b();
        if (inkData != null && ren != null) {
            final RectF ret = ren.a(inkData.a(), true);
            if (ret != null)
                ret.roundOut(bounds);
        }

        return bounds;
    }

    /**
     * Unions the renderer bounds of each node, skipping nulls, and rounds outward to whole pixels,
     * so 1.2..3.7 becomes 1..4. With no nodes or no renderer the rect is returned untouched, so a
     * caller's non-empty rect keeps its old values.
     */
    protected Rect computeBounds(Rect bounds, final g[] nodes) {
        if (bounds == null)
            bounds = new Rect();

        if (nodes == null || nodes.length <= 0)
            return bounds;

        final com.elnovex.eink.b.c ren = getInkEditor().b();
        if (ren == null)
            return bounds;

        final RectF ret = new RectF();
        for (final g child : nodes) {
            final RectF rect = ren.a(child, true);
            if (rect != null)
                ret.union(rect);
        }

        ret.roundOut(bounds);

        return bounds;
    }

    /**
     * Serialises the selected nodes with their bounds and returns the resulting Uri. Returns null
     * when nothing is selected or the write throws.
     */
    public Uri copy() {
        final g[] nodes = getSelectedGraphicsNodes();
        if (nodes == null || nodes.length <= 0)
            return null;

        try {
            return com.elnovex.eink.data.a.a.a(nodes, getSelectionBounds());
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * After dispose the editor is null, so getInkData returns null and methods that call
     * getInkEditor().b() must not be used. The UI fields are set to UI.NULL rather than null, so
     * touch and key forwarding still have a target.
     */
    @Override
    public void dispose() {
        clearSelection();
        endEdit();
        clearUnodRedo();

        if (mInkEditor != null)
            mInkEditor.dispose();

        mInkEditor = null;
        mViewTreeListener = null;
        mInkCanvas = null;
        mAttributes = null;
        mRmanager = null;
        mUI = UI.NULL;
        mPrevUI = UI.NULL;

        mKeyListener = null;
        mInputConnection = null;
        mHandListener = null;
    }

    /**
     * Unloads the audio layer and removes both it and its intercept layer; a CompositeUI must be
     * installed.
     */
    public void endAudioUI() {
        mAudioNode = null;
        final CompositeUI compositeUI = (CompositeUI) getUI();
        final AudioOnlyUI audioUI = compositeUI.getUI(AudioOnlyUI.class);
        if (audioUI != null)
            audioUI.onUnload();
        compositeUI.removeUI(AudioOnlyUI.class);
        compositeUI.removeUI(AudioInterceptUI.class);
    }

    public void endEdit() {
        final UI ui = getUI();
        if (ui != null)
            ui.endEdit();
    }

    /**
     * Renders the region from (0,0) to the view's width and height through the renderer; returns
     * null without an editor or renderer.
     */
    public Bitmap exportBitmap() {
        final b_2 ieitor = getInkEditor();
        if (ieitor != null) {
            final com.elnovex.eink.b.c ren = ieitor.b();
            if (ren != null)
                return ren.b(new Rect(0, 0, getWidth(), getHeight()));
        }

        return null;
    }

    public Bitmap exportBitmap(final int maxW, final int maxH) {
        return exportBitmap(new Rect(0, 0, getWidth(), getHeight()), maxW, maxH);
    }

    public Bitmap exportBitmap(final Rect select, final int maxW, final int maxH) {
        final b_2 ieitor = getInkEditor();
        if (ieitor != null) {
            final com.elnovex.eink.b.c ren = ieitor.b();
            if (ren != null)
                return ren.a(select, maxW, maxH);
        }

        return null;
    }

    /**
     * Exports only the p nodes found with mode 0. Each one carries its strokes, the renderer
     * element's renderer, its combined z transform, and its color and width if present. select
     * converts bounds to document coordinates in place, so the caller's RectF is changed.
     */
    public ExportData[] exportData(final RectF bounds) {
        final g[] select = select(bounds, 0);
        if (select.length == 0)
            return new ExportData[0];
        final List<ExportData> rList = new ArrayList<ExportData>();
        final com.elnovex.eink.b.c ren = getInkEditor().b();

        for (int i = 0, n = select.length; i < n; i++) {
            if (!(select[i] instanceof p))
                continue;
            final p node = (p) select[i];
            final ExportStrokes ret = new ExportStrokes(new Strokes(node.a()));

            final com.elnovex.eink.b.a.e strokeEle = (com.elnovex.eink.b.a.e) ren.b(node);
            ret.setRenderer(strokeEle.c());
            ret.setTransform(getTransform(node));

            final com.elnovex.eink.c.g color = strokeEle.b(com.elnovex.eink.c.g.class);
            if (color != null)
                ret.setColor(color.a());

            final r width = strokeEle.b(r.class);
            if (width != null)
                ret.setWidth(width.a());

            rList.add(ret);
        }

        if (rList.isEmpty())
            return new ExportData[0];
        return rList.toArray(new ExportData[rList.size()]);
    }

    public k getAllAudioNode() {
        final m data = getInkData();
        return data.a_(com.elnovex.eink.data.b_2.class);
    }

    public Attributes getAttributes() {
        return mAttributes;
    }

    /**
     * Reads only the first element from the data's iterator, casts it to c_2 and lists its
     * children in order; an empty document gives an empty array.
     */
    public g[] getCanvasGraphicsNodeData() {
        final m data = getInkData();
        if (data == null)
            return new g[0];

        final List<g> gList = new ArrayList<g>();
        final ListIterator<g> iterator = data.a_();
        if (iterator.hasNext()) {
            final c_2 root = (c_2) iterator.next();
            final ListIterator<g> iter = root.a_();
            while (iter.hasNext()) {
                final g obj = iter.next();
                gList.add(obj);
            }
        }

        final g[] array = new g[gList.size()];
        gList.toArray(array);
        return array;
    }

    public int getCurrentPattern() {
        return mCurrentInkPattern;
    }

    /**
     * Returns null when the root's c() is not an e; most callers check for that before editing.
     */
    protected e getEditable() {
        final com.elnovex.eink.data.d.h data = (com.elnovex.eink.data.d.h) getInkData().a();
        final k root = data.c();
        return root instanceof e ? (e) root : null;
    }

    public Scrawl.HandwritingEventListener getHandwritingEventListener() {
        return mHandListener;
    }

    public int getImageCount() {
        return mImageNum;
    }

    /**
     * Created lazily on first call; onDraw paints it only after it has been created.
     */
    public InkCanvas getInkCanvas() {
        if (mInkCanvas == null)
            mInkCanvas = new InkCanvas(this);
        return mInkCanvas;
    }

    public m getInkData() {
        if (mInkEditor != null)
            return mInkEditor.a();
        return null;
    }

    public b_2 getInkEditor() {
        return mInkEditor;
    }

    public InsertNodeValidCheck getInsertValidListener() {
        return mInsertValidListener;
    }

    /**
     * Returns the ShapeUI's point, or (0,0) when no ShapeUI is installed.
     */
    public PointF getIntentFirstPointF() {
        final PointF intent = new PointF();
        final ShapeUI selectUI = getUI(ShapeUI.class);
        if (selectUI != null)
            return selectUI.getIntentPoint();
        return intent;
    }

    public boolean getIntentTranslate() {
        final ShapeUI selectUI = getUI(ShapeUI.class);
        if (selectUI != null)
            return selectUI.getIntentTranslate();
        return false;
    }

    public Rect getMargins() {
        return mMargins;
    }

    public ConnectionOfNodeWithView getNodeViewListener() {
        return mNodeViewListener;
    }

    /**
     * Each node is cast to b.b, and the b.a children of its sequence are joined in order. A
     * newline ends every row, the last one included, so two rows give two newline-terminated
     * lines. No rows give the empty string, and null gives null.
     */
    public String getPatternString(final k nodes) {
        if (nodes == null)
            return null;

        String content = "";
        for (int i = 0; i < nodes.b(); i++) {
            final com.elnovex.eink.data.b.b node = (com.elnovex.eink.data.b.b) nodes.a(i);
            final k seq = node.c();
            for (int j = 0; j < seq.b(); j++) {
                final g character = seq.a(j);
                if (character instanceof com.elnovex.eink.data.b.a)
                    content += ((com.elnovex.eink.data.b.a) character).a();
            }

            content += "\n";
        }

        return content;
    }

    public Rect getRectFromClipboard(final Uri uri) {
        return com.elnovex.eink.data.a.a.a(uri);
    }

    /**
     * Returns the first b_2 in the ShapeUI selection, or null.
     */
    public g getSelectedAudioNode() {
        final ShapeUI selectUI = getUI(ShapeUI.class);
        if (selectUI == null)
            return null;
        final g[] ret = selectUI.getSelectedGraphicsNode();
        for (final g item : ret) {
            if (item instanceof com.elnovex.eink.data.b_2)
                return item;
        }
        return null;
    }

    public g[] getSelectedGraphicsNodes() {
        final ShapeUI selectUI = getUI(ShapeUI.class);
        if (selectUI != null)
            return selectUI.getSelectedGraphicsNode();
        return null;
    }

    public g getSelectedStatusAudioNode() {
        final AudioOnlyUI audioUI = getUI(AudioOnlyUI.class);
        if (audioUI != null)
            return audioUI.getSelectAudioNode();

        return null;
    }

    /**
     * Removes c and j nodes from the ShapeUI selection and returns what is left; returns null when
     * no ShapeUI exists.
     */
    public g[] getSelectedStrokeNodes() {
        final ShapeUI selectUI = getUI(ShapeUI.class);
        if (selectUI == null)
            return null;

        final g[] ret = selectUI.getSelectedGraphicsNode();
        final List<g> imgList = com.elnovex.eink.util.a_2.a(ret);
        final List<g> strokeList = com.elnovex.eink.util.a_2.a(ret);
        for (final g img : imgList) {
            if ((img instanceof c) || (img instanceof j))
                strokeList.remove(img);
        }

        return strokeList.toArray(new g[0]);
    }

    /**
     * Returns null after dispose.
     */
    public com.elnovex.eink.b.g getSelection() {
        if (mInkEditor == null)
            return null;

        return getInkEditor().b().b();
    }

    /**
     * Bounds of the whole selection; an empty Rect when nothing is selected.
     */
    public Rect getSelectionBounds() {
        return computeBounds(null, getSelectedGraphicsNodes());
    }

    public boolean getShowCandidateEditor() {
        return mShowCandidate;
    }

    /**
     * Stroke color and width are kept in mAttributes under these keys, with defaults 0xff000000
     * and 1.0.
     */
    public int getStrokeColor() {
        return mAttributes.getInt("KEY_STROKE_COLOR", 0xff000000);
    }

    public Rect getStrokeSelectionBounds() {
        return computeBounds(null, getSelectedStrokeNodes());
    }

    public float getStrokeWidth() {
        return mAttributes.getFloat("KEY_STROKE_WIDTH", 1.0f);
    }

    /**
     * Reverses the +1 stored by setTextBlockCount; with the default 1000 this returns 999.
     */
    public int getTextBlockCount() {
        return mTextBlockNum - 1;
    }

    public String getTextPatterString() {
        final g root = getTextPatternNode();
        if (root != null)
            return getPatternString(((com.elnovex.eink.data.f) root).a_(com.elnovex.eink.data.b.b.class));

        return null;
    }

    /**
     * Scans all c nodes and returns the first whose u style equals the recognizer style.
     */
    public g getTextPatternNode() {
        final k nodeSeq = getInkData().a_(c.class);
        for (int i = 0; i < nodeSeq.b(); i++) {
            final c node = (c) nodeSeq.a(i);
            final u textLock = node.b(u.class);
            if (textLock != null) {
                if (textLock.a() == RECOGNIZER_TEXTBLOCK_STYLE)
                    return node;
            }
        }

        return null;
    }

    public float getTransValue() {
        return mTransValue;
    }

    public Transform getTransform() {
        return getInkEditor().b();
    }

    /**
     * UI.NULL is reported as null, so callers that cast the result to CompositeUI need a real UI
     * installed.
     */
    public UI getUI() {
        if (mUI == UI.NULL)
            return null;
        return mUI;
    }

    /**
     * Checks the current UI itself first, then one level into a CompositeUI; returns null when
     * neither matches.
     */
    @SuppressWarnings("unchecked")
    public <T> T getUI(final Class<T> key) {
        final UI ui = getUI();
        if (ui == null)
            return null;
        if (key.isInstance(ui))
            return (T) ui;

        if (ui instanceof CompositeUI)
            return ((CompositeUI) ui).getUI(key);
        return null;
    }

    /**
     * Recreated with the default depth of 30 whenever it is null.
     */
    public com.elnovex.eink.util.a.a getUndoRedo() {
        if (mUndoRedo == null)
            mUndoRedo = new b(DEFAULT_UNDO_REDO_DEPATH);
        return mUndoRedo;
    }

    public float getWindowdensity() {
        return mScreenDes;
    }

    public void hideCopyPasteButton() {
        final ShapeUI selectUI = getUI(ShapeUI.class);
        if (selectUI != null)
            selectUI.hideCopyPasteEntendButton();
    }

    public void hidePasteButton() {
        final TextBlockInputUI inputUI = getUI(TextBlockInputUI.class);
        if (inputUI != null)
            mInputUI.hidePasteButton();
    }

    public void hideWordSelectionStatu() {
        final TextBlockInputUI inputUI = getUI(TextBlockInputUI.class);
        if (inputUI != null)
            inputUI.setWordSelectionVisiable(false);
    }

    /**
     * Order of steps: native libraries first; then the render listener, window bounds and density
     * on the editor made in the constructor; then resources, then the scrawl UI that uses them.
     * Last come the input connection and key listener, which make this view a text editor for the
     * IME.
     */
    protected void init() {
        Libraries.install(getContext());
        initPrintFlag();
        setWillNotDraw(false);
        setFocusableInTouchMode(true);
        setRenderRefreshListener();
        setWindowBound();
        setWindowdensity();
        setUpResource();
        setScrawlUI();
        mInputConnection = new InkInputConnection(this, false);
        receiveKeyEvent(true);
    }

    /**
     * Builds an audio node at rect with the file path, status, duration, progress and a c value of
     * 1, adds it as an undoable step and selects it, then lets the audio layer register it. A null
     * path does nothing.
     */
    public void insertAudio(final RectF rect, final String path) {
        if (path == null)
            return;

        final com.elnovex.eink.data.b_2 audioNode = com.elnovex.eink.data.h.j();
        audioNode.a(path);
        final i rectValue = new i(rect);
        audioNode.a(rectValue);
        final d audioStatusValue = new d(Integer.valueOf(mAudioStatus));
        audioNode.a(audioStatusValue);
        final com.elnovex.eink.c.a audioDuration = new com.elnovex.eink.c.a(Integer.valueOf(mAudioDuration));
        audioNode.a(audioDuration);
        final com.elnovex.eink.c.b audioProgressValue = new com.elnovex.eink.c.b(Integer.valueOf(mAudioProgressBar));
        audioNode.a(audioProgressValue);
        final com.elnovex.eink.c.c audioTypeValue = new com.elnovex.eink.c.c(Integer.valueOf(1));
        audioNode.a(audioTypeValue);
        addGraphicNode(audioNode);

        final AudioOnlyUI audioUI = getUI(AudioOnlyUI.class);
        if (audioUI != null)
            audioUI.handleAddAudioNode(audioNode, this);
    }

    public void insertAudio(final com.elnovex.eink.data.b_2 audioNode) {
        addGraphicNode(audioNode);

        final AudioOnlyUI audioUI = getUI(AudioOnlyUI.class);
        if (audioUI != null)
            audioUI.handleAddAudioNode(audioNode, this);
    }

    /**
     * Inserts through an undoable action but does not select the nodes.
     */
    public void insertGraphicNodes(final k nodes) {
        final e editable = getEditable();
        if (editable == null)
            return;
        addAndDoAction(com.elnovex.eink.d.a.a(editable, nodes));
    }

    /**
     * Places the image with a translation matrix at (left, top); a null bitmap does nothing.
     */
    public void insertImage(final float left, final float top, final Bitmap bitmap) {
        if (bitmap == null)
            return;

        final Matrix m = new Matrix();
        m.setTranslate(left, top);
        final j pictureNode = com.elnovex.eink.data.h.g();
        pictureNode.a(bitmap);
        final z pictureMatrix = new z(m);
        pictureNode.a(pictureMatrix);
        addGraphicNode(pictureNode);
    }

    /**
     * The new block takes its font, size, padding, background and u style from the current fields,
     * with alignment 0. Background and style are then reset to their defaults, so
     * setTextBackground and setTextBlockStyle apply to one insertion only. The block gets one b.b
     * child with x(1) and w(0.0) before it is added and selected.
     */
    public void insertTextBlock(final RectF rect) {
        if (getCurrentPattern() != TEXT_INK_PATTERN) {
            final SelectionUI selectUI = getUI(SelectionUI.class);
            if (selectUI != null)
                selectUI.getIntersectingNode(rect, 1, 50f);
        }

        final c textBlockNode = com.elnovex.eink.data.h.f();
        final i rectValue = new i(rect);
        textBlockNode.a(rectValue);
        final v fontValue = new v(mTextFont);
        textBlockNode.a(fontValue);
        final y fontSizeValue = new y(mTextSize);
        textBlockNode.a(fontSizeValue);
        final com.elnovex.eink.c.o alignValue = new com.elnovex.eink.c.o(0);
        textBlockNode.a(alignValue);
        final n paddingValue = new n(mPadding);
        textBlockNode.a(paddingValue);
        final s backgroudValue = new s(Integer.valueOf(mTextBackgroundColor));
        textBlockNode.a(backgroudValue);
        final u textLock = new u(Integer.valueOf(mTextBlockStyle));
        textBlockNode.a(textLock);

        mTextBlockStyle = DEFAULT_TEXTBLOCK_STYLE;
        mTextBackgroundColor = DEFAULT_TEXT_BACKGROUND_COLOR;

        final com.elnovex.eink.data.b.b textNode = com.elnovex.eink.data.h.e();
        final x patterValue = new x(1);
        textNode.a(patterValue);
        final w angleValue = new w(0.0f);
        textNode.a(angleValue);
        final k root = com.elnovex.eink.util.a_2.a(textNode);
        com.elnovex.eink.data.h.a(textBlockNode, root);
        addGraphicNode(textBlockNode);
    }

    /**
     * The string is typed into the TextBlockInputUI if one is installed after the insertion;
     * otherwise it is dropped.
     */
    public void insertTextBlock(final RectF rect, final String string) {
        this.insertTextBlock(rect);
        final TextBlockInputUI textBlockUI = getUI(TextBlockInputUI.class);
        if (textBlockUI != null)
            textBlockUI.inputText(string);
    }

    public final boolean isCopyPasteEnable() {
        return mCopyPasteEnabled;
    }

    /**
     * Once canUndo is true, the flag stays set until setInkData or clear changes it, even if every
     * step is undone later.
     */
    public boolean isDataModeifed() {
        if (!mIsDataModified && canUndo())
            mIsDataModified = true;
        return mIsDataModified;
    }

    public boolean isEarseMode() {
        return mOnlyEarse;
    }

    public final boolean isFingleLongPressEnable() {
        return mFingLongPressEnable;
    }

    /**
     * True when the data holds at least one data.n node.
     */
    public boolean isHasShapeNode() {
        final k root = getInkData().a_(com.elnovex.eink.data.n.class);
        return root != null && root.b() > 0;
    }

    public boolean isModifyForNotUnRedo() {
        return mIsModifiedNotUnRedo;
    }

    /**
     * Also returns true for a recognizer-style text block, not only for b_2 nodes. An empty array
     * gives false.
     */
    public boolean isSelectedAudioNode(final g[] nodes) {
        for (final g node : nodes)
            if (node instanceof com.elnovex.eink.data.b_2)
                return true;
            else if (node instanceof c) {
                final u textLock = node.b(u.class);
                if (textLock != null && textLock.a() == RECOGNIZER_TEXTBLOCK_STYLE)
                    return true;
            }

        return false;
    }

    public boolean isSelectedMode() {
        return mOnlySelected;
    }

    public boolean isSelectedStrokesNode() {
        final ShapeUI selectUI = getUI(ShapeUI.class);
        if (selectUI == null)
            return false;

        final g[] nodes = selectUI.getSelectedGraphicsNode();
        for (final g node : nodes)
            if (node instanceof p)
                return true;

        return false;
    }

    public boolean isSelectionNode() {
        return mIsSelectionNode;
    }

    public final boolean isSideKeyEnable() {
        return mSideKeyEnabled;
    }

    /**
     * True if any c in the sequence has the recognizer style.
     */
    public boolean isTextPatternNode(final k nodes) {
        for (int i = 0; i < nodes.b(); i++) {
            final g node = nodes.a(i);
            if (node instanceof c) {
                final u textLock = node.b(u.class);
                if (textLock != null) {
                    if (textLock.a() == RECOGNIZER_TEXTBLOCK_STYLE)
                        return true;
                }
            }
        }

        return false;
    }

    /**
     * Parses into fresh data, with the current margins passed to the builder. Only a complete
     * parse replaces the view's data; any exception keeps the old data and returns false. The
     * stream is closed in every case.
     */
    public boolean load(final String path) {
        m inkData = com.elnovex.eink.data.h.c();
        com.elnovex.eink.builder.c.b iStream = null;
        try {
            final com.elnovex.eink.builder.b.a builder = new com.elnovex.eink.builder.b.a();
            if (mMargins != null)
                builder.a(mMargins.left, mMargins.top, mMargins.right, mMargins.bottom);
            iStream = new com.elnovex.eink.builder.c.b(path);
            builder.a(iStream, inkData);
            setInkData(inkData);
            return true;
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (iStream != null)
                IOUtils.closeQuietly(iStream);
        }
        return false;
    }

    public void loadAudioView() {
        final AudioOnlyUI audioUI = getUI(AudioOnlyUI.class);
        if (audioUI != null)
            audioUI.loadEventCollection(this);
    }

    public void onAgentAction(final g[] nodes) {
    }

    public void onAgentAction(final String action) {
    }

    /**
     * The listener is registered only when none exists, and onDetachedFromWindow removes it and
     * clears the field, so each attach registers exactly one.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        final ViewTreeObserver treeOb = getViewTreeObserver();
        if (mViewTreeListener == null) {
            mViewTreeListener = new ViewTreeListener();
            treeOb.addOnGlobalLayoutListener(mViewTreeListener);
            treeOb.addOnScrollChangedListener(mViewTreeListener);
        }

        mUI.onLoad(this);
    }

    /**
     * The view counts as a text editor only while receiveKeyEvent(true) has set a key listener.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        return mKeyListener != null;
    }

    /**
     * Asks for plain text with the Next action. mInputConnection is returned so keyboard text
     * reaches the text block; a plain BaseInputConnection is the fallback.
     */
    @Override
    public InputConnection onCreateInputConnection(final EditorInfo outAttrs) {
        if (onCheckIsTextEditor()) {
            outAttrs.actionLabel = null;
            outAttrs.inputType = InputType.TYPE_CLASS_TEXT;
            outAttrs.imeOptions = EditorInfo.IME_ACTION_NEXT;
            if (mInputConnection != null)
                return mInputConnection;
            return new BaseInputConnection(this, false);
        }

        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        final ViewTreeObserver treeOb = getViewTreeObserver();
        if (mViewTreeListener != null) {
            treeOb.removeGlobalOnLayoutListener(mViewTreeListener);
            treeOb.removeOnScrollChangedListener(mViewTreeListener);
            mViewTreeListener = null;
        }

        mUI.onUnload();
        super.onDetachedFromWindow();
    }

    /**
     * Draws the document first, then the InkCanvas overlay on top when it has something to paint.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        if (mInkEditor != null)
            mInkEditor.b().a(canvas);

        if (mInkCanvas != null && mInkCanvas.needPaint())
            mInkCanvas.paintComponent(canvas);
    }

    /**
     * The super call always runs, but a true result from the UI takes priority.
     */
    @Override
    public boolean onHoverEvent(final MotionEvent event) {
        final boolean ret = super.onHoverEvent(event);
        if (mUI.onHover(this, event))
            return true;
        return ret;
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void onSetupActionBar() {
    }

    /**
     * Tells the UI the old size before the window bounds are recomputed and the new size goes to
     * the renderer.
     */
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mUI.onViewSizeChanged(oldw, oldh);
        setWindowBound();

        Log.print("docSize", "InkFramework onSizeChanged():　w = " + w + ", h = " + h);
        final b_2 inkEditor = getInkEditor();
        if (inkEditor != null)
            inkEditor.b().a(w, h);
        invalidate();
    }

    public void onStartActionBar() {
    }

    public void onStartSelectionWord() {
    }

    public void onStopActionBar() {
    }

    public void onStopSelectionWord() {
    }

    public void onTextPatternScroll() {
    }

    /**
     * super runs first for standard view handling, and audio selection is reset on every event
     * before the UI sees it; a true result from the UI consumes the event.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (mIsOnlyDispatchTouch)
            return false;
        final boolean result = super.onTouchEvent(event);
        setOtherSelectedStatus(null);
        if (mUI.onTouch(this, event))
            return true;
        return result;
    }

    public void paste(final Uri uri) {
        paste(uri, null);
    }

    /**
     * Nodes from the Uri are offset to rect's top-left corner, or to (0,0). If the counts would
     * pass a limit, the insert-valid handler gets the code from checkInsertNodeNumValid and
     * nothing is pasted; this path needs setInsertValidHandler to have been called. Otherwise the
     * nodes are inserted as an undoable step, selected, and passed to onAgentAction.
     */
    public void paste(final Uri uri, final RectF rect) {
        if (uri == null)
            return;

        final g[] nodes = com.elnovex.eink.data.a.a.a(uri, rect == null ? 0 : rect.left, rect == null ? 0 : rect.top);

        if (nodes != null && nodes.length > 0) {
            final int isFull = checkInsertNodeNumValid(nodes);
            if (isFull != 0) {
                mInsertValidListener.checkNodeInsertValid(isFull);
                return;
            }
            final com.elnovex.eink.data.d.a_2 pasteNodes = new com.elnovex.eink.data.d.a_2(nodes);
            this.insertGraphicNodes(pasteNodes);
            this.selectGraphicNodes(pasteNodes);
            this.onAgentAction(nodes);
        }
    }

    /**
     * Always records the node, but adds the audio layer and its intercept layer only when no
     * AudioOnlyUI is installed yet. The new layer is loaded before it is stacked. A CompositeUI
     * must be installed.
     */
    public void reStartAudioOnlyUI(final com.elnovex.eink.data.b_2 node, final Class<?> stackUI) {
        mAudioNode = node;
        final CompositeUI compositeUI = (CompositeUI) getUI();
        final AudioOnlyUI oldaudioUI = compositeUI.getUI(AudioOnlyUI.class);
        if (oldaudioUI != null)
            return;

        final AudioOnlyUI audioUI = new AudioOnlyUI();
        audioUI.onLoad(this);
        compositeUI.statckUI(stackUI, audioUI);
        compositeUI.statckUI(AudioOnlyUI.class, new AudioInterceptUI());
    }

    /**
     * Disabling only clears the field, which makes onCheckIsTextEditor return false; enabling
     * twice keeps the first listener.
     */
    public void receiveKeyEvent(final boolean enabled) {
        if (enabled) {
            if (mKeyListener == null) {
                mKeyListener = new InkKeyListener();
                setOnKeyListener(mKeyListener);
            }
        } else
            mKeyListener = null;
    }

    /**
     * Outside the text pattern, selection and edits are ended before redoing; in pattern 1 they
     * stay as they are. Redo runs only when d() reports that one is available.
     */
    public void redo() {
        if (getCurrentPattern() != TEXT_INK_PATTERN) {
            clearSelection();
            endEdit();
        }

        final com.elnovex.eink.util.a.a redo = getUndoRedo();
        if (redo != null && redo.d())
            redo.b();
    }

    public void removeAudioNode(final g audioNode) {
        final AudioOnlyUI audioUI = getUI(AudioOnlyUI.class);
        if (audioUI != null)
            audioUI.handleRemoveAudioNode(audioNode);
    }

    public void removeGraphicsNodes(final k nodes) {
        final k child = getInkData().c();
        if (!(child instanceof e))
            return;
        final e editable = (e) child;
        addAndDoAction(com.elnovex.eink.d.a.b(editable, nodes));
    }

    /**
     * The node must be a b_2. The file at its a() path is deleted, the node is removed from the
     * editable without an undo step, and then the audio layer is told.
     */
    public void removeNodeView(final g node) {
        if (node == null)
            return;
        final e editable = getEditable();
        final File file = new File(((com.elnovex.eink.data.b_2) node).a());
        file.delete();
        editable.b(node);
        removeAudioNode(node);
    }

    /**
     * The removal is undoable. The selection is cleared afterwards, and any exception is printed
     * and swallowed.
     */
    public void removeSelectedNodes() {
        final g[] nodes = getSelectedGraphicsNodes();
        if (nodes == null || nodes.length <= 0)
            return;
        try {
            removeGraphicsNodes(new com.elnovex.eink.data.d.a_2(nodes));
            clearSelection();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the references only; it neither ends the edit nor changes layers.
     */
    public void resetTextBlock() {
        mTextBlockNode = null;
        mSelectedNode = null;
        if (mInputUI != null)
            mInputUI.resetCursorNode();
    }

    /**
     * Puts mSelectedNode back at mPos, so a node taken from index 3 returns to index 3, but only
     * if it is still in the editable; a node deleted meanwhile is not reinserted. The reference is
     * dropped in either case.
     */
    public void restoreNodeIndex() {
        endEditTextBlock();
        if (mSelectedNode == null)
            return;
        final e editable = getEditable();
        if (editable != null && editable.d(mSelectedNode) != -1) {
            editable.b(mSelectedNode);
            editable.a(mPos, mSelectedNode);
        }

        mSelectedNode = null;
    }

    /**
     * Moves the recognizer text block to index 0 unless it is already there or does not exist.
     */
    public void restoreNodeToFront() {
        endEditTextBlock();
        final e editable = getEditable();
        if (editable != null) {
            final g finNode = getTextPatternNode();
            if (finNode != null) {
                final int pos = editable.d(finNode);
                if (pos != -1 && pos != 0) {
                    editable.b(finNode);
                    editable.a(0, finNode);
                }
            }
        }
    }

    public boolean save(final String path) {
        return save(path, "enote");
    }

    /**
     * Writes the current data with the given file type. Only IOException is caught, and the stream
     * is closed in every case.
     */
    public boolean save(final String path, final String fileType) {
        m inkData = getInkData();
        com.elnovex.eink.builder.c.c oStream = null;
        try {

            final com.elnovex.eink.builder.b.a builder = new com.elnovex.eink.builder.b.a();
            oStream = new com.elnovex.eink.builder.c.c(path, fileType);
            builder.a(inkData, oStream);
            return true;
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (oStream != null)
                IOUtils.closeQuietly(oStream);
        }

        return false;
    }

    /**
     * rect is mapped with the inverse of the renderer's document transform and the result is
     * written back into rect itself, so the caller's rectangle changes. Both modes use
     * SelectionUI.RECT_SELECT_FILTER. A missing selection, an unknown mode or a null result gives
     * e.b.
     */
    public g[] select(final RectF rect, final int selectMode) {
        final com.elnovex.eink.b.g sel = getSelection();
        if (sel == null)
            return com.elnovex.eink.util.e.b;

        // rect 由 视图坐标系 转换为 文档标注系
        final Matrix docMatrix = new Matrix();
        final com.elnovex.eink.b.c ren = getInkEditor().b();
        ren.getDocTransform(docMatrix);
        final Matrix inverseDocMatrix = new Matrix();
        docMatrix.invert(inverseDocMatrix);

        final RectF dest = new RectF();
        com.elnovex.eink.util.g.a(rect, inverseDocMatrix, dest);
        rect.set(dest);

        k nodes = null;
        if (selectMode == 1)
            nodes = sel.b(rect, SelectionUI.RECT_SELECT_FILTER);
        else if (selectMode == 0)
            nodes = sel.a(rect, SelectionUI.RECT_SELECT_FILTER);

        if (nodes == null)
            return com.elnovex.eink.util.e.b;

        return nodes.c();
    }

    /**
     * 使view内指定的结点被选中
     *
     * @param selected
     */
    public void selectGraphicNodes(final k selected) {
        // Replaces the current selection instead of adding to it.
        final ShapeUI selectUI = getUI(ShapeUI.class);
        if (selectUI == null)
            return;
        selectUI.clearSelection();
        selectUI.selectGraphicsNodes(selected);
    }

    /**
     * 设置刷子属性
     *
     * @param attributes
     */
    public void setAttributes(final Attributes attributes) {
        this.mAttributes = attributes;
    }

    public void setAutoSelect() {
        final ScrawlOnlyUI scrawlUI = getUI(ScrawlOnlyUI.class);
        if (scrawlUI != null)
            scrawlUI.setAutoSelect();
    }

    /**
     * 设置渲染缓存器是否可用
     *
     * @param enabled
     */
    public void setCacheEnable(final boolean enabled) {
        final b_2 inkEditor = getInkEditor();
        if (inkEditor == null)
            return;

        final com.elnovex.eink.b.c ren = inkEditor.b();
        if (ren == null)
            return;

        ren.a(enabled);
    }

    public void setCopyPasteEnable(final boolean enabled) {
        mCopyPasteEnabled = enabled;
    }

    /**
     * Pattern 0 moves the recognizer block back to index 0. Any other value moves an existing
     * recognizer block to the front and starts editing it. If no such block exists, one is created
     * at mPatternRect with recognizer style and background 0, values that insertTextBlock resets
     * afterwards.
     */
    public void setCurrentPattern(final int patterString) {
        mCurrentInkPattern = patterString;
        if (mCurrentInkPattern == DEFAULT_INK_PATTERN) {
            restoreNodeToFront();
        } else {
            final g finNode = getTextPatternNode();
            if (finNode != null) {
                setNodoFrontAndChangeToTop(finNode, ScrawlOnlyUI.class);
            } else {
                setTextBlockStyle(RECOGNIZER_TEXTBLOCK_STYLE);
                setTextBackground(0);
                insertTextBlock(mPatternRect, "");
            }
        }
    }

    public void setCursorVisiable(final boolean visiable) {
        final TextBlockInputUI inputUI = getUI(TextBlockInputUI.class);
        if (inputUI != null)
            inputUI.setCursorVisiable(visiable);
    }

    /**
     * 设置当前画布尺寸
     *
     * @param width
     * @param height
     */
    public void setDocSize(final int width, final int height) {
        Log.print("docSize", "InkFramework setDocSize() w = " + width + ", h = " + height);
        final b_2 inkEditor = getInkEditor();
        if (inkEditor != null)
            inkEditor.b().b(width, height);
    }

    public void setEarseMode(final boolean earse) {
        mOnlyEarse = earse;
        if (mOnlyEarse)
            mOnlySelected = false;
    }

    /**
     * Acts only on a real state change. Disabling ends edits, saves the UI and installs UI.NULL
     * before the base call; enabling makes the base call first and then reinstalls the saved UI.
     * Repeated calls with the same state never reach super.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        if (isEnabled() && !enabled) {
            mUI.endEdit();
            mPrevUI = mUI;
            setUI(UI.NULL);

            super.setEnabled(enabled);
        } else if (!isEnabled() && enabled) {
            super.setEnabled(enabled);
            setUI(mPrevUI);
        }
    }

    public void setEventListener(final com.elnovex.eink.data.c.d listener) {
        final m data = getInkData();
        if (data == null)
            return;
        final com.elnovex.eink.data.c.e eData = (com.elnovex.eink.data.c.e) data;
        eData.a(listener, true);
    }

    public void setFingLongPressEnable(final boolean enabled) {
        mFingLongPressEnable = enabled;
    }

    public void setHandwritingEventListener(final Scrawl.HandwritingEventListener l) {
        mHandListener = l;
    }

    public void setImageNum(final int imageNum) {
        this.mImageNum = imageNum;
    }

    /**
     * Installing data clears the undo history, reloads the UI so it sees the new document, and
     * resets both modified flags.
     */
    public void setInkData(final m data) {
        getInkEditor().a(data);
        if (mUndoRedo != null)
            mUndoRedo.e();
        mUI.onLoad(this);

        mIsDataModified = false;
        mIsModifiedNotUnRedo = false;
    }

    /**
     * Also registers the render refresh listener on the new editor's renderer, which requires its
     * b() to be non-null.
     */
    public void setInkEditor(final b_2 ink) {
        mInkEditor = ink;
        if (mUndoRedo != null)
            mUndoRedo.e();
        setRenderRefreshListener();
        mUI.onLoad(this);
    }

    public void setInputConnection(final InkInputConnection connection) {
        mInputConnection = connection;
    }

    public void setInsertValidHandler(final InsertNodeValidCheck check) {
        this.mInsertValidListener = check;
    }

    public void setIsOnlyDispatchTouch(final boolean isOnlyDispatchTouch) {
        mIsOnlyDispatchTouch = isOnlyDispatchTouch;
    }

    public void setLineHeight(final float height) {
        mLineHeight = height;
    }

    public void setMargins(final int l, final int t, final int r, final int b) {
        mMargins = new Rect(l, t, r, b);
    }

    public void setModifyForNotUnRedo(final boolean isModifiedNotUnRedo) {
        mIsModifiedNotUnRedo = isModifiedNotUnRedo;
    }

    public void setNodeViewHandler(final ConnectionOfNodeWithView listener) {
        this.mNodeViewListener = listener;
    }

    /**
     * Unlike changeNodeIndexToTop, this first moves the node to index 0 and sets mPos to 0, so a
     * later restoreNodeIndex leaves it at the front. If the node was already at 0 or was not
     * found, mPos keeps 0 or -1.
     */
    public void setNodoFrontAndChangeToTop(final g froncNode, final Class<?> stackUI) {
        endEditTextBlock();
        final e editable = getEditable();
        mPos = editable.d(froncNode);
        if (mPos != -1 && mPos != 0) {
            editable.b(froncNode);
            editable.a(0, froncNode);
            mPos = 0;
        }

        if (editable != null)
            editable.c(froncNode);
        if (froncNode instanceof c) {
            Log.d("III", "endEditTextBlock222");
            startEditTextBlock((c) froncNode, stackUI);
        }
    }

    public void setOtherSelectedStatus(final g audio) {
        final AudioOnlyUI audioUI = getUI(AudioOnlyUI.class);
        if (audioUI != null)
            audioUI.setToSelected(audio, false);
    }

    /**
     * With a transform, the rect is mapped through it into mPatternRect; without one it is copied.
     * The call is ignored while a recognizer block exists, because setCurrentPattern then reuses
     * that block.
     */
    public void setPatternLayout(final Rect patternRect, final Matrix transform) {
        if (getTextPatternNode() != null)
            return;

        if (transform == null)
            mPatternRect.set(patternRect);
        else {
            // rect 由 视图坐标系 转换为 文档标注系
            com.elnovex.eink.util.g.a(new RectF(patternRect), transform, mPatternRect);
        }
    }

    /**
     * Installs a selection layer plus a SpanTextUI built from the current recognizer, text size,
     * font, line height and margins, so these must be set before calling.
     */
    public void setRecognizeUI() {
        final ShapeUI selectUI = createSelectUI(SpanTextUI.class);
        final SpanTextUI spanUI = new SpanTextUI(mRecognizer);
        spanUI.setTextSize(mTextSize);
        spanUI.setTextFont(mTextFont);
        spanUI.setLineHeight(mLineHeight);
        if (mMargins != null)
            spanUI.setMargin(mMargins.left, mMargins.top, mMargins.right, mMargins.bottom);
        final CompositeUI compositeUI = new CompositeUI();
        compositeUI.addUI(selectUI);
        compositeUI.addUI(spanUI);
        setUI(compositeUI);
    }

    public void setRecognizer(final a recognizer) {
        mRecognizer = recognizer;
    }

    public void setScrawlAccept(final int accept) {
        final ScrawlOnlyUI scrawlUI = getUI(ScrawlOnlyUI.class);
        if (scrawlUI != null)
            scrawlUI.accept(accept);
    }

    /**
     * Default layer set: ShapeUI, EraseOnlyUI, AudioOnlyUI and ScrawlOnlyUI, added in that order,
     * with ScrawlOnlyUI as the class that input layers are stacked on.
     */
    public void setScrawlUI() {
        final ShapeUI selectUI = createSelectUI(ScrawlOnlyUI.class);
        final CompositeUI compositeUI = new CompositeUI();
        compositeUI.addUI(selectUI);
        compositeUI.addUI(new EraseOnlyUI());
        compositeUI.addUI(new AudioOnlyUI());
        compositeUI.addUI(new ScrawlOnlyUI());
        setUI(compositeUI);
    }

    /**
     * Turning selection mode on also turns erase mode off and sets the scrawl accept value to 2;
     * turning it off changes nothing else.
     */
    public void setSelectedMode(final boolean selected) {
        mOnlySelected = selected;
        if (mOnlySelected) {
            mOnlyEarse = false;
            setScrawlAccept(2);
        }
    }

    public void setShowCandidateEditor(final boolean showCandidate) {
        this.mShowCandidate = showCandidate;
    }

    public void setSideKeyEnable(final boolean enabled) {
        mSideKeyEnabled = enabled;
    }

    /**
     * 设置刷子颜色
     *
     * @param color
     */
    public void setStrokeColor(final int color) {
        mAttributes.putValue("KEY_STROKE_COLOR", color);
    }

    /**
     * 设置刷子粗细
     *
     * @param width
     */
    public void setStrokeWidth(final float width) {
        mAttributes.putValue("KEY_STROKE_WIDTH", width);
    }

    public void setTextBackground(final int background) {
        mTextBackgroundColor = background;
    }

    /**
     * Stored plus one; see getTextBlockCount and checkInsertNodeNumValid.
     */
    public void setTextBlockCount(final int textBlockCount) {
        this.mTextBlockNum = textBlockCount + 1;
    }

    public void setTextBlockStyle(final int style) {
        mTextBlockStyle = style;
    }

    public void setTextFont(final String font) {
        mTextFont = font;
    }

    public void setTextSize(final int size) {
        mTextSize = size;
    }

    /**
     * 根据Matrix值设置当前的变换比例值
     *
     * @param m
     */
    public void setTransValue(final Matrix m) {
        // Index 0 of Matrix.getValues is the X scale, so a matrix scaled by 2 gives 2.0. A null
        // matrix leaves the array zeroed and sets the value to 0.
        final float[] values = new float[9];
        if (m != null)
            m.getValues(values);
        mTransValue = values[0];
    }

    /**
     * 设置View内容视图变换矩阵
     *
     * @param transform 变换矩阵
     */
    public void setTransform(final Matrix transform) {
        final com.elnovex.eink.b.c ren = getInkEditor().b();
        if (ren != null) {
            ren.setViewTransform(transform);
            ren.a((RectF) null);
        }
    }

    /**
     * Setting the same UI again is ignored. Otherwise the old UI is unloaded before the new one
     * loads, and null becomes UI.NULL, so mUI is never null.
     */
    public void setUI(final UI ui) {
        if (ui == mUI)
            return;

        if (mUI != null)
            mUI.onUnload();

        mUI = ui;
        if (mUI == null)
            mUI = UI.NULL;

        mUI.onLoad(this);
    }

    /**
     * The density goes to the renderer before it is stored here; "window" is the window manager
     * service name.
     */
    public void setWindowdensity() {
        final Display newDis = ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay();
        final DisplayMetrics dm = new DisplayMetrics();
        newDis.getMetrics(dm);

        getInkEditor().b().a(dm.density);
        mScreenDes = dm.density;
    }

    /**
     * Same as reStartAudioOnlyUI, except that mAudioNode is left unchanged.
     */
    public void startAudioOnlyUI(final Class<?> stackUI) {
        final CompositeUI compositeUI = (CompositeUI) getUI();
        final AudioOnlyUI oldaudioUI = compositeUI.getUI(AudioOnlyUI.class);
        if (oldaudioUI != null)
            return;

        final AudioOnlyUI audioUI = new AudioOnlyUI();
        audioUI.onLoad(this);
        compositeUI.statckUI(stackUI, audioUI);
        compositeUI.statckUI(AudioOnlyUI.class, new AudioInterceptUI());
    }

    public void stopPatternModeAction() {
        final AudioOnlyUI audioUI = getUI(AudioOnlyUI.class);
        if (audioUI != null)
            audioUI.stopPatternAction();
    }

    /**
     * Like copy, but limited to the selected stroke nodes and their bounds.
     */
    public Uri strokeCopy() {
        final g[] nodes = getSelectedStrokeNodes();
        if (nodes == null || nodes.length <= 0)
            return null;

        try {
            return com.elnovex.eink.data.a.a.a(nodes, getStrokeSelectionBounds());
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 使Node根据dx和dy偏移位移
     */
    public void translateNodes(final k nodes, final float dx, final float dy) {
        // Applies the offset after each node's existing z transform, or after the identity when it
        // has none; an existing translation of (10, 5) with dx 3 and dy -2 becomes (13, 3). Each
        // node gets a new z value, and nothing is recorded for undo.
        for (int i = 0; i < nodes.b(); i++) {
            final g el = nodes.a(i);
            Matrix matrix = new Matrix();
            z tran = el.b(z.class);
            if (tran != null)
                matrix = tran.a();
            matrix.postTranslate(dx, dy);
            el.a(new z(matrix));
        }
    }

    /**
     * Counterpart of redo: the undo runs only when c() reports that a step is available.
     */
    public void undo() {
        if (getCurrentPattern() != TEXT_INK_PATTERN) {
            clearSelection();
            endEdit();
        }

        final com.elnovex.eink.util.a.a undo = getUndoRedo();
        if (undo != null && undo.c())
            undo.a();
    }

    /**
     * Accepts every Drawable, so this view honours invalidation requests from any drawable.
     */
    @Override
    protected boolean verifyDrawable(final Drawable who) {
        return true;
    }

    /**
     * Turns off Log.print output everywhere, since mIsPrint is a static field of Log.
     */
    private void initPrintFlag() {
        Log.mIsPrint = false;
    }

    /**
     * Undoable removal; does nothing unless the root is an e.
     */
    private void removeGraphicNode(final g node) {
        final k root = getInkData().c();
        if (root instanceof e) {
            e parent = (e) root;
            addAndDoAction(com.elnovex.eink.d.a.b(parent, node));
        }
    }

    /**
     * A CompositeUI must be installed. The input layer is unloaded, and it and the intercept layer
     * are removed, before mInputUI is cleared and the keyboard is hidden.
     */
    private void removeTextBlockInputUI() {
        final CompositeUI compositeUI = (CompositeUI) getUI();
        final TextBlockInputUI oldinputUI = compositeUI.getUI(TextBlockInputUI.class);
        if (oldinputUI != null)
            oldinputUI.onUnload();

        compositeUI.removeUI(TextBlockInputUI.class);
        compositeUI.removeUI(InterceptUI.class);

        mInputUI = null;
        showSoftInput(false);
    }

    private void restartSoftInput() {
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        Log.d("III", "restartSoftInput");
        imm.restartInput(this);
    }

    private void selectGraphicNode(final g node) {
        if (node instanceof j || node instanceof com.elnovex.eink.data.b_2 || (node instanceof c && !(node instanceof o))) {
            getUI().endEdit();

            final ShapeUI selectUI = getUI(ShapeUI.class);
            if (selectUI != null) {
                selectUI.clearSelection();
                selectUI.selectGraphicNode(node);
            }
        }
    }

    /**
     * Dirty rectangles from the renderer are in document coordinates. They are mapped through the
     * current view transform and rounded outward for a partial invalidate, so 10..20 under a 2x
     * view scale invalidates 20..40. A null or empty rect redraws everything.
     */
    private void setRenderRefreshListener() {
        final com.elnovex.eink.b.c ren = mInkEditor.b();
        if (ren != null)
            ren.a(new f() {
                @Override
                public boolean onInvalidate(final RectF rc) {
                    if (rc == null || rc.isEmpty())
                        InkView.this.invalidate();
                    else {
                        final Rect rect = new Rect();
                        final RectF newRect = new RectF(rc);
                        getInkEditor().b().getViewTransform(viewTransform);
                        viewTransform.mapRect(newRect);
                        newRect.roundOut(rect);
                        InkView.this.invalidate(rect);
                    }
                    return true;
                }
            });
    }

    private void setUpResource() {
        mRmanager.setupResource(getContext());
    }

    private void setWindowBound() {
        final Rect bound = h.a(getContext());
        mInkEditor.b().c(bound);
    }

    /**
     * If showSoftInput returns false, the keyboard is forced open with toggleSoftInputFromWindow.
     */
    private void showSoftInput(final boolean flag) {
        Log.d("III", "showSoftInput:" + flag);
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (flag) {
            if (!imm.showSoftInput(this, 0))
                imm.toggleSoftInputFromWindow(getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        } else
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    private void startEditTextBlock(final c node, final Class<?> stackUI) {
        mTextBlockNode = node;
        addTextBlockInputUI(node, stackUI);
    }

    /**
     * Chains all z matrices in order with preConcat, so A, B, C give A·B·C. With one matrix, that
     * object is returned as it is; with none, the result is null.
     */
    private Matrix getTransform(final p strokeNode) {
        final z[] trans = strokeNode.a(z.class);
        final int count = trans == null ? 0 : trans.length;
        Matrix ret = null;
        for (int i = 0; i < count; i++) {
            final Matrix child = trans[i].a();
            if (ret == null)
                ret = child;
            else {
                ret = new Matrix(ret);
                ret.preConcat(child);
            }
        }

        return ret;
    }

    /**
     * The layer is focused on the node and loaded before it is stacked on stackUI, and InterceptUI
     * is stacked keyed on the layer's class. mInputUI is set after that and the keyboard is shown.
     * A CompositeUI must be installed.
     */
    private void addTextBlockInputUI(final c node, final Class<?> stackUI) {
        final TextBlockInputUI inputUI = new TextBlockInputUI(mRecognizer);
        inputUI.focus(node);

        inputUI.onLoad(this);

        final CompositeUI compositeUI = (CompositeUI) getUI();

        compositeUI.statckUI(stackUI, inputUI);
        compositeUI.statckUI(TextBlockInputUI.class, new InterceptUI());
        mInputUI = inputUI;
        mInputUI.setOnWordSelectionListener(new WordSelection.OnWordSelectionListener() {
            @Override
            public void cancleSelection() {
                onStopSelectionWord();
                onStopActionBar();
            }

            @Override
            public void onSelection() {
                onStartSelectionWord();
                onStartActionBar();
            }
        });

        mInputUI.setOnTextPatternScrollListener(new TextBlockScrollController.OnTextPatternScrollListener() {
            @Override
            public void onTextPatternAction(final boolean needMoveBar) {
                // Each pattern scroll takes one undo step if one is available. When needMoveBar is
                // set, the cursor is anchored before the onTextPatternScroll hook runs.
                final com.elnovex.eink.util.a.a undo = getUndoRedo();
                if (undo != null && undo.c())
                    undo.a();

                if (needMoveBar) {
                    mInputUI.getCursor().anchorCursor();//anchor the cursor before scroll
                    onTextPatternScroll();
                }
            }
        });
        showSoftInput(true);
    }
}
