/*
 * Previews and then commits edits on a set of selected nodes. setElements stores the nodes, picks
 * a painter by node count and captures the view transform, and it must run before the other calls.
 * While a drag is in progress, showAction is called repeatedly: on the first call it starts the
 * painter preview and hides the real nodes, then on each call it clamps the end point through
 * NodeBoundLimit, maps both points into document coordinates and asks the subclass for a matrix.
 * validateAction then removes the preview and returns an undoable action that either deletes the
 * nodes or writes new values onto them. mNodes, mViewTransform and mActionsPainter are the state
 * these calls share.
 */
package com.elnovex.widget.ui.shape;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.elnovex.eink.R;
import com.elnovex.eink.b.b;
import com.elnovex.eink.c.i;
import com.elnovex.eink.c.z;
import com.elnovex.eink.data.b.c;
import com.elnovex.eink.data.d.a_2;
import com.elnovex.eink.data.e;
import com.elnovex.eink.data.g;
import com.elnovex.eink.data.k;
import com.elnovex.eink.util.a.a;
import com.elnovex.widget.InkView;
import com.elnovex.widget.ui.ItemDrawableController;
import com.elnovex.widget.ui.NodeBoundLimit;
import com.elnovex.widget.ui.ShapeUI;
import com.elnovex.widget.ui.painter.ActionPainter;
import com.elnovex.widget.ui.painter.DefaultActionPainter;
import com.elnovex.widget.ui.painter.ShapeActionPainter;
import com.elnovex.widget.ui.painter.SnapshotActionPainter;

import java.util.HashMap;
import java.util.HashSet;

public abstract class AbstractShape {
    protected ShapeUI               mUI;
    /**
     * Set once the painter has been added to the canvas and cleared by hideActionPainter, so
     * repeated showAction calls add it only once per drag.
     */
    private boolean                 mHasStartAction = false;
    protected ItemDrawableController mItemDrawableController;
    /**
     * Replaced by setNodesVisible and by undo/redo with the nodes the document returns; undo/redo
     * set it to null when setAttribute finds none.
     */
    protected g[]          mNodes;
    protected ActionPainter         mActionsPainter;
    private NodeBoundLimit          mBoundLimit;
    /**
     * Length of the 3x3 float array that Matrix.getValues fills.
     */
    private static final int        MATRIX_VALUES_SIZE = 9;

    private Point                   mItemStartPoint    = new Point();
    protected Matrix                mViewTransform     = new Matrix();
    protected Rect                  mViewPort          = new Rect();
    protected float                 painterDensity;

    protected float                 strokeWidth        = 2.0f;
    protected int                   lineColor          = Color.GRAY;
    protected int                   mShowBitNum        = 80;
    /**
     * Passed to fitTranslateChange on translate steps; false for the first step of a drag and
     * reset when the preview is hidden.
     */
    private boolean                 mHasMeasure        = false;
    /**
     * Copy of the last union computed by getSelectedBound, before mapping through the view
     * transform.
     */
    protected RectF                 selectRectF        = new RectF();

    /**
     * Only stores the UI and builds helpers; mNodes and mActionsPainter stay null until
     * setElements.
     */
    public AbstractShape(ShapeUI ui) {
        super();
        mUI = ui;
        mItemDrawableController = new ItemDrawableController();
        mBoundLimit = new NodeBoundLimit(mUI);
    }

    /**
     * For each node, the current z attribute is read as the undo value, and its matrix combined
     * with the drag matrix becomes the redo value.
     */
    private a.a_2 applyTransform(SelectionItem item, g[] nodes, Matrix transform) {
        z[] oldTransforms = new z[nodes.length];
        Object[] newTransforms = new Object[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            oldTransforms[i] = nodes[i].b(z.class);
        }
        boolean lineZoom = false;

        // Checks mNodes, not the nodes argument, so this mode applies only when exactly one node
        // is selected and dragged by position 5.
        if (mNodes.length == 1 && item.mPosition == 5) {
            lineZoom = true;
        }

        for (int i = 0; i < nodes.length; i++) {
            Matrix toNewMatrix = new Matrix();
            z old = oldTransforms[i];
            if (old != null) {
                toNewMatrix.set(old.a());
            }
            // preConcat applies the drag matrix before the node's existing matrix, in its local
            // space; postConcat applies it after, in document space.
            if (lineZoom) {
                // 不改变线段旋转的角度
                toNewMatrix.preConcat(transform);
            } else {
                toNewMatrix.postConcat(transform);
            }
            // For position 5 on a node of type c, the redo value is a resized i rectangle rather
            // than a matrix, which is why newTransforms holds Objects.
            if (item.mPosition == 5 && nodes[i] instanceof c) {
                newTransforms[i] = mapLayoutRectF(transform, nodes[i].b(i.class));
            } else {
                newTransforms[i] = new z(toNewMatrix);
            }
        }
        return getAction(nodes, oldTransforms, newTransforms);
    }

    public void clear() {
        mItemDrawableController.clear();
    }

    public void clearShapeBitmap() {
    }

    /**
     * Returns the angle of end around cen, measured from the positive y axis toward positive x and
     * normalised into [0, 2π), with branches by quadrant because atan covers only half a turn. For
     * example, cen (0,0) and end (1,-1) give atan(-1) = -π/4; end lies above cen, so π is added,
     * giving 3π/4. With dy 0 the float division gives ±infinity, which yields π/2 or 3π/2.
     */
    private double computeYDegree(PointF cen, PointF end) {
        float xslope = end.x - cen.x;
        float yslope = end.y - cen.y;
        double degree = Math.atan(xslope / yslope);
        if (degree < 0.0d) {
            if (end.y < cen.y) {
                degree += Math.PI;
            } else {
                degree += Math.PI * 2;
            }
        } else {
            if (cen.y > end.y) {
                degree += Math.PI;
            }
        }
        return degree;
    }

    /**
     * Places the handle at the painter corner chosen by position: 7 top-left, 5 bottom-right, 6
     * bottom-left, 4 top-right; other positions stay at (0,0). drawables must hold an entry for
     * position, because DrawableSelectionItem reads that drawable's intrinsic size.
     */
    protected DrawableSelectionItem createDrawableSelectionItem(
            int position, DefaultActionPainter painter, HashMap<Integer, Drawable> drawables, boolean toViewCoord) {
        DrawableSelectionItem item = new DrawableSelectionItem(position, drawables.get(position));
        PointF point = new PointF();
        switch (position) {
            case 7:
                painter.getLeftTopPoint(point);
                break;
            case 5:
                painter.getRightBottomPoint(point);
                break;
            case 6:
                painter.getLeftBottomPoint(point);
                break;
            case 4:
                painter.getRightTopPoint(point);
                break;
        }

        if (toViewCoord) {
            com.elnovex.eink.util.g.a(point.x, point.y, mViewTransform, point);
        }
        item.setPoint(point.x, point.y);
        return item;
    }

    /**
     * Both closures write the captured values onto the same node sequence and adopt the nodes
     * returned as the new selection; pUnit is fetched now, not at undo time.
     */
    private a.a_2 getAction(g[] nodes, z[] oldTransforms, Object[] newTransforms) {
        final e pUnit = (e) mUI.getInkView().getInkEditor().a().c();
        final k aseq = new a_2(nodes);

        final Object[] newTransformsCopy = newTransforms;
        final z[] oldTransformsCopy = oldTransforms;
        return new a.a_2() {
            public void undo() {
                mNodes = setAttribute(pUnit, aseq, oldTransformsCopy);
            }

            public void redo() {
                mNodes = setAttribute(pUnit, aseq, newTransformsCopy);
            }
        };
    }

    /**
     * Builds no change itself; the returned redo calls pUnit.b and undo calls pUnit.a on the
     * captured sequence.
     */
    private a.a_2 getDeleteAction(g[] nodes) {
        final e pUnit = (e) mUI.getInkView().getInkEditor().a().c();
        final k seq = new a_2(nodes);
        return new a.a_2() {
            public void undo() {
                pUnit.a(seq);
            }

            public void redo() {
                pUnit.b(seq);
            }
        };
    }

    /**
     * If mViewTransform cannot be inverted, Matrix.invert returns false and leaves tmp as
     * identity, so the point passes through unchanged.
     */
    private PointF getDocPointF(PointF vPoint) {
        PointF point = new PointF();
        Matrix tmp = new Matrix();
        mViewTransform.invert(tmp);
        com.elnovex.eink.util.g.a(vPoint.x, vPoint.y, tmp, point);
        return point;
    }

    public abstract HashSet<SelectionItem> getSelectionItems();

    /**
     * Width and height are the distances from centerPt to rightTop and to hyeLeftBottom. The drag
     * to finish is split into parts along those two edges with the sine rule, since resizez equals
     * sin(resizex + resizey). Example: box (0,0)-(10,20) and finish (20,40) give edge angles 0 and
     * π/2 and finish angle atan(0.5) ≈ 0.4636, with dop ≈ 44.72. The new width is
     * 44.72·sin(0.4636) = 20 and the new height 40, so sx = sy = 2.
     */
    private Matrix getResizeTransform(float x, float y, PointF centerPt, PointF hyeLeftBottom,
            PointF hyeRightBottom, PointF rightTop, PointF finish) {

        float width = (float) Math.sqrt((centerPt.x - rightTop.x) * (centerPt.x - rightTop.x)
                + (centerPt.y - rightTop.y) * (centerPt.y - rightTop.y));
        float height = (float) Math.sqrt((centerPt.x - hyeLeftBottom.x)
                * (centerPt.x - hyeLeftBottom.x) + (centerPt.y - hyeLeftBottom.y)
                * (centerPt.y - hyeLeftBottom.y));

        double dop = Math.sqrt((finish.x - centerPt.x) * (finish.x - centerPt.x)
                + (finish.y - centerPt.y) * (finish.y - centerPt.y));
        double angleFinish = computeYDegree(centerPt, finish);

        double angleCenterToHyeLeftBottom = computeYDegree(centerPt, hyeLeftBottom);

        double angleCenterToRightBottom = computeYDegree(centerPt, rightTop);

        // keep the finish angle a small margin (PI / 100) away from the edge angles
        if (angleCenterToHyeLeftBottom < angleCenterToRightBottom) {
            // A finish outside the wedge between the edge angles is snapped to the nearer edge,
            // judged against tod, the midpoint of the outside arc. This keeps resizex and resizey
            // positive.
            if (angleFinish >= angleCenterToRightBottom
                    || angleFinish <= angleCenterToHyeLeftBottom) {
                double d = 2 * Math.PI - (angleCenterToRightBottom - angleCenterToHyeLeftBottom);
                double halfddd = d / 2;

                double tod = angleCenterToRightBottom + halfddd;
                if (tod > 2 * Math.PI) {
                    if (angleFinish > tod - 2 * Math.PI) {
                        angleFinish = angleCenterToHyeLeftBottom + 0.031415926535897934;
                    } else {
                        angleFinish = angleCenterToRightBottom - 0.031415926535897934;
                    }
                } else {
                    if (angleFinish < tod && angleFinish > angleCenterToRightBottom) {

                        angleFinish = angleCenterToRightBottom - 0.031415926535897934;
                    } else {
                        angleFinish = angleCenterToHyeLeftBottom + 0.031415926535897934;
                    }
                }
            }
        } else if (angleCenterToRightBottom < angleCenterToHyeLeftBottom) {
            // Here the wedge wraps through zero, so the outside arc is the span between the two
            // edge angles.
            if (angleFinish >= angleCenterToRightBottom
                    && angleFinish <= angleCenterToHyeLeftBottom) {
                double d2 = angleCenterToHyeLeftBottom - angleCenterToRightBottom;
                double halfd = d2 / 2;
                double tod = angleCenterToRightBottom + halfd;
                if (angleFinish > tod) {
                    angleFinish = angleCenterToHyeLeftBottom + 0.031415926535897934;

                } else {
                    angleFinish = angleCenterToRightBottom - 0.031415926535897934;
                }
            }
        }

        double resizex = angleFinish - angleCenterToHyeLeftBottom;
        double resizey = angleCenterToRightBottom - angleFinish;
        double resizez = Math.sin(resizex) * Math.cos(resizey) + Math.sin(resizey)
                * Math.cos(resizex);
        float newwidth2 = (float) (dop * Math.sin(resizex) / (resizez));
        float newheight2 = (float) (dop * Math.sin(resizey) / (resizez));

        float sx = newwidth2 / width;
        float sy = newheight2 / height;
        Matrix T = new Matrix();
        // Scaling pivots on (x, y), which callers pass as the untransformed left-top, so that
        // corner stays fixed.
        T.setScale(sx, sy, x, y);
        return T;
    }

    /**
     * Maps the corners of s through the node's own matrix when one is given, then moves the
     * bottom-right corner by the drag delta edp - stp to get the finish point.
     */
    private Matrix getResizeTransform(RectF s, Matrix iT, PointF stp, PointF edp) {
        PointF new_top_left = new PointF(s.left, s.top);
        PointF new_top_right = new PointF(s.right, s.top);
        PointF new_bottom_left = new PointF(s.left, s.bottom);
        PointF new_bottom_right = new PointF(s.right, s.bottom);
        if (iT != null) {
            com.elnovex.eink.util.g.a(iT, new_top_left, new_top_left);
            com.elnovex.eink.util.g.a(iT, new_top_right, new_top_right);
            com.elnovex.eink.util.g.a(iT, new_bottom_left, new_bottom_left);
            com.elnovex.eink.util.g.a(iT, new_bottom_right, new_bottom_right);
        }
        PointF edp0 = new PointF();
        edp0.x = new_bottom_right.x + edp.x - stp.x;
        edp0.y = new_bottom_right.y + edp.y - stp.y;

        // Order pairs top-left with the centre point, bottom-left with the height edge and
        // top-right with the width edge.
        return getResizeTransform(s.left, s.top, new_top_left, new_bottom_left, new_bottom_right,
                new_top_right, edp0);
    }

    protected Matrix getResizeTransform(b c, SelectionItem item, PointF stp, PointF edp) {
        Matrix iT = null;
        // Source box is c.a(true, true), combined with c's z attribute matrix when that attribute
        // is present.
        RectF s = c.a(true, true);
        z t = c.b(z.class);
        if (t != null) {
            iT = t.a();
        }
        return getResizeTransform(s, iT, stp, edp);
    }

    private PointF getRotationSkewCenterPoint(RectF bounds) {
        PointF centerPoint = new PointF();
        centerPoint.x = (bounds.left + bounds.right) / 2;
        centerPoint.y = (bounds.top + bounds.bottom) / 2;
        return centerPoint;
    }

    /**
     * Rotates about the centre of bounds; the x of the returned point is used as the sine and y as
     * the cosine, as setSinCos expects.
     */
    protected Matrix getRotationTransform(RectF bounds, PointF start2, PointF end2) {
        PointF centerPoint = getRotationSkewCenterPoint(bounds);
        PointF sincos = com.elnovex.eink.util.g.a(centerPoint, start2, end2);
        Matrix r = new Matrix();
        r.setSinCos(sincos.x, sincos.y, centerPoint.x, centerPoint.y);
        return r;
    }

    protected Matrix getRotationTransform(b mline, PointF start2, PointF end2) {
        RectF bounds = mline.a(false, false);
        // Callers get null here; validateAction then returns no action.
        if (bounds == null) {
            return null;
        }
        return getRotationTransform(bounds, start2, end2);
    }

    /**
     * Takes the axis-aligned box around the painter's four corners, then collapses it to a strip
     * one unit tall ending at the box's top edge.
     */
    public void getSelectRectF(RectF ret) {
        PointF lb = new PointF();
        mActionsPainter.getLeftTopPoint(lb);

        PointF rb = new PointF();
        mActionsPainter.getRightTopPoint(rb);

        PointF le = new PointF();
        mActionsPainter.getLeftBottomPoint(le);

        PointF re = new PointF();
        mActionsPainter.getRightBottomPoint(re);

        ret.left = min(lb.x, le.x, rb.x, re.x);
        ret.top = min(lb.y, le.y, rb.y, re.y);

        ret.right = max(lb.x, le.x, rb.x, re.x);
        ret.bottom = max(lb.y, le.y, rb.y, re.y);

        // Example: corners spanning (10,20)-(50,80) yield (10,19)-(50,20).
        ret.bottom = ret.top;
        ret.top = ret.bottom - 1.0f;

        // Only the single-node snapshot painter is mapped into view coordinates here.
        if (mActionsPainter instanceof SnapshotActionPainter && mViewTransform != null) {
            mViewTransform.mapRect(ret);
        }
    }

    /**
     * Starts from an empty RectF; RectF.union adopts the first non-empty bound and ignores empty
     * ones. Returns null without an InkView.
     */
    protected RectF getSelectedBound() {
        InkView view = mUI.getInkView();
        if (view == null) {
            return null;
        }

        com.elnovex.eink.b.c viewer = view.getInkEditor().b();
        RectF bound = new RectF();
        for (g node : mNodes) {
            RectF temp = viewer.a(node, true);
            if (temp != null) {
                bound.union(temp);
            }
        }
        selectRectF.set(bound);
        return bound;
    }

    /**
     * 对外暴露一个getSelectedBound方法
     */
    public RectF getSelectedBoundForOut() {
        InkView view = mUI.getInkView();
        if (view == null) {
            return null;
        }

        com.elnovex.eink.b.c viewer = view.getInkEditor().b();
        RectF bound = new RectF();
        for (g node : mNodes) {
            RectF temp = viewer.a(node, true);
            if (temp != null) {
                bound.union(temp);
            }
        }

        // Unlike getSelectedBound, maps the result into view coordinates and leaves selectRectF
        // unchanged.
        if (mViewTransform != null) {
            mViewTransform.mapRect(bound);
        }

        return bound;
    }

    /**
     * No-op unless a preview started; making the nodes visible again also refreshes mNodes.
     */
    private void hideActionPainter() {
        if (!mHasStartAction) {
            return;
        }

        mUI.getInkView().getInkCanvas().removeDrawable(mActionsPainter);
        setNodesVisible(mNodes, true);

        mHasStartAction = false;
        mHasMeasure = false;
    }

    public void resetShapeBitmap() {
    }

    /**
     * Keeps the left-top of rect and resizes only by the matrix's x and y scale entries, indices 0
     * and 4; setScale replaces the copied matrix, dropping translation, rotation and skew.
     * Example: scale (2,3) on (5,5)-(15,10) yields (5,5)-(25,20).
     */
    public static i mapLayoutRectF(Matrix m, i rect) {
        RectF original = rect.a();
        RectF src = new RectF(original);

        float[] matrixValues = new float[MATRIX_VALUES_SIZE];
        m.getValues(matrixValues);

        Matrix newMatrix = new Matrix(m);
        newMatrix.setScale(matrixValues[0], matrixValues[4]);

        newMatrix.mapRect(src);
        RectF newRect = new RectF(original.left, original.top, original.left + src.width(),
                original.top + src.height());
        return new i(newRect);
    }

    private static float max(float v0, float v1, float v2, float v3) {
        return Math.max(Math.max(v0, v1), Math.max(v2, v3));
    }

    private static float min(float v0, float v1, float v2, float v3) {
        return Math.min(Math.min(v0, v1), Math.min(v2, v3));
    }

    private g[] setAttribute(e doc, k seq, Object[] attrs) {
        k destSeq = doc.a(seq, attrs);
        // Null covers both no result and an empty result.
        if (destSeq != null && destSeq.b() > 0) {
            return destSeq.c();
        } else {
            return null;
        }
    }

    /**
     * Sends 1 or 0 for the sequence to the viewer, then calls a with a null rect. mNodes is
     * rebuilt only when the viewer exists and the sequence is non-empty.
     */
    private void setNodesVisible(g[] nodes, boolean isVisible) {
        com.elnovex.eink.b.c vuiter = mUI.getInkView().getInkEditor().b();
        k seq = null;

        if (vuiter != null) {
            seq = new a_2(nodes);
            int visibleState = 0;
            if (isVisible) {
                visibleState = 1;
            } else {
                visibleState = 0;
            }

            vuiter.a(seq, Integer.valueOf(visibleState));
            vuiter.a((RectF) null);
        }

        if (seq != null && seq.b() > 0) {
            mNodes = new g[seq.b()];
            for (int i = 0, size = seq.b(); i < size; i++) {
                mNodes[i] = seq.a(i);
            }
        }
    }

    /**
     * Both points arrive in document coordinates; returning null makes validateAction return no
     * action.
     */
    protected abstract Matrix measureActionMatrix(SelectionItem item, PointF startPoint,
                                                  PointF endPoint);

    /**
     * Called once per drag, after the painter receives the view transform and before it is added
     * to the canvas.
     */
    protected abstract void initActionPainter();

    /**
     * Coordinates are truncated toward zero before reaching the item.
     */
    protected void setPosition(SelectionItem item, PointF position) {
        item.setPoint((int) position.x, (int) position.y);
    }

    private void showActionPainter(SelectionItem item, Matrix matrix, PointF startPoint,
                                   PointF endPoint) {
        // Only position 5 sets the painter flag. Afterwards, positions 5, 6 and 4 follow their
        // painter corner; any other position is moved to (0,0).
        boolean fromDrawToPainter = item.mPosition == 5;
        mActionsPainter.setActionTransform(item, matrix, fromDrawToPainter);
        PointF position = new PointF();
        if (item != null) {
            switch (item.mPosition) {
                case 5:
                    mActionsPainter.getRightBottomPoint(position);
                    break;
                case 6:
                    mActionsPainter.getLeftBottomPoint(position);
                    break;
                case 4:
                    mActionsPainter.getRightTopPoint(position);
                    break;
            }
            setPosition(item, position);
        }
    }

    /**
     * Null or empty input keeps the previous selection. One node gets a SnapshotActionPainter and
     * several get a blue ShapeActionPainter; stroke width and colour come from resources.
     */
    public void setElements(g[] nodes) {
        if (nodes == null || nodes.length == 0) {
            return;
        }
        mNodes = nodes;
        mBoundLimit.setElements(mNodes);
        if (nodes.length == 1) {
            mActionsPainter = new SnapshotActionPainter();
        } else {
            mActionsPainter = new ShapeActionPainter();
            ((ShapeActionPainter) mActionsPainter).setColor(Color.BLUE);
        }
        painterDensity = mUI.getInkView().getWindowdensity();
        strokeWidth = mUI.getInkView().getContext().getResources().getDimension(R.dimen.select_width);
        lineColor = mUI.getInkView().getContext().getResources().getColor(R.color.select_color);
        mUI.getInkView().getInkEditor().b().getViewTransform(mViewTransform);
        mActionsPainter.setViewTransform(mViewTransform);
    }

    public void setMinShowSize(float minShowSize) {
        mBoundLimit.setMinShowSize(minShowSize);
    }

    /**
     * Copies the viewer's transform into mViewTransform, which getDocPointF and the bound methods
     * read.
     */
    public void setViewMatrix() {
        mUI.getInkView().getInkEditor().b().getViewTransform(mViewTransform);
    }

    public void setViewPort(Rect v) {
    }

    /**
     * Called per drag step: position 5 is clamped through fitScaleChange, and 4 and 9 through
     * fitTranslateChange. validateAction repeats the same clamping and conversion.
     */
    public void showAction(SelectionItem item, PointF startPoint, PointF endPoint) {
        startShowActionsPainter(item);
        if (item.mPosition == 5) {
            endPoint = mBoundLimit.fitScaleChange(endPoint);
        }
        if (item.mPosition == 4 || item.mPosition == 9) {
            endPoint = mBoundLimit.fitTranslateChange(startPoint, endPoint, mHasMeasure);
            // Stays true until hideActionPainter resets it, so later steps of this drag pass true.
            mHasMeasure = true;
        }
        PointF start = getDocPointF(startPoint);
        PointF end = getDocPointF(endPoint);
        Matrix matrix = measureActionMatrix(item, start, end);

        showActionPainter(item, matrix, start, end);
    }

    /**
     * Runs at most once per drag and does nothing before setElements. The view transform is
     * refreshed and given to the painter before initActionPainter; then the painter is added and
     * the real nodes are hidden.
     */
    private void startShowActionsPainter(SelectionItem item) {
        if (mHasStartAction) {
            return;
        }
        if (mActionsPainter == null) {
            return;
        }
        mHasStartAction = true;
        mUI.getInkView().getInkEditor().b().getViewTransform(mViewTransform);
        mActionsPainter.setViewTransform(mViewTransform);
        initActionPainter();

        mUI.getInkView().getInkCanvas().addDrawable(2, mActionsPainter);
        setNodesVisible(mNodes, false);
        item.getPoint(mItemStartPoint);
    }

    /**
     * Uses mViewTransform as last refreshed, so call after setViewMatrix to apply the latest view.
     */
    public void updateWindowBound() {
        if (mBoundLimit != null) {
            mBoundLimit.update(mViewTransform);
        }
    }

    /**
     * Hides the preview first, which restores the nodes. Position 7 returns a delete action
     * without computing any matrix. After a preview, mHasMeasure has already been reset, so
     * fitTranslateChange receives false here.
     */
    public a.a_2 validateAction(SelectionItem seletionItem, PointF startPiont, PointF endPiont) {
        hideActionPainter();
        PointF end = endPiont;
        if (seletionItem.mPosition == 7) {
            return getDeleteAction(mNodes);
        }
        if (seletionItem.mPosition == 5) {
            end = mBoundLimit.fitScaleChange(end);
        }
        if (seletionItem.mPosition == 4 || seletionItem.mPosition == 9) {
            end = mBoundLimit.fitTranslateChange(startPiont, end, mHasMeasure);
        }
        PointF start = getDocPointF(startPiont);
        PointF newEnd = getDocPointF(end);
        Matrix matrix = measureActionMatrix(seletionItem, start, newEnd);
        if (matrix != null) {
            return applyTransform(seletionItem, mNodes, matrix);
        }
        return null;
    }

}
