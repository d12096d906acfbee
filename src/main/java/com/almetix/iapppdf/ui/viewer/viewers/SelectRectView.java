/*
 * Draws a text selection as filled highlight rectangles with circular start and end handles, and
 * derives the selection's bounds, centre and text from its PageText items. Callers supply the
 * items with setSelectTextList, which triggers a redraw, and the endpoints with setFirstPageText
 * and setLastPageText. Drawing a non-empty list and the centre getters need both endpoints set.
 * Each getter recomputes its value from the current items and caches it in a field through the
 * matching setter.
 */
package com.almetix.iapppdf.ui.viewer.viewers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.almetix.iapppdf.common.settings.AppSettings;
import com.almetix.iapppdf.droids.mupdf.codec.PageText;

import java.util.LinkedList;

public class SelectRectView extends View {
	private Paint handlePaint;
	private Paint fillPaint;
	
	private float pointRadius;
	private float lineWidth;
	
	/**
	 * Red handles; the highlight is black with alpha 0x91, so text shows through it.
	 */
	private int circleColor = 0xFFFF0000; // default colours for selection
	private int lineColor = 0x91000000;
	
	private LinkedList<PageText> selectTextList;
	
	private String selectText;
	private PageText firstPageText;
	private PageText lastPageText;
	private RectF docRect;
	private RectF screenRect;
	private float[] centerDocXy;
	private float[] centerScreenXy;
	
	private Path path=new Path();
	private DisplayMetrics displayMetrics=new DisplayMetrics();
	
	public SelectRectView(Context context) {
		this(context, null);
	}
	
	public SelectRectView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public SelectRectView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);

		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);
		
		displayMetrics = getContext().getResources().getDisplayMetrics();
		// Handle radius of 8 dp and line width of 1 dp, converted to pixels via the screen
		// density.
		pointRadius = 8*displayMetrics.density;
		lineWidth = 1*displayMetrics.density;
		
		handlePaint = new Paint();
		handlePaint.setAntiAlias(true);
		// The handle stroke width is fixed here at twice the initial lineWidth; a later
		// setLineWidth only moves the handle offsets.
		handlePaint.setStrokeWidth(2*lineWidth);
	}

	public void setSelectTextList(LinkedList<PageText> selectTextList){
		this.selectTextList=selectTextList;
		invalidate();
	}
	
	/**
	 * Clears the cached path only; drawSelection rebuilds it on every draw.
	 */
	public void reset(){
		path.reset();
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		drawSelection(canvas);
	}
	
	/** Draw the selection rectangles. */
	private void drawSelection(Canvas canvas) {
	    if (selectTextList == null) {
	        return;
	    }
		if(selectTextList.isEmpty()){
			return;
		}
		
	    fillPaint.setColor(lineColor);
        handlePaint.setColor(circleColor);
        
	    PageText[] objectArray = selectTextList.toArray(new PageText[selectTextList.size()]);
	    
	    path.reset();
	    // Each rectangle becomes a subpath, and filling the path closes each one, so one drawPath
	    // call paints all of them.
	    for(PageText pageText:objectArray){
 	    	RectF rect = pageText.getScreen_rect();
	    	path.moveTo(rect.left, rect.top);
	    	path.lineTo(rect.right, rect.top);
	    	path.lineTo(rect.right, rect.bottom);
	    	path.lineTo(rect.left, rect.bottom);
	    	
	    	fillPaint.setStrokeWidth(rect.height());
	    }
	    // Handles are drawn before the highlight, so the translucent fill is painted over them
	    // where they overlap.
	    drawSelectionHandles(canvas,firstPageText,lastPageText);
	    canvas.drawPath(path, fillPaint);
	}

	/** Draw the start and end handles of the selection. */
	private void drawSelectionHandles(Canvas canvas,PageText firstPageText, PageText lastPageText) {
		RectF rect = firstPageText.getScreen_rect();
		// Start handle: a circle centred one radius above the first rect's top-left corner, with a
		// bar down its left edge.
		canvas.drawCircle(rect.left-lineWidth, rect.top-pointRadius, pointRadius, handlePaint);
		canvas.drawLine(rect.left-lineWidth, rect.top, rect.left-lineWidth, rect.bottom, handlePaint);
		
		rect = lastPageText.getScreen_rect();
		// The end handle mirrors this below the last rect's bottom-right corner.
		canvas.drawCircle(rect.right+lineWidth, rect.bottom+pointRadius, pointRadius, handlePaint);
		canvas.drawLine(rect.right+lineWidth, rect.top, rect.right+lineWidth, rect.bottom, handlePaint);
	}
	
	public Region computeRegion(Path path) {
        Region region = new Region();
        RectF r = new RectF();
        path.computeBounds(r, true);
        // Clips the path to its bounds truncated to ints; for example, bounds of 1.7 to 9.9 give a
        // clip of 1 to 9.
        region.setPath(path, new Region((int)r.left,(int)r.top,(int)r.right,(int)r.bottom));
        return region;
    }

	public void setFirstPageText(PageText pageText){
		this.firstPageText = pageText;
	}
	
	public void setLastPageText(PageText pageText){
		this.lastPageText = pageText;
	}
	
	public LinkedList<PageText>  getSelect_text_list() {
		return selectTextList;
	}

	public RectF getDoc_Rect() {
		RectF rect = null;
		// Returns null unless both endpoints are set.
		if(firstPageText!=null && lastPageText!=null){
			rect = new RectF();
			// Left and right are swapped when the first item's left is not before the last item's
			// right, so the width stays non-negative; for example, 50 and 30 give 30 to 50.
			if(firstPageText.getLeft()<lastPageText.getRight()){
				rect.left=firstPageText.getLeft();
				rect.right=lastPageText.getRight();
			}else{
				rect.right=firstPageText.getLeft();
				rect.left=lastPageText.getRight();
			}
			rect.top=firstPageText.getTop();
			rect.bottom=lastPageText.getBottom();
		}
		
		setDoc_Rect(rect);
		return docRect;
	}

	public void setDoc_Rect(RectF doc_Rect) {
		this.docRect = doc_Rect;
	}

	public RectF getScreent_rect() {
		RectF rect = null;
		if(firstPageText!=null && lastPageText!=null){
			rect = new RectF();
			// Same construction as getDoc_Rect, but from the on-screen rects.
			if(firstPageText.getScreen_rect().left<lastPageText.getScreen_rect().right){
				rect.left=firstPageText.getScreen_rect().left;
				rect.right=lastPageText.getScreen_rect().right;
			}else{
				rect.right=firstPageText.getScreen_rect().left;
				rect.left=lastPageText.getScreen_rect().right;
			}
			rect.top=firstPageText.getScreen_rect().top;
			rect.bottom=lastPageText.getScreen_rect().bottom;
		}
		setScreent_rect(rect);
		return screenRect;
	}

	public void setScreent_rect(RectF screent_rect) {
		this.screenRect = screent_rect;
	}

	public float[] getSelectCenter_doc_xy() {
		float[] center_doc_xy = new float[2];
		
		RectF rectF = getDoc_Rect();
		// An empty rect (zero or negative width or height) leaves the centre at 0,0; for example,
		// a rect of 10 to 30 by 20 to 40 gives 20,30.
		if(!rectF.isEmpty()){
			center_doc_xy[0] = rectF.left+rectF.width()/2.0f;
			center_doc_xy[1] = rectF.top+rectF.height()/2.0f;
		}
		
		setCenter_doc_xy(center_doc_xy);
		return centerDocXy;
	}

	public void setCenter_doc_xy(float[] center_doc_xy) {
		this.centerDocXy = center_doc_xy;
	}

	public float[] getSelectCenter_screent_xy() {
		float[] center_screent_xy = new float[2];
		
		RectF rectF = getScreent_rect();
		if(!rectF.isEmpty()){
			center_screent_xy[0] = rectF.left+rectF.width()/2.0f;
			center_screent_xy[1] = rectF.top+rectF.height()/2.0f;
		}
		
		setCenter_screent_xy(center_screent_xy);
		return centerScreenXy;
	}

	public void setCenter_screent_xy(float[] center_screent_xy) {
		this.centerScreenXy = center_screent_xy;
	}

	public String getSelectText() {
		String select_text = buildSelectText();
		setSelectText(select_text);
		return selectText;
	}

	public void setSelectText(String select_text) {
		this.selectText = select_text;
	}

	private String buildSelectText(){
		
		// Concatenates each item's code value in list order; the list must be non-null, and an
		// empty list gives an empty string.
		if(!selectTextList.isEmpty()){
			StringBuilder sb = new StringBuilder();
			
		    PageText[] objectArray = selectTextList.toArray(new PageText[selectTextList.size()]);
		    
		    for(int i=0;i<objectArray.length;i++){
		    	sb.append(objectArray[i].getCodeValue());
		    }
		    return sb.toString();
		}
		return "";
	}
	
	public float getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public int getCircleColor() {
		return circleColor;
	}

	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
	}

	public int getLineColor() {
		return lineColor;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
		// Also stores the colour in the current AppSettings as the selection colour.
		AppSettings.current().setSelectTextColor(lineColor);
	}

	public float getPointRadius() {
		return pointRadius;
	}

	public void setPointRadius(float pointRadius) {
		this.pointRadius = pointRadius;
	}
	
}
