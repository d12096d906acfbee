/*
 * Handles a selection whose geometry comes from mNodes[0] alone. Handle placement, drag matrices
 * and painter setup all use that node's renderer bounds and global Matrix, fetched afresh from the
 * ink editor on each use. For a SnapshotActionPainter it also works out a paint density from the
 * view scale and passes on the viewport and the whole node array. Every method that reads
 * mNodes[0] needs a non-empty node array and an InkView attached to mUI.
 */
package com.elnovex.widget.ui.shape;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.elnovex.eink.b.b;
import com.elnovex.eink.util.g;
import com.elnovex.widget.InkView;
import com.elnovex.widget.ui.ShapeUI;
import com.elnovex.widget.ui.painter.DefaultActionPainter;
import com.elnovex.widget.ui.painter.SnapshotActionPainter;

import java.util.HashMap;
import java.util.HashSet;

public class SingleShape extends AbstractShape {
    /**
     * Holds the renderer from the latest getGraphicsNodeRenderer call, which fetches it again each
     * time rather than reusing it.
     */
    private b mRenderer;

    public SingleShape(ShapeUI ui) {
        super(ui);
    }

    Matrix getGlobalTransform() {
        return mUI.getInkView().getInkEditor().b().b().a(mNodes[0], false);
    }

    b getGraphicsNodeRenderer() {
        mRenderer = mUI.getInkView().getInkEditor().b().b(mNodes[0]);
        return mRenderer;
    }

    RectF getPrimitiveBounds() {
        // These bounds go to the painters together with getGlobalTransform, which places them.
        return getGraphicsNodeRenderer().a(true, true);
    }

    @Override
    public HashSet<SelectionItem> getSelectionItems() {
        RectF finalSelectedBounds = new RectF();

        // set copies the values into a RectF owned by this painter.
        finalSelectedBounds.set(getPrimitiveBounds());
        Matrix matrix = getGlobalTransform();

        // Fills mViewTransform from the editor before the painter is given it.
        mUI.getInkView().getInkEditor().b().getViewTransform(mViewTransform);

        DefaultActionPainter actionPainter = new DefaultActionPainter();
        actionPainter.init(finalSelectedBounds, matrix);
        actionPainter.setViewTransform(mViewTransform);
        actionPainter.setColor(lineColor);
        actionPainter.setWidth(strokeWidth * painterDensity);

        HashSet<SelectionItem> selectionItems = new HashSet<SelectionItem>();
        HashMap<Integer, Drawable> drawables = mItemDrawableController.getSelectionItemDrawables();
        DrawableSelectionItem shapeRatio = createDrawableSelectionItem(7,
                actionPainter, drawables, true);
        DrawableSelectionItem resize = createDrawableSelectionItem(5,
                actionPainter, drawables,
                true);
        DrawableSelectionItem rotate = createDrawableSelectionItem(6,
                actionPainter, drawables,
                true);
        DrawableSelectionItem move = createDrawableSelectionItem(4,
                actionPainter, drawables,
                true);

        // For a selection the InkView reports through isSelectedAudioNode, the returned set is
        // empty, so no handle or bound is shown.
        if (!isHideSouthWest()) {
            selectionItems.add(shapeRatio);
            selectionItems.add(resize);
            selectionItems.add(rotate);
            selectionItems.add(move);
            selectionItems.add(new BoundSelectionItem(actionPainter));
        }

        return selectionItems;
    }

    @Override
    protected void initActionPainter() {
        Matrix matrix = getGlobalTransform();
        // The painter always gets the node's bounds and global matrix, even when it is not a
        // SnapshotActionPainter.
        mActionsPainter.init(getPrimitiveBounds(), matrix);
        if (mActionsPainter instanceof SnapshotActionPainter) {
            if (mViewTransform != null) {
                float[] array = new float[9];
                mViewTransform.getValues(array);
                float windowdensity = mUI.getInkView().getWindowdensity();
                // array[0] is the Matrix MSCALE_X entry, which equals the zoom only when there is
                // no rotation or skew. Example: window density 2.0 at a zoom of 4 gives a paint
                // density of 0.5.
                float paintDensity = windowdensity / array[0];
                ((SnapshotActionPainter) mActionsPainter).setPaintDensity(paintDensity);
                if (mViewPort != null) {
                    ((SnapshotActionPainter) mActionsPainter).setSingleViewport(mViewPort);
                }
            }
            ((SnapshotActionPainter) mActionsPainter).setElements(mNodes);
        }
    }

    boolean isHideSouthWest() {
        InkView ihv = mUI.getInkView();
        return ihv.isSelectedAudioNode(mNodes);
    }

    @Override
    protected Matrix measureActionMatrix(SelectionItem selectionItem, PointF firstPos, PointF pos) {
        Matrix actionMatrix = null;
        // Unlike the multi-node shape, position 7 yields null here. Resize and rotate are measured
        // against the node's renderer rather than a bounding rectangle.
        switch (selectionItem.mPosition) {
            case 4: // move
            case 9: // line move
                Matrix moveMatrix = new Matrix();
                moveMatrix.setTranslate(pos.x - firstPos.x, pos.y - firstPos.y);
                return moveMatrix;
            case 7: // ratio
                return null;
            case 5: // resize
                actionMatrix = getResizeTransform(getGraphicsNodeRenderer(), selectionItem,
                        firstPos, pos);
                return actionMatrix;
            case 6: // rotate
                actionMatrix = getRotationTransform(getGraphicsNodeRenderer(), firstPos, pos);
                return actionMatrix;
        }
        return null;
    }

    @Override
    protected void setPosition(SelectionItem item, PointF pos) {
        g.a(pos.x, pos.y, mViewTransform, pos);
        item.setPoint((int) pos.x, (int) pos.y);
    }

    @Override
    public void setViewPort(Rect viewport) {
        mViewPort.set(viewport);
    }
}
