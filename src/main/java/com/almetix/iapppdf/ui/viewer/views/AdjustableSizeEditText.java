/*
 * Shrinks the font of a single-line, centred text field so that the current text fits in the width
 * it is laid out with. init() must be called after construction. It applies the stored layout
 * size, copies the paint for measuring and records the starting text size as the largest size
 * allowed. Both onMeasure and onTextChanged then run adjustTextSize, a binary search between that
 * size and a tenth of it. setWidth and setHeight only store values that init() reads, so they take
 * effect only if called before it.
 */
package com.almetix.iapppdf.ui.viewer.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.almetix.iapppdf.emdev.ui.AbstractActionActivity;

public class AdjustableSizeEditText extends EditText {
	
	/**
	 * Scratch paint for trial measurements, so the search changes the view's own paint only
	 * through the final setTextSize.
	 */
	private Paint paint;
	private float baseTextSize;
	private int layoutWidth=LinearLayout.LayoutParams.WRAP_CONTENT,layoutHeight =LinearLayout.LayoutParams.WRAP_CONTENT;

    public AdjustableSizeEditText(Context context) {
        super(context);
        
    }

    public AdjustableSizeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustableSizeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Call once, after any setWidth/setHeight; the text size read here is the fixed upper bound of
     * every later search.
     */
    public void init(){
        this.setLayoutParams(new LinearLayout.LayoutParams(layoutWidth, layoutHeight));

    	paint = new Paint();	
    	paint.set(getPaint());
    	baseTextSize = this.getTextSize();//初始文字大小
    	setBackgroundResource(AbstractActionActivity.context.getResources().getIdentifier("edit_text_bg", "xml", AbstractActionActivity.context.getPackageName()));
    	this.setTextColor(0xff000000);
    	this.setSingleLine(true);
    	this.setTextAlignment(TEXT_ALIGNMENT_CENTER);
    }
    
    //控制文字大小
    private void adjustTextSize(String text,int width)
    {
    	
    	int textWidth = width;//控件的宽
    	
        // A width of zero or less, as getWidth() gives before the first layout, leaves the size
        // unchanged.
        if (textWidth <= 0)
            return;
        
        int targetWidth = textWidth - this.getTotalPaddingLeft() - this.getTotalPaddingRight();
        float hi = baseTextSize;//初始值为默认文字大小
        float lo = baseTextSize/10;//最小为初始大小的1/10
        final float threshold = 0.5f; // How close we have to be
        paint.set(this.getPaint());
        // Each pass halves the range. With a base of 40 px the range starts at 40 - 4 = 36 and
        // falls to about 0.28 after seven passes, which ends the loop.
        while((hi - lo) > threshold) {
            float size = (hi+lo)/2;
            paint.setTextSize(size);//当前文字大小
            // A size whose text width equals the target counts as too big.
            if(paint.measureText(text) >= targetWidth) 
                hi = size; // too big
            else
                lo = size; // too small
        }
        // Use lo so that we undershoot rather than overshoot
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);//TypedValue.COMPLEX_UNIT_PX单位为像素
    }
    

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec's size is used whatever its mode, and the measured width is forced to it below;
        // the height keeps the parent class's measurement.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        adjustTextSize(this.getText().toString(),parentWidth);
		this.setMeasuredDimension(parentWidth, getMeasuredHeight());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        // Uses the current laid-out width; before layout this is zero and the call returns at
        // once.
        adjustTextSize(text.toString(),this.getWidth());
    }
    
    @Override
    public void setWidth(int width) {
    	// The parent's setWidth is not called; the value only feeds the layout params built in
    	// init().
    	layoutWidth = width;
    }
    @Override
    public void setHeight(int height){
    	layoutHeight = height;
    }
}
