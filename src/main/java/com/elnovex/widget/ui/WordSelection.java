/*
 * Tracks a text selection inside one text block of an InkView: a start and an end character node,
 * the nodes highlighted between them, and two handle drawables placed under the ends.
 * setStartEndNode (or the single-end setters) stores the range, and showSelectionStatu draws the
 * handles, updates the highlight against the previously highlighted nodes and notifies the
 * listener. hideSelectionStatu reverses those steps. replace and delete edit the highlighted
 * nodes. When a view is present the edit runs as an action through addAndDoAction, and selections
 * that cross parents use a hand-built action whose undo rebuilds the split paragraphs. getString
 * and getStringWithBreakLine read the highlighted characters back as text.
 */
package com.elnovex.widget.ui;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.elnovex.eink.c.ae;
import com.elnovex.eink.data.b.a;
import com.elnovex.eink.data.b.b;
import com.elnovex.eink.data.b.c;
import com.elnovex.eink.data.d.a_2;
import com.elnovex.eink.data.d.h;
import com.elnovex.eink.data.d_2;
import com.elnovex.eink.data.e;
import com.elnovex.eink.data.f;
import com.elnovex.eink.data.g;
import com.elnovex.eink.data.k;
import com.elnovex.widget.InkCanvas;
import com.elnovex.widget.InkView;
import com.elnovex.widget.ui.shape.resource.ResourceManager;

import java.util.ArrayList;

/**
 * mSelectionNodes holds what is currently painted, and mMoveNodes holds what should be painted
 * next, so highlighting only touches the difference between them.
 */
public class WordSelection {
	
    /**
     * The text background colors for unselected and selected text.
     */
    private static final int NOT_SELECT_TEXT_BACKGROUND = 0x00000000;
    private static final int SELECT_TEXT_BACKGROUND = 0xFFDCE6EB;
	/**
	 * 10 dip converted to pixels with the system display metrics, e.g. 20 px at density 2.0; it
	 * lets each handle's hit area overlap the character edge it belongs to.
	 */
	public static final int PIXEL_TOLERANCE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,Resources.getSystem().getDisplayMetrics());
	/**
	 * Extra pixels added on every side of the text block bounds before deciding whether a handle
	 * may be drawn.
	 */
	private static final int EXPANSION_BOUNDS = 5;
	
	/**
	 * The current text block selected.
	 */
	private c mTextBlockNode;
	
    /**
     * The start character node in text block.
     */
    private a mStartNode;
	
    /**
     * The end character node in text block.
     */
    private a mEndNode;
    
    /**
     * The nodes move when user drag start flag or end flag.
     */
    private k mMoveNodes;
    
    /**
     * The nodes selected by compared start node and end node.
     */
    private k mSelectionNodes;
    
    /**
     * The status of selection.
     */
    private boolean mIsSelected;
    
	private InkView mInkView;
	private InkCanvas mInkCanvas;
	/**
	 * Both drawables are fetched once per instance, and hideSelectionFlag removes the very objects
	 * drawSelectionFlag added.
	 */
	ResourceManager mRm = ResourceManager.getDefault();
	Drawable mStrartDrawable = mRm.getDrawable("select_text_start");
	Drawable mEndDrawable = mRm.getDrawable("select_text_end");
	
    private OnWordSelectionListener mOnWordSelectionListener;
	
	private ae mWordBackground = new ae(SELECT_TEXT_BACKGROUND);
	
	/**
	 * inkView must be non-null, because getInkCanvas is called on it right away and the canvas is
	 * cached for all later drawing.
	 */
	public WordSelection(InkView inkView) {
		mInkView = inkView;
		mInkCanvas = mInkView.getInkCanvas();
	}
	
    /**
     * Returns false while nothing is selected; otherwise the point is truncated, e.g. (12.7, 40.2)
     * becomes (12, 40), and tested against the start handle rectangle in view coordinates.
     */
    public boolean isIntersectStart(PointF p) {
        if (!mIsSelected)
            return false;
        if (getStartBounds(mStartNode).contains((int)p.x, (int)p.y))
            return true;
        else
            return false;
    }
    
    /**
     * Same test as isIntersectStart, against the end handle rectangle around mEndNode.
     */
    public boolean isIntersectEnd(PointF p) {
        if (!mIsSelected)
            return false;
        if (getEndBounds(mEndNode).contains((int)p.x, (int)p.y))
            return true;
        else
            return false;
    }
        
    
    /**
     * Replaces the selected nodes with the given nodes.
     * Returns false if there is no text block to edit, otherwise true.
     */
    public boolean replace(k replaceNodes) {
       // Flow: split the highlighted nodes by parent with classify, then either edit inside the
       // one parent or merge paragraphs; mSelectionNodes must be non-null here.
       if (mTextBlockNode == null) {
           return false;
       }
       
       e editable = (e) mTextBlockNode.c();
       
       if (editable == null) {
           return false;
       }
       
       // The two lists run in parallel: entry i of selectedCharNodeList is the run of consecutive
       // selected nodes whose parent is entry i of parentNodes.
       ArrayList<k> selectedCharNodeList = new ArrayList<k>();
       ArrayList<g> parentNodes = new ArrayList<g>();
       classify(mSelectionNodes, selectedCharNodeList, parentNodes);
       
       // Same parent nodes
       if (parentNodes.size() <= 1) {
           // The position is read before deleting so that the replacement goes where the removed
           // run began.
           e childEdit = (e) ((h) parentNodes.get(0)).c();
           int offset = childEdit.f(mSelectionNodes.a(0));
           com.elnovex.eink.util.a.a.a_2 delete = com.elnovex.eink.d.a.b(childEdit, mSelectionNodes);
           // With a view present, the deletion becomes an action run through addAndDoAction;
           // otherwise the nodes are removed directly with no action recorded.
           if (mInkView != null) {
               mInkView.addAndDoAction(delete);
           } else {
               childEdit.b(mSelectionNodes);
           }
           
           if (replaceNodes == null || replaceNodes.b() == 0) {
               childEdit.a(offset, replaceNodes);
           } else {
               // Insert
               com.elnovex.eink.util.a.a.a_2 insert = com.elnovex.eink.d.a.a(childEdit, offset, replaceNodes);
               if (mInkView != null) {
                   mInkView.addAndDoAction(insert);
               } else {
            	   childEdit.a(offset, replaceNodes);
               }
           }
       } else {
           // Paragraph
           int paraStartOffset;
           int paraStartParagaphOffset;
           // Whether the selection begins in the first paragraph of the text block.
           boolean isFirstParInTextBlock = findFirstChild(mTextBlockNode, b.class) == parentNodes.get(0);
           // These flags record whether the selection starts right after, or ends right before, a
           // node with a different parent; undo uses isNextPar to decide where the trailing text
           // goes.
           boolean isPrePar = getPrePara(editable, mSelectionNodes);
           boolean isNextPar = getNextPara(editable, mSelectionNodes);
           
           // Both offsets are captured before any edit: the first selected node's parent position
           // among the block's b children, and the first selected node's position within that
           // parent. With no b children both stay 0.
           k paraNodes = mTextBlockNode.a_(b.class);
           if (paraNodes != null && paraNodes.b() > 0) {
               paraStartParagaphOffset = paraNodes.f(mSelectionNodes.a(0).e());
               paraStartOffset = ((e) ((h) mSelectionNodes.a(0).e()).c()).f(mSelectionNodes.a(0));
           } else {
               paraStartParagaphOffset = 0;
               paraStartOffset = 0;
           }
           
           // The action keeps these values and the two lists; the lists are built fresh in this
           // call and not changed afterwards, so redo and undo see this selection.
           com.elnovex.eink.util.a.a.a_2 replacePara = deleteParaAction(editable, mSelectionNodes, replaceNodes, selectedCharNodeList, parentNodes, isFirstParInTextBlock, isPrePar, isNextPar, paraStartOffset, paraStartParagaphOffset);
		   if (mInkView != null) {
                mInkView.addAndDoAction(replacePara);
            } else {
                // The same steps as the action's redo, run directly when there is no view.
                for (int i = 0; i < parentNodes.size(); i++) {
                    g parentNode = parentNodes.get(i);
                    e childEdit = (e) ((h) parentNode).c();
                    childEdit.b(selectedCharNodeList.get(i));
                    // A parent left with nothing in it is removed from the block. The one
                    // exception is the first parent, which takes the later paragraphs below.
                    if (childEdit.b() == 0 && i != 0) {
                        editable.b(parentNode);
                    }
                }
                
                // Only a b first parent receives the replacement and the later paragraphs; any
                // other parent type ends the edit after removal.
                g g = (g) parentNodes.get(0);
                if (!(g instanceof b)) {
                return true;
                }

                b paraNewNode = (b) g;
                e paraChildNode = (e) paraNewNode.c();
                paraChildNode.a(replaceNodes);
                for (int i = 1; i < parentNodes.size(); i++) {
                    g childG = (g) parentNodes.get(i);
                    if (childG instanceof b) {
                        b paraNode = (b) childG;
                        // Later paragraphs are folded in from i = 1 upward and then removed from
                        // the block, so their order is kept.
                        paraNewNode.a(paraNode);
                        editable.b(paraNode);
                    }
                }
            }
       }

       return true;
    }
    
    /**
     * Builds the undoable action for a selection spanning several parents. All arguments are final
     * so that the anonymous action can capture them.
     */
    private com.elnovex.eink.util.a.a.a_2 deleteParaAction(final e editable,
                                  final k mSelectionNodes,
	                              final k mReplaceNodes,
	                              final ArrayList<k> selectedCharNodeList,
                                  final ArrayList<g> parentNodes,                               
                                  final boolean isFirstParInTextBlock,
                                  final boolean isPrePar,
                                  final boolean isNextPar,
	                              final int paraStartOffset,
	                              final int paraStartParagaphOffset) {

        // The action has no state of its own; redo and undo both rely on the node lists and
        // offsets passed in being taken before the first redo.
        return new com.elnovex.eink.util.a.a.a_2() {

            @Override
            public void redo() {
           
                // Redo must repeat exactly the order of the direct path: remove each run, drop
                // emptied parents other than the first, insert the replacement, then fold the
                // later paragraphs into the first.
                for (int i = 0; i < parentNodes.size(); i++) {
                    g parentNode = parentNodes.get(i);
                    e childEdit = (e) ((h) parentNode).c();
                    childEdit.b(selectedCharNodeList.get(i));
                    if (childEdit.b() == 0 && i != 0) {
                        editable.b(parentNode);
                    }
                }              

			    g gNew  = (g) parentNodes.get(0);
                if (!(gNew instanceof b)) {
                    return;
                }
                b paraNewNode = (b) gNew;
            
                e paraChildNode = (e) paraNewNode.c();
                paraChildNode.a(mReplaceNodes);

                for (int i = 1; i < parentNodes.size(); i++) {
                    g child = (g) parentNodes.get(i);
                    if (child instanceof b) {
                        b paraNode = (b) child;
                        paraNewNode.a(paraNode);
                        editable.b(paraNode);
                    }
                } 
            }

            // Undo rebuilds the first paragraph and the last one, then puts the removed paragraphs
            // back into the block; it assumes the first parent is a b.
            @Override
            public void undo() {
                b curPara = (b) parentNodes.get(0);
                e childEdit = (e) curPara.c(); 
                
                final k afterNodes;
				// After redo, the first paragraph holds its kept leading part (paraStartOffset
				// nodes), then the replacement, then merged content. Example: paraStartOffset 3, 2
				// replacement nodes, count 9 gives afterNodes from a(5, 9).
				int count = childEdit.b();
			    if (mReplaceNodes != null) {
				    if (paraStartOffset + mReplaceNodes.b() < count) {
				        afterNodes = childEdit.a(paraStartOffset + mReplaceNodes.b(), count);
				    } else {
				        afterNodes = null;
				    }
		        } else {
			        // With no replacement, the merged content starts right at paraStartOffset,
			        // unless the paragraph is no longer than that.
			        afterNodes = (paraStartOffset >= count) ? null : childEdit.a(paraStartOffset, count);
		        } 

                childEdit = (e) ((h) curPara).c();
		        if (mReplaceNodes != null && mReplaceNodes.b() > 0) {
			        childEdit.b(mReplaceNodes);
                }
                // The first selected run goes back at its old position, and the merged tail is
                // then taken out of the first paragraph.
                childEdit.a(paraStartOffset, selectedCharNodeList.get(0));
                if (afterNodes != null) {
                    childEdit.b(afterNodes);
                }
              
                b para = (b) parentNodes.get(parentNodes.size() - 1);
                e paraChildNode = (e) ((h) para).c();
				// The last paragraph is emptied and refilled with its own selected run; the tail
				// follows it, except when isNextPar is set or there is no tail.
				paraChildNode.a();
				if (isNextPar || afterNodes == null) {
                    paraChildNode.a(selectedCharNodeList.get(parentNodes.size() - 1));
				} else {
                    paraChildNode.a(selectedCharNodeList.get(parentNodes.size() - 1));
					paraChildNode.a(afterNodes);
				} 

                // If the first paragraph has no f parent, or that parent has no b children or a
                // non-e list, undo stops here with only the paragraph contents restored.
                d_2 parentNode = curPara.e();
                if (parentNode == null)
                    return;
                
                if (!(parentNode instanceof f)) {
                    return;
				}
                
                f parent = (f) parentNode;
                k paraNodes = parent.a_(b.class);
                if (paraNodes == null)
                    return;
                
                k parentChildNodes = parent.c();
                if (!(parentChildNodes instanceof e)) {
                    return;
                }
                e paraParentNode = (e) parentChildNodes;
				// Example with paraStartParagaphOffset 2 and three parents: this branch places
				// them at 2, 3 and 4; the other branch leaves the first in place and inserts the
				// rest at 3 and 4. Middle paragraphs get their whole selected run back.
				if (isPrePar) {
				    for (int i = 0; i < parentNodes.size(); i++ ) {
					    h p = (h) parentNodes.get(i);
                        paraChildNode = (e) p.c();
					    if (i != 0 && i != parentNodes.size() - 1) {
                           paraChildNode.a(selectedCharNodeList.get(i)); 
                        } 
                        // The first paragraph is taken out before being reinserted at its index,
                        // so it does not appear twice while it is still in the parent.
                        if (i == 0 && paraNodes.e(parentNodes.get(0))) {
						    paraParentNode.b(parentNodes.get(0));
					    }
					    paraParentNode.a(paraStartParagaphOffset + i, parentNodes.get(i));
					}
			    } else {
                    for (int i = 1; i < parentNodes.size(); i++ ) {
					    h p = (h) parentNodes.get(i);
                        paraChildNode = (e) p.c();
					    if (i != parentNodes.size() - 1) {
                            paraChildNode.a(selectedCharNodeList.get(i)); 
                        } 
					    paraParentNode.a(paraStartParagaphOffset + i, parentNodes.get(i));
                    }
				}
            } 
        };
    }

    
    /**
     * Returns element 0 of a_(clazz) when parentNode is an f with at least one match; it returns
     * null otherwise. The cast to T is unchecked.
     */
    private <T> T findFirstChild(g parentNode, Class<T> clazz) {
        if (parentNode instanceof f) {
            f f = (f) parentNode;
            k nodes = f.a_(clazz);
            if (nodes == null || nodes.b() <= 0) {
                return null;
            } 
            
            return (T) nodes.a(0);
        }
        return null;
    }
    
    /**
     * True when the first node is at position 0 of editable, or when the node before it has a
     * different parent; false only when both share a parent.
     */
    private boolean getPrePara(e editable, k nodes) {
        
        int startIndex = editable.f(nodes.a(0));
        
        boolean isPrePara = true;
		if (startIndex != 0) {
		    g predNode = editable.a(startIndex - 1);
		    if (nodes.a(0).e() == predNode.e()) {
		         isPrePara = false;
			}
		}

		return isPrePara;
    }

    /**
     * Mirror of getPrePara: true when the last node is at the final position (b() - 1), or when
     * the node after it has a different parent.
     */
    private boolean getNextPara(e editable, k nodes) {
        int count = nodes.b();
        g lastNode = nodes.a(count - 1);
        
        int lastIndex = editable.f(lastNode);
        boolean isNextPara = true;
        if (editable.f(lastNode) != editable.b() - 1) {
            g nextNode = editable.a(lastIndex + 1);
            if (lastNode.e() == nextNode.e()) {
                isNextPara = false;
            }
        }
        
        return isNextPara; 
    }
    
    /**
     * nodes must hold at least one entry. Example with parents P, P, Q, Q, Q: paraList becomes [P,
     * Q] and nodeList becomes [nodes.a(0, 2), nodes.a(2, 5)]. A parent that recurs after a gap, as
     * in P, Q, P, is listed twice.
     */
    private void classify(k nodes, ArrayList<k> nodeList, ArrayList<g> paraList) {       
        int offset = 0;
        int count = nodes.b();
        d_2 perPara = (d_2) nodes.a(0).e();
        for (int i = 1; i < count; i++) {
            d_2 para = (d_2) nodes.a(i).e();
           if (para != perPara) {
               paraList.add((g) perPara);
               nodeList.add(nodes.a(offset, i));
               offset = i;
               perPara = para;
           }
        }
        paraList.add((g) perPara);
        nodeList.add(nodes.a(offset, count));
    }
    
    
    public boolean isSelected() {
        return mIsSelected;
    }
    
    public a getStartNode() {
        return mStartNode;
    }
    
    public a getEndNode() {
        return mEndNode;
    }

	public void setTextBlockNode(c TextBlockNode) {
		this.mTextBlockNode = TextBlockNode;
	}
    
    /**
     * The selection is shown only once both ends exist; mMoveNodes is not recomputed here, so the
     * highlight keeps the last range set by setStartEndNode.
     */
    public void setStartNode(a node) {
    	mStartNode = node;
    	if (mEndNode != null) {
    		showSelectionStatu();
    	}
    }

    public void setEndNode(a node) {
    	mEndNode = node;
    	if (mStartNode != null) {
    		showSelectionStatu();
    	}
    }
    
    /**
     * mTextBlockNode must be set first. Either node being null, or f giving -1 for it, leaves
     * everything unchanged. Example: offsets 4 and 7 store editable.a(4, 8), which includes the
     * end node.
     */
    public void setStartEndNode(a start, a end) {
        if (start == null)
            return;
        
        if (end == null)
            return;
        
        e editable = (e) mTextBlockNode.c();
        int startOffset = editable.f(start);
        if (startOffset == -1)
            return;
            
        int endOffset = editable.f(end);
        if (endOffset == -1)
            return;
            
        
        if (startOffset <= endOffset) {
            mStartNode = start;  
            mEndNode = end;
            mMoveNodes = editable.a(startOffset, endOffset + 1);
        }
        
    	// When start comes after end, the stored range stays as it was, but the handles are still
    	// removed and redrawn.
    	hideSelectionFlag();
        showSelectionStatu();
    }
    
    /**
     * Set OnWordSelectionListener
     * @param listener
     */
    public void setOnWordSelectionListener(OnWordSelectionListener listener) {
        mOnWordSelectionListener = listener;
    }
    
    /**
     * Show selection flag and high light text
     */
    public void showSelectionStatu() {
    	mIsSelected = true;
    	drawSelectionFlag();
    	showTextHeightLight();
    	if (mOnWordSelectionListener != null) {
    	    mOnWordSelectionListener.onSelection();
    	}
    }

    
    /**
     * Removes only the handles; the highlight, mIsSelected and the stored nodes stay.
     */
    public void deleteDraw() {
        hideSelectionFlag();
    }
    
    /**
     * Hide selection flag and cancle high light text
     */
    public void hideSelectionStatu() {
        // Unlike deleteDraw, this also repaints the highlight transparent and clears the start and
        // end nodes, so isIntersectStart and isIntersectEnd return false afterwards.
        mIsSelected = false;
        hideSelectionFlag();
        hideTextHightLight();
        if (mOnWordSelectionListener != null) {
            mOnWordSelectionListener.cancleSelection();
        }
    }
    
    //draw selection flag
    private void drawSelectionFlag() {
    	// Example: block bounds (100, 200, 500, 400) with a 30x40 start drawable give an allowed
    	// area of (65, 155, 535, 445). A handle is added on canvas layer 2 only when its whole
    	// rectangle lies inside that area.
    	RectF paraBounds = getInkRender().a(mTextBlockNode, true);
    	android.graphics.Rect paraIntBounds = new android.graphics.Rect();
    	paraIntBounds.right = (int) (paraBounds.right + mStrartDrawable.getIntrinsicWidth() + EXPANSION_BOUNDS);
		paraIntBounds.top = (int) (paraBounds.top - mStrartDrawable.getIntrinsicHeight() - EXPANSION_BOUNDS);
		paraIntBounds.left = (int) (paraBounds.left - mStrartDrawable.getIntrinsicWidth() - EXPANSION_BOUNDS);
		paraIntBounds.bottom = (int) (paraBounds.bottom + mStrartDrawable.getIntrinsicHeight() + EXPANSION_BOUNDS);
		android.graphics.Rect startIntBounds = getStartBounds(mStartNode);    	
		android.graphics.Rect endIntBounds = getEndBounds(mEndNode);
		
		if (paraIntBounds.contains(startIntBounds)) {
			mStrartDrawable.setBounds(getStartBounds(mStartNode));
			mInkCanvas.addDrawable(2, mStrartDrawable);
		}

		if (paraIntBounds.contains(endIntBounds)) {
			mEndDrawable.setBounds(getEndBounds(mEndNode));
			mInkCanvas.addDrawable(2, mEndDrawable);
		}
    }
    
    //delete selection flag
    private void hideSelectionFlag() {
    	// Removing both drawables is harmless when a handle was never added.
    	mInkCanvas.removeDrawable(mStrartDrawable);
    	mInkCanvas.removeDrawable(mEndDrawable);
    }
    
    //show text high light
    private void showTextHeightLight() {
        e editable = (e) mTextBlockNode.c();
        if (editable == null)
            return;

        if (mMoveNodes != null) {
            k selectCharNodes = null;
            if (mSelectionNodes == null) {
                if (null != getInkRender()) {
                	getInkRender().a(mTextBlockNode,mMoveNodes, SELECT_TEXT_BACKGROUND);
                    // mSelectionNodes becomes the same object as mMoveNodes here; the later
                    // branches build a new a_2 from mMoveNodes.c() instead.
                    mSelectionNodes = mMoveNodes;
                }
            } else if (mSelectionNodes.b() <= mMoveNodes.b())  {                
                k removeNodes = filterSameNode(mSelectionNodes, mMoveNodes);
                if (null != getInkRender()) {
                	getInkRender().a(mTextBlockNode,removeNodes, SELECT_TEXT_BACKGROUND);
                }
                selectCharNodes = new a_2( mMoveNodes.c());
                mSelectionNodes = selectCharNodes;
            } else {
                k removeNodes = filterSameNode(mMoveNodes, mSelectionNodes);
                if (null != getInkRender()) {
                	getInkRender().a(mTextBlockNode,removeNodes, NOT_SELECT_TEXT_BACKGROUND);
                }
                selectCharNodes = new a_2( mMoveNodes.c());
                mSelectionNodes = selectCharNodes;
            }
        }
        if (null != getInkRender()) {
        	getInkRender().a((RectF) null);
        }
    }
    
    //delete text high light
    private void hideTextHightLight() {
        if (mTextBlockNode == null) {
            return;
        }
        
        e editable = (e) mTextBlockNode.c();
        if (editable == null) {
            return;
        }
        
        if (mMoveNodes != null && mSelectionNodes != null) {
        	if (null != getInkRender()) {
        		getInkRender().a(mTextBlockNode, mSelectionNodes, NOT_SELECT_TEXT_BACKGROUND);
        		getInkRender().a((RectF) null);
        	}
        	mSelectionNodes = null;
        }
        mStartNode = null;
        mEndNode = null;
    }
    
    /**
     * Looked up through the editor on every call rather than cached.
     */
    private com.elnovex.eink.b.c getInkRender() {
		return mInkView.getInkEditor().b();
	}
    
	/**
	 * Returns the larger of the two drawable heights, e.g. 40 for heights 40 and 36.
	 */
	public float getCursorDrawableHeight() {
	    float startHeight = mStrartDrawable.getIntrinsicHeight();
	    float endHeight = mEndDrawable.getIntrinsicHeight();
	    
	    return startHeight > endHeight ? startHeight : endHeight;
	}
	
	public float getCursorDrawableWidth() {
        float startWidth = mStrartDrawable.getIntrinsicWidth();
        float endWidth = mEndDrawable.getIntrinsicWidth();
        
        return startWidth > endWidth ? startWidth : endWidth;
	}

    /**
     * Example: character left 100, bottom 50, a 30x40 drawable and tolerance 20 give Rect(90, 50,
     * 120, 90). The handle hangs below the character and ends just past its left edge.
     */
    public Rect getStartBounds(a start) {
        RectF startRectF = getInkRender().a(start, true);
		handleSetBoundTranslate(startRectF);
        int left = (int) startRectF.left - mStrartDrawable.getIntrinsicWidth() + PIXEL_TOLERANCE;
        int top = (int) startRectF.bottom; 
        int right = (int) startRectF.left + PIXEL_TOLERANCE;
        int bottom = (int) startRectF.bottom + mStrartDrawable.getIntrinsicHeight();
        
        return new android.graphics.Rect(left, top, right, bottom);
    }
    
    /**
     * Example: character right 200, bottom 50, a 30x40 drawable and tolerance 20 give Rect(180,
     * 50, 210, 90). The handle starts just before the character's right edge.
     */
    public Rect getEndBounds(a end) {
        RectF endRectF = getInkRender().a(end, true);
		handleSetBoundTranslate(endRectF);
        
        int left = (int) endRectF.right - PIXEL_TOLERANCE;
        int top = (int) endRectF.bottom;
        int right = (int) endRectF.right + mEndDrawable.getIntrinsicWidth() - PIXEL_TOLERANCE;
        int bottom = (int) endRectF.bottom + mEndDrawable.getIntrinsicHeight();

        return new android.graphics.Rect(left, top, right, bottom);
    }
    
	/**
	 * Overwrites the caller's rectangle. Without a renderer the matrix stays identity, and rectF
	 * is passed through com.elnovex.eink.util.g.a with that matrix.
	 */
	public void handleSetBoundTranslate(RectF rectF) {
		Matrix viewTransform = new Matrix();
		RectF viewRect = new RectF();
		if (null != getInkRender()) {
			getInkRender().getViewTransform(viewTransform);
		}
		com.elnovex.eink.util.g.a(rectF, viewTransform, viewRect);
		rectF.set(viewRect);
	}    
    
    /**
     * @param oldNodes
     * @param newNodes
     * @return the nodes of newNodes that are not in oldNodes
     */
    private k filterSameNode(k oldNodes, k newNodes) {
        // Keeps newNodes' order; each node is kept when oldNodes.e returns false for it.
        ArrayList<g> nodeList = new ArrayList<g>();
        for (int i = 0; i < newNodes.b(); i++) {
            g node = newNodes.a(i);
            if (!oldNodes.e(node)) {
                nodeList.add(node);
            }
        }
        
        return new a_2(nodeList);
    }    
    
    public k getSelectedCharNode() {
        return mSelectionNodes;
    }
    
    /**
     * The node after the last selected one is read before replace(null) changes the list. Example:
     * last selected at position 7 of 10 returns the node at 8, while position 9 returns null.
     * mSelectionNodes must be non-null.
     */
    public g delete() {
        if (mTextBlockNode == null) {
            return null;
        }
        
        k nodes = mTextBlockNode.c();
        if (nodes== null) {
            return null;
        }
        
        int count = mSelectionNodes.b();
      
        g start_node = mSelectionNodes.a(count - 1);
        int last = nodes.f(start_node);
        int preLast = last;
        g preStart_node = null;
        if (nodes.f(start_node) != nodes.b() - 1) {
        	preLast++;
        	preStart_node = nodes.a(preLast);
        }
		
        replace(null);
		
        return preStart_node;
    }
    
    /**
     * @return the selected text base on the current position . If meet paragraph, convert break line.
     */
    public String getStringWithBreakLine() {
        // Returns an empty string when nothing is highlighted, where getString returns null.
        if (mSelectionNodes == null)
            return "";
        
        ArrayList<k> selectedCharNodeList = new ArrayList<k>();
        ArrayList<g> paraList = new ArrayList<g>();
        classify(mSelectionNodes, selectedCharNodeList, paraList);
        
        String text = "";
        for (int i = 0; i < paraList.size(); i++) {
            k nodes = selectedCharNodeList.get(i);
            for (int j = 0; j < nodes.b(); j++) {
                g g = nodes.a(j);
                if (g instanceof a) {
                    a charNode = (a) g;
                    text += charNode.a();
                }
            }
            // A break goes between runs of different parents but not after the last run, e.g. runs
            // "ab" and "cd" give "ab\ncd".
            if (i < paraList.size() - 1) {
                text += "\n";
            }
        }
        
        return text;
    }
    
    /**
     * @return the selected text base on the current position
     */
	public String getString() {
        if (mSelectionNodes == null)
            return null;
        
        String text = "";
        for (int i = 0; i < mSelectionNodes.b(); i++) {
            g g = mSelectionNodes.a(i);
            if (g instanceof a) {
                a charNode = (a) g;
                text += charNode.a();
            }
        }

        return text;
	}
    
    /**
     * showSelectionStatu calls onSelection after the handles and highlight are drawn;
     * hideSelectionStatu calls cancleSelection after they are removed.
     */
    public interface OnWordSelectionListener {
        /**
         * Call when selection on
         */
        void onSelection();
        
        /**
         * Cancle select
         */
        void cancleSelection();
    }    
}
