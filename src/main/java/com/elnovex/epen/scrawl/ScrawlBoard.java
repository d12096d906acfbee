/*
 * Stores finished pen strokes in board coordinates and draws them, with an optional view matrix,
 * beneath the stroke being drawn, which the StrokeBoard base class handles. Touch events go
 * through acceptEvent and onActionDown, which pick drawing or erasing, and then through onTracing
 * and onResult, which ask an optional HandwritingEventListener and then commit, discard or erase
 * strokes. Two bitmap caches can speed up drawing: one holds all committed strokes and is redrawn
 * lazily when mNotCacheAll is set, and one holds only the live stroke. setSizeChanged must get a
 * positive size before either cache can exist, and every change to the stroke list or transform
 * marks the full cache stale.
 */
package com.elnovex.epen.scrawl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.epen.StrokesFactory;
import com.elnovex.epen.StrokesRenderer;
import com.elnovex.resource.Res;
import com.elnovex.util.Disposable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Stroke coordinates are stored untransformed, and mMatrix maps them to the view, so changes to
 * the view matrix need no rewrite of stroke data unless a method bakes the matrix in with
 * applyTransform.
 */
public class ScrawlBoard extends StrokeBoard implements Scrawl {

    private static final String TAG = "ScrawlBoard";

    /**
     * Passed to toArray so the list is copied into a typed array of the right length without
     * allocating a zero-length array on each call.
     */
    private static final StrokesRenderer[] EMPTY_STROKES_ARRAY =
            new StrokesRenderer[0];

    // ////////////////////////////////////////////////////////////////////////
    // /
    // /static fields:
    // /
    // ////////////////////////////////////////////////////////////////////////

    public static final float DEFAULT_ERASER_WIDTH = 10;

    public static final int DEFAULT_STROKE_COLOR = Color.BLACK;

    public static final float DEFAULT_STROKE_WIDTH = 3;

    public static final int DEFAULT_PEN_TIP = 0;

    public static final float DEFAULT_PRECISION = 0.25f;

    // ////////////////////////////////////////////////////////////////////////
    // /
    // /fields:
    // /
    // ////////////////////////////////////////////////////////////////////////

    private final ArrayList<StrokesRenderer> mAllStrokes =
            new ArrayList<StrokesRenderer>();

    /**
     * Bitmap for the in-progress stroke only; it exists only while editable, and setSizeChanged
     * drops it whenever the board size changes.
     */
    private Cache mCacheStrokes;

    /**
     * Bitmap of every committed stroke, rendered through mMatrix by its canvas matrix; it is null
     * when the cache flags ask for no caching or when allocation failed.
     */
    private Cache mCacheAll;

    private int mBoardWidth = 0, mBoardHeight = 0;

    /**
     * Set whenever strokes or the transform change; drawCacheAll redraws mCacheAll from
     * mAllStrokes only while this is true, then resets it.
     */
    private boolean mNotCacheAll = false;

    private boolean mEditable = true;

    private int mContentMode = 0;

    private boolean mDataChanged = false;

    /**
     * Maps view coordinates back to board coordinates for erasing and for new strokes, and
     * setTransform refreshes it.
     */
    private final Matrix mInvMatrix = new Matrix();

    private Matrix mMatrix;

    /**
     * Kept apart from the base class pen tip because erasing switches the base class to tip 0, and
     * onActionDown restores this value for the next normal stroke.
     */
    private int mPentip = DEFAULT_PEN_TIP;

    private float mPenWidth = DEFAULT_STROKE_WIDTH;

    private float mEraserWidth = DEFAULT_ERASER_WIDTH;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Canvas rectangle recorded by addStrokes(strokes, canvasRect); while it is set and a
     * transform is active, the next added stroke bakes the transform into the stored data instead
     * of inverse-mapping the new stroke.
     */
    private RectF mCanvasRect;

    private HandwritingEventListener mListener;

    /**
     * Chosen afresh on each pen down by onActionDown, and it decides whether tracing and results
     * erase or draw.
     */
    private boolean mOnErasing = false;

    private final boolean mCanErase;

    private int mCacheFlags;

    // ////////////////////////////////////////////////////////////////////////
    // /
    // /constructor method:
    // /
    // ////////////////////////////////////////////////////////////////////////

    public ScrawlBoard(final boolean canErase, final int cacheFlags) {
        // Colour handling is inherited, so the default colour goes through the base class setter.
        setColor(DEFAULT_STROKE_COLOR);

        mCacheFlags = cacheFlags;
        mCanErase = canErase;
    }

    // ////////////////////////////////////////////////////////////////////////
    // /
    // /methods for setting:
    // /
    // ////////////////////////////////////////////////////////////////////////

    public final int getBoardWidth() {
        return mBoardWidth;
    }

    public final int getBoardHeight() {
        return mBoardHeight;
    }

    /**
     * Set pen width
     */
    public final void setStrokeWidth(float width) {
        mPenWidth = width;
    }

    /**
     * Get pen width
     */
    public final float getStrokeWidth() {
        return mPenWidth;
    }

    /**
     * Get eraser width
     */
    public float getEraserWidth() {
        return mEraserWidth;
    }

    /**
     * Set the width of eraser
     */
    public void setEraserWidth(float width) {
        mEraserWidth = width;
    }

    /**
     * Get the current pen tip
     */
    public final int getCurrentPentip() {
        return mPentip;
    }

    public final void setPentip(int mode) {
        // Both the base class and mPentip are updated, so the tip survives an erase gesture, which
        // overrides the base class tip only.
        super.setPentip(mode);
        mPentip = mode;
    }

    /**
     * Set the brush mode of pen
     */
    public final void setPentip(int mode, Bitmap mask) {
        super.setPentip(mode, mask);
        mPentip = mode;
    }

    // ////////////////////////////////////////////////////////////////////////
    // /
    // /Method for transform controls:
    // /
    // ////////////////////////////////////////////////////////////////////////

    // only acts when the matrix changed; the inverse is updated for a non-null matrix
    public final void setTransform(Matrix matrix) {
        if (mMatrix != matrix) {
            mMatrix = matrix;
            if (mMatrix != null) {
                // Invert writes into the reused mInvMatrix, so onErase and addStrokes can map view
                // coordinates to board coordinates without allocating.
                mMatrix.invert(mInvMatrix);
            }
            // The cached bitmap was rendered with the old matrix, so it must be redrawn before its
            // next use.
            mNotCacheAll = true;
            if (mCacheAll != null) {
                mCacheAll.setTransform(mMatrix);
            }
        }
    }

    public final Matrix getTransform() {
        return mMatrix;
    }

    // ////////////////////////////////////////////////////////////////////////
    // /
    // /Method for the some controlline for Scrawl:
    // /
    // ////////////////////////////////////////////////////////////////////////

    /**
     * Check the view is editable.
     * 
     * @return If the view is editable return true, else return false.
     */
    public final boolean isEditable() {
        return mEditable;
    }

    /**
     * Specify the view to editable.
     * 
     * @param editable If want to editable the view, use true, else use false
     */
    public final void setEditable(boolean editable) {
        mEditable = editable;
        // Turning editing off releases the live-stroke bitmap at once, and checkStrokesCache will
        // not recreate it while mEditable is false.
        if (!mEditable && mCacheStrokes != null) {
            mCacheStrokes.dispose();
            mCacheStrokes = null;
        }
    }

    /**
     * Check the data has been changed.
     * 
     * @return If data has been changed return true, otherwise return false
     */
    public final boolean isDataChanged() {
        return mDataChanged;
    }

    /**
     * Specify the state of the data.
     * 
     * @param changed If use true, data will be specified to changed
     */
    public final void setDataChanged(boolean changed) {
        mDataChanged = changed;
    }

    /**
     * Get the number of strokes included in ScrawlBoard
     * 
     * @return Number of strokes included in ScrawlBoard
     */
    public final int size() {
        return mAllStrokes.size();
    }

    public final RectF getCanvasRectF() {
        return mCanvasRect;
    }

    /**
     * Unions every stroke's bounds into the given rectangle, or a new one when null, reusing one
     * scratch RectF; with no strokes the result stays empty, and with bClip set it is also cut to
     * mCanvasRect when one is recorded.
     */
    public RectF computeBounds(RectF rectf, final boolean bClip) {
        if (rectf == null) {
            rectf = new RectF();
        } else {
            rectf.setEmpty();
        }

        final RectF bounds = new RectF();

        final Iterator<StrokesRenderer> iter = mAllStrokes.iterator();

        while (iter.hasNext()) {
            final StrokesRenderer renderer = iter.next();
            rectf.union(renderer.getBounds(bounds));
        }

        if (bClip && mCanvasRect != null) {
            rectf.intersect(mCanvasRect);
        }

        return rectf;
    }

    public final HandwritingEventListener getHandwritingEventListener() {
        return mListener;
    }

    public final void setHandwritingEventListener(
            HandwritingEventListener listener) {
        mListener = listener;
    }

    // ////////////////////////////////////////////////////////////////////////
    // /
    // /methods for getter:
    // /
    // ////////////////////////////////////////////////////////////////////////
    public static Bitmap getDefaultHandPen(Context context) {
        return Res.getBitmap("/com/elnovex/epen/res", "brush.png");
    }

    /**
     * Returns a new array each call, so changing the array leaves the board's list unchanged,
     * though the renderers themselves are shared.
     */
    public StrokesRenderer[] getAllStrokes() {
        return mAllStrokes.toArray(EMPTY_STROKES_ARRAY);
    }

    /**
     * Like computeBounds without clipping, but rounds outward into the caller's Rect, so a stroke
     * spanning 1.2 to 4.7 gives 1 to 5; rect must not be null.
     */
    public Rect getBounds(Rect rect) {
        final RectF bounds = new RectF();
        final RectF rectf = new RectF();

        final Iterator<StrokesRenderer> iter = mAllStrokes.iterator();

        while (iter.hasNext()) {
            final StrokesRenderer renderer = iter.next();
            rectf.union(renderer.getBounds(bounds));
        }

        rectf.roundOut(rect);

        return rect;
    }

    /**
     * With a full cache the pixels are cut from that bitmap, which is already transformed, so
     * bounds must lie inside it; without one the strokes are redrawn untransformed into a fresh
     * bitmap shifted so bounds.left and bounds.top become 0,0.
     */
    public Bitmap exportBitmap(final Rect bounds) {
        if (mCacheAll != null) {
            return Bitmap.createBitmap(mCacheAll.getBitmap(), bounds.left,
                    bounds.top, bounds.width(), bounds.height());
        }

        final Bitmap bmp = Bitmap.createBitmap(bounds.width(), bounds.height(),
                Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(bmp);

        canvas.translate(-bounds.left, -bounds.top);

        drawAllStrokes(canvas);

        return bmp;
    }

    // ///////////////////////////////////////////////////////////////////////////
    // /
    // / Process erase
    // /
    // ///////////////////////////////////////////////////////////////////////////

    public void onErase(final View view, final Path path) {
        if (mAllStrokes.size() > 0) {
            final Path p;

            // Eraser paths arrive in view coordinates, and strokes are stored in board
            // coordinates, so the path is mapped through the inverse matrix first.
            if (mMatrix != null) {
                p = new Path();
                path.transform(mInvMatrix, p);
            } else {
                p = path;
            }

            final RectF bounds = new RectF();

            p.computeBounds(bounds, false);

            final Region eraser_region = new Region();

            // The integer clip covers the path bounds; the plus one makes up for truncation, so
            // bounds from 10.7 to 20.3 give a clip from 10 to 21 that still holds the right edge.
            eraser_region.set((int) bounds.left, (int) bounds.top,
                    (int) bounds.right + 1, (int) bounds.bottom + 1);

            // Turns the eraser path into a region, limited to the clip just set.
            eraser_region.setPath(p, eraser_region);

            final Region dst = new Region(0, 0, mBoardWidth, mBoardHeight);

            boolean flags = false;

            // Walking from the end keeps the indexes of strokes not yet visited valid after
            // remove(index), and checks topmost strokes first.
            for (int index = mAllStrokes.size() - 1; index >= 0; index--) {
                final StrokesRenderer renderer = mAllStrokes.get(index);

                renderer.getBounds(bounds);

                // Cheap bounding-box rejection before building a region from the stroke outline.
                if (!eraser_region.quickReject((int) bounds.left,
                        (int) bounds.top, (int) bounds.right,
                        (int) bounds.bottom)) {
                    // The stroke outline is cut to the eraser region, replacing the board-sized
                    // starting value of dst; op returns true when the overlap is non-empty, and
                    // only then is the stroke removed whole.
                    dst.setPath(renderer.getOutline(), eraser_region);

                    if (dst.op(eraser_region, Region.Op.INTERSECT)) {
                        mAllStrokes.remove(index);
                        flags = true;
                    }
                }
            }

            // The cache redraw, the changed flag and the invalidate happen only when a stroke was
            // actually removed.
            if (flags) {
                mNotCacheAll = true;
                setDataChanged(true);
                view.invalidate();
            }

        }
    }

    // ////////////////////////////////////////////////////////////////////////
    // /
    // /paint draw method:
    // /
    // ////////////////////////////////////////////////////////////////////////
    private void drawCacheAll() {
        if (mNotCacheAll && mCacheAll != null) {
            mCacheAll.clear();
            drawAllStrokes(mCacheAll.getCanvas());
            mNotCacheAll = false;
        }
    }

    private void drawAllStrokes(final Canvas canvas) {
        final Iterator<StrokesRenderer> iter = mAllStrokes.iterator();

        while (iter.hasNext()) {
            final StrokesRenderer renderer = iter.next();
            renderer.draw(canvas, mPaint);
        }
    }

    // ////////////////////////////////////////////////////////////////////////
    // /
    // /Override paint control:
    // /
    // ////////////////////////////////////////////////////////////////////////

    @Override
    public void draw(Canvas canvas) {
        // Cached path: the full cache, already transformed, is blitted first, then the live stroke
        // is drawn into its own cache and only the dirty rectangle mDirtyAll is copied over, or
        // the live stroke is drawn straight onto the canvas when no stroke cache exists.
        if (mCacheAll != null) {
            if (mNotCacheAll) {
                drawCacheAll();
            }
            mCacheAll.draw(canvas, mPaint);
            if (mCacheStrokes != null) {
                super.draw(mCacheStrokes.getCanvas());
                mCacheStrokes.draw(canvas, mDirtyAll, mPaint);
            } else {
                super.draw(canvas);
            }
        } else {
            // Uncached path: the view matrix is applied to the canvas for committed strokes only,
            // and restored before the base class draws the live stroke in view coordinates.
            if (mMatrix != null) {
                canvas.save();
                canvas.concat(mMatrix);
            }

            drawAllStrokes(canvas);

            if (mMatrix != null) {
                canvas.restore();
            }

            super.draw(canvas);
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // /
    // / Public method:
    // /
    // /////////////////////////////////////////////////////////////////////////

    /**
     * Stop drawing a stroke.
     * 
     * @return always 0
     */
    public final int stopCurrentStroke() {
        if (isDrawing()) {
            stopDrawing();
        }
        return 0;
    }

    /**
     * Clear the strokes.
     */
    public void clear() {
        // Ends any stroke being drawn before the list is emptied, so a half-drawn stroke is not
        // committed into the cleared board.
        stopCurrentStroke();

        mAllStrokes.clear();

        mNotCacheAll = true;

        super.clear();
    }

    /**
     * Release the resources.
     */
    public void dispose() {
        // Clearing first ends drawing and empties the list; disposeCache then recycles both
        // bitmaps and resets the board size to zero.
        clear();
        disposeCache();
    }

    @Override
    protected void onInvalidate(int left, int top, int right, int bottom) {
        if (mCacheStrokes != null) {
            mCacheStrokes.clearClip(left, top, right, bottom);
            if (mDirtyAll.left < 0) {
                mDirtyAll.left = 0;
            }
            if (mDirtyAll.top < 0) {
                mDirtyAll.top = 0;
            }
            if (mDirtyAll.right > mBoardWidth) {
                mDirtyAll.right = mBoardWidth;
            }
            if (mDirtyAll.bottom > mBoardHeight) {
                mDirtyAll.bottom = mBoardHeight;
            }
        }
    }

    @Override
    protected void onTracing(final View view, final MotionEvent event,
            final StrokesFactory factory) {
        if (mListener != null) {
            final int action = onPenMove(event);

            // 0x10: keep tracing
            if ((action & 0x10) == 0) {
                setTracing(false);
                return;
            }

            // 0x01: stop drawing
            if ((action & 0x01) != 0) {
                setTracing(false);
                stopDrawing();
                return;
            }
        }

        if (mOnErasing) {
            onErase(view, factory.getOutlineInternal());
        }
    }

    @Override
    protected void onResult(final View view, final StrokesFactory factory) {
        StrokesRenderer renderer = null;

        if (mListener != null) {
            renderer = factory.getRenderer();

            final int action = onStrokeEnd(renderer);

            if ((action & 0x01) != 0) {
                if (mCacheStrokes != null) {
                    mCacheStrokes.clear();
                }
                return;
            }
        }

        if (mOnErasing) {
            onErase(view, factory.getOutlineInternal());
        } else {

            // Reuses the renderer already fetched for the listener so getRenderer is called once
            // per stroke.
            addStrokes(view, renderer != null ? renderer : factory
                    .getRenderer());

            if (mCacheStrokes != null) {
                mCacheStrokes.clear();
            }
        }

    }

    /**
     * Commits one drawn stroke: with a transform and a recorded canvas rectangle the transform is
     * first baked into all stored strokes, so the new stroke's view coordinates already fit and a
     * full redraw follows; otherwise the new stroke is mapped into board coordinates, drawn onto
     * the full cache and only its bounds are invalidated.
     */
    private void addStrokes(final View view, final StrokesRenderer renderer) {
        boolean bInvalidate = true;

        if (mMatrix != null) {
            if (mCanvasRect != null) {
                applyTransform();
                mCanvasRect = null;
                view.invalidate();
                bInvalidate = false;
            } else {
                // The stroke was drawn in view coordinates, so the inverse matrix brings it into
                // the board coordinates that mMatrix later maps back.
                renderer.getData().transform(mInvMatrix);
            }
        }

        setDataChanged(true);
        mAllStrokes.add(renderer);

        if (bInvalidate) {
            if (mCacheAll != null) {
                renderer.draw(mCacheAll.getCanvas(), mPaint);
            }
            invalidate(view, renderer.getBounds(new RectF()));
        }
    }

    @Override
    protected boolean acceptEvent(MotionEvent event) {
        if (!mEditable) {
            return false;
        }

        final int type = event.getToolType(0);

        if ((type == MotionEvent.TOOL_TYPE_STYLUS)
                || (type == MotionEvent.TOOL_TYPE_ERASER)) {
            return true;
        } else if (type == MotionEvent.TOOL_TYPE_FINGER) {
            return mPentip == 2 || mPentip == 3;
        }

        return false;
    }

    @Override
    protected boolean onActionDown(final View view, MotionEvent event) {
        // The listener result is read twice: its low four bits pick the action, where 1 refuses
        // the gesture, and bit 0x10 decides tracing for a normal stroke.
        final int action = onStrokeStart(event);

        if (getAction(action) == 1) {
            return false;
        }

        // Erase mode hides the stroke being drawn and forces tracing so onTracing erases on every
        // move; width and tip are set on the base class only, so mPenWidth and mPentip stay intact
        // for the next stroke.
        if (isEraser(action, event)) {
            setTracing(true);
            setHide(true);

            mOnErasing = true;

            super.setWidth(mEraserWidth);
            super.setPentip(0);
        } else {
            setHide(false);
            mOnErasing = false;

            // The live-stroke cache is made lazily here, at the first normal stroke after a size
            // change or re-enabling editing.
            checkStrokesCache();

            super.setPentip(mPentip);
            super.setWidth(mPenWidth);

            setTracing((action & 0x10) != 0);
        }

        return super.onActionDown(view, event);
    }

    @Override
    protected boolean onActionMove(final View view, MotionEvent event) {
        if (isTracing() && mListener != null) {
            final int action = onPenMove(event);

            if ((action & 0x10) == 0) {
                setTracing(false);
            }
        }

        return super.onActionMove(view, event);
    }

    private static int getAction(final int action) {
        return (action & 0x0f);
    }

    /**
     * Erasing needs mCanErase; then it applies when the listener's action nibble is 3, or when it
     * is 0 and the first pointer is an eraser tool.
     */
    private boolean isEraser(final int action, final MotionEvent event) {
        if (!mCanErase) {
            return false;
        }

        if (getAction(action) == 3) {
            return true;
        }

        if (getAction(action) == 0
                && event.getToolType(0) == MotionEvent.TOOL_TYPE_ERASER) {
            return true;
        }

        return false;
    }

    // ///////////////////////////////////////////////////////////////////////////
    // HandwritingEventListener methods
    // ///////////////////////////////////////////////////////////////////////////

    protected int onStrokeStart(MotionEvent event) {
        return mListener == null ? 0 : mListener.onStrokeStart(event);
    }

    protected int onPenMove(MotionEvent event) {
        return mListener == null ? 0 : mListener.onPenMove(event);
    }

    protected int onStrokeEnd(StrokesRenderer renderer) {
        return mListener == null ? 0 : mListener.onStrokeEnd(renderer);
    }

    // ///////////////////////////////////////////////////////////////////////////
    // Cache methods
    // ///////////////////////////////////////////////////////////////////////////
    private void disposeCache() {
        if (mCacheStrokes != null) {
            mCacheStrokes.dispose();
            mCacheStrokes = null;
        }

        if (mCacheAll != null) {
            mCacheAll.dispose();
            mCacheAll = null;
        }

        mBoardWidth = mBoardHeight = 0;
    }

    /**
     * The old size is saved before disposeCache zeroes it, then passed back through setSizeChanged
     * so the caches are rebuilt under the new flags.
     */
    public void setCacheFlags(int cacheFlags) {
        if (cacheFlags != mCacheFlags) {
            final int w = mBoardWidth, h = mBoardHeight;

            disposeCache();

            mCacheFlags = cacheFlags;

            setSizeChanged(w, h);

            mNotCacheAll = true;
        }
    }

    private void checkStrokesCache() {
        // The live-stroke cache is built only when editable and either a full cache exists or flag
        // bit 2 is set; a failed allocation drops every cache.
        if (!mEditable || ((mCacheAll == null) && ((mCacheFlags & 2) == 0))) {
            return;
        }

        if (mCacheStrokes == null && mBoardHeight > 0 && mBoardWidth > 0) {
            mCacheStrokes = new Cache(mBoardWidth, mBoardHeight);
            if (!mCacheStrokes.isValid()) {
                disposeCache();
            }
        }
    }

    /**
     * A size that is not positive drops both caches; otherwise a size change drops the stroke
     * cache, and when flag bits 1 or 2 are set the full cache is rebuilt for a new size or when
     * missing, taking the current transform.
     */
    public void setSizeChanged(final int w, final int h) {
        if (w > 0 && h > 0) {
            if ((mBoardWidth != w || mBoardHeight != h) && mCacheStrokes != null) {
                mCacheStrokes.dispose();
                mCacheStrokes = null;
            }
            if (((mCacheFlags & 3) != 0)
                    && (mBoardWidth != w || mBoardHeight != h || mCacheAll == null)) {
                mCacheAll = new Cache(w, h);

                if (mCacheAll.isValid()) {
                    mBoardWidth = w;
                    mBoardHeight = h;
                    mNotCacheAll = true;
                    if (mMatrix != null) {
                        mCacheAll.setTransform(mMatrix);
                    }
                } else {
                    disposeCache();
                }
            }

            // The size is recorded even when no cache is built or allocation failed, so erasing
            // and content modes still know the board extent.
            mBoardWidth = w;
            mBoardHeight = h;
        } else {
            disposeCache();
        }
    }

    public void setContentMode(final int mode) {
        if (mContentMode != mode) {
            // With strokes present, ScrawlUtils computes a new view matrix from the strokes and
            // the canvas rectangle, falling back to the whole board, and it replaces the current
            // transform.
            if (mAllStrokes.size() > 0) {
                RectF canvasRect = mCanvasRect;
                if (mCanvasRect == null) {
                    canvasRect = new RectF(0, 0, mBoardWidth, mBoardHeight);
                }

                setTransform(ScrawlUtils.setContentMode(getAllStrokes(),
                        canvasRect, mBoardWidth, mBoardHeight, null, mode));
            }

            mContentMode = mode;
            mNotCacheAll = true;
        }
    }

    public final int getContentMode() {
        return mContentMode;
    }

    public final boolean isEmpty() {
        return mAllStrokes.isEmpty();
    }

    public void addStrokes(final StrokesRenderer[] strokes) {
        addStrokes(strokes, (RectF) null);
    }

    /**
     * The matrix comes from the current content mode; the canvas rectangle is kept only if the
     * board was empty before or a transform is active afterwards, since the overload below resets
     * mCanvasRect.
     */
    public void addStrokes(final StrokesRenderer[] strokes,
            final RectF canvasRect) {
        final boolean empty = isEmpty();

        addStrokes(strokes, ScrawlUtils.setContentMode(strokes, canvasRect,
                mBoardWidth, mBoardHeight, null, mContentMode));

        if (mMatrix != null || empty) {
            mCanvasRect = canvasRect;
        }
    }

    /**
     * Adds strokes given a matrix from their coordinates to the view: an empty board takes the
     * matrix as its view transform, unless content-mode bit 0x1000 asks to bake it into the new
     * strokes.
     */
    public void addStrokes(final StrokesRenderer[] strokes,
            final Matrix matrix) {
        if (isEmpty()) {
            if ((mContentMode & 0x1000) != 0 && matrix != null) {
                ScrawlUtils.applyTransform(strokes, matrix);
            } else {
                setTransform(matrix);
            }
        } else {
            Matrix invert = null;

            // On a non-empty board with a transform, the strokes must land in board space; with a
            // null incoming matrix and a view scale of 2, the inverse scales the new strokes by
            // 0.5 so drawing them at scale 2 puts them at their given coordinates.
            if (mMatrix != null) {
                if (mCanvasRect != null) {
                    applyTransform();
                } else {
                    if (matrix != null) {
                        // Modifies the caller's matrix in place so one transform maps the new
                        // strokes straight into board coordinates.
                        matrix.postConcat(mInvMatrix);
                    } else {
                        invert = mInvMatrix;
                    }
                }
            }

            if (matrix != null) {
                ScrawlUtils.applyTransform(strokes, matrix);
            } else if (invert != null) {
                ScrawlUtils.applyTransform(strokes, invert);
            }
        }

        mCanvasRect = null;
        
        for (int i = 0; i < strokes.length; i++) {
            mAllStrokes.add(strokes[i]);
        }

        mNotCacheAll = true;
        // An empty array resets the changed flag to false.
        setDataChanged(strokes.length > 0);
    }

    /**
     * Bakes mMatrix into every stored stroke and then clears it, which marks the full cache stale
     * and resets its canvas matrix.
     */
    protected void applyTransform() {
        if (mMatrix != null) {
            final Iterator<StrokesRenderer> iter = mAllStrokes.iterator();

            while (iter.hasNext()) {
                final StrokesRenderer renderer = iter.next();
                renderer.getData().transform(mMatrix);
            }

            setTransform(null);

            setDataChanged(true);
        }
    }

    /**
     * Off-screen ARGB_8888 bitmap with its own canvas; when allocation fails it stays invalid with
     * a null bitmap, and callers check isValid.
     */
    static class Cache implements Disposable {
        private static final Paint CLEAR = new Paint();

        private Canvas mCanvas;

        private Bitmap mBitmap;

        public Cache(final int w, final int h) {
            try {
                // createBitmap throws IllegalArgumentException for sizes that are not positive; it
                // is caught so the cache is left invalid instead of failing the caller.
                mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                mCanvas = new Canvas(mBitmap);

                CLEAR.setStyle(Paint.Style.FILL);
                CLEAR.setColor(Color.TRANSPARENT);
            } catch (final IllegalArgumentException e) {
                dispose();
            }
        }

        public final boolean isValid() {
            return mBitmap != null;
        }

        public final Bitmap getBitmap() {
            return mBitmap;
        }

        public final Canvas getCanvas() {
            return mCanvas;
        }

        /**
         * A matrix on the cache canvas makes strokes drawn in board coordinates land transformed
         * in the bitmap.
         */
        public void setTransform(Matrix matrix) {
            if (mCanvas != null) {
                mCanvas.setMatrix(matrix);
            }
        }

        public void draw(final Canvas canvas, final Paint paint) {
            canvas.drawBitmap(mBitmap, 0, 0, paint);
        }

        /**
         * The same rectangle is the source and the destination, so only that area of the bitmap is
         * copied, one to one.
         */
        public void draw(Canvas canvas, Rect r, Paint paint) {
            canvas.drawBitmap(mBitmap, r, r, paint);
        }

        public void draw(StrokesRenderer renderer, Paint paint) {
            renderer.draw(mCanvas, paint);
        }

        public void clearClip(int l, int t, int r, int b) {
            if (mBitmap != null) {
                // The clip is set to this rect only, so CLEAR wipes just the dirty area; the
                // clip stays on the canvas until the next clearClip() or clear().
                mCanvas.restoreToCount(1);
                mCanvas.save();
                mCanvas.clipRect(l, t, r, b);
                mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
        }

        /**
         * Restoring to count 1 drops any clip left by clearClip, so the whole bitmap is wiped.
         */
        public void clear() {
            if (mBitmap != null) {
                mCanvas.restoreToCount(1);
                mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
        }

        public void clear(final Rect rect) {
            if (mBitmap != null) {
                mCanvas.drawRect(rect, CLEAR);
            }
        }

        public void clear(final int l, final int t, final int r, final int b) {
            if (mBitmap != null) {
                mCanvas.drawRect(l, t, r, b, CLEAR);
            }
        }

        public void clear(final RectF rectf) {
            if (mBitmap != null) {
                mCanvas.drawRect(rectf, CLEAR);
            }
        }

        /**
         * Recycles the bitmap and drops the canvas; a second call finds both null and does nothing
         * further.
         */
        public void dispose() {
            mCanvas = null;

            if (mBitmap != null) {
                mBitmap.recycle();
                mBitmap = null;
            }
        }
    };
}
