package com.elnovex.widget.ui;

import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.elnovex.eink.c.ColorAttr;
import com.elnovex.eink.c.WidthAttr;
import com.elnovex.eink.data.Editable;
import com.elnovex.eink.data.NodeFactory;
import com.elnovex.eink.data.DataItem;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.d.ActionFactory;
import com.elnovex.eink.util.a.ActionHolder;
import com.elnovex.epen.Strokes;
import com.elnovex.epen.StrokesRenderer;
import com.elnovex.epen.scrawl.Scrawl;
import com.elnovex.epen.scrawl.ScrawlDrawable;
import com.elnovex.widget.InkView;
import com.elnovex.widget.UI;

/**
 * 
 * Scrawl UI implementation. 
 * <p>
 * Scrawl is suitable for finger/stylus to draw strokes quickly.
 * It is used to handle stylus touch events mainly.
 * Users can accept specified-type events by accept().
 * 
 */
public class ScrawlOnlyUI extends UI.AbstractUI {
    /**
	 * Touch events with type {@link android.view.MotionEvent#TOOL_TYPE_FINGER}
	 * are allowed to draw strokes on the canvas.
	 */
    public static final int ACCEPT_FINGER = 1;
    
	/**
	 * Touch events with type {@link android.view.MotionEvent#TOOL_TYPE_STYLUS}
	 * are allowed to draw strokes on the canvas.
	 */
    public static final int ACCEPT_STYLUS = 2;
    
    private static final int DEFAULT_STROKE_COLOR = Color.BLACK;
    
    private static final float DEFAULT_STROKE_WIDTH = 2f;
    
    /**
     * ScrawlDrawable is used to hide implementation details to the user.
     * It adopts the Template Method pattern.
     */
    class ScrawlDrawableImpl extends ScrawlDrawable {
        
        public ScrawlDrawableImpl(boolean smooth) {
            // The final argument shares the layer index 2 used by drawStrokes and hideStrokes.
            super(ScrawlOnlyUI.this.getInkView().getContext(), smooth, 2);
        }
        
        protected int dispatchPenMove(MotionEvent event) {
            int result = super.dispatchPenMove(event);
            // A result of 1 means the listener consumed the event, so this UI's own handling is
            // skipped. The same rule applies in the other dispatch methods below.
            if (result != 1) {
                handPenMove(event);
            }
            return result;
        }
        
        protected int dispatchStrokeEnd(StrokesRenderer renderer) {
            int result = super.dispatchStrokeEnd(renderer);
            if (result != 1) {
                // Only this hook replaces the result, so handStrokeEnd's 1 tells the caller the
                // stroke was consumed.
                result = handStrokeEnd(renderer);
            }
            return result;
        }
        
        protected int dispatchStrokeStart(MotionEvent event) {
            // Pick up the current listener before each stroke.
            resetHandwritingEventListener(ScrawlOnlyUI.this.getInkView());
            
            int result = super.dispatchStrokeStart(event);
            if (result != 1) {
                handStrokeStart(event);
            }
            return result;
        }
    }
    
    /**
     * A default implementation of {@link Scrawl.HandwritingEventListener}
     * 
     */
    protected class DrawingEventHandler extends Scrawl.AbstractHandwritingEventListener {
        @Override
        public int onStrokeEnd(StrokesRenderer renderer) {
            return handStrokeEnd(renderer);
        }
        
        @Override
        public int onStrokeStart(MotionEvent event) {
            return handStrokeStart(event);
        }
    }
    
    protected ScrawlDrawableImpl mStrokePainter;
    protected Scrawl.HandwritingEventListener mHandListener;
    
    private int mAccept = ACCEPT_STYLUS;
    private Editable mEditable;
    
    private void drawStrokes() {
        // Must use the same layer as hideStrokes, or the live drawable is never removed.
        getInkView().getInkCanvas().addDrawable(2, mStrokePainter.getDrawable());
    }
    
    private float getNewStrokeWidth(float width, Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        
        // Only the x scale entry (index 0) is used, so this assumes uniform scale without
        // rotation; a rotated or skewed matrix gives a width that does not match the drawn stroke.
        float scale = values[0];
        float newWidth = width * scale;
        return newWidth;
    }

    private DataNode getStrokesNode(StrokesRenderer renderer) {
        DataNode rtn = NodeFactory.a();
        rtn.a(new ColorAttr(renderer.getColor()));
        
        float width = renderer.getWidth();
        // Turns the on-screen width back into a view-independent width by dividing by the same
        // density/trans ratio that setStrokesAttributes multiplies in. Example: with density 2 and
        // trans value 1, a rendered width of 4 becomes 2.
        width = width / (getInkView().getWindowdensity() / getInkView().getTransValue());
        
        Matrix matrixToDoc = new Matrix();
        getInkView().getInkEditor().b().getDocTransform(matrixToDoc);
        
        // Example: width 2 under a doc transform with scale 0.5 is stored as 1.
        float newWidth = getNewStrokeWidth(width, matrixToDoc);
        
        rtn.a(new WidthAttr(newWidth));
        
        Strokes strokes = renderer.getData();
        // Transforms the renderer's strokes in place into document coordinates. The matrix must
        // come from getDocTransform, not getViewTransform, or the saved strokes land at the screen
        // position.
        strokes.transform(matrixToDoc);
        rtn.a(strokes);
        return rtn;
    }

    private void hideStrokes() {
        getInkView().getInkCanvas().removeDrawable(2, mStrokePainter.getDrawable());
    }

    private void resetHandwritingEventListener(InkView ui) {
        mHandListener = ui.getHandwritingEventListener();
        // In case listener may be not initialized.
        if (mHandListener != null) {
            mStrokePainter.setHandwritingEventListener(mHandListener);
        } else {
            // Without a view listener the default handler routes stroke start and end back into
            // this UI, so strokes still get committed.
            mStrokePainter.setHandwritingEventListener(new DrawingEventHandler());
        }
    }
    
    private void setStrokesAttributes() {
        int color = getInkView().getAttributes().getInt("KEY_STROKE_COLOR", DEFAULT_STROKE_COLOR);
        mStrokePainter.setColor(color);
        
        float sw = getInkView().getAttributes().getFloat("KEY_STROKE_WIDTH", DEFAULT_STROKE_WIDTH);
        
        // Scale the configured width by the window density and the view transform.
        sw = sw * (getInkView().getWindowdensity() / getInkView().getTransValue());
        
        Matrix m = new Matrix();
        getInkView().getInkEditor().b().getViewTransform(m);
        
        // Applied after the density step, so a width of 2 at density 2, trans value 1 and view
        // scale 1.5 draws at 6 pixels.
        sw = getNewStrokeWidth(sw, m);
        mStrokePainter.setStrokeWidth(sw);
    }

    /**
     * Set the accept to handle events with specified type.<p>
     * The accept can take one or both of the following constants.
     * <ul>
     * <li>{@link #ACCEPT_FINGER}</li>
     * <li>{@link #ACCEPT_STYLUS}</li>
     * </ul>
	 * 
	 * @param accept, default is {@link #ACCEPT_STYLUS}
	 */
    public void accept(int accept) {
        mAccept = accept;
        // Also sets the pen tip when the painter already exists; onLoad repeats this for a value
        // set before loading.
        if (mStrokePainter != null && (mAccept & ACCEPT_FINGER) == ACCEPT_FINGER) {
            mStrokePainter.setPentip(3);
        }
    }
    
    protected boolean acceptEvent(MotionEvent event) {
        // Only the first pointer's tool type decides, so a mixed multi-touch gesture is judged by
        // pointer 0.
        int flag = event.getToolType(0);
        
        if (flag == MotionEvent.TOOL_TYPE_STYLUS 
               && (mAccept & ACCEPT_STYLUS) == ACCEPT_STYLUS) {
            return true;
        }
        
        if (flag == MotionEvent.TOOL_TYPE_FINGER 
                && (mAccept & ACCEPT_FINGER) == ACCEPT_FINGER) {
            return true;
        }
        
        // Any other tool type, such as mouse or eraser, is never drawn.
        return false;
    }

    @Override
    public void dispose() {
        if (mStrokePainter != null) {
            mStrokePainter.dispose();
            mStrokePainter = null;
        }
    }

    @Override
    public void endEdit() {
        mStrokePainter.stopCurrentStroke();
    }
    
    protected int handPenMove(MotionEvent event) {
        return 0;
    }
    
    protected int handStrokeEnd(StrokesRenderer renderer) {
        DataNode node = getStrokesNode(renderer);
        ActionHolder.Action action = ActionFactory.a(mEditable, node);

        // The live drawable is hidden only when an action was created; otherwise the stroke stays
        // on screen.
        if (getInkView() != null && action != null) {
            addAndDoAction(action);
            hideStrokes();
        }
        
        // Returns 1 even when no action was made, so the event is reported as consumed either way.
        return 1;
    }
    
    protected int handStrokeStart(MotionEvent event) {
        setStrokesAttributes();
        drawStrokes();
        return 0;
    }
    
    @Override
    public void onLoad(InkView view) {
        super.onLoad(view);
        mStrokePainter = new ScrawlDrawableImpl(false);
        // Stays null if the data item is not Editable, and the null is then passed to
        // ActionFactory when a stroke ends.
        DataItem data = view.getInkData().c();
        if (data instanceof Editable) {
            mEditable = (Editable)data;
        }
        // Register the event handler.
        resetHandwritingEventListener(view);
        
        // Finger input uses the middle pen tip.
        if ((mAccept & ACCEPT_FINGER) == ACCEPT_FINGER) {
            mStrokePainter.setPentip(3);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!acceptEvent(event)) {
            return false;
        }
        
        return mStrokePainter.onTouch(getInkView(), event);
    }

    @Override
    public void onUnload() {
        // Detaches the listener but keeps the painter, so a later onLoad creates a new one;
        // dispose releases the painter.
        mStrokePainter.setHandwritingEventListener(null);
        mEditable = null;
        super.onUnload();
    }
    
    /**
     * Set the status of drawing panel to auto select after user draws a stroke.
     */
    public void setAutoSelect() {
        mStrokePainter.setAutoSelect();
    }

}
