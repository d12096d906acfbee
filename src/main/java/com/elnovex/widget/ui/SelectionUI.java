/*
 * Handles touch selection of document nodes on the ink view. A tap selects the one node that the
 * point filter accepts at that spot. A drag draws a dashed rubber-band rectangle and adds every
 * node that the rectangle filter accepts. Selected nodes live in the inner SelectionState, which
 * raises a changed flag; callers mutate it, check the flag, fire the listener callbacks once and
 * reset the flag. A separate finger path (longPressDeal) posts a delayed long-press runnable that
 * selects at the press point and shows a floating copy/cut/paste button whose actions call back
 * into the ink view. onSelectedChanged, refreshSelection and getSelectBounds do nothing in this
 * class, so any redraw or selection bounds must come from an overriding class.
 */
package com.elnovex.widget.ui;

import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.elnovex.eink.b.g;
import com.elnovex.eink.c.u;
import com.elnovex.eink.data.b.a;
import com.elnovex.eink.data.b.c;
import com.elnovex.eink.data.b_2;
import com.elnovex.eink.data.j;
import com.elnovex.eink.data.k;
import com.elnovex.eink.data.o;
import com.elnovex.eink.data.p;
import com.elnovex.eink.util.a_2;
import com.elnovex.widget.InkCanvas;
import com.elnovex.widget.InkView;
import com.elnovex.widget.UI;
import com.elnovex.widget.ui.painter.ShapeCanvasPainter;

import java.util.ArrayList;
import java.util.List;

public class SelectionUI extends UI.AbstractUI {
    /**
     * Click tolerance in touch-event coordinates, checked inclusively on each axis by isClick: a
     * down at (100,100) and an up at (108,95) is a click, while an up at (111,100) is a drag.
     */
    private static final int SELECTION_ZONE_MIN_DISTANCE = 10; // 选择框成立的最小距离

    private static final int ZONE_GHOST_TEMPLATE_WIDTH = 10; // 选择框幻影宽度

    /**
     * Dash pattern of 5 drawn, 5 skipped, with no phase offset, set on the rubber-band painter's
     * paint in the constructor.
     */
    private static final DashPathEffect ZONE_GHOST_PATH_EFFECT = new DashPathEffect(
            new float[] { 5, 5 }, 0f);

    /**
     * Closed square template of side ZONE_GHOST_TEMPLATE_WIDTH; it is handed to the painter once,
     * and drawSelectionZone later only changes the painter's shape bounds.
     */
    private static final Path ZONE_GHOST_SHAPE = new Path();
    static {
        ZONE_GHOST_SHAPE.moveTo(0, 0);
        ZONE_GHOST_SHAPE.lineTo(0, ZONE_GHOST_TEMPLATE_WIDTH);
        ZONE_GHOST_SHAPE.lineTo(ZONE_GHOST_TEMPLATE_WIDTH, ZONE_GHOST_TEMPLATE_WIDTH);
        ZONE_GHOST_SHAPE.lineTo(ZONE_GHOST_TEMPLATE_WIDTH, 0);
        ZONE_GHOST_SHAPE.lineTo(0, 0);
    }

    /**
     * Added to the ink canvas while a drag is drawn and removed on every ACTION_UP; on UP its
     * shape bounds also serve as the zone for rectangle selection.
     */
    private ShapeCanvasPainter mSelectionZonePainter;

    protected SelectionState mSelectionState = new SelectionState();

    /**
     * Start point of the current gesture, set on ACTION_DOWN and again by SimpleDealForOnTouch;
     * both isClick and drawSelectionZone measure from it.
     */
    private PointF mFirstPoint = new PointF();

    /**
     * May be null; every callback call site checks it first.
     */
    private OnSelectedChangedListener mListener = null;

    /**
     * Keeps the selected nodes in insertion order with no duplicates, and sets mStateChanged on
     * each effective change; only the outer class resets the flag, right after calling
     * fireSelectedChanged.
     */
    protected class SelectionState {
        private List<com.elnovex.eink.data.g> mSelectedElements = new ArrayList<com.elnovex.eink.data.g>();

        private boolean mStateChanged = false;

        /**
         * 改变选择状态。
         * 
         * @param element
         *            改变选择状态的对象。
         * @param multipleSelect
         *            是否为多选。
         * @see #isStateChanged()
         * @see #setStateUnchanged()
         */
        void addSelected(com.elnovex.eink.data.g element, boolean multipleSelect) {
            // A null element changes neither the list nor the flag, so the caller fires nothing.
            if (null == element) {
                return;
            }

            if (multipleSelect) {
                if (mSelectedElements.contains(element)) {
                    return;
                }
            } else {
                // Single-select drops the old selection and fires onClearSelected before adding,
                // even when the element was already the only one selected, so reselecting the same
                // node still marks the state changed and fires the callbacks again.
                mSelectedElements.clear();

                if (mListener != null) {
                  mListener.onClearSelected();
                }
            }
            mSelectedElements.add(element);
            // 改变了选择状态。
            mStateChanged = true;
        }

        /**
         * 改变选择状态。
         * 
         * @param nodes
         *            改变选择状态的对象。
         * @see #isStateChanged()
         * @see #setStateUnchanged()
         */
        void addSelecteds(List<com.elnovex.eink.data.g> nodes) {
            // Nodes already present are skipped; the flag is set only if at least one node is new,
            // so an empty list or one made only of known nodes leaves it unchanged. The list is
            // never cleared here, so rectangle selections add to what is already selected.
            for (com.elnovex.eink.data.g node : nodes) {
                if (mSelectedElements.contains(node)) {
                    continue;
                }
                mSelectedElements.add(node);
                mStateChanged = true;
            }

        }

        /**
         * 清除选择。
         */
        void clearSelected() {
            // Also clears when nothing is selected but the ink view's current pattern equals 1; in
            // that case onClearSelected fires even though the list was already empty.
            if (isSelected() || (getInkView()!=null && getInkView().getCurrentPattern() == 1)) {
                mSelectedElements.clear();
                mStateChanged = true;
                if (mListener != null) {
                    mListener.onClearSelected();
                }
            }
        }

        /**
         * 判断是否已经有对象被选择。
         * 
         * @return 是否已经有对象被选中。
         */
        boolean isSelected() {
            return !mSelectedElements.isEmpty();
        }

        // 判断选择状态是否已改变。
        boolean isStateChanged() {
            return mStateChanged;
        }

        /**
         * 设置选择状态未改变。
         */
        void setStateUnchanged() {
            mStateChanged = false;
        }

        /**
         * 选择后回调
         */
        void fireSelectedChanged() {
            // Listeners get a filtered group, not the raw list, and the callback is chosen by its
            // count: two nodes of type a under the same c ancestor collapse to one entry, so count
            // 1 leads to onSingleSelected, 0 to onEmptySelected, and anything else to
            // onMutipleSelected.
            k ngroup = filterSelectedCharNode(new com.elnovex.eink.data.d.a_2(mSelectedElements));
            onSelectedChanged(ngroup);
            if (mListener != null) {
                final int count = ngroup.b();
                if (count == 1) {
                    mListener.onSingleSelected(ngroup.a(0));
                } else if (count == 0) {
                    mListener.onEmptySelected();
                } else {
                    mListener.onMutipleSelected(ngroup);
                }
            }
        }

        /**
         * Each node of type a is replaced by its c ancestor (or kept if it has none) and added
         * once; b_2 nodes are dropped; other nodes are kept without a duplicate check. The result
         * is built from a new list, so mSelectedElements itself is left as it is.
         */
        private k filterSelectedCharNode(k nodeGroup) {
            List<com.elnovex.eink.data.g> nodes = new ArrayList<com.elnovex.eink.data.g>();
            for (int i = 0; i < nodeGroup.b(); i++) {
                com.elnovex.eink.data.g curNode = nodeGroup.a(i);
                if (curNode instanceof a) {
                    curNode = getCharNodeRoot(curNode);
                    if (curNode != null && !nodes.contains(curNode)) {
                        nodes.add(curNode);
                    }
                } else if (!(curNode instanceof b_2)) {
                    nodes.add(curNode);
                }
            }
            return new com.elnovex.eink.data.d.a_2(nodes);
        }

        /**
         * Follows e() upward starting from the node's e(), not from the node itself, and returns
         * the first c found; if the chain reaches null, the original node is returned.
         */
        private com.elnovex.eink.data.g getCharNodeRoot(com.elnovex.eink.data.g node) {
            com.elnovex.eink.data.g parent = node.e();
            while (parent != null) {
                if (parent instanceof c) {
                    return parent;
                }
                parent = parent.e();
            }
            return node;
        }

    }

    /**
     * Set on every finger event passed to isSelectionAndFingle, and consumed (reset) by
     * longPressDeal on ACTION_UP, which then returns true.
     */
    private boolean mIsSelectAction = false;

    private boolean mFingleInSelected = true;

    /**
     * Created lazily and set to null whenever it is removed from the view, so a press after a
     * removal gets a fresh runnable.
     */
    private CheckForLongPress mPendingCheckForLongPress;
    
    /**
     * Set only when the long-press runnable runs; reset by checkForLongClick, by
     * resetLongPressCallback and by a finger move beyond the tolerance. onTouch reads it to skip
     * tap selection and event firing after a long press.
     */
    public boolean mHasPerformedLongPress;
    /** 
    * @Fields mCopyPasteButton : 选择时出现的拷贝粘贴按钮
    */ 
    private CopyPasteAndExtendView mCopyPasteButton;

    /**
     * Finger down point after handleSetPointTranslate, compared with movePointF to decide whether
     * a move cancels the long press.
     */
    private PointF fingleFirstPointF = new PointF();
    private PointF movePointF = new PointF(); //记录手指触摸点的移动
    /**
     * Inclusive per-axis tolerance for finger moves, used by isDeviationForFingle.
     */
    private float DISTANCE_FOR_DEVIATION = 10; // 手指移动的允许偏差

    /**
     * The painter starts with the dashed template square over bounds (0,0)-(10,10) until the first
     * drag sets new bounds.
     */
    public SelectionUI() {
        mSelectionZonePainter = new ShapeCanvasPainter();
        mSelectionZonePainter.getPaint().setPathEffect(ZONE_GHOST_PATH_EFFECT);
        mSelectionZonePainter.setShape(ZONE_GHOST_SHAPE, 0, 0,
                ZONE_GHOST_TEMPLATE_WIDTH, ZONE_GHOST_TEMPLATE_WIDTH);
    }

    /**
     * Rejects o before any other test, so a node that is also c is refused; accepts c unless its u
     * value is 2, accepts b_2 and j, and rejects every other node.
     */
    static final g.a POINT_SELECT_FILTER = new g.a() {
        @Override
        public boolean onSelect(com.elnovex.eink.data.g node) {
            if (node instanceof o) {
                return false;
            }

            if (node instanceof c) {
                    // 类型值为 2 的文字块节点不可点选
                    u namespaceURI = node.b(u.class);
                    if(namespaceURI!=null&&namespaceURI.a().intValue()==2){
                        return false;
                    }
                    return true;
            }else if(node instanceof b_2||node instanceof j){
                return true;
            }

            return false;
        }
    };

    /**
     * Same as the point filter, except that p nodes are accepted first, so they can only be picked
     * by a rectangle.
     */
    public final static g.a RECT_SELECT_FILTER = new g.a() {
        @Override
        public boolean onSelect(com.elnovex.eink.data.g node) {
            if (node instanceof p) {
                return true;
            }
            return POINT_SELECT_FILTER.onSelect(node);
        }
    };

    /**
     * Accepts only c nodes, refusing any that are also o or j.
     */
    static final g.a POINT_TEXTBLOCK_FILTER = new g.a() {
        @Override
        public boolean onSelect(com.elnovex.eink.data.g node) {
            if (node instanceof o || node instanceof j) {
                return false;
            }
            return (node instanceof c);
        }
    };

    /**
     * Accepts only b_2 nodes, refusing any that are also o, j or c.
     */
    static final g.a POINT_AUDIO_FILTER = new g.a() {
        @Override
        public boolean onSelect(com.elnovex.eink.data.g node) {
            if (node instanceof o || node instanceof j
                || node instanceof c) {
                return false;
            }
            return (node instanceof b_2);
        }
    };
    
    /**
     * Type codes understood by getNodeFilter; any other value yields a null filter.
     */
    private int TEXTBLOCK_TYPE = 1;
    private int AUDIO_TYPE = 2;
    /**
     * Shifts rect upward in steps of spaing while selections.a(node, rect) holds for some node
     * from the filtered lookup, recursing on each step, and writes the final position back into
     * rect. For example, with top 100, bottom 150 and spaing 40, and the test holding at each
     * step, rect moves to 60..110, then 20..70, and stops there because top 20 is below 40.
     */
    public void getIntersectingNode(RectF rect, int type, float spaing) {
        // Working copy, so rect keeps its position until the final set; the recursive call updates
        // this copy in place.
        RectF intersectRect = new RectF(rect);
        g selections = getSelection();
        if (null == selections) {
            return;
        } else {
            k cn = selections.a(rect, getNodeFilter(type));
            if (cn != null) {
                if (cn.b() == 0) {
                    return;
                } else {
                    for (int j = 0; j < cn.b(); j++) {
                        if (selections.a(cn.a(j), rect)) {
                            // Restart from the caller's rect for each candidate node before any
                            // shift.
                            intersectRect.set(rect);
                            if (rect.top >= spaing) {
                                intersectRect.top -= spaing;
                                intersectRect.bottom -= spaing;
                                getIntersectingNode(intersectRect, type, spaing);
                                break;
                            }
                        }
                    }
                    // After a recursion the copy already holds the deepest position; without a
                    // shift it equals rect.
                    rect.set(intersectRect);
                }
            }
        }
    }

    /**
     * 根据节点类型获取过滤条件
     * 
     * @param type
     *            节点类型
     */
    protected g.a getNodeFilter(int type) {
        // Any type other than the two codes returns null, and that null filter is passed straight
        // to the lookup.
        if (type == TEXTBLOCK_TYPE) {
            return POINT_TEXTBLOCK_FILTER;
        } else if (type == AUDIO_TYPE) {
            return POINT_AUDIO_FILTER;
        }
        return null;
    }
    
    /**
     * With no ink view attached this returns false, so showCopyPasteExtendButton and
     * hideCopyPasteEntendButton both return at once.
     */
    public boolean isAcceptCopyPaste(){
        InkView inkView = getInkView();
        if (inkView != null) {
            return inkView.isCopyPasteEnable();
        }
        return false;
    }

    public boolean isFingleLongPressEnable(){

        InkView inkView = getInkView();
        if (inkView != null) {
            return inkView.isFingleLongPressEnable();
        }
        return false;        

    }
    
    /**
     * 获取选择对象和选择点过滤条件
     * 
     * @return 对象选择点过滤条件
     */
    protected g.a getPointSelectFilter() {
        // Hook for the filter used by tap selection and by isSelectionInTextBlockOrImageNode.
        return POINT_SELECT_FILTER;
    }

    @Override
    public void endEdit() {
        return;
    }

    /**
     * Both axes inclusive, measured from mFirstPoint.
     */
    private boolean isClick(float x, float y) {
        return Math.abs(x - mFirstPoint.x) <= SELECTION_ZONE_MIN_DISTANCE
                && Math.abs(y - mFirstPoint.y) <= SELECTION_ZONE_MIN_DISTANCE;
    }

    /**
     * 处理选择事件。
     * 
     * @param x
     *            选择点横坐标。
     * @param y
     *            选择点纵坐标。
     * @param multipleSelect
     *            是否为多选。
     */
    private void handleSelection(float x, float y, boolean multipleSelect) {
        // A hit replaces the current selection with that one node; a miss goes through
        // clearSelection, which also hides the copy/paste button. Firing the callbacks is left to
        // the caller.
        g selection = getSelection();
        if (selection == null) {
            return;
        }
        PointF point = new PointF();
        point.set(x, y);
        com.elnovex.eink.data.g selected = selection.a(point, getPointSelectFilter());
        if (selected != null) {
            handleSelection(selected, multipleSelect);
        } else {
            clearSelection();
        }
    }
    
    /**
     * 将视图坐标按文档变换矩阵转换。
     * 
     * @param x
     *            横坐标。
     * @param y
     *            纵坐标。
     * @param point
     *            转换结果。
     */
    public void handleSetPointTranslate(float x, float y, PointF point) {
        // The matrix stays identity when the editor's b() is null; when there is no ink view,
        // point is left unchanged.
        Matrix matrix = new Matrix();
        InkView inkView = getInkView();
        if(inkView != null){
	        if(inkView.getInkEditor().b() != null){
	        	inkView.getInkEditor().b().getDocTransform(matrix);
	        }
	        com.elnovex.eink.util.g.a(x, y, matrix, point);
        }
    }

    /**
     * 选择单个对象
     * 
     * @param selectedNode
     *            选择的元素。
     */
    private void handleSelection(com.elnovex.eink.data.g selectedNode, boolean multipleSelect) {
        mSelectionState.addSelected(selectedNode, multipleSelect);
        refreshSelection();
    }

    /**
     * Adds every node that selection.b accepts with RECT_SELECT_FILTER to the existing selection;
     * multipleSelect is not read. Both branches build the same list, and a null result adds
     * nothing, so the flag stays unchanged.
     */
    public void handleSelection(RectF zone, boolean multipleSelect) {
        g selection = getSelection();
        if (selection == null) {
            return;
        }
        List<com.elnovex.eink.data.g> selecteds = new ArrayList<com.elnovex.eink.data.g>();

        k nodes = selection.b(zone, RECT_SELECT_FILTER);
        if (nodes != null) {
            if (nodes.b() == 1) {
                selecteds.add(nodes.a(0));
            } else {
                for (int i = 0; i < nodes.b(); i++) {
                    selecteds.add(nodes.a(i));
                }
            }
        }
        handleSelection(selecteds);
    }

    /**
     * 处理选择事件
     * 
     * @param nodes
     *            选择的元素。
     */
    private void handleSelection(List<com.elnovex.eink.data.g> nodes) {
        mSelectionState.addSelecteds(nodes);
        refreshSelection();
    }

    /**
     * 选择后回调
     * 
     * @param nodes
     *            已经选择的元素
     */
    protected void onSelectedChanged(k nodes) {
    }
       
    /**
     * 刷新选择。
     */
    protected void refreshSelection() {
    }

    /**
     * 获取当前可选择的所有笔迹对象。
     * 
     * @return 当前可选择的所有笔迹对象。
     */
    private g getSelection() {
        // Null when there is no ink view or the editor's b() is null; callers then return early,
        // except isSelectionInTextBlockOrImageNode, which treats that case as a hit.
        InkView inkView = getInkView();
        if(null != inkView && inkView.getInkEditor().b() != null){
            return inkView.getInkEditor().b().b();
        }else{
            return null;
        }
    }

    /**
     * 清除选择。
     */
    public void clearSelection() {
        // The button is hidden before clearing, and refreshSelection runs even if nothing was
        // cleared; the changed flag is left for the caller to fire and reset.
        hideCopyPasteEntendButton();
        
        mSelectionState.clearSelected();
        refreshSelection();

    }

    /**
     * 选择指定的图形对象。
     * 
     * @param node
     */
    public void selectGraphicNode(com.elnovex.eink.data.g node) {
        // Replaces the selection and fires only on change; a null node changes nothing, so no
        // callback runs.
        handleSelection(node, false);
        if (mSelectionState.isStateChanged()) {
            mSelectionState.fireSelectedChanged();
            mSelectionState.setStateUnchanged();
        }

    }

    /**
     * 选择指定的图形对象组。
     * 
     * @param nodes 图形对象组
     */
    public void selectGraphicsNodes(k nodes) {
        // The list from a_2.a(nodes) is added without clearing, so previously selected nodes stay
        // selected.
        handleSelection(a_2.a(nodes));
        if (mSelectionState.isStateChanged()) {
            mSelectionState.fireSelectedChanged();
            mSelectionState.setStateUnchanged();
        }

    }

    /**
     * 获取选择的对象组。
     * 
     * @return 选择的对象。
     */
    public com.elnovex.eink.data.g[] getSelectedGraphicsNode() {

        // Returns the raw selection in insertion order, unlike the listener callbacks, which
        // receive the filtered group; the array is sized exactly, so toArray fills it.
        com.elnovex.eink.data.g[] nodeArray = new com.elnovex.eink.data.g[mSelectionState.mSelectedElements
                .size()];
        nodeArray = mSelectionState.mSelectedElements.toArray(nodeArray);
        return nodeArray;
    }

    /**
     * 获取选择区域
     * 
     * @param bounds
     *            选择区域
     */
    protected void getSelectBounds(RectF bounds) {
        return;

    }

    // 文字块和字符节点不支持多选。
    protected boolean suppportMultipleSelect(com.elnovex.eink.data.g selectedNode) {
        // Also true for null, since instanceof is false for null.
        return !(selectedNode instanceof c)
                && !(selectedNode instanceof a);
    }

    /**
     * 是否已经有对象被选择
     * 
     * @return 是否已经有对象被选择
     */
    public boolean isSelected() {
        return mSelectionState.isSelected();
    }    
    
    /**
     * Works in the event's own coordinates, with no document transform applied here, and always
     * consumes the event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN only records the start point; selection happens on UP.
                mFirstPoint.set(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Within click tolerance, or for a finger before any long press, MOVE returns
                // without drawing; so a rubber band appears only for non-finger tools or after a
                // long press.
                if (isClick(x, y)) {
                    return true;
                } else {
                	if(event.getToolType(0)==MotionEvent.TOOL_TYPE_FINGER&&!mHasPerformedLongPress){
                		return true;
                	}
                }
                drawSelectionZone(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // Removed on every UP, whether or not a zone was ever drawn.
                eraseSelectionZone();
                // Tap path for clicks and for finger lifts without a long press; after a long
                // press SimpleDealForOnTouch has already selected, so nothing is repeated.
                // Otherwise the zone is the painter bounds set by the last MOVE, not the UP point.
                if (isClick(x, y) || (event.getToolType(0)==MotionEvent.TOOL_TYPE_FINGER&&!mHasPerformedLongPress)) {
                    if(!mHasPerformedLongPress){
                        handleSelection(x, y, false);
                    }
                } else {
                    RectF zone = new RectF();
                    mSelectionZonePainter.getShapeBounds(zone);
                    handleSelection(zone, true);
                }
                // Fires once per gesture; after a long press SimpleDealForOnTouch has already
                // fired.
                if(!mHasPerformedLongPress){
                    if (mSelectionState.isStateChanged()) {
                        mSelectionState.fireSelectedChanged();
                        mSelectionState.setStateUnchanged();
                    }
                    
                    // 选中字之后显示拷贝粘贴扩展按钮
                    if (mSelectionState.isSelected()) {
                    	// Posted to the view's handler so the bounds are read after the current
                    	// event is handled; without an ink view it runs inline, and
                    	// showCopyPasteExtendButton then returns at once.
                    	Runnable runnable = new Runnable(){
							@Override
							public void run() {
		                        RectF rectF = new RectF();
		                        getSelectBounds(rectF);
		                        showCopyPasteExtendButton(1, rectF);
							}};
                		InkView inkView = getInkView();
                		if(inkView != null){
                			inkView.getHandler().post(runnable);
                		}else{
                            RectF rectF = new RectF();
                            this.getSelectBounds(rectF);
                            showCopyPasteExtendButton(1, rectF);                			
                		}
                    } else if (isClick(x, y)) {
                        // Nothing selected after a tap: show mode 4 anchored at a 1x1 rect at the
                        // tap point.
                        RectF rectF = new RectF();
                        rectF.left = x;
                        rectF.top = y;
                        
                        rectF.right = rectF.left + 1;
                        rectF.bottom = rectF.top + 1;
                        showCopyPasteExtendButton(4, rectF);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
    
    private void eraseSelectionZone() {
    	InkCanvas inkCanvas = getInkCanvas();
    	if (inkCanvas == null) {
    		return;
    	}
        // Called on every UP, even when the painter was never added.
        inkCanvas.removeDrawable(mSelectionZonePainter);
    }

    private void drawSelectionZone(float x, float y) {
    	InkCanvas inkCanvas = getInkCanvas();
    	
    	if (inkCanvas == null) {
    		return;
    	}
    	
    	// Added on every drawn MOVE, at layer 1.
    	inkCanvas.addDrawable(1, mSelectionZonePainter);

        RectF area = com.elnovex.eink.util.g.a(this.mFirstPoint.x, 
        		this.mFirstPoint.y, x, y);

        // Invalidating both before and after the bounds change covers the old rectangle's area as
        // well as the new one.
        mSelectionZonePainter.invalidateSelf();
        mSelectionZonePainter.setShapeBounds(area);
        mSelectionZonePainter.invalidateSelf();
    }

    private InkCanvas getInkCanvas(){
    	InkView inkView = getInkView();
    	if( inkView!=null ){
    		return inkView.getInkCanvas();
    	}
    	
    	return null;
    }
    
    /**
     * 设置事件监听
     * 
     * @param listener
     *            事件监听
     */
    public void setOnSelectedChangedListener(OnSelectedChangedListener listener) {
        // Holds one listener; a new call replaces the old one, and null turns the callbacks off.
        mListener = listener;
    }

    /**
     * 选中事件监听 可以设置监听在对象选中后手动触发对象代码。
     */
    public interface OnSelectedChangedListener {

        /**
         * 选中单个对象回调
         * 
         * @param node
         *            已经选中的对象
         */
        void onSingleSelected(com.elnovex.eink.data.g node);

        /**
         * 选中多个对象回调
         * 
         * @param nodes
         *            已经选中的对象组
         */
        void onMutipleSelected(k nodes);

        /**
         * 选择区域为空回调。
         */
        void onEmptySelected();

        /**
         * 清除所有选择的对象
         */
        void onClearSelected();
    }
    
	/**
	 * Clears the long-press flag, reuses or creates the runnable, stores the press point and posts
	 * it after the platform long-press timeout. It does not remove an earlier post; longPressDeal
	 * does that on DOWN before calling here.
	 */
	private void checkForLongClick(final View view, final float x, final float y) {
		mHasPerformedLongPress = false;
		
		if (mPendingCheckForLongPress == null) {
			mPendingCheckForLongPress = new CheckForLongPress();
		}
		
		mPendingCheckForLongPress.rememberLongClickPosition(x, y);
		
		view.postDelayed(mPendingCheckForLongPress, ViewConfiguration.getLongPressTimeout());
	}	
	
    public boolean isFinglePress(MotionEvent ev) {
        boolean isTouch = false;
        // Looks only at pointer index 0.
        if (ev.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {
            isTouch = true;
        }
        return isTouch;
    }        
        
    /**
     * Sets mIsSelectAction on every finger action; only on DOWN does it record whether the raw
     * event point hits a c or j node, or finds no selection source.
     */
    public void isSelectionAndFingle(MotionEvent ev) {
        if (!isFinglePress(ev)) {
            return;
        }
        mIsSelectAction = true;
        PointF curPoint = new PointF(ev.getX(), ev.getY());

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isSelectionInTextBlockOrImageNode(curPoint)) {
                mFingleInSelected = true;
            } else {
                mFingleInSelected = false;
            }
        }
    }
	
	/**
	 * Returns false for non-finger events, when finger long press is off, and on most paths;
	 * returns true on the consuming cases below.
	 */
	protected boolean longPressDeal(View v, MotionEvent ev) {
	    if (!isFinglePress(ev))
	        return false;
	    
	    if(!isFingleLongPressEnable()){
	        return false;
	    }

	    PointF realPoint = new PointF();
	    handleSetPointTranslate(ev.getX(), ev.getY(), realPoint);
	    // setLocation rewrites the event in place, so any later handler of the same event sees the
	    // transformed coordinates.
	    ev.setLocation(realPoint.x, realPoint.y);
	    
	    
	    switch (ev.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	            // Cancels any earlier pending long press before recording the new down point.
	            removeLongPressCallback(v);
	            fingleFirstPointF.x = ev.getX();
	            fingleFirstPointF.y = ev.getY();
	
	            // With something already selected, a press outside c and j nodes returns false and
	            // schedules no long press.
	            if (isSelected()) {
	                if (!isSelectionInTextBlockOrImageNode(fingleFirstPointF)) {
	                    return false;
	                }
	            }
	            mFingleInSelected = false;
	            checkForLongClick(v, ev.getX(), ev.getY());
	            break;
	        case MotionEvent.ACTION_CANCEL:
	            // After a long press the runnable has already run, so it is only removed when the
	            // press never completed.
	            if (!mHasPerformedLongPress) {
	                removeLongPressCallback(v);
	            }
	            mFingleInSelected = true;
	            break;
	        case MotionEvent.ACTION_UP:
	            // The pending long press is always cancelled on UP; after a long press the event
	            // is consumed and the button stays visible.
	            removeLongPressCallback(v);
	            
	            if (mHasPerformedLongPress) {
	                    return true;
	            }
	            hideCopyPasteEntendButton();// 放开手指时,直接强制停止复制粘贴
	            if (mIsSelectAction) {
	                mIsSelectAction = false;
	                return true;
	            }
	            mFingleInSelected = true;
	            break;
	        case MotionEvent.ACTION_MOVE:
	            movePointF.x = ev.getX();
	            movePointF.y = ev.getY();
	            // Moving more than DISTANCE_FOR_DEVIATION on either axis cancels the long press: a
	            // down at (50,50) and a move to (55,61) exceeds 10 on y. Moves within the
	            // tolerance are consumed.
	            if (!isDeviationForFingle(fingleFirstPointF, movePointF)) {
                hideCopyPasteEntendButton();
	
	                mHasPerformedLongPress = false;
	                removeLongPressCallback(v);
	
	                // Consumed only when both mFingleInSelected and mIsSelectAction are set;
	                // otherwise it falls through to false.
	                if (mFingleInSelected) {
	                    if(mIsSelectAction)
	                            return true;
	                }
	                
	            }else
	                return true;
	            break;
	        }
	    
	    
	    return false;
	}

    public void resetLongPressCallback(View v) {
        removeLongPressCallback(v);
        mHasPerformedLongPress = false;
    }
	/**
	 * Setting the field to null makes the next checkForLongClick allocate a new runnable; v must
	 * be the view the runnable was posted to.
	 */
	private void removeLongPressCallback(View v) {
		if(mPendingCheckForLongPress != null){
			v.removeCallbacks(mPendingCheckForLongPress);
			mPendingCheckForLongPress = null;
		}
	}	
	
	/**
	 * True means the second point is still within the tolerance on both axes.
	 */
	private boolean isDeviationForFingle(PointF mPoint1, PointF mPoint2) {
		 if (Math.abs(mPoint1.x - mPoint2.x) <= DISTANCE_FOR_DEVIATION
	     && Math.abs(mPoint1.y - mPoint2.y) <= DISTANCE_FOR_DEVIATION) {
	         return true;
		 } else {
			 return false;
		 }
	}	
	/**
	   * 
	   * 标识触点指定的选择元素是图片和文字之一
	   * @param selectPoint
	   * @return 是否是图片和文字之一
	   */
	private boolean isSelectionInTextBlockOrImageNode(PointF selectPoint) {
	      // True when there is no selection source, or when the point filter's hit is a c or j
	      // node; a b_2 hit or a miss gives false.
	      boolean flag = false;
	      g selections = getSelection();
	      if (null == selections) {
	          flag = true;
	      } else {
	          com.elnovex.eink.data.g selected = selections.a(selectPoint, getPointSelectFilter());
	          if (selected instanceof c
	                  ) { // 选中状态和触屏点都处于文字块之内
	              flag = true;
	          } else if (selected instanceof j) { // 选中状态和触屏点都处于图片之内
	              flag = true;
	          }
	      }
	      return flag;
	}	
	
	   /**
     *  长按监听
     */
    class CheckForLongPress implements Runnable {
     
        private float X;
        private float Y;
         
        public void rememberLongClickPosition(float x,float y){
            X = x;
            Y =y;
        }
        
        /**
         * Runs on the view's thread through postDelayed; performLongClick always returns true, so
         * the flag is set every time this runs.
         */
        @Override
        public void run() {
        	if(performLongClick( X , Y )){
        		mHasPerformedLongPress = true;
        	}
        }
    }   	
    /**
     * 识别长按事件
     */
	private boolean performLongClick(float x, float y) {
	    SimpleDealForOnTouch(x, y);
	    return true;
	}
	
    /**
     * Long-press action: moves mFirstPoint to the press point, replaces the selection with the hit
     * node (or clears it), fires on change, then shows the button. Off text or image it shows mode
     * 4 on a 1x1 rect, but only when com.elnovex.eink.util.c.a(context, 0) is non-null; on them it
     * shows mode 1 over getSelectBounds.
     */
    public void SimpleDealForOnTouch(float x, float y) {
        mFirstPoint.set(x, y);
        handleSelection(x, y, false);
        
        
        if (mSelectionState.isStateChanged()) {
            mSelectionState.fireSelectedChanged();
            mSelectionState.setStateUnchanged();
        }

       
        RectF rectF = new RectF();
        rectF.left = x;
        rectF.top = y;
        rectF.right = rectF.left + 1 ;
        rectF.bottom = rectF.top + 1;
        // 触点不在文字或图片上时只显示粘贴扩展按钮
        if (!isSelectionInTextBlockOrImageNode(mFirstPoint)) {
        	InkView inkView = getInkView();
        	if(inkView != null){
	            if (com.elnovex.eink.util.c.a( inkView.getContext() , 0) == null) {
	                return;
	            }
	            showCopyPasteExtendButton(4,  rectF);
        	}	
        } else {
              RectF rectF1 = new RectF();
             getSelectBounds(rectF1);
             showCopyPasteExtendButton(1, rectF1);
           
        }
    }
    

    /**
     * 显示拷贝 粘贴 扩展按钮
     * 
     * @param showButton
     * @param rect
     */
    public void showCopyPasteExtendButton(int showButton, RectF rect) {

        if (!isAcceptCopyPaste()) {
            return;
        }

    	
        if (mCopyPasteButton == null) {

            mCopyPasteButton = new CopyPasteAndExtendView(
                    getInkView().getContext());
            mCopyPasteButton
                    .setOnClickButtonListener(new CopyPasteAndExtendView.OnClickButtonListener() {
                        
                        @Override
                        public void doCopy() {
                            // Each action dismisses the button after the ink view call returns.
                            getInkView().clipboardCopy();
                        	mCopyPasteButton.dismiss();
                        }

                        @Override
                        public void doCut() {
                            getInkView().clipboardCut();
                            mCopyPasteButton.dismiss();
                        }

                        @Override
                        public void doPaste() {
                        	// Removes the current selection first, then fits the clipboard rect
                        	// within the view width: with width 1000, left 800 and clip width 300,
                        	// since 200 < 300 left becomes 1000-300-30 = 670 and right 970. It
                        	// then moves down by the button height; clipboardPaste is called once
                        	// for measuring and once for pasting.
                        	getSelectAreaToReplaceByPaste();
                            RectF rectFromButton = mCopyPasteButton.getPasteRectF();
                        	int editorPapperWidth = getInkView().getWidth();
                        	Rect rectFromClipBorad = getInkView().getRectFromClipboard(getInkView().clipboardPaste());
                        	if((editorPapperWidth-rectFromButton.left)<rectFromClipBorad.width()){
                        	    rectFromButton.left = getInkView().getWidth()-rectFromClipBorad.width()-30;
                        	    rectFromButton.right = rectFromButton.left + rectFromClipBorad.width();
                        	}
                        	rectFromButton.top += mCopyPasteButton.getButtonHeight();
                        	rectFromButton.bottom += mCopyPasteButton.getButtonHeight();
                            getInkView().paste(getInkView().clipboardPaste(),rectFromButton);
                        	
                        	mCopyPasteButton.dismiss();
                        }
                    });

        }
        mCopyPasteButton.setShowButton(showButton);
        mCopyPasteButton.setPosition(getInkView(), rect);

    }
    
    /**
     * Only when something is selected and the button exists: moves the button over the selection
     * bounds, then removes the selected nodes through the ink view; the local selection list is
     * not cleared here.
     */
    public void getSelectAreaToReplaceByPaste() {
        if (isSelected()) {
            RectF selectionBounds = new RectF();
            getSelectBounds(selectionBounds);
            if (mCopyPasteButton != null) {
            	mCopyPasteButton.setPosition(getInkView(), selectionBounds);
                getInkView().removeSelectedNodes();
            }
        }
    }

    /**
     * Does nothing when copy/paste is disabled or the button was never created.
     */
    public void hideCopyPasteEntendButton() {
        if (!isAcceptCopyPaste()) {
            return;
        }
        if (mCopyPasteButton != null) {
            mCopyPasteButton.dismiss();
        }
    }

}
