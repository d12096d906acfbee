/*
 * Treats a selection of several nodes as one shape. It builds the drag handles around the selected
 * bounds, turns each handle drag into a Matrix, and sets up how the action painter previews the
 * shape. When the node count reaches mShowBitNum, the painter shows a bitmap limited to mViewPort,
 * which LoadBitmapTask prepares on a background thread from the combined outline. Below that
 * count, the painter draws the outline Path directly. The outline Path and the resize target
 * rectangle are single reused instances, so each call overwrites the previous result.
 */
package com.elnovex.widget.ui.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.elnovex.eink.b.c;
import com.elnovex.eink.data.g;
import com.elnovex.widget.InkView;
import com.elnovex.widget.ui.ShapeUI;
import com.elnovex.widget.ui.painter.DefaultActionPainter;
import com.elnovex.widget.ui.painter.ShapeActionPainter;

import java.util.HashMap;
import java.util.HashSet;

public class MultipleShape extends AbstractShape {
    /**
     * Reused by getResizeTransform as the target rectangle on every drag event. The returned
     * Matrix is computed from it, so later overwrites do not change earlier results.
     */
    private RectF mTmpRectF = new RectF();
    private LoadBitmapTask mLoadBitmapTask;
    /**
     * One Path shared by all getOutline calls, so each caller receives this same object, rebuilt
     * each time.
     */
    private Path mOutlinePath = new Path();

    public MultipleShape(ShapeUI ui) {
        super(ui);
    }

    /**
     * Clears the shared path, then appends the Path that searcher.a returns for each node,
     * skipping nulls. Without an InkView it returns the emptied path.
     */
    private Path getOutline() {
        // rewind drops the previous contours so outlines from earlier calls do not pile up.
        mOutlinePath.rewind();
        InkView ihv = mUI.getInkView();
        if (ihv == null)
            return mOutlinePath;
        c searcher = ihv.getInkEditor().b();
        for (g node : mNodes) {
            Path p = searcher.a(node);
            if (p != null)
                mOutlinePath.addPath(p);
        }
        return mOutlinePath;
    }

    /**
     * Keeps the top-left corner fixed and moves the bottom-right corner by the drag delta.
     * Example: ref (0,0,100,50) with a drag from (10,10) to (30,0) gives target (0,0,120,40), a
     * scale of 1.2 by 0.8.
     */
    private Matrix getResizeTransform(RectF refRectF, SelectionItem selectionItem, PointF firstPos,
            PointF pos) {
        RectF targetRectF = mTmpRectF;
        targetRectF.set(refRectF);
        targetRectF.right = targetRectF.right + pos.x - firstPos.x;
        targetRectF.bottom = targetRectF.bottom + pos.y - firstPos.y;
        // A drag that would collapse or invert the box holds each side at a minimum of 5 units
        // past left or top.
        if (targetRectF.right <= targetRectF.left)
            targetRectF.right = targetRectF.left + 5.0f;

        if (targetRectF.bottom <= targetRectF.top)
            targetRectF.bottom = targetRectF.top + 5.0f;

        Matrix matrix = new Matrix();
        // FILL scales each axis on its own, so the aspect ratio is not kept. Because left and top
        // are equal in both rectangles, the top-left point maps to itself.
        matrix.setRectToRect(refRectF, targetRectF, Matrix.ScaleToFit.FILL);
        return matrix;
    }

    @Override
    public void clearShapeBitmap() {
        // After cancel, AsyncTask does not run onPostExecute, so a stale load never hands its
        // bitmap to the painter.
        if (mLoadBitmapTask != null) {
            mLoadBitmapTask.cancel(true);
        }

        // Any non-null painter here is cast to ShapeActionPainter.
        if (mActionsPainter != null) {
            ((ShapeActionPainter) mActionsPainter).setShapeRecycle();
        }
    }

    @Override
    public HashSet<SelectionItem> getSelectionItems() {
        // Every handle and the bound outline share one fresh DefaultActionPainter. It is set up
        // with the selected bounds, no extra matrix, the current view transform, lineColor, and
        // strokeWidth scaled by painterDensity. Positions 7, 5, 6 and 4 match the cases in
        // measureActionMatrix.
        RectF finalSelectedBounds = getSelectedBound();

        DefaultActionPainter actionPainter = new DefaultActionPainter();
        actionPainter.init(finalSelectedBounds, null);
        actionPainter.setViewTransform(mViewTransform);
        actionPainter.setColor(lineColor);
        actionPainter.setWidth(strokeWidth * painterDensity);

        HashSet<SelectionItem> selectionItems = new HashSet<SelectionItem>();
        HashMap<Integer, Drawable> drawables = mItemDrawableController.getSelectionItemDrawables();

        DrawableSelectionItem shapeRatio = createDrawableSelectionItem(
                7,
                actionPainter,
                drawables, true);
        DrawableSelectionItem resize = createDrawableSelectionItem(
                5,
                actionPainter,
                drawables, true);
        DrawableSelectionItem rotate = createDrawableSelectionItem(
                6,
                actionPainter,
                drawables, true);
        DrawableSelectionItem move = createDrawableSelectionItem(
                4,
                actionPainter,
                drawables, true);
        selectionItems.add(shapeRatio);
        selectionItems.add(resize);
        selectionItems.add(rotate);
        selectionItems.add(move);
        selectionItems.add(new BoundSelectionItem(actionPainter));

        return selectionItems;
    }

    @Override
    public void initActionPainter() {
        // The painter is initialised with selectRectF before the preview mode is chosen.
        mActionsPainter.init(selectRectF, null);
        if (mActionsPainter instanceof ShapeActionPainter) {
            // Example: with mShowBitNum at 50, a 60-node selection uses the bitmap preview and a
            // 10-node selection draws the outline.
            if (mNodes.length >= mShowBitNum) {
                setShapeViewPort();
                ((ShapeActionPainter) mActionsPainter).setShowType(true);
            } else {
                Path shape = getOutline();
                ((ShapeActionPainter) mActionsPainter).setShowType(false);
                ((ShapeActionPainter) mActionsPainter).setShape(shape);
            }
        }
    }

    @Override
    protected Matrix measureActionMatrix(SelectionItem selectionItem, PointF firstPos, PointF pos) {
        // Returns a new Matrix for the handle at selectionItem.mPosition, or null for any position
        // not listed.
        switch (selectionItem.mPosition) {
            case 4: // move
            case 9: // line move
                Matrix moveMatrix = new Matrix();
                // Example: firstPos (10,10) and pos (25,5) give a translation of (15,-5).
                moveMatrix.setTranslate(pos.x - firstPos.x, pos.y - firstPos.y);
                return moveMatrix;
            case 5: // resize
                return getResizeTransform(getSelectedBound(), selectionItem, firstPos, pos);
            case 6: // rotate
                return getRotationTransform(getSelectedBound(), firstPos, pos);
            case 7: // ratio
                Matrix ratioMatrix = new Matrix();
                // An identity scale, so dragging the ratio handle leaves the shape unchanged.
                ratioMatrix.setScale(1.0f, 1.0f);
                return ratioMatrix;
        }
        return null;
    }

    @Override
    public void resetShapeBitmap() {
        // setShapeBitmap and setShapeViewPort read mNodes.length without this check.
        if (mNodes == null) {
            return;
        }
        // Below the threshold nothing happens, and the outline preview set up in initActionPainter
        // stays in place.
        if (mNodes.length >= mShowBitNum) {
            if (mActionsPainter != null) {
                setShapeViewPort();
                ((ShapeActionPainter) mActionsPainter).setShowType(true);
                setShapeBitmap();
            }
        }
    }

    /**
     * Any earlier task is cancelled and dropped before a new one starts, so only the latest load
     * reaches onPostExecute.
     */
    public void setShapeBitmap() {
        if (mNodes.length >= mShowBitNum) {
            if (mLoadBitmapTask != null) {
                mLoadBitmapTask.cancel(true);
                mLoadBitmapTask = null;
            }

            mLoadBitmapTask = new LoadBitmapTask();
            mLoadBitmapTask.execute();
        }
    }

    public void setShapeViewPort() {
        if (mNodes.length >= mShowBitNum) {
            ((ShapeActionPainter) mActionsPainter).setShowView(mViewPort);
        }
    }

    @Override
    public void setViewPort(Rect viewport) {
        mViewPort.set(viewport);
    }

    /**
     * doInBackground renders the outline through prepareShapeBitmap off the UI thread.
     * onPostExecute then runs on the UI thread and calls setShapeBitmap(null, true). As an inner
     * class, it reads the outer shape's current painter and nodes when it runs.
     */
    public class LoadBitmapTask extends AsyncTask<Void, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            ((ShapeActionPainter) mActionsPainter).prepareShapeBitmap(getOutline());
            // The result is always true and is only passed on to super in onPostExecute.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            ((ShapeActionPainter) mActionsPainter).setShapeBitmap(null, true);
        }
    }
}
